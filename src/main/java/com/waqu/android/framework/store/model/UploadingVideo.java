/*
 * Both a database row and a Gson model. Every field except the local id is @Expose.
 */
package com.waqu.android.framework.store.model;

import com.google.gson.annotations.Expose;

public class UploadingVideo {
    public Long id;
    @Expose
    public String uid;
    @Expose
    public String title;
    @Expose
    public int status;
    @Expose
    public long time;
}
