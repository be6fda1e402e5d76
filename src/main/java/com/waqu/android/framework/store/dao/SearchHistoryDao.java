/*
 * Maps SearchHistory rows, each a keyword and a time, to the SEARCH_HISTORY table. All querying
 * comes from BaseDao.
 */
package com.waqu.android.framework.store.dao;

import com.waqu.android.framework.store.model.SearchHistory;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

public class SearchHistoryDao extends BaseDao<SearchHistory> {
    public static final String TABLENAME = "SEARCH_HISTORY";

    /**
     * The ordinals give the column order. Keyword is a string that may be null, while Time is a
     * long that is never null.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Keyword = new Property(1, String.class, "keyword", false, "KEYWORD");
        public final static Property Time = new Property(2, long.class, "time", false, "TIME");
    }

    public SearchHistoryDao(DaoConfig config) {
        super(config);
    }
}
