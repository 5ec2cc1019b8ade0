package com.wo.zhuan.ui.view;

/**
 * Shows the switch state, or an error message.
 */
public interface SwitchView extends BaseView {

    /**
     * 显示开关状态结果
     * @param state
     */
    void showSwitchState(boolean state);

    /**
     * 显示开关错误信息
     * @param message
     */
    void showSwitchError(String message);
}
