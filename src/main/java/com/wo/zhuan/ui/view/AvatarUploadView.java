package com.wo.zhuan.ui.view;

/**
 * Avatar upload (UserInfoActivity): the uploaded image URL or the error.
 */
public interface AvatarUploadView extends BaseView {

    void showError(String message);

    void onUploadSuccess(String info);
}
