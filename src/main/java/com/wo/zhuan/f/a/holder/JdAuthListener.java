/*
 * Receives the result of the JD web login begun in JdLoginCallback.onErrCall: success opens the
 * clicked entry's intent, and failure shows a long toast asking the user to retry.
 */
package com.wo.zhuan.f.a.holder;

import com.kepler.jd.Listener.LoginListener;
import com.wo.zhuan.util.ToastUtils;

class JdAuthListener implements LoginListener {
    final JdLoginCallback owner;

    JdAuthListener(JdLoginCallback owner) {
        this.owner = owner;
    }

    @Override
    public void authSuccess() {
        // Reaches the context through JdLoginCallback, then its PlatformClickListener, then the
        // ShopMoreHolder.
        owner.owner.holder.context.startActivity(owner.bean.getIntent());
    }

    @Override
    public void authFailed(int code) {
        // The failure code is not used.
        ToastUtils.showLong("京东授权失败，请重试");
    }

}
