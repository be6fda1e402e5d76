/*
 * Holds one action string, prefixed with the application id so that it doesn't collide with
 * actions from other apps.
 */
package unnamed;

public final class DownloadActions {
    public static final String ACTION_ZEROM_CLEARED = BuildConfig.APPLICATION_ID + ".action.ZEROM_CLEARED";
}
