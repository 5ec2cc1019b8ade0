/*
 * Passes the master details from MasterPresenter.loadMaster to showMasterInfo;
 * MasterInfoErrorHandler may also call that method with null, so it sees both cases.
 */
package com.wo.zhuan.presenter;

import com.wo.zhuan.model.beans.res.MasterBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

class MasterInfoCallback implements Consumer<MasterBean> {

    final MasterPresenter outer;

    MasterInfoCallback(MasterPresenter outer) {
        this.outer = outer;
    }

    @Override
    public void accept(@NonNull MasterBean masterBean) throws Exception {
        outer.view.showMasterInfo(masterBean);
    }
}
