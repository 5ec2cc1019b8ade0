/*
 * Pull-to-refresh frame set up like RefreshView, with the same resistance, offset ratio and 500 ms
 * close durations, except that its RefreshHeader keeps the black_for_ten_percent background
 * instead of a transparent one. Refresh begins go through ShadedRefreshViewPtrHandler to the
 * listener from setOnRefreshListener. setRefreshing stores the wanted state and posts
 * ShadedRefreshViewChecker to act on it later.
 */
package com.wo.zhuan.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;

import com.wo.zhuan.R;
import com.wo.zhuan.util.LogUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ShadedRefreshView extends PtrFrameLayout {
    private static final String TAG = "RefreshView";

    RefreshListener onRefreshListener;
    boolean refreshing;
    final Runnable checkRefreshTask = new ShadedRefreshViewChecker(this);

    public ShadedRefreshView(Context context) {
        this(context, null);
    }

    public ShadedRefreshView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadedRefreshView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }


    private void initView(Context context) {


        // Same tuning as RefreshView, but kept separately, so changing one does not change the
        // other.
        setResistance(1.7f);
        setRatioOfHeaderHeightToRefresh(1.0f);

        setDurationToClose(500);
        setDurationToCloseHeader(500);

        LogUtil.log("getOffsetToRefresh  " + getOffsetToRefresh());

        RefreshHeader refreshHeader = new RefreshHeader(context);
        refreshHeader.setBackgroundColor(getResources().getColor(R.color.black_for_ten_percent));

        setHeaderView(refreshHeader);
        addPtrUIHandler(refreshHeader);
        setPtrHandler(new ShadedRefreshViewPtrHandler(this));
    }


    @Override
    public boolean isRefreshing() {
        return super.isRefreshing();
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        post(checkRefreshTask);
    }

    public void setOnRefreshListener(RefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

}
