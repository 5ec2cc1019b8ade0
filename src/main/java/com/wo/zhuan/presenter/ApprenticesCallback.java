/*
 * Passes the whole MyApprenticesResponse from ApprenticesPresenter.loadApprentices to the view's
 * showApprentices without unpacking it, so the view decides what to read from it; outer.view is
 * read when the response arrives.
 */
package com.wo.zhuan.presenter;

import com.wo.zhuan.model.beans.res.MyApprenticesResponse;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

class ApprenticesCallback implements Consumer<MyApprenticesResponse> {

    final ApprenticesPresenter outer;

    ApprenticesCallback(ApprenticesPresenter outer) {
        this.outer = outer;
    }

    @Override
    public void accept(@NonNull MyApprenticesResponse response) throws Exception {
        outer.view.showApprentices(response);
    }
}
