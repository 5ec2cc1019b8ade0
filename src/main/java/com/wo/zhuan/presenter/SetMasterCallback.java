/*
 * Shows the server's reply to a successful setMaster call through the view's showSetMasterSuccess,
 * apart from the master-lookup result path.
 */
package com.wo.zhuan.presenter;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

class SetMasterCallback implements Consumer<String> {

    final MasterPresenter outer;

    SetMasterCallback(MasterPresenter outer) {
        this.outer = outer;
    }

    @Override
    public void accept(@NonNull String reply) throws Exception {
        outer.view.showSetMasterSuccess(reply);
    }
}
