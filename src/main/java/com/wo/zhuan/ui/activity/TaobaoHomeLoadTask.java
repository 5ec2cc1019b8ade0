/*
 * Builds the next page of goods for the Taobao home list in the background, then appends it before
 * loadMoreItem on the main thread. The page number picks the result: null sets the load-more state
 * to 2, an empty list sets state 1, and otherwise six goods are appended and page advances.
 */
package com.wo.zhuan.ui.activity;

import android.os.AsyncTask;
import android.os.SystemClock;

import com.wo.zhuan.model.beans.res.GoodsItemBean;

import java.util.ArrayList;
import java.util.List;

class TaobaoHomeLoadTask extends AsyncTask<Void, Void, List> {
    TaobaoHomeActivity activity;

    TaobaoHomeLoadTask(TaobaoHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    protected List doInBackground(Void... params) {
        // Pages 4 and 8 return at once with no sleep, while every other page waits 2000 ms and
        // then builds six default GoodsItemBean objects.
        if (activity.page == 4) {
            return null;
        }
        if (activity.page == 8) {
            return new ArrayList();
        }
        SystemClock.sleep(2000);

        List list = new ArrayList();
        for (int i = 0; i < 6; i++) {
            list.add(new GoodsItemBean());
        }
        return list;
    }

    @Override
    protected void onPostExecute(List value) {
        // Each branch ends by notifying the last row, where loadMoreItem sits, so its new state is
        // redrawn.
        if (value == null) {
            activity.loadMoreItem.setState(2);
            activity.adapter.notifyItemChanged(activity.items.size() - 1, "");
        } else if (value.size() > 0) {
            // start is the old loadMoreItem index, e.g. 10 items and 6 goods give start 9: the goods
            // are inserted at 9 to 14 and the re-added loadMoreItem, now at 15, changes.
            int start = activity.items.size() - 1;
            activity.items.remove(activity.loadMoreItem);
            activity.goodsItems = activity.assignPositions(value);
            activity.items.addAll(activity.goodsItems);
            activity.items.add(activity.loadMoreItem);
            //刷新状态
            activity.loadMoreItem.setState(0);
            // The inserted range uses the size of goodsItems, so it must equal the number of rows
            // just added to items.
            activity.adapter.notifyItemRangeInserted(start, activity.goodsItems.size());
            activity.adapter.notifyItemChanged(activity.items.size() - 1, "");
            activity.page++;
        } else {
            activity.loadMoreItem.setState(1);
            activity.adapter.notifyItemChanged(activity.items.size() - 1, "");
        }
    }
}
