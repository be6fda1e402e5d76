/*
 * Gson model of a page of user messages, each a text and a long time, with lastPos for the page.
 */
package com.lanterel.android.vertical_3_mjxdqj.content;

import com.google.gson.annotations.Expose;

import java.util.List;

import unnamed.BaseModel;

public class UserMsgContent extends BaseModel {
    @Expose
    public List<Message> data;
    @Expose
    public int lastPos;

    public static class Message extends BaseModel {
        @Expose
        public String text;
        @Expose
        public long time;
    }
}
