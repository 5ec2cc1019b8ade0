/*
 * Callback the refresh views invoke when the frame begins a refresh.
 */
package com.wo.zhuan.widget.refresh;

public interface RefreshListener {

    void onRefresh();
}
