/*
 * Receives the outcome of the Alibaba login started for a Taobao or Tmall entry. Success shows a
 * long toast and opens the entry's intent; failure shows only a long toast.
 */
package com.wo.zhuan.f.a.holder;

import com.ali.auth.third.core.callback.LoginCallback;
import com.ali.auth.third.core.model.Session;
import com.wo.zhuan.ui.adapter.bean.PlatformCategoryBean;
import com.wo.zhuan.util.ToastUtils;

class TaobaoLoginCallback implements LoginCallback {
    final PlatformClickListener owner;
    final PlatformCategoryBean bean;

    TaobaoLoginCallback(PlatformClickListener owner, PlatformCategoryBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void onSuccess(Session session) {
        ToastUtils.showLong("淘宝授权成功~");
        owner.holder.context.startActivity(bean.getIntent());
    }

    @Override
    public void onFailure(int code, String message) {
        // The failure code and message are not shown to the user.
        ToastUtils.showLong("淘宝授权失败~");
    }
}
