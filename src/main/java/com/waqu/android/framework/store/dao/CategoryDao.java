/*
 * Maps Category to the CATEGORY table: a row key plus string columns cid and name; BaseDao does
 * the reading, binding and table creation from these properties.
 */
package com.waqu.android.framework.store.dao;

import com.waqu.android.framework.store.model.Category;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

public class CategoryDao extends BaseDao<Category> {
    public static final String TABLENAME = "CATEGORY";

    public static class Properties {
        /**
         * Each name must equal a public field of Category, since BaseDao finds fields by it.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Cid = new Property(1, String.class, "cid", false, "CID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
    }

    public CategoryDao(DaoConfig config) {
        super(config);
    }
}
