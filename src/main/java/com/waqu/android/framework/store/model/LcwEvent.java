/*
 * A bare row of an id and a long time, stored by LcwEventDao.
 */
package com.waqu.android.framework.store.model;

public class LcwEvent {
    public Long id;
    public long time;
}
