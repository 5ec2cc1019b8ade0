/*
 * Binds one withdrawal record: the amount with a yuan sign, the creation time and a status label.
 */
package com.wo.zhuan.f.a.holder;

import android.view.View;
import android.widget.TextView;

import com.wo.zhuan.R;
import com.wo.zhuan.model.beans.res.TakeCashBean;

public class TakeCashHolder extends BaseHolder<TakeCashBean> {
    private final TextView tvMoney;
    private final TextView tvDate;
    private final TextView tvStatus;

    public TakeCashHolder(View itemView) {
        super(itemView);
        tvMoney = findView(R.id.tv_money);
        tvDate = findView(R.id.tv_data);
        tvStatus = findView(R.id.tv_status);
    }

    @Override
    public void bindData(TakeCashBean takeCashBean) {
        tvMoney.setText("¥"+takeCashBean.getRmb());
        tvDate.setText(takeCashBean.getCreateTime());
        // Status values 0 to 3 map to reviewing, confirmed, rejected and waiting labels. Any other
        // value leaves the label as the recycled row last showed it.
        switch (takeCashBean.getStatus()){
            case 0:
                tvStatus.setText("审核中");
                break;
            case 1:
                tvStatus.setText("确认");
                break;
            case 2:
                tvStatus.setText("拒绝");
                break;
            case 3:
                tvStatus.setText("等待");
                break;
        }
    }
}
