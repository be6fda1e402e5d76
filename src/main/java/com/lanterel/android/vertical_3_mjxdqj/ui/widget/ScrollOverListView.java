/*
 * A touch that starts while the first row is visible and ends more than 60 dp lower asks the
 * listener to refresh; a scroll that brings the footer into view asks for more. The refreshing and
 * loadingMore flags block repeat requests until onRefreshComplete and onLoadMoreComplete clear
 * them, so the owner must call those when each load ends.
 */
package com.lanterel.android.vertical_3_mjxdqj.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A list that reloads when dragged down past its top and asks for more when its footer comes into
 * view.
 */
public class ScrollOverListView extends ListView implements AbsListView.OnScrollListener {
    private static final int PULL_DISTANCE_DP = 60;

    public interface OnPullDownListener {
        void onRefresh();

        void onMore();
    }

    private final TextView header;
    private final TextView footer;
    private OnPullDownListener listener;
    private boolean refreshing;
    private boolean loadingMore;
    /**
     * -1 means the current touch did not start at the top and cannot trigger a refresh.
     */
    private float downY = -1;

    public ScrollOverListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        header = new TextView(context);
        header.setText("下拉刷新");
        footer = new TextView(context);
        footer.setText("正在加载...");
        setOnScrollListener(this);
    }

    public void setOnPullDownListener(OnPullDownListener listener) {
        this.listener = listener;
    }

    public void setShowHeader() {
        if (getHeaderViewsCount() == 0) {
            addHeaderView(header, null, false);
        }
    }

    public void setShowFooter() {
        // Added only when no footer is present, so repeat calls add it once.
        if (getFooterViewsCount() == 0) {
            addFooterView(footer, null, false);
        }
    }

    public void setHideFooter() {
        removeFooterView(footer);
    }

    public void onRefreshComplete() {
        refreshing = false;
    }

    public void onLoadMoreComplete() {
        loadingMore = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Only a touch that starts while position 0 is visible arms the pull.
            downY = getFirstVisiblePosition() == 0 ? ev.getY() : -1;
        } else if (ev.getAction() == MotionEvent.ACTION_UP && downY >= 0) {
            // Pixels become dp so the threshold holds across screens: at density 3 a 200 px drag
            // is about 66.7 dp and refreshes, 150 px is 50 dp and does not.
            float pulled = (ev.getY() - downY) / getResources().getDisplayMetrics().density;
            // Reset so a later up without a fresh down at the top cannot fire again.
            downY = -1;
            if (pulled > PULL_DISTANCE_DP && !refreshing && listener != null) {
                refreshing = true;
                listener.onRefresh();
            }
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The footer counts in totalItemCount, so reaching the total means it is on screen: first
        // 8 plus 5 visible of 13 gives 13, which is enough.
        boolean footerShown = getFooterViewsCount() > 0 && firstVisibleItem + visibleItemCount >= totalItemCount;
        if (footerShown && !loadingMore && listener != null) {
            loadingMore = true;
            listener.onMore();
        }
    }
}
