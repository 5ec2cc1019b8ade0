/*
 * Holder for the shopping home search row, whose static layout needs no binding.
 */
package com.wo.zhuan.f.a.holder;

import android.view.View;

import com.wo.zhuan.ui.adapter.bean.ShoppingHomeSearchBean;

public class ShoppingHomeSearchHolder extends BaseHolder<ShoppingHomeSearchBean> {
    public ShoppingHomeSearchHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(ShoppingHomeSearchBean shoppingHomeSearchBean) {

    }
}
