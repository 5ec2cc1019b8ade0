package com.wo.zhuan.ui.view;

/**
 * Feedback form (FeedBackActivity): reads the entered phone and content, shows the submit result
 * or error.
 */
public interface FeedbackView extends  BaseView {

    void onSubmitSuccess(String result);

    void onSubmitError(String info);

    /**
     * 获取手机号
     * @return
     */
    String getPhone();

    /**
     * 获取内容
     * @return
     */
    String getContent();

}
