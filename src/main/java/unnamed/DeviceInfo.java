/*
 * Reads the device's ANDROID_ID on every call, through the content resolver of the current
 * Application.
 */
package unnamed;

import android.provider.Settings;

import com.waqu.android.framework.Application;

public final class DeviceInfo {
    public static String getDeviceId() {
        return Settings.Secure.getString(Application.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
