/*
 * Maps Snap rows, each a title and a time, to the SNAP table. The class adds one accessor that
 * reads the whole table.
 */
package com.waqu.android.framework.store.dao;

import com.waqu.android.framework.store.model.Snap;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.List;

public class SnapDao extends BaseDao<Snap> {
    public static final String TABLENAME = "SNAP";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Time = new Property(2, long.class, "time", false, "TIME");
    }

    public SnapDao(DaoConfig config) {
        super(config);
    }

    /**
     * Returns every row through greenDAO's loadAll. No WHERE clause or ORDER BY is applied, and an
     * empty table gives an empty list.
     */
    public List<Snap> getAll() {
        return loadAll();
    }
}
