/*
 * Gson model of an upload's int data and int type, the type keeping the meanings given on the
 * class.
 */
package com.lanterel.android.vertical_3_mjxdqj.live.model;

import com.google.gson.annotations.Expose;

import unnamed.BaseModel;

/**
 * What an uploaded picture is for: type 1 live poster, 2 interest, 3 album.
 */
public class UploadLiveData extends BaseModel {
    @Expose
    public int data;
    @Expose
    public int type;
}
