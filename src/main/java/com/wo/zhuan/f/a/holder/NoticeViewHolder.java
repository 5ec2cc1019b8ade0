/*
 * Shows the notice row: a new-message dot from the NoticeListBean's flag and, from its list, the
 * first two notices, each formatted with title and time as HTML. startScroll slides both text
 * lines and the pig image in from the right, and a click opens NoticeActivity whatever the bean
 * holds.
 */
package com.wo.zhuan.f.a.holder;

import android.animation.ObjectAnimator;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.wo.zhuan.R;
import com.wo.zhuan.ui.activity.NoticeActivity;
import com.wo.zhuan.ui.adapter.bean.NoticeListBean;
import com.wo.zhuan.util.LogUtil;

import java.util.List;

public class NoticeViewHolder extends BaseHolder<NoticeListBean> {
    private final ImageView pigView;
    private TranslateAnimation inAnimation;
    private TranslateAnimation outAnimation;
    private final TextView firstView;
    private final TextView secondView;
    private final View dotView;
    private int currentIndex;

    public NoticeViewHolder(View itemView) {
        super(itemView);
        firstView = findView(R.id.tv_first);
        secondView = findView(R.id.tv_second);
        pigView = findView(R.id.img_pig);
        dotView = findView(R.id.yuandian);
    }

    @Override
    public void bindData(NoticeListBean messageBean) {
        List<NoticeListBean.NoticeBean> messageBeen = messageBean.getMessageBeanList();
        if (messageBean.isNew()) {
            dotView.setVisibility(View.VISIBLE);
        } else {
            dotView.setVisibility(View.INVISIBLE);
        }
        // The dot is set before this check, so a null list still updates it.
        if (messageBeen == null) {
            return;
        }
        // Entry 0 fills the first line and entry 1 the second, then the method returns; a
        // one-entry list leaves the second line's text as it was, and an empty list leaves both.
        for (int i = 0; i < messageBeen.size(); i++) {
            if (i == 0) {
                firstView.setText(formatMessage(messageBeen.get(0).getTitle(), messageBeen.get(0).getTime()));
            } else if (i == 1) {
                secondView.setText(formatMessage(messageBeen.get(1).getTitle(), messageBeen.get(1).getTime()));
                return;
            }
        }
    }

    private Spanned formatMessage(String msg, String time) {
        // The xiaoxi_format resource takes the title then the time, and the result is parsed as
        // HTML.
        String text = String.format(context.getResources().getString(R.string.xiaoxi_format), msg, time);
        return Html.fromHtml(text);
    }

    public void startScroll(boolean animate) {
        // Slides in when the bound list has entries. With animate also true, a second slide-in
        // starts and restarts the animation.
        if (data != null && data.getMessageBeanList() != null && data.getMessageBeanList().size() > 0) {
            animateIn(firstView, secondView);
        }
        if (animate) {
            animateIn(firstView, secondView);
        }
    }

    /**
     * 入场动画
     *
     * @param textView1 第一个TextView
     * @param textView2 第二个TextView
     */
    private void animateIn(TextView textView1, TextView textView2) {
        LogUtil.log("开始动画啊");
        // All three views start offset by the first line's current width and slide to 0 over 1000
        // ms; before layout that width is 0, so nothing moves.
        ObjectAnimator.ofFloat(textView1, "translationX", textView1.getWidth(), 0).setDuration(1000).start();
        ObjectAnimator.ofFloat(textView2, "translationX", textView1.getWidth(), 0).setDuration(1000).start();
        ObjectAnimator.ofFloat(pigView, "translationX", textView1.getWidth(), 0).setDuration(1000).start();
    }

    @Override
    public void onItemClick(NoticeListBean messageListBean) {
        NoticeActivity.start(context);
    }
}
