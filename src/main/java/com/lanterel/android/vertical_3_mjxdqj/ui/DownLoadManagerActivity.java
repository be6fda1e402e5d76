/*
 * Shows DownLoadManagerFragment as the whole content, passing it the rseq long from the intent, 0
 * when absent.
 */
package com.lanterel.android.vertical_3_mjxdqj.ui;

import android.app.Activity;
import android.os.Bundle;

import com.lanterel.android.vertical_3_mjxdqj.ui.fragments.DownLoadManagerFragment;

/**
 * Hosts the offline download settings.
 */
public class DownLoadManagerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a restore the fragment manager brings the fragment back itself, so adding here again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(android.R.id.content, DownLoadManagerFragment.newInstance(getIntent().getLongExtra("rseq", 0)))
                    .commit();
        }
    }
}
