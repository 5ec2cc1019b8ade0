/*
 * Logs in with third-party account data in two chained requests: login sends the view's open id,
 * encoded nickname, head image, login type and union id through oauthLogin, and
 * OauthLoginSuccessCallback hands the returned user to saveUser. saveUser then calls loginByToken
 * on the pid service with that user's uid and token, and SaveUserCallback stores the user.
 * Failures of the first request go to OauthLoginErrorHandler and those of the second go to
 * OauthPidErrorHandler.
 */
package com.wo.zhuan.presenter;

import com.wo.zhuan.network.RetrofitClient;
import com.wo.zhuan.network.RxUtils;
import com.wo.zhuan.lifecycle.LifecycleEvent;
import com.wo.zhuan.model.beans.req.OauthLoginRequest;
import com.wo.zhuan.model.beans.req.PidRes;
import com.wo.zhuan.model.beans.req.UserBean;
import com.wo.zhuan.mvp.LoginPresenter;
import com.wo.zhuan.ui.view.OauthLoginView;

import java.net.URLEncoder;

/**
 * 用户登陆的
 *
 */

public class OauthLoginPresenter extends BasePresenter<OauthLoginView> implements LoginPresenter {

    public OauthLoginPresenter(OauthLoginView rootView) {
        super(rootView);
    }

    @Override
    public void login() {
        String nickname = view.getUsername();
        try {
            // For example "a b" becomes "a+b"; if encoding throws, the trace is printed and the
            // unencoded name is sent.
            nickname = URLEncoder.encode(nickname, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        OauthLoginRequest oauthLoginRequest = new OauthLoginRequest();
        oauthLoginRequest.setCredential(view.getOpenId());
        oauthLoginRequest.setNickname(nickname);
        oauthLoginRequest.setHeadImg(view.getHeadImg());
        oauthLoginRequest.setLoginType(view.getLoginType());
        oauthLoginRequest.setUnionid(view.getUnionId());
        RetrofitClient.getApiService().oauthLogin(oauthLoginRequest)
                .compose(RxUtils.bindLifecycle(view.getLifecycleSubject(), LifecycleEvent.DESTROY))
                .subscribe(new OauthLoginSuccessCallback(this), new OauthLoginErrorHandler(this));
    }

    void saveUser(UserBean userBean) {
        RetrofitClient.getPidService().loginByToken(new PidRes(userBean.getUid(),userBean.getToken()))
                .compose(RxUtils.bindLifecycle(view.getLifecycleSubject(), LifecycleEvent.DESTROY))
                .subscribe(new SaveUserCallback(this, userBean), new OauthPidErrorHandler(this));
    }
}
