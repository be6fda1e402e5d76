/*
 * Checks local storage without a server: topic saving with and without replace, offline videos
 * split by their finished flag and deleted together with their files, size formatting, preference
 * defaults and round trips, and logging a user into the session.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.waqu.android.framework.session.Session;
import com.waqu.android.framework.store.dao.TopicDao;
import com.waqu.android.framework.store.dao.ZeromVideoDao;
import com.waqu.android.framework.store.model.Topic;
import com.waqu.android.framework.store.model.UploadingVideo;
import com.waqu.android.framework.store.model.UserInfo;
import com.waqu.android.framework.store.model.ZeromVideo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import unnamed.DaoManager;
import unnamed.PreferenceUtil;
import unnamed.SessionInitializer;
import unnamed.TopicManager;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {
    /**
     * Only cid and name are set; ProfileSwitchTest reuses this helper.
     */
    static Topic topic(String cid, String name) {
        Topic t = new Topic();
        t.cid = cid;
        t.name = name;
        return t;
    }

    @Test
    public void saveTopicsReplacesOnlyWhenAsked() {
        // With replace false, an existing cid keeps its row: c1 stays "old" while c3 is added.
        // With replace true, c1 becomes "new", yet c2 and c3 remain, giving a count of 3. So
        // replace overwrites matching rows and does not clear the table.
        TopicManager.saveTopics(Arrays.asList(topic("c1", "old"), topic("c2", "two")), true);
        TopicManager.saveTopics(Arrays.asList(topic("c1", "kept?"), topic("c3", "three")), false);
        TopicDao dao = DaoManager.getDao(TopicDao.class);
        List<Topic> found = dao.queryIn(Topic.class, "cid", Arrays.asList("c1", "c3"));
        assertEquals(2, found.size());
        assertEquals("old", found.get(0).name);
        TopicManager.saveTopics(Arrays.asList(topic("c1", "new")), true);
        found = dao.queryIn(Topic.class, "cid", Arrays.asList("c1"));
        assertEquals(1, found.size());
        assertEquals("new", found.get(0).name);
        assertEquals(3, dao.count());
        dao.deleteAll();
        assertEquals(0, dao.count());
    }

    @Test
    public void offlineVideosAreSplitByFinishedAndDeletedWithTheirFiles() throws Exception {
        ZeromVideoDao dao = DaoManager.getDao(ZeromVideoDao.class);
        // w1 and w2 are finished and w3 is not; each gets an empty .mp4 named after its wid in the
        // zerom directory.
        for (String wid : new String[]{"w1", "w2", "w3"}) {
            ZeromVideo v = new ZeromVideo();
            v.wid = wid;
            v.finished = !wid.equals("w3");
            dao.insert(v);
            // The directory must exist before FileOutputStream can create a file in it.
            new java.io.File(SessionInitializer.getZeromDir()).mkdirs();
            new java.io.FileOutputStream(new java.io.File(SessionInitializer.getZeromDir(), wid + ".mp4")).close();
        }
        assertEquals(2, dao.getVideos(true).size());
        assertEquals("w3", dao.getVideos(false).get(0).wid);
        // deleteVideo must remove both the row and the file: finished rows drop from 2 to 1 and
        // files drop from 3 to 2.
        SessionInitializer.deleteVideo("w1");
        assertEquals(1, dao.getVideos(true).size());
        assertEquals(2, new java.io.File(SessionInitializer.getZeromDir()).list().length);
        // Binary units with one decimal: 1536 / 1024 = 1.5 gives "1.5KB", and 2 * 1024 * 1024
        // bytes gives "2.0MB".
        assertEquals("1.5KB", SessionInitializer.formatSize(1536));
        assertEquals("2.0MB", SessionInitializer.formatSize(2 * 1024 * 1024));
    }

    @Test
    public void preferencesAndSessionReadBackWhatWasWritten() {
        // An unset key yields the given default, 5 here, and after putInt it yields the stored 10.
        assertEquals(5, PreferenceUtil.getInt("flag_zero_video_count", 5));
        PreferenceUtil.putInt("flag_zero_video_count", 10);
        assertEquals(10, PreferenceUtil.getInt("flag_zero_video_count", 5));
        assertTrue(!PreferenceUtil.getBoolean("b", false));
        assertNull(Session.getInstance().getUserInfo());
        UserInfo user = new UserInfo();
        user.uid = "u1";
        user.sidUser = true;
        Session.getInstance().login(user);
        assertEquals("u1", Session.getInstance().getUserInfo().uid);
        assertTrue(Session.getInstance().getUserInfo().isSidUser());
    }
}
