package com.wo.zhuan.ui.view;

import com.wo.zhuan.model.beans.req.UserBean;

/**
 * Reads the credentials, then shows the logged-in user or an error.
 */
public interface LoginView extends BaseView {


    String getUsername();

    String getPassword();

    void showLoginError(String limit);

    void showUser(UserBean bean);
}
