/*
 * Shows one notice. The title line combines the notice title and time through the
 * xiaoxi_format_no_dot string and is parsed as HTML, so markup in that resource styles the text;
 * the content is set as plain text.
 */
package com.wo.zhuan.f.a.holder;

import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.wo.zhuan.R;
import com.wo.zhuan.ui.adapter.bean.NoticeListBean;

public class NoticeHolder extends BaseHolder<NoticeListBean.NoticeBean> {

    private final TextView titleView;
    private final TextView contentView;

    public NoticeHolder(View itemView) {
        super(itemView);
        titleView = findView(R.id.tv_title);
        contentView = findView(R.id.tv_content);
    }

    @Override
    public void bindData(NoticeListBean.NoticeBean noticeBean) {
        titleView.setText(formatNotice(noticeBean.getTitle(), noticeBean.getTime()));
        contentView.setText(noticeBean.getContent());
    }

    /**
     * The arguments fill the format in order, title first and then time; because the result is
     * parsed, any HTML inside the title is interpreted too.
     */
    private Spanned formatNotice(String msg, String time) {
        String text = String.format(context.getResources().getString(R.string.xiaoxi_format_no_dot), msg, time);
        return Html.fromHtml(text);
    }

}
