/*
 * Builds banner page data: each BannerItemBean pairs an image with the Intent started on tap, and
 * convertToBannerBean turns AdvertBean records into such items.
 */
package com.wo.zhuan.ui.adapter.bean;

import android.content.Context;
import android.content.Intent;

import com.wo.zhuan.model.beans.res.AdvertBean;
import com.wo.zhuan.ui.activity.AccountActivity;
import com.wo.zhuan.ui.activity.TaobaoActivity;

import java.util.ArrayList;
import java.util.List;

public class BannerBean {

    private List<BannerItemBean> binderItems;

    public List<BannerItemBean> getBinderItems() {
        return binderItems;
    }

    public void setBinderItems(List<BannerItemBean> binderItems) {
        this.binderItems = binderItems;
    }

    /**
     * The context is not used; the result always holds an empty, mutable item list rather than
     * null.
     */
    public static BannerBean getBannerBean(final Context context){
        BannerBean bannerBean=new BannerBean();
        List<BannerItemBean> itemBeen=new ArrayList<>();
        bannerBean.setBinderItems(itemBeen);
        return bannerBean;
    }

    /**
     * Builds one banner page showing pic that starts intent when tapped.
     */
    public static BannerItemBean getBannerItemBean(final String pic,final Intent intent){
        BannerItemBean res=new BannerItemBean(pic);
        res.setIntent(intent);

        return res;
    }

    public static List<BannerItemBean> convertToBannerBean(List<AdvertBean> advertBeen,final Context context){
        List<BannerItemBean> res=new ArrayList<>();
        // An empty input yields an empty list; each advert maps to one item, in input order.
        for(AdvertBean ab:advertBeen){
            Intent intent;
            // The open type must be non-null: only the exact string taobao targets TaobaoActivity,
            // and every other value, including a different case, targets AccountActivity.
            if(ab.getOpenType().equals("taobao")){
                intent=new Intent(context,TaobaoActivity.class);
            }else{
                intent=new Intent(context,AccountActivity.class);
            }
            // Both targets receive the same url_key and title_key extras, filled from the advert's
            // param and title.
            intent.putExtra("url_key",ab.getParam());
            intent.putExtra("title_key",ab.getTitle());
            res.add(BannerBean.getBannerItemBean(ab.getImg(),intent));
        }
        return res;
    }
}
