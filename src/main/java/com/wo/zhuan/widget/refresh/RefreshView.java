/*
 * Pull-to-refresh frame set up with a RefreshHeader on a transparent background and a handler that
 * forwards each refresh begin to the listener given to setOnRefreshListener. setRefreshing records
 * the wanted state and posts RefreshViewChecker, which later starts an automatic refresh or
 * completes the current one from the view's message queue.
 */
package com.wo.zhuan.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;

import com.wo.zhuan.R;
import com.wo.zhuan.util.LogUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class RefreshView extends PtrFrameLayout {
    private static final String TAG = "RefreshView";

    RefreshListener onRefreshListener;
    boolean refreshing;
    final Runnable checkRefreshTask = new RefreshViewChecker(this);

    public RefreshView(Context context) {
        this(context, null);
    }

    public RefreshView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }


    private void initView(Context context) {

        // Ratio 1.0 puts the refresh offset at the header's full height; resistance 1.7 damps the
        // pull distance.
        setResistance(1.7f);
        setRatioOfHeaderHeightToRefresh(1.0f);

        setDurationToClose(500);
        setDurationToCloseHeader(500);

        LogUtil.log("getOffsetToRefresh  " + getOffsetToRefresh());

        RefreshHeader refreshHeader = new RefreshHeader(context);
        refreshHeader.setBackgroundColor(getResources().getColor(R.color.trans));

        setHeaderView(refreshHeader);
        addPtrUIHandler(refreshHeader);
        setPtrHandler(new RefreshViewPtrHandler(this));
    }

    @Override
    public boolean isRefreshing() {
        return super.isRefreshing();
    }

    /**
     * Repeated calls each post a check, but every check reads the stored flag when it runs, so
     * only the last value set before then is applied.
     */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        post(checkRefreshTask);
    }

    public void setOnRefreshListener(RefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

}
