/*
 * Describes image entries: each Item holds an image URL under a fixed host prefix, an Intent, an
 * optional web link and its position. getSomeItems builds the three fixed items through getOne,
 * and the instance items list is independent of it.
 */
package com.wo.zhuan.ui.adapter.bean;

import android.content.Context;
import android.content.Intent;

import com.wo.zhuan.ui.activity.ApprenticeActivity;
import com.wo.zhuan.ui.activity.ShareHaobaoActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 赚钱extra界面的Bean
 */
public class MakeMoneyBean {

    private List<Item> items;

    public static List<Item> getSomeItems(final Context context){

        List<Item> items = new ArrayList<>();
        Intent apprenticeIntent=new Intent(context,ApprenticeActivity.class);
        // Items get positions 0, 1 and 2 in list order, and none of them has a web URL.
        Item appItem = getOne("share_app.png", null, apprenticeIntent,0);
        items.add(appItem);

        //海报
        Intent posterIntent=new Intent(context, ShareHaobaoActivity.class);
        Item posterItem=getOne("share_haibao.png",null,posterIntent,1);
        items.add(posterItem);

        //链接
        Item linkItem=getOne("share_lainjie.png",null,apprenticeIntent,2);
        items.add(linkItem);
        return items;
    }


    public static Item getOne(final String picUrl, final String webUrl, final Intent intent,final int pos){

        Item item = new Item();
        // picUrl is appended as given, so share_app.png becomes that file name under the fixed
        // prefix; a null picUrl gives a URL ending in null.
        item.setImgUrl("http://static.example/Public/app/"+picUrl);
        item.setIntent(intent);
        item.setWebUrl(webUrl);
        item.setPosition(pos);
        return item;
    }

    public List<Item> getItems()
    {
        return items;
    }

    public void setItems(List<Item> items)
    {
        this.items = items;
    }

    public static class Item
    {
        private String imgUrl;
        private Intent intent;
        private String webUrl;//网页链接

        private int position;

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getWebUrl() {
            return webUrl;
        }

        public void setWebUrl(String webUrl) {
            this.webUrl = webUrl;
        }

        public Intent getIntent()
        {
            return intent;
        }

        public void setIntent(Intent intent)
        {
            this.intent = intent;
        }
    }
}
