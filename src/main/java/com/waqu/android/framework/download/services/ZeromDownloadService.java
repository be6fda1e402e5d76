/*
 * A started service that does no work in onStartCommand and asks the system to restart it if
 * killed.
 */
package com.waqu.android.framework.download.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The started service that downloads the offline videos. The transfer itself lies outside this
 * slice of the app; here the service only runs while downloading is on.
 */
public class ZeromDownloadService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Null: the service cannot be bound, only started.
        return null;
    }
}
