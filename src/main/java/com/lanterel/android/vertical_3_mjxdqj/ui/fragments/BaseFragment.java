/*
 * Gives subclasses onFragmentResume, run after the framework's onResume each time; the base does
 * nothing in it.
 */
package com.lanterel.android.vertical_3_mjxdqj.ui.fragments;

import android.app.Fragment;

public class BaseFragment extends Fragment {
    @Override
    public void onResume() {
        super.onResume();
        onFragmentResume();
    }

    /**
     * Called each time the fragment comes to the front.
     */
    public void onFragmentResume() {
    }
}
