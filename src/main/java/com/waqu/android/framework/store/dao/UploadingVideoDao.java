/*
 * Maps UploadingVideo rows to the UPLOADING_VIDEO table: an owner uid, a title, an int status and
 * a time. All querying comes from BaseDao.
 */
package com.waqu.android.framework.store.dao;

import com.waqu.android.framework.store.model.UploadingVideo;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

public class UploadingVideoDao extends BaseDao<UploadingVideo> {
    public static final String TABLENAME = "UPLOADING_VIDEO";

    /**
     * The ordinals 0 to 4 must follow the field order. Only Id, stored in _id, is the primary key.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uid = new Property(1, String.class, "uid", false, "UID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        /**
         * Status is a primitive int, so it is never null, and its meaning is left to callers.
         */
        public final static Property Status = new Property(3, int.class, "status", false, "STATUS");
        public final static Property Time = new Property(4, long.class, "time", false, "TIME");
    }

    public UploadingVideoDao(DaoConfig config) {
        super(config);
    }
}
