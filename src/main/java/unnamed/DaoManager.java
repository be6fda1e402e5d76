/*
 * getDao hands out one cached DAO per class over a single database, building each DAO, and its
 * table, on the first request. The database and the cache belong to the current Application
 * instance, and when that instance changes the database is opened again and the cache emptied. The
 * method is synchronized, so two threads never build the same DAO twice.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import com.waqu.android.framework.Application;
import com.waqu.android.framework.store.dao.BaseDao;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * The DAOs of the running application's database, one of each class.
 */
public final class DaoManager {
    private static Application owner;
    private static Database db;
    private static final Map<Class<?>, BaseDao<?>> daos = new HashMap<Class<?>, BaseDao<?>>();

    @SuppressWarnings("unchecked")
    public static synchronized <T extends BaseDao<?>> T getDao(Class<T> daoClass) {
        // Compared by identity, so a new Application instance gets its own database handle and
        // fresh DAOs.
        if (owner != Application.getInstance()) {
            owner = Application.getInstance();
            SQLiteDatabase sqlite = owner.openOrCreateDatabase("waqu.db", 0, null);
            db = new StandardDatabase(sqlite);
            daos.clear();
        }
        T dao = (T) daos.get(daoClass);
        if (dao == null) {
            try {
                // Each DAO class needs a public constructor that takes a DaoConfig. greenDAO's
                // DaoConfig reads the TABLENAME and the Properties fields of daoClass by
                // reflection.
                dao = daoClass.getConstructor(DaoConfig.class).newInstance(new DaoConfig(db, daoClass));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            // Runs before the DAO is cached, so its table is set up before any caller can use it.
            dao.createTable();
            daos.put(daoClass, dao);
        }
        return dao;
    }
}
