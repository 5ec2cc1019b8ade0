/*
 * Loads one page of wallet detail records of a given type and routes them to WalletDetailCallback,
 * with failures going to WalletDetailErrorHandler.
 */
package com.wo.zhuan.presenter;

import com.wo.zhuan.network.RetrofitClient;
import com.wo.zhuan.network.RxUtils;
import com.wo.zhuan.lifecycle.LifecycleEvent;
import com.wo.zhuan.mvp.WalletDetailPresenter;
import com.wo.zhuan.ui.view.WithdrawRecordView;

/**
 * 提现详情表
 *
 */

public class WalletPresenter extends BasePresenter<WithdrawRecordView> implements WalletDetailPresenter {

    public WalletPresenter(WithdrawRecordView rootView) {
        super(rootView);
    }

    @Override
    public void loadWalletDetail(int page, String type) {
        // The API takes its arguments in a different order, so loadWalletDetail(2, "x") calls
        // getWalletDetail("app", "x", 2).
        RetrofitClient
                .getApiService()
                .getWalletDetail("app", type, page)
                .compose(RxUtils.bindLifecycle(view.getLifecycleSubject(), LifecycleEvent.DESTROY))
                .subscribe(new WalletDetailCallback(this), new WalletDetailErrorHandler(this));
    }
}
