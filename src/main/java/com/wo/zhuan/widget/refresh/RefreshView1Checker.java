package com.wo.zhuan.widget.refresh;

import com.wo.zhuan.util.LogUtil;

class RefreshView1Checker implements Runnable{
    final RefreshView1 refreshView1;

    RefreshView1Checker(RefreshView1 refreshView1) {this.refreshView1 = refreshView1;}

    @Override
    public void run() {
        LogUtil.log("RefreshView", "刷新  " + refreshView1.refreshing);
        if (refreshView1.refreshing) {
            if (!refreshView1.isRefreshing()) {
                refreshView1.autoRefresh();
            }
        } else {
            refreshView1.refreshComplete();
        }
    }
}
