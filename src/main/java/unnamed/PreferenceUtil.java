/*
 * Reads and writes typed values in one private SharedPreferences file that belongs to the
 * application instance. Every call fetches the preferences again, and each writer commits its
 * single value on its own.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.waqu.android.framework.Application;

public final class PreferenceUtil {
    private static SharedPreferences prefs() {
        return Application.getInstance().getSharedPreferences("waqu_prefs", Context.MODE_PRIVATE);
    }

    public static void putInt(String key, int value) {
        // apply updates the in-memory values at once and writes them to disk in the background, so
        // a get that follows sees the new value even before the disk write finishes.
        prefs().edit().putInt(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static void setProfile(String profile) {
        putString("profile", profile);
    }

    public static void setLastProfile(String profile) {
        putString("last_profile", profile);
    }
}
