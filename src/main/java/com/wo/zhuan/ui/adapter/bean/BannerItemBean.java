package com.wo.zhuan.ui.adapter.bean;

import android.content.Intent;

/**
 * One banner page: a picture URL, or a drawable id (bannerPic, 0 when none), and the Intent a tap starts.
 */
public class BannerItemBean {
    private String name;
    private String title;
    private String pic;
    private int bannerPic;
    private Intent intent;

    public BannerItemBean(String pic) {
        this.pic = pic;
    }

    public BannerItemBean(int bannerPic) {
        this.bannerPic = bannerPic;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public int getBannerPic() {
        return bannerPic;
    }

    public Intent getIntent() {
        return intent;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }
}
