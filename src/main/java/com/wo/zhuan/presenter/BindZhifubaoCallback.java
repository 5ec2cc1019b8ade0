/*
 * An RxJava Consumer that hands the string reply of a Zhifubao bind to the presenter's view.
 */
package com.wo.zhuan.presenter;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

class BindZhifubaoCallback implements Consumer<String> {

    final BindZhifubaoPresenter outer;

    BindZhifubaoCallback(BindZhifubaoPresenter outer) {
        this.outer = outer;
    }

    @Override
    public void accept(@NonNull String reply) throws Exception {
        // The view is read from outer on each reply, not fixed at construction.
        outer.view.showBindSuccess(reply);
    }
}
