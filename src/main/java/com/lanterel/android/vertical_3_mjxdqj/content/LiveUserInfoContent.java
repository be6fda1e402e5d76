/*
 * Gson model pairing one Live with a UserInfo, both read from the same response.
 */
package com.lanterel.android.vertical_3_mjxdqj.content;

import com.google.gson.annotations.Expose;
import com.waqu.android.framework.store.model.Live;
import com.waqu.android.framework.store.model.UserInfo;

import unnamed.BaseModel;

public class LiveUserInfoContent extends BaseModel {
    @Expose
    public Live live;
    @Expose
    public UserInfo user;
}
