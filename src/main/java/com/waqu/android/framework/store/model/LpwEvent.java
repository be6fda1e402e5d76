/*
 * A bare row of an id and a long time, stored by LpwEventDao.
 */
package com.waqu.android.framework.store.model;

public class LpwEvent {
    public Long id;
    public long time;
}
