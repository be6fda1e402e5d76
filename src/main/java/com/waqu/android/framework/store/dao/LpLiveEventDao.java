/*
 * Maps LpLiveEvent, a bare id and time, to the LP_LIVE_EVENT table for greenDAO.
 */
package com.waqu.android.framework.store.dao;

import com.waqu.android.framework.store.model.LpLiveEvent;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

public class LpLiveEventDao extends BaseDao<LpLiveEvent> {
    public static final String TABLENAME = "LP_LIVE_EVENT";

    /**
     * Id is the _id primary key and may be null because it is a boxed Long. Time is a primitive
     * long.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Time = new Property(1, long.class, "time", false, "TIME");
    }

    public LpLiveEventDao(DaoConfig config) {
        super(config);
    }
}
