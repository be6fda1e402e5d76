/*
 * Serves both Gson and the database, and only the id is left unexposed. isSidUser simply returns
 * the field.
 */
package com.waqu.android.framework.store.model;

import com.google.gson.annotations.Expose;

public class UserInfo {
    public Long id;
    @Expose
    public String uid;
    @Expose
    public String profile;
    @Expose
    public boolean sidUser;

    public boolean isSidUser() {
        return sidUser;
    }
}
