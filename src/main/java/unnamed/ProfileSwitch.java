/*
 * Static entry point for switching user profiles. switchTo builds a switcher, attaches the
 * caller's callback and starts the asynchronous switch. prepare lets a switcher do early work for
 * a given user.
 */
package unnamed;

import android.app.Activity;

import com.waqu.android.framework.store.model.UserInfo;

/**
 * 数据切换的实现
 *
 */
public abstract class ProfileSwitch {

    /**
     * 切换开始
     */
    public synchronized static void switchTo(Activity activity, UserInfo oldInfo, UserInfo newInfo, Callback callback) {
        ProfileSwitcher s = createSwitcher(newInfo);
        s.setListener(callback);
        s.switchProfile(activity, oldInfo, newInfo);
    }

    /**
     * 切换前的准备
     */
    public static void prepare(UserInfo info){
        ProfileSwitcher s = createSwitcher(info);
        s.onPrepare(info);
    }

    /**
     * The user info is ignored; every call gets a new DefaultProfileSwitcher.
     */
    private static ProfileSwitcher createSwitcher(UserInfo info) {
        return new DefaultProfileSwitcher();
    }

    public interface Callback {
        /**
         * 切换失败
         */
        void onSwitchFailed();

        /**
         * 切换成功
         */
        void onSwitchSuccess(UserInfo oldInfo, UserInfo newInfo);
    }

}
