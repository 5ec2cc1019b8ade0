/*
 * Builds platform-category rows for PlatformCategoryBean items. It inflates item_platform_category
 * into a PlatformCategoryHolder and hands that holder the inherited listener, so taps reach the
 * owner.
 */
package com.wo.zhuan.f.a.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wo.zhuan.R;
import com.wo.zhuan.f.a.holder.PlatformCategoryHolder;
import com.wo.zhuan.ui.adapter.bean.PlatformCategoryBean;

public class PlatformCategoryBinder extends BaseBinder<PlatformCategoryBean, PlatformCategoryHolder> {

    @NonNull
    @Override
    protected PlatformCategoryHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.item_platform_category, parent, false);
        PlatformCategoryHolder platformCategoryHolder = new PlatformCategoryHolder(itemView);
        // Passed by value at creation, so reassigning listener later leaves existing holders on
        // the old one.
        platformCategoryHolder.setClickCallback(listener);
        return platformCategoryHolder;
    }

}
