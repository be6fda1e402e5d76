/*
 * Gson fills every field from the server's answer because all of them are @Expose. The expiration
 * is kept as an unparsed string.
 */
package com.waqu.android.framework.store.model;

import com.google.gson.annotations.Expose;

/**
 * Temporary credentials for uploading one file.
 */
public class STSData {
    @Expose
    public String accessKeyId;
    @Expose
    public String accessKeySecret;
    @Expose
    public String securityToken;
    @Expose
    public String expiration;
    @Expose
    public String objectKey;
}
