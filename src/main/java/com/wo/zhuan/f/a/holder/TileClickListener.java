/*
 * Handles a click on one MakeMoneyViewHolder tile: position 2 shares through the owner, and any
 * other position starts the item's intent with the owner's context.
 */
package com.wo.zhuan.f.a.holder;

import android.view.View;

import com.wo.zhuan.ui.adapter.bean.MakeMoneyBean;

class TileClickListener implements View.OnClickListener {
    final MakeMoneyViewHolder owner;
    final MakeMoneyBean.Item item;

    TileClickListener(MakeMoneyViewHolder owner, MakeMoneyBean.Item item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (item.getPosition() == 2) {
            owner.share();
        } else {
            owner.context.startActivity(item.getIntent());
        }
    }
}
