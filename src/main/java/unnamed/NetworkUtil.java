/*
 * Reports whether a connected network is active and what kind it is. Both public methods go
 * through activeNetwork, which treats a network that exists but is not connected the same as
 * having none.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.waqu.android.framework.Application;

public final class NetworkUtil {
    public static boolean isConnected(Context context) {
        return activeNetwork(context) != null;
    }

    /**
     * "wifi", "mobile" or "none".
     */
    public static String getNetType() {
        NetworkInfo info = activeNetwork(Application.getInstance());
        if (info == null) {
            return "none";
        }
        // Any connected type other than Wi-Fi, Ethernet for example, is reported as mobile.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected() ? info : null;
    }
}
