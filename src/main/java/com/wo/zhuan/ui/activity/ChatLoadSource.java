/*
 * On subscription, loads the chat page numbered by activity.page from ChatMessageTable and emits
 * it as one list of adapter beans, which ChatHistoryLoadConsumer splices into the message list.
 * Direction 0 becomes an outgoing bean and any other value an incoming one.
 */
package com.wo.zhuan.ui.activity;

import com.wo.zhuan.data.database.bean.ChatMessage;
import com.wo.zhuan.database.table.ChatMessageTable;
import com.wo.zhuan.ui.adapter.bean.ChatInTextBean;
import com.wo.zhuan.ui.adapter.bean.ChatOutTextBean;

import java.util.ArrayList;
import java.util.List;

class ChatLoadSource implements io.reactivex.ObservableOnSubscribe<ArrayList> {
    ChatActivity activity;

    ChatLoadSource(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void subscribe(@io.reactivex.annotations.NonNull io.reactivex.ObservableEmitter<ArrayList> e) throws Exception {
        ArrayList arrayList = new ArrayList();
        List<ChatMessage> chatBeen = ChatMessageTable.getInstance().queryPage(activity.page);
        // A null query result still emits an empty list, which the consumer treats as no more
        // history.
        if (chatBeen != null)
            for (ChatMessage chatBean : chatBeen) {
                if (chatBean.direction == 0) {
                    arrayList.add(new ChatOutTextBean(chatBean));
                } else {
                    arrayList.add(new ChatInTextBean(chatBean));
                }
            }
        e.onNext(arrayList);
    }
}
