/*
 * A singleton tied to the current Application that forwards events and page views to a
 * TrackingEvents recorder. Page views are recorded under PAGE_KEY.
 */
package unnamed;

import com.waqu.android.framework.Application;

public class EventTracker {
    /**
     * The key a page view is recorded under.
     */
    public static final String PAGE_KEY = "page";

    private static EventTracker instance;
    private final TrackingEvents tracker;

    private EventTracker(TrackingEvents tracker) {
        this.tracker = tracker;
    }

    /**
     * The tracker of the running application.
     */
    public static synchronized EventTracker getInstance() {
        // Rebuilt when the tracker's context isn't the current Application, so events never reach
        // the recorder of an old application.
        if (instance == null || instance.tracker.context != Application.getInstance()) {
            instance = new EventTracker(new TrackingEvents(Application.getInstance()));
        }
        return instance;
    }

    public void trackEvent(String key, String[] params) {
        tracker.record(key, params);
    }

    /**
     * Same as trackEvent.
     */
    public void track(String key, String[] params) {
        trackEvent(key, params);
    }

    public void trackPage(String[] params) {
        tracker.record(PAGE_KEY, params);
    }
}
