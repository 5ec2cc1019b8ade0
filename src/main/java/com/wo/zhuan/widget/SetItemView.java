/*
 * A settings row that shows a left icon, a title and a right icon from widget_set_item_view. Its
 * values come from the siv_ XML attributes or from the public setters. The background is a ripple
 * from API 21 onward and a selector before that. A non-zero siv_background colour replaces that
 * background.
 */
package com.wo.zhuan.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wo.zhuan.R;

public class SetItemView extends RelativeLayout {

    private ImageView leftImage;

    private ImageView rightImage;

    private TextView titleView;


    public SetItemView(Context context) {
        this(context, null, 0);
    }

    public SetItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SetItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
    }



    /**
     * initView must come first, because applying the attributes writes into the views it looks up.
     */
    private void initAttrs(AttributeSet attrs) {
        initView();
        readAttributes(attrs);
    }

    private void initView() {
        inflate(getContext(), R.layout.widget_set_item_view, this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setBackgroundResource(R.drawable.ripple_bg);
        } else {
            setBackgroundResource(R.drawable.lin_selector);
        }
        leftImage = (ImageView) findViewById(R.id.img_left);
        rightImage = (ImageView) findViewById(R.id.img_right);
        titleView = (TextView) findViewById(R.id.title);
    }

    private void readAttributes(AttributeSet attrs) {
        if (null != attrs) {
            // Runs only for inflation from XML. A row built in code keeps the layout's default
            // icons and title.
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SetItemView);
            int leftPicId = a.getResourceId(R.styleable.SetItemView_siv_left_icon, 0);
            int rightPicId = a.getResourceId(R.styleable.SetItemView_siv_right_icon, 0);
            String title = a.getString(R.styleable.SetItemView_siv_title);
            // A colour of 0 counts as unset. A fully transparent siv_background is therefore
            // ignored, and the ripple or selector background stays.
            int backColor = a.getColor(R.styleable.SetItemView_siv_background, 0);
            if (0 != backColor) {
                setBackgroundColor(backColor);
            }
            a.recycle();
            applyAttributes(leftPicId, title, rightPicId);
        }
    }

    /**
     * Resource id 0 means the icon was not given, so the layout's image stays. The title is always
     * set, so a missing siv_title (null) leaves the title empty.
     */
    private void applyAttributes(int leftPicId, String title, int rightPicId) {
        if (0 != leftPicId) {
            setLeftImg(leftPicId);
        }
        if (0 != rightPicId) {
            setRightImg(rightPicId);
        }
        setTitle(title);
    }

    public void setLeftImg(int imgId) {
        leftImage.setImageResource(imgId);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * titleId is a string resource id, not text to display: setTitle(5) looks up resource 5, and
     * TextView throws if no such string exists.
     */
    public void setTitle(int titleId) {
        titleView.setText(titleId);
    }

    public void setRightImg(int imgId) {
        rightImage.setImageResource(imgId);

    }
}
