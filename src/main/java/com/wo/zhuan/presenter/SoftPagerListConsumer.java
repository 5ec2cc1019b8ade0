/*
 * Applies one page of soft tasks to the view and advances SoftPagerPresenter's page counter.
 */
package com.wo.zhuan.presenter;

import com.wo.zhuan.model.beans.res.SoftPagerListResponse;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

class SoftPagerListConsumer implements Consumer<SoftPagerListResponse>{

    final SoftPagerPresenter owner;

    SoftPagerListConsumer(SoftPagerPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void accept(@NonNull SoftPagerListResponse softPagerListResponse) throws Exception {
        // A null or empty list means no more data, so onLoadEnd is called and page is not
        // advanced. For example, after page 3 returns items, page becomes 4; if page 4 is empty,
        // page stays 4.
        if(softPagerListResponse.getList() != null && softPagerListResponse.getList().size() > 0){
            owner.view.showSoftList(softPagerListResponse.getList());
            owner.page++;
        }else{
            owner.view.onLoadEnd();
        }
    }
}
