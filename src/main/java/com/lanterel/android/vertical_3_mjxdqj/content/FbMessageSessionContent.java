/*
 * Gson model holding a list of feedback message sessions under the datas field.
 */
package com.lanterel.android.vertical_3_mjxdqj.content;

import com.google.gson.annotations.Expose;
import com.waqu.android.framework.store.model.FbMessageSession;

import java.util.List;

import unnamed.BaseModel;

public class FbMessageSessionContent extends BaseModel {
    @Expose
    public List<FbMessageSession> datas;
}
