package com.wo.zhuan.presenter;

import com.wo.zhuan.base.UserManager;
import com.wo.zhuan.model.beans.res.UserInfoBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

class UserInfoConsumer implements Consumer<UserInfoBean> {
    final MainPresenterImpl owner;

    UserInfoConsumer(MainPresenterImpl owner) {
        this.owner = owner;
    }

    /**
     * The view shows the info before it is saved. If saving throws, RxJava sends that error to
     * UserInfoErrorHandler afterwards.
     */
    @Override
    public void accept(@NonNull UserInfoBean userInfoBean) throws Exception {
        owner.view.showUserInfo(userInfoBean);
        UserManager.getInstance().saveUserInfo(userInfoBean);
    }
}
