/*
 * A paging splash banner with a title line, a row of indicator dots and pages that rotate in Y as
 * they turn. setData stores a BannerBean, grows or trims the dot row to match its item count,
 * passes the items to the adapter and resets to page 0. Each page change then goes through
 * updateIndicator, which refreshes the title and marks the selected dot. SplashPagerAdapter builds
 * each page from a BannerItemBean and attaches SplashItemClickListener to it.
 */
package com.wo.zhuan.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wo.zhuan.R;
import com.wo.zhuan.ui.adapter.bean.BannerBean;
import com.wo.zhuan.ui.adapter.bean.BannerItemBean;
import com.wo.zhuan.util.DensityUtil;
import com.wo.zhuan.util.LogUtil;
import com.wo.zhuan.image.ImageLoader;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class SplashView extends RelativeLayout {

    private TextView titleView;
    private TextView subtitleView;
    private ViewPager viewPager;
    private int currentPosition;
    private LinearLayout indicatorLayout;
    private LinearLayout.LayoutParams dotParams;
    private LinearLayout.LayoutParams selectedDotParams;
    BannerBean bannerData;
    /**
     * These sizes are in dp and are converted to pixels in initSizes.
     */
    private static final int dotSize = 6;
    private static final int selectedDotSize = 10;
    private int dotSizePx;
    private int selectedDotSizePx;
    private SplashPagerAdapter adapter;

    public SplashView(Context context) {
        this(context, null);
    }

    public SplashView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SplashView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        initViews(context);
        initSizes(context);
    }


    private void initSizes(Context context) {
        dotSizePx = DensityUtil.dip2px(context, dotSize);
        selectedDotSizePx = DensityUtil.dip2px(context, selectedDotSize);
        // The selected dot is 10 dp wide but keeps the 6 dp height, so it is drawn as a wider
        // pill. The margins are 6 raw pixels, not dp.
        dotParams = new LinearLayout.LayoutParams(dotSizePx, dotSizePx);
        dotParams.setMargins(6, 0, 6, 0);
        selectedDotParams = new LinearLayout.LayoutParams(selectedDotSizePx, dotSizePx);
        selectedDotParams.setMargins(6, 0, 6, 0);
    }


    private void initViews(Context context) {
        inflate(context, R.layout.banner_splash, this);
        titleView = (TextView) findViewById(R.id.tv_title);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        indicatorLayout = (LinearLayout) findViewById(R.id.indicator);
        // The adapter starts with no items, so the pager has zero pages until setData.
        adapter = new SplashPagerAdapter(null);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            public void onPageSelected(int position) {
                updateIndicator(position);
            }

            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setPageTransformer(false, new PageRotateTransformer());
    }


    /**
     * The title changes only when position falls inside the item list and that item is non-null.
     * The dots are restyled in every case.
     */
    private void updateIndicator(int position) {
        currentPosition = position;
        if (null != bannerData && null != bannerData.getBinderItems() && bannerData.getBinderItems().size() > position && null != bannerData.getBinderItems().get(position)) {
            BannerItemBean item = bannerData.getBinderItems().get(position);
            titleView.setText(item.getName());
            if (null != subtitleView) {
                subtitleView.setText(item.getTitle());
            }
        }
        for (int index = 0; index < indicatorLayout.getChildCount(); index++) {
            View dot = indicatorLayout.getChildAt(index);
            if (position == index) {
                dot.setLayoutParams(selectedDotParams);
                dot.setBackgroundResource(R.drawable.indicator_selected_shap);
            } else {
                // New dots get indicator_narmal_shap, but the updateIndicator call at the end of
                // setData switches every unselected dot to indicator_narmal_gray.
                dot.setBackgroundResource(R.drawable.indicator_narmal_gray);
                dot.setLayoutParams(dotParams);
            }
        }
    }

    /**
     * bannerBean and its item list must be non-null. Example: with 3 dots and 5 items, 2 dots are
     * added. With 5 dots and 2 items, removeViews(2, 3) drops the last three.
     */
    public void setData(BannerBean bannerBean) {
        bannerData = bannerBean;
        int count = indicatorLayout.getChildCount();
        int newCount = bannerBean.getBinderItems().size();
        if (newCount >= count) {
            int dotsToAdd = newCount - count;
            for (int index = 0; index < dotsToAdd; index++) {
                addIndicatorDot();
            }
        } else {
            int dotsToRemove = count - newCount;
            indicatorLayout.removeViews(newCount, dotsToRemove);
        }

        adapter.setItems(bannerBean.getBinderItems());
        // The indicator is updated directly because setCurrentItem does not fire onPageSelected
        // when the pager is already on page 0.
        viewPager.setCurrentItem(0);
        updateIndicator(0);
    }


    private void addIndicatorDot() {
        View view = new View(getContext());
        view.setLayoutParams(dotParams);
        view.setBackgroundResource(R.drawable.indicator_narmal_shap);
        indicatorLayout.addView(view);
    }


    class SplashPagerAdapter extends PagerAdapter {
        final SplashView splashView = SplashView.this;
        List<BannerItemBean> items;

        public SplashPagerAdapter(List<BannerItemBean> bannerItems) {
            items = bannerItems;
        }


        public int getCount() {
            // A null list gives zero pages.
            return items == null ? 0 : items.size();
        }

        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * A non-zero local resource in getBannerPic takes priority. Otherwise the remote pic is
         * loaded through ImageLoader.loadRounded. The page view itself is returned as the key,
         * which isViewFromObject checks by identity.
         */
        public Object instantiateItem(ViewGroup container, final int position) {

            final BannerItemBean item = items.get(position);
            View view = View.inflate(getContext(), R.layout.banner_view_item, null);
            GifImageView imageView = (GifImageView) view.findViewById(R.id.iv_pic);
            if (0 != item.getBannerPic()) {
                imageView.setImageResource(item.getBannerPic());
            } else {
                ImageLoader.loadRounded(SplashView.this.getContext(), item.getPic(), imageView);
            }
            view.setOnClickListener(new SplashItemClickListener(this, item));
            container.addView(view);
            return view;
        }

        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        public void setItems(List<BannerItemBean> bannerItems) {
            this.items = bannerItems;
            notifyDataSetChanged();
        }

        /**
         * POSITION_NONE makes notifyDataSetChanged in setItems rebuild every page, instead of
         * keeping views built for the old list.
         */
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }


    /**
     * position runs from -1 (fully left) through 0 (centred) to 1 (fully right). Pages leaving to
     * the left pivot on their right edge and all others pivot on their left edge. Example: -0.5
     * pivots at the right edge and turns -45 degrees; 0.5 pivots at x = 0 and turns 45 degrees.
     */
    public class PageRotateTransformer implements ViewPager.PageTransformer {

        @Override
        public void transformPage(View page, float position) {
            int width = page.getWidth();
            LogUtil.log("width", width);
            page.setPivotX(position < 0 && position >= -1 ? width : 0);
            page.setRotationY(90 * position);
        }
    }


    /**
     * This removes the inflated layout itself, including the pager and the indicator. Nothing
     * inflates it again, and the fields still point to the removed views.
     */
    public void clear() {
        removeAllViews();
    }
}
