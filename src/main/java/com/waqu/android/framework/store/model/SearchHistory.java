/*
 * A row holding a search keyword and a long time, stored by SearchHistoryDao.
 */
package com.waqu.android.framework.store.model;

public class SearchHistory {
    public Long id;
    public String keyword;
    public long time;
}
