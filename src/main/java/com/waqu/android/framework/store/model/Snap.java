/*
 * A row holding a title and a long time, stored by SnapDao.
 */
package com.waqu.android.framework.store.model;

public class Snap {
    public Long id;
    public String title;
    public long time;
}
