/*
 * Handles a successful sign-in reply for MainPresenterImpl: the result string is reported to the
 * view first, then its loading indicator is hidden.
 */
package com.wo.zhuan.presenter;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

class SignInConsumer implements Consumer<String>{

    final MainPresenterImpl owner;

    SignInConsumer(MainPresenterImpl owner) {
        this.owner = owner;
    }

    @Override
    public void accept(@NonNull String result) throws Exception {
        owner.view.onSignSuccess(result);
        owner.view.hideLoading();
    }
}
