/*
 * record builds one Event from the key, the joined params and the four values the subclass
 * supplies, stamps it with the current time and inserts it straight away.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.waqu.android.framework.store.dao.EventDao;
import com.waqu.android.framework.store.model.Event;

/**
 * Records each event or page view as one Event row, with the device, app key, channel and session
 * summary that the subclass gives.
 */
public abstract class BaseStatsTracker {
    protected final Context context;

    public BaseStatsTracker(Context context) {
        this.context = context;
    }

    protected abstract String getDeviceId();

    protected abstract String getAppKey();

    protected abstract String getChannel();

    protected abstract String getSessionSummary();

    protected void record(String key, String[] params) {
        Event event = new Event();
        event.key = key;
        // Joins with commas, so {"a","b"} is stored as "a,b". An empty array gives an empty string
        // and null stays null.
        event.params = params == null ? null : TextUtils.join(",", params);
        event.deviceId = getDeviceId();
        event.appKey = getAppKey();
        event.channel = getChannel();
        event.summary = getSessionSummary();
        event.time = System.currentTimeMillis();
        // The insert runs on the calling thread, one row per recorded event.
        DaoManager.getDao(EventDao.class).insert(event);
    }
}
