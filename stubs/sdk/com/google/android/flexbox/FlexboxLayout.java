// Stand-in for Google's flexbox (com.google.android.flexbox.FlexboxLayout), which no reachable registry serves:
// a small ViewGroup that lays its children out left to right in rows, starting a new row when the next
// child does not fit and app:flexWrap="wrap" is set (the default, "nowrap", keeps one row).
package com.google.android.flexbox;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.wo.zhuan.R;

public class FlexboxLayout extends ViewGroup {
    public static final int FLEX_WRAP_NOWRAP = 0;
    public static final int FLEX_WRAP_WRAP = 1;

    private final int flexWrap;

    public FlexboxLayout(Context context) {
        this(context, null);
    }

    public FlexboxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only flexWrap is read. The library's flexDirection, justifyContent, alignItems and the
        // other container attributes have no effect here, so children always run left to right
        // from the start edge.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.FlexboxLayout);
        flexWrap = attributes.getInt(R.styleable.FlexboxLayout_flexWrap, FLEX_WRAP_NOWRAP);
        attributes.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            }
        }
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int[] size = flow(maxWidth, false);
        setMeasuredDimension(resolveSize(size[0] + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size[1] + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        flow(r - l - getPaddingLeft() - getPaddingRight(), true);
    }

    /** Walks the children row by row; places them when place is set. Returns the content width and height. */
    private int[] flow(int maxWidth, boolean place) {
        int x = 0, y = 0, rowHeight = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int width = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int height = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Without wrap, children that do not fit simply overflow the row. The library would
            // shrink them, since flexShrink defaults to 1 there.
            if (flexWrap == FLEX_WRAP_WRAP && x > 0 && x + width > maxWidth) {
                y += rowHeight;
                x = 0;
                rowHeight = 0;
            }
            if (place) {
                int left = getPaddingLeft() + x + lp.leftMargin;
                int top = getPaddingTop() + y + lp.topMargin;
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            }
            x += width;
            rowHeight = Math.max(rowHeight, height);
            widest = Math.max(widest, x);
        }
        return new int[]{widest, y + rowHeight};
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // These are plain margin params, so item attributes such as layout_flexGrow are dropped.
        // The library builds FlexboxLayout.LayoutParams instead.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
