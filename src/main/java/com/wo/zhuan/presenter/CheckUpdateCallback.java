/*
 * Adapts the update source's callback interface to the version view: a VersionResponse goes to
 * showVersion and a failure string goes to showVersionError, both through outer.view.
 */
package com.wo.zhuan.presenter;

import com.wo.zhuan.model.beans.res.VersionResponse;
import com.wo.zhuan.api.request.UpdateSource;

class CheckUpdateCallback implements UpdateSource.UpdateCallback {

    final CheckUpdatePresenter outer;

    CheckUpdateCallback(CheckUpdatePresenter outer) {
        this.outer = outer;
    }

    @Override
    public void onSuccess(VersionResponse version) {
        outer.view.showVersion(version);
    }

    @Override
    public void onError(String failInfo) {
        outer.view.showVersionError(failInfo);
    }
}
