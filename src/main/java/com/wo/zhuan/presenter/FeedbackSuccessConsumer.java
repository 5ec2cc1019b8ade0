/*
 * Delivers the server's string reply to a feedback submission straight to the view's
 * onSubmitSuccess, through the presenter that created it.
 */
package com.wo.zhuan.presenter;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

class FeedbackSuccessConsumer implements Consumer<String>{

    final FeedbackPresenter owner;

    FeedbackSuccessConsumer(FeedbackPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void accept(@NonNull String reply) throws Exception {
        owner.view.onSubmitSuccess(reply);
    }
}
