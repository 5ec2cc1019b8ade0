package com.wo.zhuan.ui.view;

/**
 * Soft task submit (SoftPagerActivity): the screenshot upload and the task submit each report
 * success and error.
 */
public interface TaskSubmitView extends BaseView {


    /**
     * 显示图片上传成功
     * @param picUrl 图片地址
     */
    void onUploadSuccess(String picUrl);

    /**
     * 显示图片上传失败
     * @param message 错误消息
     */
    void onUploadError(String message);

    /**
     * 显示提交失败
     * @param message 错误消息
     */
    void onSubmitError(String message);

    /**
     * 显示提交成功
     * @param result 成功消息
     */
    void onSubmitSuccess(String result);
}
