/*
 * Loads soft task lists page by page from the API. Both public loads go through requestPage, which
 * sends the current page value. SoftPagerListConsumer moves the counter forward only when a page
 * has items, and SoftPagerErrorHandler leaves it alone.
 */
package com.wo.zhuan.presenter;

import com.wo.zhuan.lifecycle.LifecycleEvent;
import com.wo.zhuan.model.beans.res.SoftPagerListResponse;
import com.wo.zhuan.network.RetrofitClient;
import com.wo.zhuan.network.RxUtils;
import com.wo.zhuan.mvp.SoftListLoader;
import com.wo.zhuan.ui.view.SoftListView;

public class SoftPagerPresenter extends BasePresenter<SoftListView> implements SoftListLoader {

    /**
     * Next page to request, starting at 1. SoftPagerListConsumer advances it after a non-empty
     * page, and loadFirstPage resets it to 1.
     */
    int page = 1;

    public SoftPagerPresenter(SoftListView rootView) {
        super(rootView);
    }

    // 从第一页重新加载
    @Override
    public void loadFirstPage() {
        page = 1;
        requestPage();
    }

    // 加载下一页
    @Override
    public void loadNextPage() {
        // There is no increment here because the consumer has already moved page past the last
        // non-empty page, so this requests the following one.
        requestPage();
    }

    private void requestPage(){
        RetrofitClient.getApiService().getSoftTaskList(page)
                .compose(RxUtils.<SoftPagerListResponse>bindLifecycle(view.getLifecycleSubject(), LifecycleEvent.DESTROY))
                .subscribe(new SoftPagerListConsumer(this), new SoftPagerErrorHandler(this));
    }
}
