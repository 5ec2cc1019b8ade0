/*
 * Builds the image-and-text row for ImageTextBean items by inflating item_img_text and wrapping it
 * in an ImageTextViewHolder, which binds the data.
 */
package com.wo.zhuan.f.a.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wo.zhuan.R;
import com.wo.zhuan.f.a.holder.ImageTextViewHolder;
import com.wo.zhuan.ui.adapter.bean.ImageTextBean;

public class ImageTextBinder extends BaseBinder<ImageTextBean, ImageTextViewHolder> {
    @NonNull
    @Override
    protected ImageTextViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // False keeps the new view detached; the parent only shapes its layout params.
        View itemView = inflater.inflate(R.layout.item_img_text, parent, false);
        return new ImageTextViewHolder(itemView);
    }
}
