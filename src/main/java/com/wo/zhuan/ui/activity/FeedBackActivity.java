/*
 * Feedback form: the user enters a description and a phone number, and the commit button checks
 * both before calling submit on the presenter. The inputs are exposed through getContent and
 * getPhone. onSubmitSuccess shows a toast and closes the screen, while onSubmitError only shows a
 * toast. The contact link opens a chat through ContactIntents.
 */
package com.wo.zhuan.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.wo.zhuan.R;
import com.wo.zhuan.mvp.SubmitPresenter;
import com.wo.zhuan.presenter.FeedbackPresenter;
import com.wo.zhuan.util.ContactIntents;
import com.wo.zhuan.util.ToastUtils;
import com.wo.zhuan.util.Validator;
import com.wo.zhuan.ui.view.FeedbackView;
import com.wo.zhuan.ui.topbar.TopBarSetting;

public class FeedBackActivity extends TopBarActivity<SubmitPresenter> implements View.OnClickListener,
        FeedbackView{

    private EditText describeInput;
    private EditText phoneInput;

    public static void start(Context context) {
        context.startActivity(new Intent(context, FeedBackActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyTopBarSetting(TopBarSetting.createTitledWhite(this, "意见反馈"));
        inflateDetailView(R.layout.activity_feedback);
        findViewById(R.id.tv_contact).setOnClickListener(this);
        findViewById(R.id.commit).setOnClickListener(this);
        describeInput = findViewById(R.id.et_describe);
        phoneInput = findViewById(R.id.et_phone);
        // The presenter is created after the input fields are looked up, since getPhone and
        // getContent read those fields.
        presenter = new FeedbackPresenter(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_contact:
                ContactIntents.openChat("1000000001", this);
                break;
            case R.id.commit:
                // The checks run in order and stop at the first failure, each with its own toast:
                // description non-empty, description at least 10 characters, phone non-empty, then
                // Validator.isMobile. Example: a 9-character description fails the second check
                // even when the phone is valid.
                String describe = getContent();
                String phone = getPhone();
                if (TextUtils.isEmpty(describe)) {
                    ToastUtils.showLong("请填写描述信息");
                    return;
                }
                if (describe.length() < 10) {
                    ToastUtils.showLong("描述信息长度不能小于10");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showLong("手机号码不能为空");
                    return;
                }
                if (!Validator.isMobile(phone)) {
                    ToastUtils.showLong("手机号码格式不正确");
                    return;
                }
                // submit is called with no arguments; the inputs reach outside code only through
                // the FeedbackView getters below.
                presenter.submit();
                break;
        }
    }

    @Override
    public void onSubmitSuccess(String result) {
        ToastUtils.showLong(result);
        finish();
    }

    @Override
    public void onSubmitError(String info) {
        ToastUtils.showShort(info);
    }

    @Override
    public String getPhone() {
        // Returns the raw, untrimmed text, so input of only spaces does not count as empty in the
        // checks in onClick.
        return phoneInput.getText().toString();
    }

    @Override
    public String getContent() {
        return describeInput.getText().toString();
    }
}
