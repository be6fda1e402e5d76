/*
 * Maps LBanEvent, which holds only an id and a time, to the LBAN_EVENT table for greenDAO.
 */
package com.waqu.android.framework.store.dao;

import com.waqu.android.framework.store.model.LBanEvent;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

public class LBanEventDao extends BaseDao<LBanEvent> {
    public static final String TABLENAME = "LBAN_EVENT";

    /**
     * Positions 0 and 1 fix the column order. Id is the primary key in _id, and Time is a long
     * that is never null.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Time = new Property(1, long.class, "time", false, "TIME");
    }

    public LBanEventDao(DaoConfig config) {
        super(config);
    }
}
