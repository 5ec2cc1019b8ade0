/*
 * Pairs an int type with a list of PlatformCategoryBean tiles; type starts at 0 and the list at
 * null until set.
 */
package com.wo.zhuan.ui.adapter.bean;

import java.util.List;

public class ShopMoreBean {

    private int type;

    private List<PlatformCategoryBean> platformCategoryBeen;

    public List<PlatformCategoryBean> getPlatformCategoryBeen() {
        return platformCategoryBeen;
    }

    public void setPlatformCategoryBeen(List<PlatformCategoryBean> platformCategoryBeen) {
        this.platformCategoryBeen = platformCategoryBeen;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
