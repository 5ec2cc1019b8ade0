/*
 * Presenter contract for checking for an update with a request bean.
 */
package com.wo.zhuan.mvp;

import com.wo.zhuan.model.beans.req.CheckUpdateRequest;

public interface UpdatePresenter extends Presenter {
    void checkUpdate(CheckUpdateRequest requestBean);
}
