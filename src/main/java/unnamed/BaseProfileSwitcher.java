/*
 * Shared helpers for profile switchers: a local data wipe that runs only when the user moves from
 * a non-sid account to a sid account, and a call that dismisses every notification the app has
 * posted. Subclasses call these from their doSwitch. ProfileSwitcher runs doSwitch on a background
 * thread, so in the shown flow both helpers run off the main thread.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

import com.waqu.android.framework.Application;
import com.waqu.android.framework.store.dao.CategoryDao;
import com.waqu.android.framework.store.dao.EventDao;
import com.waqu.android.framework.store.dao.HisVideoDao;
import com.waqu.android.framework.store.dao.LBanEventDao;
import com.waqu.android.framework.store.dao.LPlwEventDao;
import com.waqu.android.framework.store.dao.LadEventDao;
import com.waqu.android.framework.store.dao.LcwEventDao;
import com.waqu.android.framework.store.dao.LddEventDao;
import com.waqu.android.framework.store.dao.LdwEventDao;
import com.waqu.android.framework.store.dao.LpLiveEventDao;
import com.waqu.android.framework.store.dao.LpwEventDao;
import com.waqu.android.framework.store.dao.SearchHistoryDao;
import com.waqu.android.framework.store.dao.TopicDao;
import com.waqu.android.framework.store.model.UserInfo;

public abstract class BaseProfileSwitcher extends ProfileSwitcher {

    /**
     * 从非sid用户切换到sid用户时清除本地数据
     */
    protected void clearLocalData(UserInfo oldInfo, UserInfo newInfo) {
        // Only this one direction triggers the wipe. Sid to non-sid, sid to sid and non-sid to
        // non-sid all leave local data untouched. Both arguments must be non-null.
        if (!oldInfo.isSidUser() && newInfo.isSidUser()) {
            // The stored coin total is reset to zero rather than removed, so readers see 0 instead
            // of a missing key.
            PreferenceUtil.putInt("sp_total_wacoin", 0);
            DaoManager.getDao(HisVideoDao.class).deleteAll();
            DaoManager.getDao(TopicDao.class).deleteAll();
            DaoManager.getDao(SearchHistoryDao.class).deleteAll();
            DaoManager.getDao(CategoryDao.class).deleteAll();
            DaoManager.getDao(LdwEventDao.class).deleteAll();
            DaoManager.getDao(LpwEventDao.class).deleteAll();
            DaoManager.getDao(LadEventDao.class).deleteAll();
            DaoManager.getDao(LcwEventDao.class).deleteAll();
            DaoManager.getDao(LPlwEventDao.class).deleteAll();
            DaoManager.getDao(LBanEventDao.class).deleteAll();
            DaoManager.getDao(LpLiveEventDao.class).deleteAll();
            DaoManager.getDao(EventDao.class).deleteAll();
            DaoManager.getDao(LddEventDao.class).deleteAll();
        }
    }

    protected void cancelNotifications() {
        // Uses the application instance, so it still works if the activity that started the switch
        // has finished.
        NotificationManager nm = (NotificationManager) Application.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancelAll();
    }
}
