/*
 * Gson model of a page of uploading videos with its last_pos; UploadContent is a model with no
 * fields of its own.
 */
package com.lanterel.android.vertical_3_mjxdqj.content;

import com.google.gson.annotations.Expose;
import com.waqu.android.framework.store.model.UploadingVideo;

import java.util.List;

import unnamed.BaseModel;

public class UploadVideoContent extends BaseModel {
    @Expose
    public List<UploadingVideo> videos;
    @Expose
    public int last_pos;

    public static class UploadContent extends BaseModel {
    }
}
