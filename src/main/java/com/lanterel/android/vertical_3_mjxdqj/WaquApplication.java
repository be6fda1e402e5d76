/*
 * Gives the app's Application singleton typed as this subclass, and reads the channel string from
 * the manifest meta-data, falling back to an empty string.
 */
package com.lanterel.android.vertical_3_mjxdqj;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.waqu.android.framework.Application;

public class WaquApplication extends Application {

    public static WaquApplication getInstance() {
        // The cast holds only when this class is the running application; the value is null before
        // Application.onCreate runs.
        return (WaquApplication) Application.getInstance();
    }

    /**
     * The channel named in the manifest's meta-data.
     */
    public String getChannel() {
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? "" : info.metaData.getString("channel", "");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
