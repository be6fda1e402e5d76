/*
 * Shows an indeterminate progress dialog that the user can cancel, and dismisses a dialog only
 * when it is non-null and showing.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

public final class DialogUtils {
    public static ProgressDialog showProgressDialog(Context context, String message) {
        return ProgressDialog.show(context, null, message, true, true);
    }

    public static void dismissProgressDialog(ProgressDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
