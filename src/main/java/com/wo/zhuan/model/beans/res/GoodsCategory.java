package com.wo.zhuan.model.beans.res;

import java.util.ArrayList;
import java.util.List;

public class GoodsCategory {
    private int id;
    private String img;
    private String name;

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    /**
     * Blank tiles (two rows of three) that hold the category row's place until the server's
     * categories arrive; GoodsFragment.showCategories needs at least one.
     */
    public static List<GoodsCategory> getSomeCategories() {
        List<GoodsCategory> categories = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            categories.add(new GoodsCategory());
        }
        return categories;
    }
}
