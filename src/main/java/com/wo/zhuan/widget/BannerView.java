/*
 * Shows a swipeable banner of image pages with a title, an optional description, and a row of dots
 * marking the current page. The constructor reads the combinedLayout attribute, inflates one of
 * two layouts, and then builds the dot layout params. setBannerData matches the dot count to the
 * items, hands the list to the inner PagerAdapter and selects page 0. selectPage updates the texts
 * and widens the dot at the given index, while scrollToNext advances the pager with wrap-around.
 * Touch down and touch up are reported to an optional boolean callback.
 */
package com.wo.zhuan.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wo.zhuan.R;
import com.wo.zhuan.lifecycle.BooleanCallback;
import com.wo.zhuan.ui.adapter.bean.BannerBean;
import com.wo.zhuan.ui.adapter.bean.BannerItemBean;
import com.wo.zhuan.util.DensityUtil;
import com.wo.zhuan.util.LogUtil;
import com.wo.zhuan.image.ImageLoader;

import java.util.List;

public class BannerView extends RelativeLayout {

    private final int basePosition = 10000;
    /**
     * Selected dot width in dp. Unselected dots are square at INDICATOR_HEIGHT_DP, so the selected
     * dot is 10 by 6 dp against 6 by 6 dp.
     */
    private static final int SELECTED_WIDTH_DP = 10;
    private static final int INDICATOR_HEIGHT_DP = 6;

    private ViewPager viewPager;
    private TextView titleView;
    private TextView descriptionView;
    private LinearLayout indicatorLayout;
    private View gradientView;
    private BannerPagerAdapter adapter;

    /**
     * True picks banner_view. False picks banner_view_separate, the only layout that has the
     * description text.
     */
    private boolean combinedLayout;
    private int indicatorHeight;
    private int selectedIndicatorWidth;
    /**
     * Index of the selected page, written by selectPage and scrollToNext. scrollToNext counts on
     * from it.
     */
    private int currentPosition;
    /**
     * One object shared by all unselected dots. selectPage moves each dot between this object and
     * selectedParams.
     */
    private LinearLayout.LayoutParams normalParams;
    private LinearLayout.LayoutParams selectedParams;

    /**
     * The last data passed to setBannerData. selectPage reads its texts from here and copes with
     * it being null.
     */
    BannerBean bannerBean;
    /**
     * Receives true on touch down and false on touch up. It may stay null.
     */
    private BooleanCallback upDownListener;

    /**
     * 构造函数
     *
     * @param context
     */
    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All inflation happens inside the constructor. combinedLayout has to be read before
        // initViews picks a layout.
        initAttributes(context, attrs);
    }

    /**
     * 获取xml中的属性值
     *
     * @param context
     * @param attrs
     */
    private void initAttributes(Context context, AttributeSet attrs) {

        // When the view is built from code there is no AttributeSet, so combinedLayout stays
        // false.
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.BannerView);
            // When the attribute is absent, the separate layout is used.
            combinedLayout = ta.getBoolean(R.styleable.BannerView_combinedLayout, false);
            // The TypedArray goes back to the pool only after the single value has been read.
            ta.recycle();
        }

        // initViews must come after the attribute read because it branches on combinedLayout.
        // initIndicators only computes sizes.
        initViews(context);
        initIndicators(context);
    }

    /**
     * 轮播滚动到下一页
     */
    public void scrollToNext() {
        if (viewPager == null || adapter == null) {
            return;
        }
        // Example: with 3 pages and currentPosition 2, the next index is 3 % 3 = 0, which wraps to
        // the first page. With no pages nothing happens, which also avoids taking a remainder by
        // zero.
        if (adapter.getCount() > 0) {  //设置循环滚动的
            currentPosition = (currentPosition + 1) % adapter.getCount();
            viewPager.setCurrentItem(currentPosition);
        }
    }

    /**
     * 初始化指示器
     *
     * @param context
     */
    private void initIndicators(Context context) {
        // Converts the dp constants into pixel sizes for this screen's density.
        indicatorHeight = DensityUtil.dip2px(context, INDICATOR_HEIGHT_DP);
        selectedIndicatorWidth = DensityUtil.dip2px(context, SELECTED_WIDTH_DP);

        normalParams = new LinearLayout.LayoutParams(indicatorHeight, indicatorHeight);
        // setMargins takes pixels, so this 6 px gap is not scaled by density.
        normalParams.setMargins(6, 0, 6, 0);
        selectedParams = new LinearLayout.LayoutParams(selectedIndicatorWidth, indicatorHeight);
        selectedParams.setMargins(6, 0, 6, 0);
    }

    private void initViews(Context context) {
        if (combinedLayout) {
            // In combined mode descriptionView stays null, and selectPage checks for that.
            View.inflate(context, R.layout.banner_view, this);
        } else {
            View.inflate(context, R.layout.banner_view_separate, this);
            descriptionView = findViewById(R.id.tv_description);
        }
        titleView = findViewById(R.id.tv_title);
        viewPager = findViewById(R.id.view_pager);
        indicatorLayout = findViewById(R.id.indicator);
        gradientView = findViewById(R.id.view_gradient);
        // The adapter starts with no items, so the pager shows zero pages until setBannerData
        // supplies a list.
        adapter = new BannerPagerAdapter(null);
        viewPager.setAdapter(adapter);

        viewPager.addOnPageChangeListener(new BannerPageChangeListener(this));
    }

    /**
     * 选中指定的指示器
     *
     * @param position
     */
    void selectPage(int position) {
        // Stored before the checks, so scrollToNext continues from here even when the text update
        // below is skipped.
        currentPosition = position;

        // The texts change only when data exists, the position is inside the list and the item is
        // non-null. Otherwise the previous texts stay.
        if (bannerBean != null && bannerBean.getBinderItems() != null
                && bannerBean.getBinderItems().size() > position
                && bannerBean.getBinderItems().get(position) != null) {
            BannerItemBean item = bannerBean.getBinderItems().get(position);
            // The item's name goes to the title view and its title goes to the description view.
            titleView.setText(item.getName());
            if (descriptionView != null) {//如果有文字描述
                descriptionView.setText(item.getTitle());
            }
        }

        // Only the dot at position gets the wide params and the selected drawable. A position
        // outside the dot range leaves every dot normal.
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            View v = indicatorLayout.getChildAt(i);
            if (position == i) {
                v.setLayoutParams(selectedParams);
                v.setBackgroundResource(R.drawable.indicator_selected_shap);
            } else {
                v.setBackgroundResource(R.drawable.indicator_narmal_shap);
                v.setLayoutParams(normalParams);
            }
        }
    }

    /**
     * 设置数据源
     *
     * @param bannerBean
     */
    public void setBannerData(BannerBean bannerBean) {
        // The bean must be non-null with a non-null item list, since both are dereferenced below
        // without a check.
        this.bannerBean = bannerBean;
        final int childCount = indicatorLayout.getChildCount();
        final int itemCount = bannerBean.getBinderItems().size();
        // Example: 3 dots and 5 items add 2 dots. Equal counts add none.
        if (itemCount >= childCount) {//需要添加n个指示器
            int dotsToAdd = itemCount - childCount;
            for (int counter = 0; counter < dotsToAdd; counter++) {
                addIndicatorDot();
            }
        } else {//需要移除n个指示器
            int dotsToRemove = childCount - itemCount;
            // removeViews(start, count) trims dots from the end. For example, 5 dots and 2 items
            // remove indices 2 to 4.
            indicatorLayout.removeViews(itemCount, dotsToRemove);
        }

        // The dots are matched first, so selectPage(0) below finds dot 0 whenever there are items.
        adapter.setItems(bannerBean.getBinderItems());

        //设置当前页
        viewPager.setCurrentItem(0);
        // Called directly so the texts and dots update right away, without waiting on the page
        // change listener.
        selectPage(0);

        // With 0 or 1 items there is nothing to switch between, so the dots and the gradient are
        // hidden.
        if (itemCount <= 1) {   //不多于1个时隐藏指示器
            indicatorLayout.setVisibility(View.GONE);
            gradientView.setVisibility(View.GONE);
        } else {
            indicatorLayout.setVisibility(View.VISIBLE);
            gradientView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 添加指示器
     */
    private void addIndicatorDot() {
        // Each dot is a bare View sized by the shared normalParams object.
        View v = new View(getContext());
        v.setLayoutParams(normalParams);
        v.setBackgroundResource(R.drawable.indicator_narmal_shap);

        indicatorLayout.addView(v);
    }

    //自用适配器
    class BannerPagerAdapter extends PagerAdapter {

        final BannerView bannerView = BannerView.this;

        List<BannerItemBean> items;


        public BannerPagerAdapter(List<BannerItemBean> bannerItems) {
            items = bannerItems;
        }

        @Override
        public int getCount() {
            // A null list counts as empty, so the pager can run before setBannerData is called.
            return items == null ? 0 : items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so an identity check is
            // enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // position lies in 0 to getCount() - 1, so items is non-null when this runs.
            final BannerItemBean item = items.get(position);

            // Inflated without a parent and added to the container further down.
            View view = View.inflate(getContext(), R.layout.banner_view_item, null);
            ImageView ivPic = view.findViewById(R.id.iv_pic);

            if (combinedLayout) {

                ImageLoader.loadRounded(getContext(), item.getPic(), ivPic);
            } else {

                ImageLoader.loadRounded(getContext(), item.getPic(), ivPic);
            }
            //设置view的点击事件
            view.setOnClickListener(new BannerViewClickListener(this, item));
            // The page has to be in the container before it is returned as the key.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // object is the view that instantiateItem returned for this position.
            container.removeView((View) object);
        }

        public void setItems(List<BannerItemBean> bannerItems) {
            this.items = bannerItems;
            // Together with getItemPosition, this makes the pager rebuild every page from the new
            // list.
            notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(Object object) {
            // Marks every existing page as gone on notifyDataSetChanged, so all pages are
            // destroyed and instantiated again.
            return POSITION_NONE;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        LogUtil.log("点击了viewpager");
        // Only down and up are reported, and other actions such as move or cancel are not. The
        // event is always passed on to normal dispatch, so reporting consumes nothing.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (upDownListener != null) {
                    upDownListener.onResult(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (upDownListener != null) {
                    upDownListener.onResult(false);
                }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Replaces any earlier listener. Passing null turns reporting off.
     */
    public void setUpDown(BooleanCallback listener) {
        this.upDownListener = listener;
    }

    public void destroy() {
        LogUtil.log("是否销毁banner");
        // Detaches every child that was inflated in the constructor.
        removeAllViews();
    }
}
