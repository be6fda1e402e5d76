/*
 * Only cid and name pass through Gson. The id stays local to the database.
 */
package com.waqu.android.framework.store.model;

import com.google.gson.annotations.Expose;

public class Topic {
    public Long id;
    @Expose
    public String cid;
    @Expose
    public String name;
}
