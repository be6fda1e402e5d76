/*
 * The only switcher ProfileSwitch creates: it wipes local data when needed, logs the new user in,
 * reinitialises session data and clears notifications.
 */
package unnamed;

import com.waqu.android.framework.session.Session;
import com.waqu.android.framework.store.model.UserInfo;

/**
 * 默认的切换
 *
 */
public class DefaultProfileSwitcher extends BaseProfileSwitcher{
	@Override
	protected boolean doSwitch(UserInfo oldInfo, UserInfo newInfo) {
        // The local wipe happens before the new session is logged in.
        clearLocalData(oldInfo, newInfo);
        Session.getInstance().login(newInfo);//进行登录动作
        SessionInitializer.init();//激活数据初始化
        cancelNotifications();//取消所有通知栏的信息
		return true;
	}

}
