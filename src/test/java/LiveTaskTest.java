/*
 * Runs each live-streaming request task against the test server and checks which listener method
 * fires, what query was sent and what payload was parsed. Rec implements every task's listener and
 * reduces each callback to an outcome plus a payload. run resets these, waits for them and returns
 * the payload, and shown records whether a dialog was up right after start.
 */
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;

import com.lanterel.android.vertical_3_mjxdqj.content.*;
import com.lanterel.android.vertical_3_mjxdqj.live.content.ResultInfoContent;
import com.lanterel.android.vertical_3_mjxdqj.live.model.UploadLiveData;
import com.lanterel.android.vertical_3_mjxdqj.live.txy.invite_live.task.*;
import com.waqu.android.framework.store.model.*;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.BaseRequest;

public class LiveTaskTest extends ServerTestCase {
    static class Rec implements StartLiveTask.StartLiveListener, RevokeLiveTask.RevokeLiveListener,
            LiveInfoTask.LiveInfoListener, UploadImgSTSDataTask.UploadImgSTSDataListener,
            UserInfoTask.LiveUserInfoListener, Need2RegisterTask.Need2RegisterListener,
            RegisterOldInfoTask.RegisterOldInfoListener {
        String out;
        Object got;

        /**
         * Every success path stores its payload and marks the outcome ok; a failure keeps no
         * payload.
         */
        void ok(Object o) { got = o; out = "ok"; }
        void fail() { out = "fail"; }
        public void onStartLiveSuccess(LiveUserInfoContent c) { ok(c); }
        public void onStartLiveFail() { fail(); }
        public void onRevokeLiveSuccess() { ok(null); }
        public void onRevokeLiveFail() { fail(); }
        public void onGetLiveInfoSuccess(LiveUserInfoContent c) { ok(c); }
        public void onGetLiveInfoFail() { fail(); }
        public void onUploadImgSTSDataSuccess(STSData d) { ok(d); }
        public void onUploadImgSTSDataFail() { fail(); }
        public void getUserInfoSuccess(LiveUserInfoContent c) { ok(c); }
        public void getUserInfoFail() { fail(); }
        public void onNeed2RegisterSuccess(ResultInfoContent c) { ok(c); }
        public void onNeed2RegisterFail() { fail(); }
        public void getOldInfoSuccess(RegisterOldInfoContent c) { ok(c); }
        public void getOldInfoFail() { fail(); }
    }

    final Rec rec = new Rec();
    Activity act;
    boolean shown;

    @Before
    public void setUpActivity() {
        act = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    <T> T run(BaseRequest task, Class type, String expect) throws InterruptedException {
        // Clearing both fields first stops a result from an earlier task from satisfying the wait.
        rec.out = null;
        rec.got = null;
        task.start(type);
        // Sampled right after start, before the reply arrives, to see whether the task opened a
        // dialog.
        shown = showing();
        await(() -> rec.out != null);
        assertEquals(expect, rec.out);
        // The cast is unchecked, so the caller's expected type must match the payload the listener
        // received.
        return (T) rec.got;
    }

    static boolean showing() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing();
    }

    @Test
    public void startRevokeAndInfoFollowTheLive() throws Exception {
        Live live = new Live();
        live.lsid = "l1";
        live.chatroomId = "r9";
        LiveUserInfoContent started = run(new StartLiveTask(act, live, "home", rec), LiveUserInfoContent.class, "ok");
        String sent = server.lastQuery("/api/live/start");
        // The lookaheads accept the parameters in any order, and sign= shows that the start
        // request was signed.
        assertTrue(sent, sent.matches("(?=.*lsid=l1)(?=.*chatRoomId=r9)(?=.*isRecord=true)(?=.*source=home)(?=.*sign=).*"));
        // The reply reports the live as living and echoes the chat room and the user.
        assertEquals("living", started.live.status);
        assertEquals("r9", started.live.chatroomId);
        assertEquals("u1", started.user.uid);

        run(new RevokeLiveTask(act, "l1", rec), ResultInfoContent.class, "ok");
        LiveUserInfoContent info = run(new LiveInfoTask(act, "l1", false, rec), LiveUserInfoContent.class, "ok");
        // Info fetched after the revoke reports the live as revoked, so the server keeps live
        // state across requests.
        assertEquals("revoked", info.live.status);
    }

    @Test
    public void liveInfoParamsDialogAndUnknownLsid() throws Exception {
        run(new LiveInfoTask(act, "l2", true, true, true, rec), LiveUserInfoContent.class, "ok");
        // The dialog was up during the request and is dismissed once it ends.
        assertTrue(shown);
        assertFalse(showing());
        assertEquals("lsid=l2&isNeedNewLive=true&withTopComment=1&withMic=1&isEnterLive=true",
                server.lastQuery("/api/live/info"));

        // An unknown lsid fails with a toast and no dialog. Without the extra flags, withMic is
        // left out and isEnterLive is false.
        run(new LiveInfoTask(act, "none", false, rec), LiveUserInfoContent.class, "fail");
        assertFalse(shown);
        assertEquals("lsid=none&isNeedNewLive=true&withTopComment=1&isEnterLive=false",
                server.lastQuery("/api/live/info"));
        assertEquals("获取直播信息失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void stsCredentialsForFileSizeAndType() throws Exception {
        String[] types = {"live_poster", "interest", "album"};
        for (int i = 1; i <= 3; i++) {
            UploadLiveData data = new UploadLiveData();
            data.type = i;
            data.data = i;
            // Types 1 to 3 map to live_poster, interest and album. Each object key is that folder
            // plus the file name, and only type 1 sends data.
            STSData sts = run(new UploadImgSTSDataTask(act, "a.jpg", 1024, data, rec), STData.class, "ok");
            assertEquals(types[i - 1] + "/a.jpg", sts.objectKey);
            assertEquals("filename=a.jpg&filesize=1024" + (i == 1 ? "&data=1" : "") + "&type=" + types[i - 1],
                    server.lastQuery("/api/upload/sts"));
        }
        // With no upload data, the object key is the bare file name.
        STSData plain = run(new UploadImgSTSDataTask(act, "a.jpg", 1024, null, rec), STData.class, "ok");
        assertEquals("a.jpg", plain.objectKey);
        assertNotNull(plain.accessKeyId);
        // A file size of 0 makes the task report failure.
        run(new UploadImgSTSDataTask(act, "a.jpg", 0, null, rec), STData.class, "fail");
    }

    @Test
    public void userAndRegisterTasksReachTheirListeners() throws Exception {
        LiveUserInfoContent me = run(new UserInfoTask(act, null, rec), LiveUserInfoContent.class, "ok");
        assertEquals("u1", me.user.uid);
        // A null anchor sends an empty query; a given anchor is sent as the anchor parameter.
        assertEquals("", server.lastQuery("/api/live/user_info"));
        LiveUserInfoContent anchor = run(new UserInfoTask(act, "u2", rec), LiveUserInfoContent.class, "ok");
        assertTrue(anchor.user.isSidUser());
        assertEquals("anchor=u2", server.lastQuery("/api/live/user_info"));

        ResultInfoContent result = run(new Need2RegisterTask(act, rec), ResultInfoContent.class, "ok");
        assertTrue(result.success);
        // This task shows a dialog while it runs and closes it afterwards.
        assertTrue(shown);
        assertFalse(showing());
        RegisterOldInfoContent old = run(new RegisterOldInfoTask(rec), RegisterOldInfoContent.class, "ok");
        assertEquals("张三", old.name);
        assertEquals("13800000000", old.phone);
    }

    @Test
    public void userAndRegisterTasksFailWhenTheServerIsDown() throws Exception {
        // With the server stopped, every task must reach its fail callback, and two of them also
        // show a toast.
        server.stop();
        run(new UserInfoTask(act, "u2", rec), LiveUserInfoContent.class, "fail");
        assertEquals("获取用户信息失败", ShadowToast.getTextOfLatestToast());
        run(new Need2RegisterTask(act, rec), ResultInfoContent.class, "fail");
        assertEquals("获取直播权限失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        // The dialog is still shown and then dismissed when the request fails.
        assertTrue(shown);
        assertFalse(showing());
        run(new RegisterOldInfoTask(rec), RegisterOldInfoContent.class, "fail");
    }
}
