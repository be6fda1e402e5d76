/*
 * Gson model holding only the success flag of a server reply.
 */
package com.lanterel.android.vertical_3_mjxdqj.live.content;

import com.google.gson.annotations.Expose;

import unnamed.BaseModel;

public class ResultInfoContent extends BaseModel {
    @Expose
    public boolean success;
}
