/*
 * Sends the nickname currently entered in the view to the API service as an UpdateNickNameRequest
 * and routes the server's reply to NicknameSuccessCallback and failures to NicknameErrorHandler.
 * Nothing is stored in the presenter; each call builds a fresh request.
 */
package com.wo.zhuan.presenter;

import com.wo.zhuan.network.RetrofitClient;
import com.wo.zhuan.network.RxUtils;
import com.wo.zhuan.lifecycle.LifecycleEvent;
import com.wo.zhuan.model.beans.req.UpdateNickNameRequest;
import com.wo.zhuan.mvp.NicknameUpdatePresenter;
import com.wo.zhuan.ui.view.NicknameView;

/**
 * 保存用户昵称
 *
 */

public class NicknamePresenter extends BasePresenter<NicknameView> implements NicknameUpdatePresenter {

    public NicknamePresenter(NicknameView rootView) {
        super(rootView);
    }

    @Override
    public void updateNickName() {
        UpdateNickNameRequest updateNickNameRequest = new UpdateNickNameRequest();
        // The nickname is sent exactly as the view returns it, without the URL encoding that
        // OauthLoginPresenter applies to its nickname.
        updateNickNameRequest.setNickname(view.getNickName());
        // The call is bound to LifecycleEvent.DESTROY of view.getLifecycleSubject(), like the other
        // network presenters here.
        RetrofitClient.getApiService().updateNickName(updateNickNameRequest)
                .compose(RxUtils.bindLifecycle(view.getLifecycleSubject(), LifecycleEvent.DESTROY))
                .subscribe(new NicknameSuccessCallback(this), new NicknameErrorHandler(this));
    }
}
