/*
 * Loads every stored Snap synchronously from the local table and reports them as one last page, or
 * calls onEmpty when none exist.
 */
package unnamed;

import com.waqu.android.framework.store.dao.SnapDao;
import com.waqu.android.framework.store.model.Snap;

import java.util.List;

public class SnapListLoader extends BaseListLoader {

    @Override
    protected void load() {
        List<Snap> list = DaoManager.getDao(SnapDao.class).getAll();
        if (callback != null) {
            if (CollectionUtils.isEmpty(list)) {
                callback.onEmpty();
            } else {
                callback.onItems(list, true);
            }
        }
    }

}
