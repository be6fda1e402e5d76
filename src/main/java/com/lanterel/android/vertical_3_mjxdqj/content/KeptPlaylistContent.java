/*
 * Gson model of a page of kept playlists, reusing CardContent's Card for each entry, with topics
 * and last_pos.
 */
package com.lanterel.android.vertical_3_mjxdqj.content;

import com.google.gson.annotations.Expose;
import com.waqu.android.framework.store.model.Topic;

import java.util.List;

import unnamed.BaseModel;

public class KeptPlaylistContent extends BaseModel {
    @Expose
    public List<CardContent.Card> cards;
    @Expose
    public List<Topic> topics;
    @Expose
    public int last_pos;
}
