/*
 * Live session details read by Gson. Every field is marked @Expose, so none is skipped by
 * BaseRequest's parser.
 */
package com.waqu.android.framework.store.model;

import com.google.gson.annotations.Expose;

public class Live {
    @Expose
    public String lsid;
    @Expose
    public String chatroomId;
    @Expose
    public String title;
    @Expose
    public String status;
}
