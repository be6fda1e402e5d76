/*
 * One shared controller that starts and stops ZeromDownloadService through the application
 * context, so it works without an Activity.
 */
package unnamed;

import android.content.Intent;

import com.waqu.android.framework.Application;
import com.waqu.android.framework.download.services.ZeromDownloadService;

/**
 * Starts and stops the offline download service.
 */
public class DownloadController {
    /**
     * Created eagerly, so getInstance never returns null and needs no lock.
     */
    private static final DownloadController instance = new DownloadController();

    public static DownloadController getInstance() {
        return instance;
    }

    public void startDownload() {
        Application.getInstance().startService(serviceIntent());
    }

    public void stopDownload() {
        Application.getInstance().stopService(serviceIntent());
    }

    /**
     * Starts the download again; forced, the running service is stopped first.
     */
    public void restartDownload(boolean force) {
        if (force) {
            // The service is stopped before it is started again. Without force, startService only
            // reaches the service that is already running.
            stopDownload();
        }
        startDownload();
    }

    private Intent serviceIntent() {
        return new Intent(Application.getInstance(), ZeromDownloadService.class);
    }
}
