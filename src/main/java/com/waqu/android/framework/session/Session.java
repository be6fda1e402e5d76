/*
 * login replaces whatever is in the user table with the given user, and getUserInfo reads the
 * first row back, null when the table is empty.
 */
package com.waqu.android.framework.session;

import com.waqu.android.framework.store.dao.UserInfoDao;
import com.waqu.android.framework.store.model.UserInfo;

import java.util.List;

import unnamed.DaoManager;

/**
 * The signed-in user, kept as the one row of the user table.
 */
public class Session {
    private static final Session instance = new Session();

    public static Session getInstance() {
        return instance;
    }

    public void login(UserInfo userInfo) {
        UserInfoDao dao = DaoManager.getDao(UserInfoDao.class);
        dao.deleteAll();
        // Clearing the id lets the insert assign a fresh key, which BaseDao then writes back into
        // this same object.
        userInfo.id = null;
        dao.insert(userInfo);
    }

    public UserInfo getUserInfo() {
        List<UserInfo> users = DaoManager.getDao(UserInfoDao.class).loadAll();
        return users.isEmpty() ? null : users.get(0);
    }
}
