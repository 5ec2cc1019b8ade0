/*
 * Receives a list of SoftPager entries to display, plus an onLoadEnd callback that takes no
 * arguments.
 */
package com.wo.zhuan.ui.view;

import com.wo.zhuan.model.beans.res.SoftPager;

import java.util.List;

public interface SoftListView extends BaseView {


    void onLoadEnd();

    /**
     * 显示应用列表
     * @param softs 应用列表
     */
    void showSoftList(List<SoftPager> softs);
}
