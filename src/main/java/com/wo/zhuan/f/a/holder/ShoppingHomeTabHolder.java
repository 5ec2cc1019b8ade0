/*
 * Builds a TabLayout from the first bean bound and writes the selected tab's position back into
 * that bean. Later binds are ignored, so the tabs, and the bean that receives selections, stay
 * those of the first bind.
 */
package com.wo.zhuan.f.a.holder;

import android.support.design.widget.TabLayout;
import android.view.View;

import com.wo.zhuan.R;
import com.wo.zhuan.ui.adapter.bean.ShoppingHomeTabBean;
import com.wo.zhuan.util.LogUtil;

public class ShoppingHomeTabHolder extends BaseHolder<ShoppingHomeTabBean> implements TabLayout.OnTabSelectedListener {
    ShoppingHomeTabBean tabBean;
    private final TabLayout tabLayout;
    public ShoppingHomeTabHolder(View itemView) {
        super(itemView);
        tabLayout = findView(R.id.tab_layout);
        tabLayout.addOnTabSelectedListener(this);
    }

    @Override
    public void bindData(ShoppingHomeTabBean shoppingHomeTabBean) {
        if (tabBean == null){
            // tabBean is assigned before any tab is added because adding the first tab to an empty
            // TabLayout selects it, which calls onTabSelected and stores position 0.
            tabBean = shoppingHomeTabBean;
            for (String title: tabBean.getCategory()){
                tabLayout.addTab(tabLayout.newTab().setText(title));
            }
        }
    }



    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        LogUtil.log("选中位置。。。。"+tab.getPosition());
        tabBean.setSelectedPosition(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
