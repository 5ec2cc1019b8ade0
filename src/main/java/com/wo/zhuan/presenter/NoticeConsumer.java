/*
 * Success handler for MainPresenterImpl.loadNotices. It gives the whole notice response, not just
 * a list, to the view's showNotice.
 */
package com.wo.zhuan.presenter;

import com.wo.zhuan.model.beans.res.NoticeResponse;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

class NoticeConsumer implements Consumer<NoticeResponse> {
    final MainPresenterImpl owner;

    NoticeConsumer(MainPresenterImpl owner) {
        this.owner = owner;
    }

    @Override
    public void accept(@NonNull NoticeResponse noticeResponse) throws Exception {
        owner.view.showNotice(noticeResponse);
    }
}
