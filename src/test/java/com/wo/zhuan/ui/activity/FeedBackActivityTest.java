package com.wo.zhuan.ui.activity;

import android.support.v7.widget.RecyclerView;

import com.wo.zhuan.R;
import com.wo.zhuan.ServerTestCase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Feedback (FeedBackActivity, FeedbackPresenter) opened from the help centre's 意见反馈 row. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest extends ServerTestCase {

    @Test
    public void feedbackIsSubmittedThankedAndTheFormCloses() throws Exception {
        FeedBackActivity form = open();
        type(form, R.id.et_describe, "订单两天了还没有同步过来");
        type(form, R.id.et_phone, "13800138000");
        form.findViewById(R.id.commit).performClick();
        idleUntil(form::isFinishing);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());

        form.findViewById(R.id.tv_contact).performClick();
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=1000000001", shadowOf(form).getNextStartedActivity().getDataString());
    }

    @Test
    public void missingShortOrMalformedInputIsRefusedBeforeSending() {
        FeedBackActivity form = open();
        refused(form, "", "13800138000", "请填写描述信息");
        refused(form, "订单没有同步过来啊", "13800138000", "描述信息长度不能小于10");
        refused(form, "订单两天了还没有同步过来", "", "手机号码不能为空");
        refused(form, "订单两天了还没有同步过来", "1380013800", "手机号码格式不正确");
        refused(form, "订单两天了还没有同步过来", "23800138000", "手机号码格式不正确");
    }

    private static void refused(FeedBackActivity form, String describe, String phone, String toast) {
        type(form, R.id.et_describe, describe);
        type(form, R.id.et_phone, phone);
        form.findViewById(R.id.commit).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    private static FeedBackActivity open() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        HelpActivityTest.click((RecyclerView) help.findViewById(R.id.recycler_view), "意见反馈");
        return Robolectric.buildActivity(FeedBackActivity.class, shadowOf(help).getNextStartedActivity()).setup().get();
    }
}
