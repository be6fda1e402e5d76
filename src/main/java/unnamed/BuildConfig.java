package unnamed;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.lanterel.android.vertical_3_mjxdqj";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 65050;
    public static final String VERSION_NAME = "5.3.0";
    public static final boolean LOG_ENABLED = true;
    public static final boolean CRASH_REPORT_ENABLED = false;
	public static final String NO_SHOW_MODE = "no_show";
    public static final boolean ANALYTICS_ENABLED = true;
    public static final boolean PUSH_ENABLED = true;
}
