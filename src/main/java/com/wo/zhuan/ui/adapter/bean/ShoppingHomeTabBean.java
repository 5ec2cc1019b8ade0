/*
 * Holds tab category names and the chosen tab index. selectedPosition starts at 0, the first
 * category, and the list is stored uncopied.
 */
package com.wo.zhuan.ui.adapter.bean;

import java.util.List;

public class ShoppingHomeTabBean {
    private List<String> category;
    private int selectedPosition;

    public List<String> getCategory() {
        return category;
    }

    public void setCategory(List<String> category) {
        this.category = category;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
