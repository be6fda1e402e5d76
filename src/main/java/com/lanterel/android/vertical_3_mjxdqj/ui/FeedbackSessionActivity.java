/*
 * Receives a FbMessageSession through the intent as a Serializable and shows its content and
 * reply, one per line, in a TextView made in code.
 */
package com.lanterel.android.vertical_3_mjxdqj.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.waqu.android.framework.store.model.FbMessageSession;

/**
 * One feedback session: what was written and the reply.
 */
public class FeedbackSessionActivity extends Activity {
    public static void invoke(Activity activity, FbMessageSession session) {
        Intent intent = new Intent(activity, FeedbackSessionActivity.class);
        intent.putExtra("session", session);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Start this only through invoke: the session extra must be present for its fields to be
        // read below.
        FbMessageSession session = (FbMessageSession) getIntent().getSerializableExtra("session");
        TextView text = new TextView(this);
        text.setText(session.content + "\n" + session.reply);
        setContentView(text);
    }
}
