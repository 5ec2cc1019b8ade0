/*
 * Binds an outgoing chat text: the message content plus the signed-in user's head icon, loaded
 * rounded into the avatar view.
 */
package com.wo.zhuan.f.a.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wo.zhuan.R;
import com.wo.zhuan.image.ImageLoader;
import com.wo.zhuan.base.UserManager;
import com.wo.zhuan.ui.adapter.bean.ChatOutTextBean;

public class ChatOutTextHolder extends BaseHolder<ChatOutTextBean> {
    private final TextView tvContent;
    private final ImageView ivAvatar;


    public ChatOutTextHolder(View itemView) {
        super(itemView);
        tvContent = findView(R.id.tv);
        ivAvatar = findView(R.id.img_icon);
    }

    @Override
    public void bindData(ChatOutTextBean chatTextBean) {
        tvContent.setText(chatTextBean.getChatBean().content);
        // With no user info the avatar is not touched, so a recycled row keeps whatever image it
        // showed before.
        if (UserManager.getInstance().getUserInfo()!=null){
            ImageLoader.loadRounded(context,UserManager.getInstance().getUserInfo().getHeadIcon(),ivAvatar);
        }
    }
}
