/*
 * Binds one apprentice row with four text columns: money, score, nickname and creation time. A
 * bean with an empty username is drawn as the table's header row, showing fixed column titles on
 * the title background. Any other bean shows its own values on the default background.
 */
package com.wo.zhuan.f.a.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.wo.zhuan.R;
import com.wo.zhuan.model.beans.res.MyApprentice;

public class ApprenticeHolder extends BaseHolder<MyApprentice> {
    private final TextView tvMoney;
    private final TextView tvScore;
    private final TextView tvOldNick;
    private final TextView tvCreateTime;

    public ApprenticeHolder(View itemView) {
        super(itemView);
        tvMoney = findView(R.id.tv_money);
        tvScore = findView(R.id.tv_score);
        tvOldNick = findView(R.id.tv_old_nick);
        tvCreateTime = findView(R.id.tv_createtime);
    }

    @Override
    public void bindData(MyApprentice apprentice) {
        // TextUtils.isEmpty is true for null as well as "", so a bean with no username at all also
        // becomes the header row.
        if (TextUtils.isEmpty(apprentice.getUsername())) {
            tvMoney.setText("徒弟收益");
            tvScore.setText("我的提成");
            tvOldNick.setText("徒弟昵称");
            tvCreateTime.setText("收徒时间");
            tvMoney.setBackgroundResource(R.color.item_bg_title);
            tvScore.setBackgroundResource(R.color.item_bg_title);
            tvOldNick.setBackgroundResource(R.color.item_bg_title);
            tvCreateTime.setBackgroundResource(R.color.item_bg_title);
        } else {
            tvMoney.setText(apprentice.getMoney());
            tvScore.setText(apprentice.getJingong());
            tvOldNick.setText(apprentice.getUsername());
            tvCreateTime.setText(apprentice.getCreateTime());
            // Both branches set all four backgrounds because a recycled view would otherwise keep
            // the header's title background.
            tvMoney.setBackgroundResource(R.color.item_bg_default);
            tvScore.setBackgroundResource(R.color.item_bg_default);
            tvOldNick.setBackgroundResource(R.color.item_bg_default);
            tvCreateTime.setBackgroundResource(R.color.item_bg_default);
        }

    }
}
