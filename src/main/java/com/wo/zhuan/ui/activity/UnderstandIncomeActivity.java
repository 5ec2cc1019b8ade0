/*
 * Static screen explaining annualised income. It inflates its layout under the white titled top
 * bar, and its single button opens ApprenticeActivity.
 */
package com.wo.zhuan.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.wo.zhuan.R;
import com.wo.zhuan.ui.topbar.TopBarSetting;

public class UnderstandIncomeActivity extends TopBarActivity implements View.OnClickListener {


    public static void start(Context context) {
        Intent intent = new Intent(context, UnderstandIncomeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content is inflated before initViews so that findViewById can reach bt_tisheng
        // inside the detail container.
        inflateDetailView(R.layout.activity_understand_income);
        initViews();
    }

    private void initViews() {
        applyTopBarSetting(TopBarSetting.createTitledWhite(this, "了解年化收益"));

        findViewById(R.id.bt_tisheng).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only bt_tisheng registers this listener; any other id falls through to default.
        switch (v.getId()) {
            case R.id.bt_tisheng:
                ApprenticeActivity.start(UnderstandIncomeActivity.this);//跳转到我的徒弟
                break;
            default:
                break;
        }
    }
}
