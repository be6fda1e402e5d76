/*
 * Exercises the feedback center under Robolectric. It checks the my-point session list and its
 * request parameters, the common tab's web page, and the empty state shown when the server is
 * down.
 */
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.*;

import com.lanterel.android.vertical_3_mjxdqj.R;
import com.lanterel.android.vertical_3_mjxdqj.ui.*;
import com.lanterel.android.vertical_3_mjxdqj.ui.fragments.FeedbackMyPointFragment;
import com.waqu.android.framework.store.dao.EventDao;
import com.waqu.android.framework.store.model.*;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.net.URLEncoder;

import unnamed.DaoManager;

public class FeedbackTest extends ServerTestCase {
    Activity a;

    void start() {
        a = Robolectric.buildActivity(FeedbackCenterActivity.class).setup().get();
    }

    /**
     * Idling the main looper lets the fragment transaction started by the click commit before the
     * container's fragment is read.
     */
    View tab(int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        return a.getFragmentManager().findFragmentById(R.id.fl_fb_container).getView();
    }

    /**
     * Passes when any stored page event has exactly these params.
     */
    static void assertPage(String params) {
        assertTrue(DaoManager.getDao(EventDao.class).loadAll().stream()
                .anyMatch(e -> e.key.equals("page") && e.params.equals(params)));
    }

    @Test
    public void myPointListsSessions() throws Exception {
        start();
        ListView list = a.findViewById(R.id.lv_fb_reply_list);
        await(() -> list.getCount() == 3);
        // The parameters are compared in this exact order. Only mobileInfo is URL-encoded, because
        // brand and model may contain spaces.
        assertEquals("platform=android&appName=vertical_3_mjxdqj&version=5.3.0&mobileInfo="
                + URLEncoder.encode(android.os.Build.BRAND + "_" + android.os.Build.MODEL, "UTF-8")
                + "&sysInfo=" + android.os.Build.VERSION.RELEASE + "&net=mobile",
                server.lastQuery("/api/feedback/sessions"));
        // a load landing before the window attaches loses the selection to touch mode: reload once attached
        ((FeedbackMyPointFragment) a.getFragmentManager().findFragmentById(R.id.fl_fb_container)).loadSessions();
        // After loading, the last of the three sessions is expected to be selected.
        await(() -> list.getSelectedItemPosition() == 2);
        // Clicking position 1 opens the session screen and passes that session as a Serializable
        // extra.
        list.performItemClick(null, 1, 1);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(FeedbackSessionActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("直播没有声音", ((FbMessageSession) i.getSerializableExtra("session")).content);
        assertPage("refer:pfpoint,rseq:0");
    }

    @Test
    public void commonLoadsPageOnce() {
        start();
        View root = tab(R.id.tv_tab_common);
        WebView web = root.findViewById(R.id.common_webview);
        assertEquals(server.url() + "/feedback/common", shadowOf(web).getLastLoadedUrl());
        assertPage("refer:pfcommon,rseq:0");
        // Switching to another tab and back must return the very same view, so the common page is
        // kept and not rebuilt.
        assertNotSame(root, tab(R.id.tv_tab_my_point));
        assertSame(root, tab(R.id.tv_tab_common));
    }

    @Test
    public void failedLoadShowsEmpty() throws Exception {
        // Stopping the server before start makes the first load fail.
        server.stop();
        start();
        TextView status = a.findViewById(R.id.lsv_load_fb_center);
        await(() -> status.getText().toString().equals("暂无内容"));
    }
}
