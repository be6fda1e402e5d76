/*
 * A bare row of an id and a long time, stored by LadEventDao.
 */
package com.waqu.android.framework.store.model;

public class LadEvent {
    public Long id;
    public long time;
}
