package com.wo.zhuan.f.a.holder;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.wo.zhuan.R;
import com.wo.zhuan.data.database.bean.ChatMessage;
import com.wo.zhuan.database.table.ChatMessageTable;
import com.wo.zhuan.ui.adapter.bean.ChatInTextBean;
import com.wo.zhuan.util.ContactIntents;

/**
 * Incoming chat text. Messages of type TYPE_CONTACT_SERVICE get special text and click handling.
 */
public class ChatInTextHolder extends BaseHolder<ChatInTextBean>{
    private final TextView tvContent;

    public ChatInTextHolder(View itemView) {
        super(itemView);
        tvContent = findView(R.id.tv);
    }

    @Override
    public void bindData(ChatInTextBean chatTextBean) {
        // The plain content is set first. For TYPE_CONTACT_SERVICE messages it is then replaced by the
        // HTML-formatted contact string resource.
        tvContent.setText(chatTextBean.getChatBean().content);
        ChatMessage bean = chatTextBean.getChatBean();
        if (bean.type == ChatMessageTable.ChatMessageColumns.TYPE_CONTACT_SERVICE){
            String text = context.getResources().getString(R.string.contact_kefu);
            tvContent.setText(Html.fromHtml(text));
        }
    }

    @Override
    public void onItemClick(ChatInTextBean chatInTextBean) {
        super.onItemClick(chatInTextBean);
        ChatMessage bean = chatInTextBean.getChatBean();
        // Only TYPE_CONTACT_SERVICE messages react to a tap. Others do nothing beyond the base callback.
        if (bean.type == ChatMessageTable.ChatMessageColumns.TYPE_CONTACT_SERVICE){
            ContactIntents.openChat("1234567890",context);
        }
    }
}
