/*
 * Manages the offline video directory under the app's files directory and keeps its files in step
 * with the ZeromVideo rows. deleteVideo removes one video's file and its rows, clearZeromFiles
 * removes files that have no row, and formatSize turns byte counts into display text.
 */
package unnamed;

import com.waqu.android.framework.Application;
import com.waqu.android.framework.download.services.ZeromLoadQueueService;
import com.waqu.android.framework.store.dao.ZeromVideoDao;
import com.waqu.android.framework.store.model.ZeromVideo;

import java.io.File;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Prepares a new session and keeps the offline videos: one file "wid.mp4" each in the offline
 * directory.
 */
public final class SessionInitializer {
    private static final String VIDEO_SUFFIX = ".mp4";

    /**
     * Makes the offline directory and, with auto download on, starts the download again.
     */
    public static void init() {
        // mkdirs returns false without failing when the directory already exists, so init can run
        // at the start of every session.
        new File(getZeromDir()).mkdirs();
        // Auto download counts as off until the preference has been written.
        if (PreferenceUtil.getBoolean(ZeromLoadQueueService.KEY_AUTO_DOWNLOAD, false)) {
            DownloadController.getInstance().restartDownload(false);
        }
    }

    public static String getZeromDir() {
        return new File(Application.getInstance().getFilesDir(), "zerom").getAbsolutePath();
    }

    public static long getVideoSize(String wid, String dir) {
        return new File(dir, wid + VIDEO_SUFFIX).length();
    }

    public static String formatSize(long size) {
        // Example: 1536 bytes gives 1.5KB. 1048576 bytes gives 1024 in KB, which the loop carries
        // on to 1.0MB. Values never go past GB, however large they are.
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = size / 1024.0;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f%s", value, units[unit]);
    }

    /**
     * Deletes the video's file and its row.
     */
    public static void deleteVideo(String wid) {
        // The file is removed before the rows, and a missing file is ignored. Every row with this
        // wid is deleted in one transaction.
        new File(getZeromDir(), wid + VIDEO_SUFFIX).delete();
        ZeromVideoDao dao = DaoManager.getDao(ZeromVideoDao.class);
        dao.deleteInTx(dao.queryBuilder().where(ZeromVideoDao.Properties.Wid.eq(wid)).list());
    }

    /**
     * Deletes the files of the offline directory that no stored video names.
     */
    public static void clearZeromFiles() {
        Set<String> kept = new HashSet<String>();
        for (ZeromVideo video : DaoManager.getDao(ZeromVideoDao.class).loadAll()) {
            // Only files named exactly wid.mp4 for a stored wid survive; every other file in the
            // directory is deleted.
            kept.add(video.wid + VIDEO_SUFFIX);
        }
        File[] files = new File(getZeromDir()).listFiles();
        // listFiles returns null when the directory does not exist.
        if (files != null) {
            for (File file : files) {
                if (!kept.contains(file.getName())) {
                    file.delete();
                }
            }
        }
    }
}
