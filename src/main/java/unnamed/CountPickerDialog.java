/*
 * Shows the fixed counts as a list dialog and passes the chosen number, not its row index, to the
 * listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Asks how many videos to keep offline.
 */
public class CountPickerDialog {
    /**
     * The order matters, because the index of the tapped row selects from this array.
     */
    private static final int[] COUNTS = {5, 10, 20, 30, 50};

    public interface OnCountSelectedListener {
        void onCountSelected(int count);
    }

    private final Context context;

    public CountPickerDialog(Context context) {
        this.context = context;
    }

    public void showPicker(String refer, final OnCountSelectedListener listener) {
        String[] items = new String[COUNTS.length];
        // Builds the labels from COUNTS in the same order, so label i and count i always match.
        for (int i = 0; i < COUNTS.length; i++) {
            items[i] = String.valueOf(COUNTS[i]);
        }
        new AlertDialog.Builder(context).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the tapped row, so tapping the second row reports 10.
                listener.onCountSelected(COUNTS[which]);
            }
        }).show();
    }
}
