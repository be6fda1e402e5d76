/*
 * Maps ZeromVideo rows to the ZEROM_VIDEO table. The class adds a lookup that splits the rows by
 * their finished flag.
 */
package com.waqu.android.framework.store.dao;

import com.waqu.android.framework.store.model.ZeromVideo;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.List;

public class ZeromVideoDao extends BaseDao<ZeromVideo> {
    public static final String TABLENAME = "ZEROM_VIDEO";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Wid = new Property(1, String.class, "wid", false, "WID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Finished = new Property(3, boolean.class, "finished", false, "FINISHED");
    }

    public ZeromVideoDao(DaoConfig config) {
        super(config);
    }

    /**
     * The offline videos that are, or are not yet, downloaded whole.
     */
    public List<ZeromVideo> getVideos(boolean finished) {
        // Filters on the FINISHED column, so true returns only the rows marked finished and false
        // returns the rest. The list is loaded in full, not lazily, and is empty when nothing
        // matches.
        return queryBuilder().where(Properties.Finished.eq(finished)).list();
    }
}
