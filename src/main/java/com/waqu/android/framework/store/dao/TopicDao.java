/*
 * Maps Topic rows to the TOPIC table. The class adds a raw IN query that matches any of several
 * string values in one column.
 */
package com.waqu.android.framework.store.dao;

import android.text.TextUtils;

import com.waqu.android.framework.store.model.Topic;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Collections;
import java.util.List;

public class TopicDao extends BaseDao<Topic> {
    public static final String TABLENAME = "TOPIC";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Cid = new Property(1, String.class, "cid", false, "CID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
    }

    public TopicDao(DaoConfig config) {
        super(config);
    }

    /**
     * The rows whose column holds one of the values.
     */
    @SuppressWarnings("unchecked")
    public <T> List<T> queryIn(Class<T> clazz, String column, List<String> values) {
        // Builds one "?" per value, so three values give "?,?,?". The values are bound as
        // arguments and are never pasted into the SQL.
        String marks = TextUtils.join(",", Collections.nCopies(values.size(), "?"));
        // The column name is quoted and inserted as given, and T is the table alias that
        // greenDAO's queryRaw selects from. clazz only fixes the element type; the rows are this
        // DAO's Topic entities cast to List<T>.
        return (List<T>) queryRaw("WHERE T.\"" + column + "\" IN (" + marks + ")", values.toArray(new String[0]));
    }
}
