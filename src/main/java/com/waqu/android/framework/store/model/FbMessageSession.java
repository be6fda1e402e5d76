/*
 * A serializable record that Gson reads and writes through its exposed fields, and that
 * FeedbackSessionAdapter shows.
 */
package com.waqu.android.framework.store.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * One feedback conversation: what the user wrote and the reply.
 */
public class FbMessageSession implements Serializable {
    /**
     * Kept fixed so that serialized copies stay compatible while the fields are unchanged.
     */
    private static final long serialVersionUID = 1L;

    @Expose
    public String content;
    @Expose
    public String reply;
    @Expose
    public long time;
}
