/*
 * Reads and sets the user's master through two independent API calls: loadMaster fetches the
 * current one via getReferee, and setMaster sends the extension code typed in the view via
 * setReferee. Each call has its own callback and error handler, and they call different view
 * methods.
 */
package com.wo.zhuan.presenter;

import com.wo.zhuan.network.RetrofitClient;
import com.wo.zhuan.network.RxUtils;
import com.wo.zhuan.lifecycle.LifecycleEvent;
import com.wo.zhuan.model.beans.req.SetMasterRequest;
import com.wo.zhuan.mvp.MyMasterPresenter;
import com.wo.zhuan.ui.view.MasterView;

/**
 * 设置师傅的
 *
 */

public class MasterPresenter extends BasePresenter<MasterView> implements MyMasterPresenter {

    public MasterPresenter(MasterView rootView) {
        super(rootView);
    }

    @Override
    public void loadMaster() {
        RetrofitClient.getApiService().getReferee()
                .compose(RxUtils.bindLifecycle(view.getLifecycleSubject(), LifecycleEvent.DESTROY))
                .subscribe(new MasterInfoCallback(this), new MasterInfoErrorHandler(this));
    }

    @Override
    public void setMaster() {
        // The extension code is read from the view at the moment setMaster is called and wrapped
        // in a new SetMasterRequest.
        RetrofitClient.getApiService().setReferee(new SetMasterRequest(view.getExtensionCode()))
                .compose(RxUtils.bindLifecycle(view.getLifecycleSubject(), LifecycleEvent.DESTROY))
                .subscribe(new SetMasterCallback(this), new SetMasterErrorHandler(this));
    }
}
