/*
 * Holds the permission name strings for the push services. Three of them are the application ID
 * from BuildConfig plus a suffix. The fourth follows a different pattern, so it does not change
 * when that ID changes.
 */
package unnamed;

/**
 * Permission names used by the push services.
 */
public final class PushPermissions {
    public static final class Names {
        public static final String C2D_MESSAGE_PERMISSION = "com.lanterel.android.vertical_3_mjxdqj.permission.C2D_MESSAGE";
        public static final String PUSH_MESSAGE_PERMISSION = "com.lanterel.android.vertical_3_mjxdqj.push.permission.MESSAGE";
        public static final String MIPUSH_RECEIVE_PERMISSION = "com.lanterel.android.vertical_3_mjxdqj.permission.MIPUSH_RECEIVE";
        public static final String GETUI_SERVICE_PERMISSION = "getui.permission.GetuiService.com.kaixin.android.vertical_3_mjxdqj";
    }
}
