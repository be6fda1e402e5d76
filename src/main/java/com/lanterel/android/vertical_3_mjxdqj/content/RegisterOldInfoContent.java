/*
 * Gson model of two strings, name and phone, read from a server response.
 */
package com.lanterel.android.vertical_3_mjxdqj.content;

import com.google.gson.annotations.Expose;

import unnamed.BaseModel;

/**
 * The user's earlier anchor registration.
 */
public class RegisterOldInfoContent extends BaseModel {
    @Expose
    public String name;
    @Expose
    public String phone;
}
