package com.wo.zhuan.ui.view;

/**
 * Contact, image and submission errors each have their own callback.
 */
public interface FeedbackView extends BaseView {


    /**
     * 显示联系方式错误
     * @param message 错误消息
     */
    void showContactError(String message);

    /**
     * 显示图片错误
     * @param message 错误消息
     */
    void showImageError(String message);

    /**
     * 显示反馈失败
     * @param message 错误消息
     */
    void showFeedbackError(String message);

    /**
     * 显示反馈成功
     * @param result 成功消息
     */
    void showFeedbackSuccess(String result);
}
