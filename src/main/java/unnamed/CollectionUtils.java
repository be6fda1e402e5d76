/*
 * Small helpers that tolerate null: an emptiness check that treats null as empty, and a toast that
 * does nothing without a context.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import java.util.Collection;

public final class CollectionUtils {
    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    public static void showToast(Context context, String text, int duration) {
        if (context != null) {
            Toast.makeText(context, text, duration).show();
        }
    }
}
