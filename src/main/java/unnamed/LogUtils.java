/*
 * Writes debug messages and exception stack traces to the Android log under one shared tag, but
 * only when the build turns logging on.
 */
package unnamed;

import android.util.Log;

public final class LogUtils {
    private static final String TAG = "waqu";

    public static void error(Throwable e) {
        if (BuildConfig.LOG_ENABLED) {
            Log.e(TAG, "", e);
        }
    }

    public static void debug(String msg) {
        if (BuildConfig.LOG_ENABLED) {
            Log.d(TAG, msg);
        }
    }

    public static void d(String msg) {
        debug(msg);
    }
}
