/*
 * The start of the app under Robolectric, the stand-in for an Android device: starts the API
 * server's stand-in on loopback, points the app at it, starts the activity named by
 * -Dactivity= (relative to the app's package; FeedbackCenterActivity by default), lets the main
 * looper run until the screen settles, and prints the visible texts, one view a line.
 * Run: mvn -q test -Dtest=Launch -Dactivity=ui.DownLoadManagerActivity
 */
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void launch() throws Exception {
        ApiServer server = ApiServer.start(0);
        System.setProperty("api.host", server.url());
        try {
            String name = System.getProperty("activity", "ui.FeedbackCenterActivity");
            Class<? extends Activity> activityClass = Class.forName("com.lanterel.android.vertical_3_mjxdqj." + name)
                    .asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(activityClass).setup().get();
            View root = activity.getWindow().getDecorView();
            List<String> shown = texts(root, new ArrayList<String>());
            for (int stable = 0; stable < 10; ) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(50);
                List<String> now = texts(root, new ArrayList<String>());
                stable = now.equals(shown) ? stable + 1 : 0;
                shown = now;
            }
            for (String text : shown) {
                System.out.println(text);
            }
        } finally {
            server.stop();
        }
    }

    private static List<String> texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
        return out;
    }
}
