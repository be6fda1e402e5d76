/*
 * Fixed identifiers of the app: its key, its platform name and its app name.
 */
package unnamed;

public final class AppConstants {
    public static final String APP_KEY = "d6f4b2a1c9e8";
    public static final String PLATFORM = "android";
    public static final String APP_NAME = "vertical_3_mjxdqj";
}
