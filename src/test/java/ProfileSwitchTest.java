/*
 * Checks ProfileSwitch.switchTo against the local API server of ServerTestCase, and checks how
 * TencentAuthListener stores sign-in tokens. Every switch reports through one shared callback that
 * counts into results. switchAndWait pumps the main looper until either count moves, then demands
 * exactly one success. The tests then read the stores, the session, the preferences, the event
 * list and the server's record of requests.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.waqu.android.framework.Application;
import com.waqu.android.framework.session.Session;
import com.waqu.android.framework.store.dao.EventDao;
import com.waqu.android.framework.store.dao.HisVideoDao;
import com.waqu.android.framework.store.dao.LddEventDao;
import com.waqu.android.framework.store.dao.TopicDao;
import com.waqu.android.framework.store.model.Event;
import com.waqu.android.framework.store.model.HisVideo;
import com.waqu.android.framework.store.model.LddEvent;
import com.waqu.android.framework.store.model.UserInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import unnamed.DaoManager;
import unnamed.ProfileSwitch;
import unnamed.TencentAuthListener;
import unnamed.TopicManager;

public class ProfileSwitchTest extends ServerTestCase {
    /**
     * Index 0 counts successes and index 1 counts failures; JUnit builds a new test object for
     * each test method, so both start at zero in every test.
     */
    private final int[] results = new int[2];
    private final ProfileSwitch.Callback callback = new ProfileSwitch.Callback() {
        @Override
        public void onSwitchFailed() {
            results[1]++;
        }

        @Override
        public void onSwitchSuccess(UserInfo oldInfo, UserInfo newInfo) {
            results[0]++;
        }
    };

    /**
     * The profile is always "profile-" plus the uid, so user("u2", true) carries "profile-u2", the
     * value the assertions later look for in preferences and on the server.
     */
    static UserInfo user(String uid, boolean sid) {
        UserInfo u = new UserInfo();
        u.uid = uid;
        u.profile = "profile-" + uid;
        u.sidUser = sid;
        return u;
    }

    static SharedPreferences prefs() {
        return Application.getInstance().getSharedPreferences("waqu_prefs", Context.MODE_PRIVATE);
    }

    private void switchAndWait(UserInfo oldInfo, UserInfo newInfo, boolean twice) throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ProfileSwitch.switchTo(activity, oldInfo, newInfo, callback);
        // A second switchTo on the same activity comes before any waiting, and only one dialog may
        // have been shown in total, so a repeated request must not open another.
        if (twice) {
            ProfileSwitch.switchTo(activity, oldInfo, newInfo, callback);
            assertEquals(1, ShadowDialog.getShownDialogs().size());
        }
        // Ends on whichever callback fires first; the next line then requires a success, so a
        // failed switch fails on that assertion rather than by timeout.
        await(() -> results[0] + results[1] > 0);
        assertEquals(1, results[0]);
    }

    /**
     * One row in each of three stores lets a test tell a wiping switch (counts 0) from a keeping
     * one (counts 1).
     */
    private static void storeLocalData() {
        TopicManager.saveTopics(Arrays.asList(StoreTest.topic("c1", "t")), true);
        DaoManager.getDao(HisVideoDao.class).insert(new HisVideo());
        DaoManager.getDao(LddEventDao.class).insert(new LddEvent());
    }

    @Test
    public void switchToSidUserClearsDataLogsInAndIsTracked() throws Exception {
        storeLocalData();
        // u1 is not a sid user and u2 is; twice is true, so this test also covers the
        // single-dialog rule.
        switchAndWait(user("u1", false), user("u2", true), true);
        assertEquals(0, DaoManager.getDao(TopicDao.class).count());
        assertEquals(0, DaoManager.getDao(HisVideoDao.class).count());
        assertEquals(0, DaoManager.getDao(LddEventDao.class).count());
        assertEquals("u2", Session.getInstance().getUserInfo().uid);
        assertEquals("profile-u2", prefs().getString("profile", null));
        assertEquals("profile-u1", prefs().getString("last_profile", null));
        List<Event> events = DaoManager.getDao(EventDao.class).loadAll();
        assertEquals(1, events.size());
        assertEquals("switch_profile", events.get(0).key);
        assertEquals("type_result:true", events.get(0).params);
        assertEquals("0_-1_0_-1_1", events.get(0).summary);
        assertEquals("official", events.get(0).channel);
        // null means no request on that path ever reached the server, so a switch to a sid user
        // must not send the profile.
        assertEquals(null, server.lastQuery("/api/user/profile"));
    }

    @Test
    public void switchBetweenNonSidUsersKeepsDataAndSendsProfile() throws Exception {
        storeLocalData();
        switchAndWait(user("u1", false), user("u3", false), false);
        assertEquals(1, DaoManager.getDao(TopicDao.class).count());
        assertEquals(1, DaoManager.getDao(LddEventDao.class).count());
        // The profile may be sent after the callback has fired, so the test waits until the server
        // has recorded that request.
        await(() -> server.lastQuery("/api/user/profile") != null);
        // The server's request threads change data() while holding its lock, so this read takes
        // the same lock.
        synchronized (server.data()) {
            assertEquals("profile-u3", server.data().get("profile").getAsString());
        }
    }

    @Test
    public void qqSignInStoresTokenAndExpiry() throws Exception {
        TencentAuthListener listener = new TencentAuthListener();
        listener.onComplete(null);
        assertFalse(prefs().contains("tencent_openid"));
        // expires_in comes as seconds in a string, and the stored value must be the call time plus
        // 7,200,000 ms: with before = 1,000 it must lie between 7,201,000 and now + 7,200,000.
        long before = System.currentTimeMillis();
        listener.onComplete(new JSONObject("{\"openid\":\"o1\",\"access_token\":\"t1\",\"expires_in\":\"7200\"}"));
        assertEquals("o1", prefs().getString("tencent_openid", null));
        assertEquals("t1", prefs().getString("tencent_access_token", null));
        long expiry = prefs().getLong("tencent_expires_in", 0);
        assertTrue(expiry >= before + 7_200_000 && expiry <= System.currentTimeMillis() + 7_200_000);
    }
}
