/*
 * invoke packs keyword, from, type and gender into the intent and starts this activity; onCreate
 * shows only the keyword, in a TextView made in code.
 */
package com.lanterel.android.vertical_3_mjxdqj.search.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The results of a search; shows the keyword searched.
 */
public class SearchResultActivity extends Activity {
    public static void invoke(Activity activity, String keyword, String from, int type, int gender) {
        Intent intent = new Intent(activity, SearchResultActivity.class);
        intent.putExtra("keyword", keyword);
        intent.putExtra("from", from);
        intent.putExtra("type", type);
        intent.putExtra("gender", gender);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        // getStringExtra gives null when the keyword extra is missing, and the view then shows no
        // text.
        text.setText(getIntent().getStringExtra("keyword"));
        setContentView(text);
    }
}
