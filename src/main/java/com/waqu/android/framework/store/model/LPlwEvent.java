/*
 * A bare row of an id and a long time, stored by LPlwEventDao.
 */
package com.waqu.android.framework.store.model;

public class LPlwEvent {
    public Long id;
    public long time;
}
