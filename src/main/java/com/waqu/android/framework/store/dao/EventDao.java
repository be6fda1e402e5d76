/*
 * Maps Event to the EVENT table: a row key, six string columns and a primitive long time. BaseDao
 * reads and binds them by ordinal and field name.
 */
package com.waqu.android.framework.store.dao;

import com.waqu.android.framework.store.model.Event;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

public class EventDao extends BaseDao<Event> {
    public static final String TABLENAME = "EVENT";

    public static class Properties {
        /**
         * Ordinals must run from 0 to 7 without gaps, since they give the cursor column and the
         * bind index.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Key = new Property(1, String.class, "key", false, "KEY");
        public final static Property Params = new Property(2, String.class, "params", false, "PARAMS");
        public final static Property DeviceId = new Property(3, String.class, "deviceId", false, "DEVICE_ID");
        public final static Property AppKey = new Property(4, String.class, "appKey", false, "APP_KEY");
        public final static Property Channel = new Property(5, String.class, "channel", false, "CHANNEL");
        public final static Property Summary = new Property(6, String.class, "summary", false, "SUMMARY");
        /**
         * As a primitive long, a NULL TIME leaves the field at its default when read; the column
         * is created as INTEGER.
         */
        public final static Property Time = new Property(7, long.class, "time", false, "TIME");
    }

    public EventDao(DaoConfig config) {
        super(config);
    }
}
