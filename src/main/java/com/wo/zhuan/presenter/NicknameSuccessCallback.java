/*
 * Delivers the server's reply string after a successful nickname update to the view's
 * onNickNameUpdated, reading outer.view at that moment.
 */
package com.wo.zhuan.presenter;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

class NicknameSuccessCallback implements Consumer<String> {

    final NicknamePresenter outer;

    NicknameSuccessCallback(NicknamePresenter outer) {
        this.outer = outer;
    }

    @Override
    public void accept(@NonNull String reply) throws Exception {
        outer.view.onNickNameUpdated(reply);
    }
}
