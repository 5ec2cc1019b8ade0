/*
 * Completes a file upload started by SoftTaskPresenterImpl.uploadFile.
 */
package com.wo.zhuan.presenter;

import java.util.List;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

class UploadSuccessConsumer implements Consumer<List<String>>{

    final SoftTaskPresenterImpl owner;

    UploadSuccessConsumer(SoftTaskPresenterImpl owner) {
        this.owner = owner;
    }

    @Override
    public void accept(@NonNull List<String> urls) throws Exception {
        // Only the first URL in the reply is passed to onUploadSuccess, and the loading is hidden
        // after the view has it.
        owner.view.onUploadSuccess(urls.get(0));
        owner.view.hideLoading();
    }
}
