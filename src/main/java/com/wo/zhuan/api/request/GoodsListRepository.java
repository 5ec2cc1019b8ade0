/*
 * Turns a GoodsQueryBean into a map of query parameters and fetches products through the Retrofit
 * API service. Filters left at their unset values are skipped. The stream is bound to the caller's
 * lifecycle subject at DESTROY, and results go to GoodsListConsumer or GoodsListErrorConsumer,
 * which relay them to the callback.
 */
package com.wo.zhuan.api.request;

import android.text.TextUtils;

import com.wo.zhuan.lifecycle.LifecycleEvent;
import com.wo.zhuan.model.beans.req.GoodsQueryBean;
import com.wo.zhuan.network.RetrofitClient;
import com.wo.zhuan.network.RxUtils;

import io.reactivex.subjects.BehaviorSubject;

import java.util.HashMap;
import java.util.Map;

public class GoodsListRepository implements GoodsListSource {

    @Override
    public void query(GoodsQueryBean productQueryBean, BehaviorSubject<LifecycleEvent> lifeCycleEvent, GoodsListCallback queryCall) {
        // Only keys put in this map are sent, so an unset filter is absent from the request rather
        // than sent empty. productQueryBean must be non-null because it is read right away.
        Map<String, String> map = new HashMap<>();
        // -1 is the unset marker for bid, so a bid of 0 is still sent.
        if (productQueryBean.getBid() != -1) {
            map.put("bid", String.valueOf(productQueryBean.getBid()));
        }
        if (!TextUtils.isEmpty(productQueryBean.getCatname())) {
            map.put("catname", productQueryBean.getCatname());
        }
        // For discount, max, min and platform, zero or below counts as unset. For example, min 0
        // with max 50 sends only max=50.
        if (productQueryBean.getDiscount() > 0) {
            map.put("discount", String.valueOf(productQueryBean.getDiscount()));
        }
        if (!TextUtils.isEmpty(productQueryBean.getKeyword())) {
            map.put("keyword", productQueryBean.getKeyword());
        }
        if (productQueryBean.getMax() > 0) {
            map.put("max", String.valueOf(productQueryBean.getMax()));
        }
        if (productQueryBean.getMin() > 0) {
            map.put("min", String.valueOf(productQueryBean.getMin()));
        }
        if (!TextUtils.isEmpty(productQueryBean.getOrder())) {
            map.put("order", productQueryBean.getOrder());
        }
        // page is sent on every request, including a value of 0.
        map.put("page", String.valueOf(productQueryBean.getPage()));
        if (productQueryBean.getPlatform() > 0) {
            map.put("platform", String.valueOf(productQueryBean.getPlatform()));
        }
        if (!TextUtils.isEmpty(productQueryBean.getSort())) {
            map.put("sort", productQueryBean.getSort());
        }
        // The two consumers each get this repository and the same callback, so success and failure
        // reach one listener.
        RetrofitClient.getApiService()
                .getProducts(map)
                .compose(RxUtils.bindLifecycle(lifeCycleEvent, LifecycleEvent.DESTROY))
                .subscribe(new GoodsListConsumer(this, queryCall), new GoodsListErrorConsumer(this, queryCall));
    }
}
