/*
 * Gson model of a card feed page: the cards, each with a title, the topics and their tab names,
 * and the last_pos the server returns.
 */
package com.lanterel.android.vertical_3_mjxdqj.content;

import com.google.gson.annotations.Expose;
import com.waqu.android.framework.store.model.Topic;

import java.util.List;

import unnamed.BaseModel;

public class CardContent extends BaseModel {
    @Expose
    public List<Card> cards;
    @Expose
    public int last_pos;
    @Expose
    public List<Topic> topics;
    @Expose
    public String[] topicTabs;

    public static class Card extends BaseModel {
        @Expose
        public String title;
    }
}
