/*
 * A bare row of an id and a long time, stored by LddEventDao.
 */
package com.waqu.android.framework.store.model;

public class LddEvent {
    public Long id;
    public long time;
}
