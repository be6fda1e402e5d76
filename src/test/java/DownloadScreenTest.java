/*
 * Drives the download manager screen under Robolectric against the local test server. It covers
 * the offline stats, the paged kept playlists, the auto-download switch, the saved-count picker
 * and clearing offline videos. The helpers seed video rows with files of the same name, read views
 * by id and gather recorded events.
 */
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.net.*;
import android.widget.*;

import com.lanterel.android.vertical_3_mjxdqj.R;
import com.lanterel.android.vertical_3_mjxdqj.ui.DownLoadManagerActivity;
import com.lanterel.android.vertical_3_mjxdqj.ui.fragments.DownLoadManagerFragment;
import com.waqu.android.framework.download.services.*;
import com.waqu.android.framework.store.dao.*;
import com.waqu.android.framework.store.model.*;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

import java.io.*;
import java.util.stream.Collectors;

import unnamed.*;

public class DownloadScreenTest extends ServerTestCase {
    Activity a;
    DownLoadManagerFragment f;

    /**
     * Writes size zero bytes to wid.mp4, so File.length reports exactly size.
     */
    static File file(String wid, int size) throws IOException {
        File dir = new File(SessionInitializer.getZeromDir()), file = new File(dir, wid + ".mp4");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    /**
     * Inserts the row first and then the file, so each seeded video always has both.
     */
    static File video(String wid, boolean finished, int size) throws IOException {
        ZeromVideo v = new ZeromVideo();
        v.wid = wid;
        v.finished = finished;
        DaoManager.getDao(ZeromVideoDao.class).insert(v);
        return file(wid, size);
    }

    void start() {
        a = Robolectric.buildActivity(DownLoadManagerActivity.class).setup().get();
        f = (DownLoadManagerFragment) a.getFragmentManager().findFragmentById(android.R.id.content);
    }

    String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Counts only adapter rows, leaving out header and footer views.
     */
    int rows() {
        ListView l = a.findViewById(R.id.down_load_list);
        return l.getCount() - l.getHeaderViewsCount() - l.getFooterViewsCount();
    }

    /**
     * Joins the params of every stored event with this key using semicolons, in loadAll order.
     */
    static String events(String key) {
        return DaoManager.getDao(EventDao.class).loadAll().stream().filter(e -> e.key.equals(key))
                .map(e -> e.params).collect(Collectors.joining(";"));
    }

    @Test
    public void showsStatsAndPagesPlaylists() throws Exception {
        // Seeds finished videos of 1024 and 512 bytes and an unfinished one of 4096 bytes. The
        // expected 1.5KB equals 1536 bytes, so only finished files are counted.
        video("w1", true, 1024);
        video("w2", true, 512);
        video("w3", false, 4096);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo net = cm.getActiveNetworkInfo();
        // With no active network and the server stopped, the playlist load fails with the
        // disconnected status.
        shadowOf(cm).setActiveNetworkInfo(null);
        server.stop();
        start();
        assertEquals("5", text(R.id.tv_save_video_count));
        assertEquals("1.5KB", text(R.id.tv_video_memory));
        await(() -> text(R.id.lsv_status).equals("网络未连接，点击重试"));

        shadowOf(cm).setActiveNetworkInfo(net);
        // Port 0 takes any free port, so api.host must point at the new server before the retry.
        server = ApiServer.start(0);
        System.setProperty("api.host", server.url());
        a.findViewById(R.id.lsv_status).performClick();
        await(() -> rows() == 20);
        f.onMore();
        // The second page, requested from start=20, adds 2 rows to the first 20.
        await(() -> rows() == 22);
        assertEquals("start=20&size=20", server.lastQuery("/api/playlist/kept"));
        f.onMore();
        assertEquals(0, ((ListView) a.findViewById(R.id.down_load_list)).getFooterViewsCount());
        f.onRefresh();
        await(() -> rows() == 20);
        assertEquals("start=0&size=20", server.lastQuery("/api/playlist/kept"));
    }

    @Test
    public void switchTogglesAutoDownload() {
        start();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        String service = ZeromDownloadService.class.getName();
        for (boolean on : new boolean[]{true, false, true}) {
            a.findViewById(R.id.offline_auto).performClick();
            // Reading with !on as the default proves the preference was really written with the
            // value on.
            assertEquals(on, PreferenceUtil.getBoolean(ZeromLoadQueueService.KEY_AUTO_DOWNLOAD, !on));
            // Each click must start the download service when it turns the switch on, and stop it
            // when it turns the switch off.
            Intent i = on ? app.getNextStartedService() : app.getNextStoppedService();
            assertEquals(service, i.getComponent().getClassName());
        }
        assertEquals("refer:pdown_settings,type:caz,dto:0;refer:pdown_settings,type:caz,dto:1", events("esetting"));
    }

    @Test
    public void pickerStoresCount() {
        start();
        a.findViewById(R.id.rl_save_count).performClick();
        // Item index 2 in the picker stands for a count of 20.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals(20, PreferenceUtil.getInt("flag_zero_video_count", 5));
        assertEquals("20", text(R.id.tv_save_video_count));
        assertEquals("type:c0s,dfrom:5,dto:20", events("esetting"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    @Test
    public void clearingDeletesVideos() throws Exception {
        start();
        // Adds a stray file that has no row. Clearing with no videos still shows the toast and
        // removes this file.
        File leftover = file("x", 10);
        a.findViewById(R.id.rl_clear_video).performClick();
        assertEquals("已经清空啦", ShadowToast.getTextOfLatestToast());
        await(() -> !leftover.exists());

        File v1 = video("w1", true, 100), v2 = video("w2", true, 100);
        a.findViewById(R.id.rl_clear_video).performClick();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        // When videos exist, a confirmation dialog appears first, and nothing is deleted until it
        // is accepted.
        assertTrue(d.isShowing() && v1.exists());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> !v1.exists() && !v2.exists());
        assertEquals(0, DaoManager.getDao(ZeromVideoDao.class).count());
        // Both files, both rows and the memory line go to zero, and a cleared broadcast is sent.
        assertEquals("0B", text(R.id.tv_video_memory));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> DownloadActions.ACTION_ZEROM_CLEARED.equals(i.getAction())));
    }
}
