package com.angcyo.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import unnamed.PagerBridge;

/**
 * Stand-in for angcyo's DslTabLayout (the library is not served here), with the members this app calls:
 * its child views are the tabs in a row; it marks the selected one, draws a bar under it that follows the
 * pager's scrolling, and asks the pager (through the bridge) to turn the page when a tab is tapped.
 */
public class DslTabLayout extends LinearLayout {
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PagerBridge pagerBridge;
    private int currentIndex = -1;
    private int scrollPosition;
    private float scrollOffset;

    public DslTabLayout(Context context) {
        this(context, null);
    }

    public DslTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        indicatorPaint.setColor(0xFFE91E63);
    }

    public void setupViewPager(PagerBridge bridge) {
        pagerBridge = bridge;
        markSelected(bridge.getCurrentPage());
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnClickListener(this::onTabClick);
        child.setSelected(indexOfChild(child) == currentIndex);
    }

    private void onTabClick(View tab) {
        int from = currentIndex;
        int to = indexOfChild(tab);
        markSelected(to);
        if (pagerBridge != null && from != to) {
            pagerBridge.selectPage(from, to, true, true);
        }
    }

    /** When the pager comes to rest, the bar settles under the selected tab. */
    public void onPageScrollStateChanged(int state) {
        if (state == 0 && currentIndex >= 0) {
            scrollPosition = currentIndex;
            scrollOffset = 0f;
            invalidate();
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        scrollPosition = position;
        scrollOffset = positionOffset;
        invalidate();
    }

    public void onPageSelected(int position) {
        markSelected(position);
    }

    private void markSelected(int index) {
        currentIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View tab = getChildAt(scrollPosition);
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = getChildAt(scrollPosition + 1);
        if (next != null && scrollOffset > 0f) {
            left += (next.getLeft() - left) * scrollOffset;
            right += (next.getRight() - right) * scrollOffset;
        }
        float height = 3 * getResources().getDisplayMetrics().density;
        canvas.drawRect(left, getHeight() - height, right, getHeight(), indicatorPaint);
    }
}
