/*
 * Keeps a static reference to itself, set in onCreate, so code without a Context can reach the
 * app; getInstance returns null before that. It also checks for running services by class name and
 * reads the app's version name.
 */
package com.waqu.android.framework;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;

public class Application extends android.app.Application {
    private static Application instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static Application getInstance() {
        return instance;
    }

    /**
     * Whether a service of this class name is running.
     */
    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service; the match is on the full class name,
        // so a name without its package never matches.
        for (ActivityManager.RunningServiceInfo info : am.getRunningServices(Integer.MAX_VALUE)) {
            if (info.service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    public String getVersionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty string when the package lookup fails.
            return "";
        }
    }
}
