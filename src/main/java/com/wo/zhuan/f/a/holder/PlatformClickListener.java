/*
 * Handles a tap on one platform entry of a ShopMoreHolder. It looks the entry up by a position
 * fixed at construction and reveals the marker image for the data's type. It then opens the
 * entry's intent, either directly or, for JD, Taobao and Tmall, after login through
 * JdLoginCallback or TaobaoLoginCallback.
 */
package com.wo.zhuan.f.a.holder;

import android.app.Activity;
import android.view.View;

import com.ali.auth.third.login.LoginService;
import com.ali.auth.third.login.LoginServiceImpl;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.kepler.jd.login.KeplerApiManager;
import com.wo.zhuan.ui.adapter.bean.PlatformCategoryBean;

class PlatformClickListener implements View.OnClickListener {
    final ShopMoreHolder holder;
    /**
     * Index into holder.data's category list, fixed when the listener is made.
     */
    final int position;

    PlatformClickListener(ShopMoreHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // position must lie inside holder.data's list, or this throws.
        PlatformCategoryBean platformCategoryBean = holder.data
                .getPlatformCategoryBeen().get(position);

        int type = holder.data.getType();
        // Only types 0, 1 and 2 show a marker; any other value shows none, and nothing here hides
        // a marker again.
        switch (type) {
            case 0:
                holder.imgType0.setVisibility(View.VISIBLE);
                break;
            case 1:
                holder.imgType1.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.imgType2.setVisibility(View.VISIBLE);
                break;
        }

        // The marker above is shown even when this entry is null; in that case nothing opens.
        if (platformCategoryBean != null) {
            // JD and Taobao/Tmall entries need the platform login before opening
            if (platformCategoryBean.getTitle().equals("我的京东")) {
                KeplerApiManager.getWebViewService().checkLoginState(new JdLoginCallback(this, platformCategoryBean));
            } else if (platformCategoryBean.getTitle().equals("我的天猫") ||
                    platformCategoryBean.getTitle().equals("我的淘宝")) {
                if (!AlibcLogin.getInstance().isLogin()) {
                    LoginService loginService = new LoginServiceImpl();
                    // holder.context must be an Activity, or the cast throws.
                    loginService.auth((Activity) holder.context, new TaobaoLoginCallback(this, platformCategoryBean));
                } else {
                    holder.context.startActivity(platformCategoryBean.getIntent());
                }
            } else {
                holder.context.startActivity(platformCategoryBean.getIntent());
            }
        }
    }
}
