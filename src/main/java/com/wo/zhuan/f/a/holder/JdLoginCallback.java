/*
 * Handles JD's login-state check for the clicked platform entry. If the user is logged in, it
 * opens the entry's intent at once; otherwise it starts JD's web login and leaves the outcome to
 * JdAuthListener. It reads the context through the owning PlatformClickListener's holder.
 */
package com.wo.zhuan.f.a.holder;

import android.app.Activity;

import com.kepler.jd.Listener.ActionCallBck;
import com.kepler.jd.login.KeplerApiManager;
import com.wo.zhuan.ui.adapter.bean.PlatformCategoryBean;

class JdLoginCallback implements ActionCallBck {
    final PlatformClickListener owner;
    final PlatformCategoryBean bean;

    JdLoginCallback(PlatformClickListener owner, PlatformCategoryBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public boolean onDateCall(int code, String message) {
        // Already logged in to JD: the entry opens at once.
        owner.holder.context.startActivity(bean.getIntent());
        return false;
    }

    @Override
    public boolean onErrCall(int code, String message) {
        // The context is cast to Activity, so the holder must sit in an Activity or this throws
        // ClassCastException.
        KeplerApiManager.getWebViewService().login((Activity) owner.holder.context, new JdAuthListener(this));
        return false;
    }
}
