/*
 * Base for tests that need the API server. @Before starts it on a free port and sets api.host to
 * its URL before any test code runs, and @After stops it. await pumps the main looper in the
 * meantime.
 */
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/**
 * Starts the API server's stand-in for each test and points the app at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestCase {
    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(0);
        System.setProperty("api.host", server.url());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Runs the main looper until the condition holds, for five seconds at most.
     */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        // Each round runs pending main-thread tasks, then sleeps so other threads such as the
        // server's can progress; the final check catches success in the last round.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }
}
