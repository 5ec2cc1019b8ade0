/*
 * Unpacks a WalletDetailResponse and gives only its list to the view's showIncome, so the
 * response's other fields are not passed on.
 */
package com.wo.zhuan.presenter;

import com.wo.zhuan.model.beans.res.WalletDetailResponse;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

class WalletDetailCallback implements Consumer<WalletDetailResponse> {

    final WalletPresenter outer;

    WalletDetailCallback(WalletPresenter outer) {
        this.outer = outer;
    }

    @Override
    public void accept(@NonNull WalletDetailResponse walletDetailResponse) throws Exception {
        outer.view.showIncome(walletDetailResponse.getList());
    }
}
