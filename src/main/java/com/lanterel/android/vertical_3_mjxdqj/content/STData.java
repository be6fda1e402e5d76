/*
 * Gson wrapper that reads one STSData object from a response's data field.
 */
package com.lanterel.android.vertical_3_mjxdqj.content;

import com.google.gson.annotations.Expose;
import com.waqu.android.framework.store.model.STSData;

import unnamed.BaseModel;

public class STData extends BaseModel {
    @Expose
    public STSData data;
}
