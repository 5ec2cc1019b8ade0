/*
 * Takes one page of stored chat beans from ChatLoadSource and splices it into the message list
 * just before loadMoreItem, reversing the page first. A non-empty page resets the load-more state
 * to 0 and advances page. An empty page sets state 1. The greeting is added only when a load at
 * page 1 finds nothing.
 */
package com.wo.zhuan.ui.activity;

import java.util.ArrayList;
import java.util.Collections;

class ChatHistoryLoadConsumer implements io.reactivex.functions.Consumer<ArrayList> {
    ChatActivity activity;

    ChatHistoryLoadConsumer(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(@io.reactivex.annotations.NonNull ArrayList rows) throws Exception {
        if (rows != null && rows.size() > 0) {
            // loadMoreItem must already be in messages: otherwise indexOf returns -1 and addAll
            // throws.
            int insertPo = activity.messages.indexOf(activity.loadMoreItem);
            Collections.reverse(rows);
            activity.messages.addAll(insertPo, rows);
            activity.loadMoreItem.setState(0);
            if (activity.page == 1) {
                activity.scrollToBottom();
            }
            activity.adapter.notifyDataSetChanged();
            activity.page++;
        } else {
            activity.loadMoreItem.setState(1);
            activity.adapter.notifyItemChanged(activity.messages.size() - 1, "");
        }
        // This check runs after page++, so it passes only when page was 1 and the page was empty,
        // for example a first load with no stored history.
        if (activity.page == 1) {
            activity.addGreeting();
            activity.scrollToBottom();
            activity.adapter.notifyItemChanged(activity.messages.size() - 1, "");
        }
    }
}
