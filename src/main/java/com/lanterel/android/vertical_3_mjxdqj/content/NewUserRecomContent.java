/*
 * Gson model whose only member is the RecomSearch type: a name with a list of strings.
 */
package com.lanterel.android.vertical_3_mjxdqj.content;

import com.google.gson.annotations.Expose;

import java.util.List;

import unnamed.BaseModel;

public class NewUserRecomContent extends BaseModel {
    public static class RecomSearch extends BaseModel {
        @Expose
        public String name;
        @Expose
        public List<String> data;
    }
}
