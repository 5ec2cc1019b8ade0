package com.wo.zhuan.ui.view;

import com.wo.zhuan.model.beans.res.MyApprenticesResponse;

/**
 * Shows the full apprentice data, or a failure message.
 */
public interface ApprenticeView extends BaseView {

    /**
     * 显示徒弟信息
     * @param data 所有徒弟数据
     */
    void showApprentices(MyApprenticesResponse data);

    /**
     * 显示徒弟加载失败
     * @param message
     */
    void showApprenticeError(String message);
}
