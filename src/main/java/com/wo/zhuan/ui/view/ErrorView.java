package com.wo.zhuan.ui.view;

/**
 * Avatar upload (UserInfoActivity): the uploaded image URL or the error.
 */
public interface ErrorView extends BaseView {

    void showError(String message);

    void onUploadSuccess(String info);
}
