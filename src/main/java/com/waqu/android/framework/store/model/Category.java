/*
 * A plain category record: a database id plus cid and name, with no behavior.
 */
package com.waqu.android.framework.store.model;

public class Category {
    public Long id;
    public String cid;
    public String name;
}
