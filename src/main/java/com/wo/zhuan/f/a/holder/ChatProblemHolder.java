/*
 * Holder for a chat problem row whose static layout needs no binding; taps use only the base click
 * path.
 */
package com.wo.zhuan.f.a.holder;

import android.view.View;

import com.wo.zhuan.ui.adapter.bean.ChatProblemBean;

public class ChatProblemHolder extends BaseHolder<ChatProblemBean>{
    public ChatProblemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(ChatProblemBean chatProblemBean) {

    }
}
