package com.wo.zhuan.presenter;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

class SubmitTaskSuccessConsumer implements Consumer<String> {

    final SoftTaskPresenterImpl owner;

    SubmitTaskSuccessConsumer(SoftTaskPresenterImpl owner) {
        this.owner = owner;
    }

    @Override
    public void accept(@NonNull String reply) throws Exception {
        // Ends the submitTask request, which showed loading first: the result is reported first,
        // then loading is hidden.
        owner.view.onSubmitSuccess(reply);
        owner.view.hideLoading();
    }
}
