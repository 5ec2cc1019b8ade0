/*
 * Takes the URL list returned by the avatar upload and gives only its first entry to the view's
 * onUploadSuccess.
 */
package com.wo.zhuan.presenter;

import java.util.List;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

class HeadImageSuccessCallback implements Consumer<List<String>> {

    final HeadImagePresenterImpl outer;

    HeadImageSuccessCallback(HeadImagePresenterImpl outer) {
        this.outer = outer;
    }

    @Override
    public void accept(@NonNull List<String> urls) throws Exception {
        // An empty list makes get(0) throw IndexOutOfBoundsException.
        outer.view.onUploadSuccess(urls.get(0));
    }
}
