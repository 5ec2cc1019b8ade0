/*
 * Starts a version check through an UpdateSourceProxy created once per presenter, handing it the
 * caller's request and letting CheckUpdateCallback report the outcome to the view.
 */
package com.wo.zhuan.presenter;

import com.wo.zhuan.model.beans.req.CheckUpdateRequest;
import com.wo.zhuan.mvp.UpdatePresenter;
import com.wo.zhuan.api.request.UpdateSourceProxy;
import com.wo.zhuan.ui.view.VersionView;

/**
 * 检查应用升级的
 *
 */

public class CheckUpdatePresenter extends BasePresenter<VersionView> implements UpdatePresenter {

    private final UpdateSourceProxy checkUpdateModel;

    public CheckUpdatePresenter(VersionView rootView) {
        super(rootView);
        // Assigned only after super returns, so this field is still null while BasePresenter's
        // constructor runs start.
        checkUpdateModel = new UpdateSourceProxy();
    }

    @Override
    public void checkUpdate(CheckUpdateRequest checkUpdateRequest) {
        // The proxy also gets view.getLifecycleSubject(); results return through CheckUpdateCallback.
        checkUpdateModel.checkUpdate(checkUpdateRequest, view.getLifecycleSubject(), new CheckUpdateCallback(this));
    }
}
