/*
 * A TextView that shows one of five fixed messages by status, hides itself for the hidden status,
 * and routes taps to a listener by the last status set. It starts gone with status hidden, so
 * nothing shows until setStatus is called.
 */
package com.lanterel.android.vertical_3_mjxdqj.ui.extendviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * The state of a page's load: 0 loading, 1 error, 2 offline, 3 hidden, 4 empty. A tap on the
 * error or offline state asks for a retry, on the empty state for a reload.
 */
public class LoadStatusView extends TextView implements View.OnClickListener {
    public static final int STATUS_LOADING = 0;
    public static final int STATUS_ERROR = 1;
    public static final int STATUS_OFFLINE = 2;
    public static final int STATUS_HIDDEN = 3;
    public static final int STATUS_EMPTY = 4;
    /**
     * Indexed by the status constants, so the order must match them; the hidden entry is empty
     * because the view is gone then.
     */
    private static final String[] TEXTS = {"正在加载...", "加载失败，点击重试", "网络未连接，点击重试", "", "暂无内容"};

    public interface LoadErrorListener {
        void onError();

        void onEmptyError();
    }

    private int status = STATUS_HIDDEN;
    private LoadErrorListener listener;

    public LoadStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
        setVisibility(GONE);
    }

    public void setLoadErrorListener(LoadErrorListener listener) {
        this.listener = listener;
    }

    public void setStatus(int status, String refer) {
        this.status = status;
        // A status outside 0 to 4 fails here on the array index.
        setText(TEXTS[status]);
        setVisibility(status == STATUS_HIDDEN ? GONE : VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        // Taps while loading or hidden call nothing.
        if (status == STATUS_ERROR || status == STATUS_OFFLINE) {
            listener.onError();
        } else if (status == STATUS_EMPTY) {
            listener.onEmptyError();
        }
    }
}
