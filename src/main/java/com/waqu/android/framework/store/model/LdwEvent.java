/*
 * A bare row of an id and a long time, stored by LdwEventDao.
 */
package com.waqu.android.framework.store.model;

public class LdwEvent {
    public Long id;
    public long time;
}
