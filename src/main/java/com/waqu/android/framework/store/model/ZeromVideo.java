/*
 * An offline video row. finished is the flag that ZeromVideoDao.getVideos filters on.
 */
package com.waqu.android.framework.store.model;

public class ZeromVideo {
    public Long id;
    public String wid;
    public String title;
    public boolean finished;
}
