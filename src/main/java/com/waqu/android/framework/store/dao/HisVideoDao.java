/*
 * Maps HisVideo to the HIS_VIDEO table for greenDAO. The class only declares the columns, so every
 * read and write goes through BaseDao.
 */
package com.waqu.android.framework.store.dao;

import com.waqu.android.framework.store.model.HisVideo;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

public class HisVideoDao extends BaseDao<HisVideo> {
    public static final String TABLENAME = "HIS_VIDEO";

    /**
     * The first number of each Property is its column position and must follow the field order.
     * Only Id, stored as _id, is the primary key.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Wid = new Property(1, String.class, "wid", false, "WID");
        public final static Property Time = new Property(2, long.class, "time", false, "TIME");
    }

    public HisVideoDao(DaoConfig config) {
        super(config);
    }
}
