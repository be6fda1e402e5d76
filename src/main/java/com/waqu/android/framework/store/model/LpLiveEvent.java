/*
 * A bare row of an id and a long time, stored by LpLiveEventDao.
 */
package com.waqu.android.framework.store.model;

public class LpLiveEvent {
    public Long id;
    public long time;
}
