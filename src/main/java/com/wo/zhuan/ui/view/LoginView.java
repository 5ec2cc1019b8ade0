package com.wo.zhuan.ui.view;

import com.wo.zhuan.model.beans.req.UserBean;

/**
 * Reads the credentials, then shows the logged-in user; errors come through showMessage.
 */
public interface LoginView extends BaseView {


    String getUsername();

    String getPassword();

    void onLoginSuccess(UserBean bean);
}
