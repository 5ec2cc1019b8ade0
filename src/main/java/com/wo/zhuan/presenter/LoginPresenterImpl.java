/*
 * Drives a two-stage login. login() checks the form and posts a UserBean to the API service.
 * LoginSuccessConsumer then calls requestPid, which logs in on the pid service with the uid and
 * token returned by the first stage. LoginInfoConsumer finishes on success, while
 * LoginErrorHandler or PidErrorHandler handles a failure in either stage.
 */
package com.wo.zhuan.presenter;

import android.text.TextUtils;

import com.wo.zhuan.lifecycle.LifecycleEvent;
import com.wo.zhuan.network.RetrofitClient;
import com.wo.zhuan.network.RxUtils;
import com.wo.zhuan.model.beans.req.PidRes;
import com.wo.zhuan.model.beans.req.UserBean;
import com.wo.zhuan.mvp.LoginPresenter;
import com.wo.zhuan.ui.view.LoginView;

public class LoginPresenterImpl extends BasePresenter<LoginView> implements LoginPresenter {

    public LoginPresenterImpl(LoginView rootView) {
        super(rootView);
    }

    @Override
    public void login() {
        // If either field is empty, the method stops here with a message, sends no request and
        // shows no loading dialog.
        if (TextUtils.isEmpty(view.getUsername()) || TextUtils.isEmpty(view.getPassword())) {
            view.showMessage("用户名或密码不能为空");
        } else {
            view.showLoadingDialog();
            // This one request bean is shared by every handler of both stages, which write a
            // token, a uid or a null password into it.
            UserBean requestUserBean = new UserBean(view.getUsername(), view.getPassword());
            RetrofitClient.getApiService()
                    .login(requestUserBean)
                    .compose(RxUtils.bindLifecycle(view.getLifecycleSubject(), LifecycleEvent.DESTROY))
                    .subscribe(new LoginSuccessConsumer(this, requestUserBean), new LoginErrorHandler(this, requestUserBean));

        }

    }

    /**
     * Called from LoginSuccessConsumer once the first stage succeeds. requestUserBean is passed
     * through so the second-stage handlers can save it.
     */
    final void requestPid(UserBean requestUserBean, UserBean resultUserBean) {

        RetrofitClient.getPidService()
                .loginByToken(new PidRes(resultUserBean.getUid(), resultUserBean.getToken()))
                .compose(RxUtils.bindLifecycle(view.getLifecycleSubject(), LifecycleEvent.DESTROY))
                .subscribe(new LoginInfoConsumer(this, requestUserBean, resultUserBean), new PidErrorHandler(this, requestUserBean));


    }

}
