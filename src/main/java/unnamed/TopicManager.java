/*
 * Inserts or updates topics keyed by cid in the topic table, running one query per topic to find
 * any stored rows with the same cid.
 */
package unnamed;

import com.waqu.android.framework.store.dao.TopicDao;
import com.waqu.android.framework.store.model.Topic;

import java.util.List;

public final class TopicManager {
    /**
     * Stores the topics. With replace, a stored topic of the same cid gives way to the new one;
     * without it, the stored one stays and only new cids are added.
     */
    public static void saveTopics(List<Topic> topics, boolean replace) {
        TopicDao dao = DaoManager.getDao(TopicDao.class);
        for (Topic topic : topics) {
            List<Topic> stored = dao.queryBuilder().where(TopicDao.Properties.Cid.eq(topic.cid)).list();
            // When one list holds the same cid twice, with replace the last one wins, and without
            // it the first one wins.
            if (!stored.isEmpty() && !replace) {
                continue;
            }
            dao.deleteInTx(stored);
            // Clearing id makes the insert assign a fresh key instead of reusing the caller's.
            // Note that the Topic objects passed in are changed.
            topic.id = null;
            dao.insert(topic);
        }
    }
}
