/*
 * Renders one help-list row from an ItemHelpBean: margins, title text, size and style, and an
 * optional right arrow whose rotation follows the bean's expanded flag. bindData sets the arrow's
 * angle directly, while onItemClick recolours the title and animates the arrow between 0 and 90
 * degrees through animateArrow. The row's RecyclerView layout params are captured once in the
 * constructor and changed on every bind.
 */
package com.wo.zhuan.f.a.holder;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wo.zhuan.R;
import com.wo.zhuan.ui.adapter.bean.ItemHelpBean;
import com.wo.zhuan.util.DensityUtil;

public class HelpViewHolder extends BaseHolder<ItemHelpBean> {
    private final TextView titleView;
    private final ImageView arrowView;
    private AnimatorSet rotateAnimatorSet;
    private static final long ANIMATION_DURATION = 400;
    final RecyclerView.LayoutParams layoutParams;

    public HelpViewHolder(View itemView) {
        super(itemView);
        // The cast needs the item view to already carry RecyclerView.LayoutParams; params of
        // another type throw ClassCastException here.
        layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        titleView = findView(R.id.tv_title);
        arrowView = findView(R.id.img_right);

    }

    @Override
    public void bindData(ItemHelpBean itemHelpBean) {
        // Bean margins are in dp and converted to pixels; left and right margins are always reset
        // to 0.
        layoutParams.setMargins(0, DensityUtil.dip2px(context, itemHelpBean.getMarginTop()), 0, DensityUtil.dip2px(context, itemHelpBean.getMarginBottom()));
        itemView.setLayoutParams(layoutParams);
        titleView.setText(itemHelpBean.getTitle());
        // If the style applied below defines a text size or colour, it replaces the size set here.
        titleView.setTextSize(itemHelpBean.getTextSize());
        if (itemHelpBean.isBold()) {
            titleView.setTextAppearance(context, R.style.text_style_bold);
        } else {
            titleView.setTextAppearance(context, R.style.text_style_normal);
        }
        if (itemHelpBean.isShowRightArrow()) {
            arrowView.setVisibility(View.VISIBLE);
        } else {
            arrowView.setVisibility(View.GONE);
        }
        // A recycled holder's arrow may still be turned for the row it showed before.
        arrowView.setRotation(itemHelpBean.expanded ? 90 : 0);
    }

    @Override
    public void onItemClick(ItemHelpBean itemHelpBean) {
        // Rows without an arrow ignore clicks; the current expanded value picks both the title
        // colour and the rotation direction, e.g. expanded turns the arrow from 0 to 90.
        if (itemHelpBean.isShowRightArrow()) {
            if (itemHelpBean.expanded) {
                titleView.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                animateArrow(0, 90);
            } else {
                titleView.setTextColor(context.getResources().getColor(R.color.text_second_color));
                animateArrow(90, 0);
            }
        }
    }

    /**
     * 箭头更新
     */
    private void animateArrow(int startDegree, int endDegree) {
        // A new set per call with the 400 ms duration, so it plays this rotation alone and not the
        // earlier ones again.
        rotateAnimatorSet = new AnimatorSet();
        rotateAnimatorSet.setDuration(ANIMATION_DURATION);
        ObjectAnimator rotate = ObjectAnimator.ofFloat(arrowView, "rotation", startDegree, endDegree);
        rotateAnimatorSet.play(rotate);
        rotateAnimatorSet.start();
    }
}
