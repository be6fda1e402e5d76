/*
 * onMeasure and onLayout share one pass, flow, which walks the children in order, starts a new row
 * when the next child, margins included, would pass the right padding, and counts rows against
 * maxLines. Measuring only sums the shown rows' heights; laying out also places each child and
 * gives children in hidden rows an empty rect. The layout params overrides make every child carry
 * MarginLayoutParams, which flow casts to.
 */
package com.lanterel.android.vertical_3_mjxdqj.ui.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children left to right in rows, wrapping to a new row when one is full. Rows past the
 * maximum are not shown.
 */
public class FlowLayout extends ViewGroup {
    /**
     * Unbounded by default, so every row shows until setMaxLines is called.
     */
    private int maxLines = Integer.MAX_VALUE;

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // With no width limit every child fits in one row.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);
        int height = flow(width, false) + getPaddingTop() + getPaddingBottom();
        // The height is resolved against the parent's spec, so an exact height overrides the sum
        // of the rows.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void measureChild(View child, int parentWidthMeasureSpec, int parentHeightMeasureSpec) {
        // Children are measured with their margins taken from the parent's space; measureChildren
        // calls this for each child.
        measureChildWithMargins(child, parentWidthMeasureSpec, 0, parentHeightMeasureSpec, 0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        flow(r - l, true);
    }

    /**
     * Places the children in rows within the width, laying them out when asked; gives the height
     * of the rows shown.
     */
    private int flow(int width, boolean layout) {
        // Example: width 300, no padding, children 120, 120 and 100 wide; the first two sit at x 0
        // and 120, the third would end at 340, so it starts row 2 at x 0.
        int right = width - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        int height = 0;
        int line = 1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The x test keeps a child wider than the row on the current row when that row is
            // still empty, so no row is left empty.
            if (x + w > right && x > getPaddingLeft()) {
                line++;
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
            // Rows count from 1 and line never decreases, so with maxLines 2 the third row and all
            // after it are hidden.
            boolean shown = line <= maxLines;
            if (layout) {
                if (shown) {
                    child.layout(x + lp.leftMargin, y + lp.topMargin,
                            x + lp.leftMargin + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
                } else {
                    // A zero-size rect at the origin keeps hidden children from taking space or
                    // showing at an old place.
                    child.layout(0, 0, 0, 0);
                }
            }
            if (shown) {
                rowHeight = Math.max(rowHeight, h);
                // height reaches the bottom of the last shown row, measured from the top padding;
                // rows past maxLines add nothing.
                height = y + rowHeight - getPaddingTop();
            }
            x += w;
        }
        return height;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
