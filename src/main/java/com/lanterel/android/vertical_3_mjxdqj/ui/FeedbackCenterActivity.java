/*
 * Two tab views switch one container between two fragments made once in onCreate, both given the
 * same rseq from the intent. showTab detaches the current fragment and attaches, or first adds,
 * the chosen one; current remembers which is shown, so a tap on the open tab does nothing.
 */
package com.lanterel.android.vertical_3_mjxdqj.ui;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.View;

import com.lanterel.android.vertical_3_mjxdqj.R;
import com.lanterel.android.vertical_3_mjxdqj.ui.fragments.FeedbackCommonFragment;
import com.lanterel.android.vertical_3_mjxdqj.ui.fragments.FeedbackMyPointFragment;

/**
 * The feedback center: the user's own feedback and the common questions, one tab each.
 */
public class FeedbackCenterActivity extends Activity implements View.OnClickListener {
    private Fragment myPointFragment;
    private Fragment commonFragment;
    /**
     * Null until the first showTab, which is why the detach is guarded.
     */
    private Fragment current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_center);
        long refSeq = getIntent().getLongExtra("rseq", 0);
        myPointFragment = FeedbackMyPointFragment.newInstance(refSeq);
        commonFragment = FeedbackCommonFragment.newInstance(refSeq);
        findViewById(R.id.tv_tab_my_point).setOnClickListener(this);
        findViewById(R.id.tv_tab_common).setOnClickListener(this);
        showTab(myPointFragment);
    }

    @Override
    public void onClick(View v) {
        // Any click not from the common tab goes to the own-feedback tab.
        showTab(v.getId() == R.id.tv_tab_common ? commonFragment : myPointFragment);
    }

    /**
     * Attaches the tab's fragment, making its view anew, detaches the other one and marks the
     * shown tab selected.
     */
    private void showTab(Fragment fragment) {
        if (fragment == current) {
            return;
        }
        android.app.FragmentTransaction ft = getFragmentManager().beginTransaction();
        if (current != null) {
            ft.detach(current);
        }
        // The chosen fragment is never the current one here, so it is either detached from an
        // earlier switch or not yet added.
        if (fragment.isDetached()) {
            ft.attach(fragment);
        } else {
            ft.add(R.id.fl_fb_container, fragment);
        }
        ft.commit();
        current = fragment;
        // Both tabs are set each time so exactly one shows selected.
        findViewById(R.id.tv_tab_my_point).setSelected(fragment == myPointFragment);
        findViewById(R.id.tv_tab_common).setSelected(fragment == commonFragment);
    }
}
