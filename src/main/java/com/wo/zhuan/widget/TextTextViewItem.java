/*
 * A vertically stacked, centred item that shows a value text and a title text from
 * widget_text_text. They are filled from the ttv_value and ttv_title XML attributes or from the
 * setters. The background is a ripple from API 21 onward and a selector before that.
 */
package com.wo.zhuan.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wo.zhuan.R;

public class TextTextViewItem extends LinearLayout {

    private TextView valueView;

    private TextView titleView;


    public TextTextViewItem(Context context) {
        this(context, null, 0);
    }

    public TextTextViewItem(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextTextViewItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
    }



    /**
     * The views must be looked up before the attributes are applied, because applying writes
     * straight into them.
     */
    private void initAttrs(AttributeSet attrs) {
        initView();
        readAttributes(attrs);
    }

    private void initView() {

        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        inflate(getContext(), R.layout.widget_text_text, this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setBackgroundResource(R.drawable.ripple_bg);
        } else {
            setBackgroundResource(R.drawable.lin_selector);
        }
        valueView = (TextView) findViewById(R.id.tv_value);
        titleView = (TextView) findViewById(R.id.tv_title);
    }

    /**
     * Without attrs, as when built in code, both texts keep their layout defaults. With attrs, a
     * missing attribute reads as null and clears that text.
     */
    private void readAttributes(AttributeSet attrs) {
        if (null != attrs) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TextTextViewItem);
            String value = a.getString(R.styleable.TextTextViewItem_ttv_value);
            String title = a.getString(R.styleable.TextTextViewItem_ttv_title);
            a.recycle();
            applyAttributes(value, title);
        }
    }

    private void applyAttributes(String value, String title) {
        setValue(value);
        this.setTitle(title);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitle(int titleId) {
        titleView.setText(titleId);
    }

    public void setValue(String value) {
        valueView.setText(value);
    }

    /**
     * valueId is a string resource id, not a number to show: setValue(5) looks up resource 5, and
     * TextView throws if no such string exists. Use setValue(String.valueOf(n)) to show a number.
     */
    public void setValue(int valueId) {
        valueView.setText(valueId);
    }
}
