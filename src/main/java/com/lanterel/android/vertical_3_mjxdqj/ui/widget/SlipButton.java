/*
 * A plain View whose background colour stands for its state. onClick flips the state through
 * setCheckedNoCallback and only then tells the listener, so the listener always receives the new
 * value.
 */
package com.lanterel.android.vertical_3_mjxdqj.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch: a tap flips it and tells the listener. Green is on, grey is off.
 */
public class SlipButton extends View implements View.OnClickListener {
    private static final int COLOR_ON = 0xFF43A047;
    private static final int COLOR_OFF = 0xFFBDBDBD;

    public interface OnChangedListener {
        void onSwitchChanged(View v, boolean checkState);
    }

    private boolean checked;
    private OnChangedListener listener;

    public SlipButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
        // Starts unchecked, so the colour matches checked being false.
        setBackgroundColor(COLOR_OFF);
    }

    public void setOnChangedListener(OnChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the state without telling the listener.
     */
    public void setCheckedNoCallback(boolean checked) {
        // Lets an owner show a saved state without the listener taking it as a user change.
        this.checked = checked;
        setBackgroundColor(checked ? COLOR_ON : COLOR_OFF);
    }

    @Override
    public void onClick(View v) {
        setCheckedNoCallback(!checked);
        if (listener != null) {
            listener.onSwitchChanged(this, checked);
        }
    }
}
