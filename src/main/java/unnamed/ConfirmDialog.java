/*
 * Only gives AlertDialog.Builder a name under ConfirmDialog and adds no behavior.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

public class ConfirmDialog {
    public static class Builder extends AlertDialog.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}
