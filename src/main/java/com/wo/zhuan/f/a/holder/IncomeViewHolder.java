/*
 * Fills an income record row with amount, creation time and title from an IncomeBean.
 */
package com.wo.zhuan.f.a.holder;

import android.view.View;
import android.widget.TextView;

import com.wo.zhuan.R;
import com.wo.zhuan.model.beans.res.IncomeBean;

public class IncomeViewHolder extends BaseHolder<IncomeBean> {
    private final TextView moneyView;
    private final TextView dateView;
    private final TextView nameView;
    public IncomeViewHolder(View itemView) {
        super(itemView);
        moneyView=findView(R.id.tv_money);
        dateView=findView(R.id.tv_data);
        nameView=findView(R.id.tv_name);
    }

    @Override
    public void bindData(IncomeBean incomeBean) {
        // The amount is shown as getMoney returns it with a ¥ sign in front, with no rounding or
        // formatting here.
        moneyView.setText("¥"+incomeBean.getMoney());

        dateView.setText(incomeBean.getCreateTime());

        nameView.setText(incomeBean.getTitle());
    }

}
