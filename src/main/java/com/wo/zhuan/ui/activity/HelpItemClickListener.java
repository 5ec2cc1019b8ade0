/*
 * Handles taps on help list headers by matching their title text. Four titles expand or collapse
 * sections inside activity.items, and two open other screens. Insert positions are computed from
 * the sections currently shown, because each open section shifts the rows below it.
 */
package com.wo.zhuan.ui.activity;

import com.wo.zhuan.callback.ItemClickCallback;
import com.wo.zhuan.ui.adapter.bean.ItemHelpBean;

class HelpItemClickListener implements ItemClickCallback<ItemHelpBean> {
    HelpActivity activity;

    HelpItemClickListener(HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValue(ItemHelpBean itemHelpBean) {
        if (itemHelpBean.getTitle().equals("联系我们")) {
            // The three contact rows start at base index 4, and an expanded playItem at index 3
            // pushes them to 5.
            int notifyPo = 4;
            if (activity.items.contains(activity.playItem)) {
                notifyPo += 1;
            }
            if (itemHelpBean.expanded) {
                // removeAll drops the contactItems wherever they sit, while the range notice
                // assumes the 3 rows start at notifyPo.
                activity.items.removeAll(activity.contactItems);
                activity.adapter.notifyItemRangeRemoved(notifyPo, 3);
            } else {
                activity.items.addAll(notifyPo, activity.contactItems);
                activity.adapter.notifyItemRangeInserted(notifyPo, 3);
            }
            // expanded is flipped only after the list and adapter have been updated.
            itemHelpBean.expanded = !itemHelpBean.expanded;
        } else if (itemHelpBean.getTitle().equals("应用介绍")) {
            if (itemHelpBean.expanded) {
                activity.items.remove(activity.playItem);
                activity.adapter.notifyItemRemoved(3);
            } else {
                // playItem sits directly under its header at index 3, ahead of every other
                // section.
                activity.items.add(3, activity.playItem);
                activity.adapter.notifyItemInserted(3);
            }
            itemHelpBean.expanded = !itemHelpBean.expanded;
        } else if (itemHelpBean.getTitle().contains("购物订单问题？")) {
            // The order row goes at 6, plus 1 when playItem is shown and 3 when the contact rows
            // are shown, so with both open it lands at 10.
            int po = 6;

            if (activity.items.contains(activity.playItem)) {
                po += 1;
            }
            // The first contact row stands for the whole group, because the contact rows are added
            // and removed together.
            if (activity.items.contains(activity.contactItems.get(0))) {
                po += 3;
            }

            if (itemHelpBean.expanded) {
                activity.items.remove(activity.orderItem);
                activity.adapter.notifyItemRemoved(po);
            } else {
                activity.items.add(po, activity.orderItem);
                activity.adapter.notifyItemInserted(po);
            }
            itemHelpBean.expanded = !itemHelpBean.expanded;
        } else if (itemHelpBean.getTitle().equals("收益提现问题？")) {
            // The withdraw row starts at 7 and also counts orderItem, so with all three sections
            // open it lands at 7+1+3+1 = 12.
            int po = 7;

            if (activity.items.contains(activity.playItem)) {
                po += 1;
            }
            if (activity.items.contains(activity.contactItems.get(0))) {
                po += 3;
            }
            if (activity.items.contains(activity.orderItem)) {
                po += 1;
            }

            if (itemHelpBean.expanded) {
                activity.items.remove(activity.withdrawItem);
                activity.adapter.notifyItemRemoved(po);
            } else {
                activity.items.add(po, activity.withdrawItem);
                activity.adapter.notifyItemInserted(po);
            }
            itemHelpBean.expanded = !itemHelpBean.expanded;
        } else if (itemHelpBean.getTitle().equals("意见反馈")) {
            // These two titles only navigate, and they have no expanded state to flip.
            FeedBackActivity.start(activity);
        } else if (itemHelpBean.getTitle().equals("用户协议")) {
            // Opens the fixed protocol URL in NormalWebViewActivity and passes the header's title
            // as the page title.
            NormalWebViewActivity.start(activity, "http://api.shop-app.example:8686/userprotocol", "用户协议");
        }
    }
}
