/*
 * Runs a profile switch off the main thread behind a blocking progress dialog. switchProfile
 * refuses to start while another switch is running. It sets the static switching flag, waits two
 * seconds, calls the subclass's doSwitch in the background, and then, on the main thread, reports
 * the result, clears the flag and logs statistics. On success, onSwitchResult stores the new and
 * previous profile and notifies the listener.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.lanterel.android.vertical_3_mjxdqj.account.AccountAction;
import com.waqu.android.framework.store.model.UserInfo;

public abstract class ProfileSwitcher {
    /**
     * Static and shared by every switcher instance, so only one switch runs at a time across the
     * app.
     */
    public static boolean switching = false;

    protected ProfileSwitch.Callback listener;
    /**
     * 开始切换
     */
    public void switchProfile(final Activity activity, final UserInfo oldInfo, final UserInfo newInfo) {
        if (activity == null || activity.isFinishing() || switching) {
            return;
        }
        // The dialog is not cancelable, so the user cannot dismiss it until the switch finishes.
        final ProgressDialog dialog = ProgressDialog.show(activity, null, "正在初始化数据...", false, false);

        new AsyncTask<Void, Void, Boolean>(){
            @Override
            protected void onPreExecute() {
                // execute() calls this on the calling thread before returning, so a second
                // switchProfile made right afterwards already sees the flag set.
                switching = true;
            }

            @Override
            protected Boolean doInBackground(Void... params) {
                try {
                    // An interrupt is only logged; the switch still runs.
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    LogUtils.error(e);
                }
                return doSwitch(oldInfo, newInfo);
            }

            @Override
            protected void onPostExecute(Boolean result) {
                // The dismiss is skipped when the activity is finishing.
                if (!activity.isFinishing()) {
                    dialog.dismiss();
                }
                onSwitchResult(result, oldInfo, newInfo);//通知切换结果
                switching = false;

                StatLogger.log("the user is switch finish");
                StatLogger.flush();
                EventTracker.getInstance().track("switch_profile", new String[]{"type_result:" + result});
            }
        }.execute();
    }

    /**
     * 进行切换
     */
    protected abstract boolean doSwitch(UserInfo oldInfo, UserInfo newInfo);

    /**
     * 设置回调
     */
    public void setListener(ProfileSwitch.Callback listener) {
        this.listener = listener;
    }

    /**
     * 生成切换结果
     */
    protected void onSwitchResult(boolean result, UserInfo oldInfo, UserInfo newInfo) {
        // Without a listener, nothing is saved or reported, even on success.
        if (listener != null) {
            if (result) {
                PreferenceUtil.setProfile(newInfo.profile);
                PreferenceUtil.setLastProfile(oldInfo.profile);
                notifyProfile(oldInfo, newInfo);
                listener.onSwitchSuccess(oldInfo, newInfo);
            } else {
                listener.onSwitchFailed();
            }
        }
    }

    private void notifyProfile(UserInfo oldInfo, UserInfo newInfo) {
        if (!newInfo.isSidUser() && !oldInfo.isSidUser()) {//两个用户都不是sid用户时才同步profile
            AccountAction.getInstance().didProfile(newInfo.profile, null);
        }
    }

    /**
     * 提前一些准备工作
     */
    protected void onPrepare(UserInfo info){

    }

}
