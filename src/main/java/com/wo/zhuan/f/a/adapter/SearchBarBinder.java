/*
 * Creates the search bar row holder from item_search_bar, inflated with the parent's layout params
 * but not attached. Binding comes from BaseBinder.
 */
package com.wo.zhuan.f.a.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.wo.zhuan.R;
import com.wo.zhuan.f.a.holder.SearchBarHolder;
import com.wo.zhuan.ui.adapter.bean.SearchBarBean;

public class SearchBarBinder extends BaseBinder<SearchBarBean, SearchBarHolder> {

    @NonNull
    @Override
    protected SearchBarHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new SearchBarHolder(inflater.inflate(R.layout.item_search_bar, parent, false));
    }


}
