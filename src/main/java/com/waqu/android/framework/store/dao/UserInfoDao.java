/*
 * Maps UserInfo rows to the USER_INFO table: a uid, a profile string and a boolean flag. Storage
 * is inherited from BaseDao.
 */
package com.waqu.android.framework.store.dao;

import com.waqu.android.framework.store.model.UserInfo;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

public class UserInfoDao extends BaseDao<UserInfo> {
    public static final String TABLENAME = "USER_INFO";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uid = new Property(1, String.class, "uid", false, "UID");
        public final static Property Profile = new Property(2, String.class, "profile", false, "PROFILE");
        /**
         * greenDAO stores boolean columns as an integer 0 or 1 in SQLite. The field name sidUser
         * must match UserInfo's field.
         */
        public final static Property SidUser = new Property(3, boolean.class, "sidUser", false, "SID_USER");
    }

    public UserInfoDao(DaoConfig config) {
        super(config);
    }
}
