/*
 * A bare row of an id and a long time, stored by LBanEventDao.
 */
package com.waqu.android.framework.store.model;

public class LBanEvent {
    public Long id;
    public long time;
}
