package com.wo.zhuan.widget.refresh;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class RefreshView1PtrHandler implements PtrHandler {

    final RefreshView1 refreshView1;

    RefreshView1PtrHandler(RefreshView1 refreshView1) {this.refreshView1 = refreshView1;}


    /**
     * Always true, so the content's scroll position never stops a pull.
     */
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return true;
    }

    /**
     * Ignored when no listener is set.
     */
    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        if (refreshView1.onRefreshListener != null) refreshView1.onRefreshListener.onRefresh();
    }

}
