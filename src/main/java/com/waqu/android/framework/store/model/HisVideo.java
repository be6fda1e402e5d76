/*
 * A row pairing a video wid with a long time, stored by HisVideoDao.
 */
package com.waqu.android.framework.store.model;

public class HisVideo {
    public Long id;
    public String wid;
    public long time;
}
