/*
 * Removes every offline video whose row is unfinished, deleting its file and all rows with its wid
 * through deleteVideo.
 */
package unnamed;

import com.waqu.android.framework.store.dao.ZeromVideoDao;
import com.waqu.android.framework.store.model.ZeromVideo;

public final class StorageCleaner {
    /**
     * Drops the offline videos not yet downloaded whole, with their files.
     */
    public static void clean() {
        for (ZeromVideo video : DaoManager.getDao(ZeromVideoDao.class).getVideos(false)) {
            SessionInitializer.deleteVideo(video.wid);
        }
    }
}
