/*
 * Maps LPlwEvent, a bare id and time, to the LPLW_EVENT table for greenDAO.
 */
package com.waqu.android.framework.store.dao;

import com.waqu.android.framework.store.model.LPlwEvent;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

public class LPlwEventDao extends BaseDao<LPlwEvent> {
    public static final String TABLENAME = "LPLW_EVENT";

    /**
     * Column 0 is the _id primary key and column 1 is TIME. The ordinals must stay in step with
     * the declared order.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Time = new Property(1, long.class, "time", false, "TIME");
    }

    public LPlwEventDao(DaoConfig config) {
        super(config);
    }
}
