/*
 * Backs the mine screen with four independent API calls: sign-in, user info, share domain and
 * paged notices. Each call pairs a consumer with an error handler from this package, and both
 * reach the view through this presenter. The calls share no state and can run in any order.
 */
package com.wo.zhuan.presenter;

import com.wo.zhuan.lifecycle.LifecycleEvent;
import com.wo.zhuan.network.RetrofitClient;
import com.wo.zhuan.network.RxUtils;
import com.wo.zhuan.mvp.MainPresenter;
import com.wo.zhuan.ui.view.MineView;

public class MainPresenterImpl extends BasePresenter<MineView> implements MainPresenter {

    public MainPresenterImpl(MineView rootView) {
        super(rootView);
    }

    @Override
    public void signIn() {
        // Only sign-in shows a loading dialog here, and SignInErrorHandler hides it on failure.
        view.showLoadingDialog();

        RetrofitClient.getApiService()
                .signIn()
                .compose(RxUtils.bindLifecycle(view.getLifecycleSubject(), LifecycleEvent.DESTROY))
                .subscribe(new SignInConsumer(this), new SignInErrorHandler(this));
    }

    @Override
    public void loadUserInfo() {
        RetrofitClient.getApiService()
                .getUserInfo()
                .compose(RxUtils.bindLifecycle(view.getLifecycleSubject(), LifecycleEvent.DESTROY))
                .subscribe(new UserInfoConsumer(this), new UserInfoErrorHandler(this));
    }

    @Override
    public void loadShareUrl() {
        // The result is not shown; ShareUrlConsumer stores it in Prefs under share_url, and a
        // failure is only logged.
        RetrofitClient.getApiService()
                .getShareDomain()
                .compose(RxUtils.bindLifecycle(view.getLifecycleSubject(), LifecycleEvent.DESTROY))
                .subscribe(new ShareUrlConsumer(this), new ShareUrlErrorHandler(this));
    }


    /**
     * This method is not part of MainPresenter, so it must be called on this class, not through
     * the interface. The page number is passed on unchanged.
     */
    public void loadNotices(int page) {
        RetrofitClient.getApiService()
                .getNotices(page)
                .compose(RxUtils.bindLifecycle(view.getLifecycleSubject(), LifecycleEvent.DESTROY))
                .subscribe(new NoticeConsumer(this), new NoticeErrorHandler(this));
    }

}
