/*
 * Builds the goods tab as one RecyclerView grid over a shared items list: banner, platform tabs,
 * search bar, titles, lines, category cells, paged goods and a load-more footer kept last.
 * loadNextPage asks the presenter for data. The HomeView callbacks then swap categories in place,
 * insert goods before the footer and set the footer's state. The helper listeners in this package
 * read and change the package-visible fields directly.
 */
package com.wo.zhuan.ui.tab2;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.wo.zhuan.R;
import com.wo.zhuan.event.BooleanHolder;
import com.wo.zhuan.model.beans.res.AdvertBean;
import com.wo.zhuan.model.beans.res.GoodsCategory;
import com.wo.zhuan.model.beans.res.GoodsItemBean;
import com.wo.zhuan.model.beans.res.IconBean;
import com.wo.zhuan.mvp.HomePresenter;
import com.wo.zhuan.presenter.GoodsPresenter;
import com.wo.zhuan.ui.adapter.bean.BannerBean;
import com.wo.zhuan.ui.adapter.bean.GoodsSearchBean;
import com.wo.zhuan.ui.adapter.bean.LineBean;
import com.wo.zhuan.ui.adapter.bean.LoadMoreBean;
import com.wo.zhuan.ui.adapter.bean.PlatformCategoryBean;
import com.wo.zhuan.ui.adapter.bean.ShopMoreBean;
import com.wo.zhuan.ui.adapter.bean.TitleBean;
import com.wo.zhuan.util.Prefs;
import com.wo.zhuan.util.ToastUtils;
import com.wo.zhuan.f.a.adapter.BannerBinder;
import com.wo.zhuan.f.a.adapter.GoodsBinder;
import com.wo.zhuan.f.a.adapter.GoodsCategoryBinder;
import com.wo.zhuan.f.a.adapter.GoodsSearchBinder;
import com.wo.zhuan.f.a.adapter.LineBinder;
import com.wo.zhuan.f.a.adapter.LoadMoreBinder;
import com.wo.zhuan.f.a.adapter.PlatformCategoryBinder;
import com.wo.zhuan.f.a.adapter.ShopMoreBinder;
import com.wo.zhuan.f.a.adapter.TitleBinder;
import com.wo.zhuan.ui.view.HomeView;
import com.wo.zhuan.ui.base.BaseFragment;
import com.wo.zhuan.widget.refresh.RefreshListener;
import com.wo.zhuan.widget.refresh.RefreshView;
import com.wo.zhuan.widget.scroll.LoadMoreScrollListener;
import com.wo.zhuan.widget.scroll.Reloadable;
import com.wo.zhuan.widget.scroll.ScrollCallback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 商品
 */
public class GoodsFragment extends BaseFragment<HomePresenter> implements
        ScrollCallback,
        Reloadable, View.OnClickListener, RefreshListener, HomeView {
    /**
     * The grid is 60 spans wide. GoodsSpanSizeLookup gives tab and category cells 20 each, so 60 /
     * 20 = 3 share a row, and every other item takes all 60.
     */
    static final int SPAN_COUNT = 60;
    private static final String GOODS_MORE_KEY = "goods_more";
    /**
     * Index in items where PlatformCategoryListener inserts, swaps or removes the shopMoreBean
     * panel.
     */
    static final int PLATFORM_POSITION = 4;
    private RecyclerView recyclerView;
    MultiTypeAdapter adapter;
    RefreshView refreshView;
    private GridLayoutManager layoutManager;
    private ImageView goTopButton;
    List<GoodsCategory> categories;
    private BannerBean bannerBean;
    private BannerBinder bannerBinder;
    List<IconBean> iconBeans;
    ClipboardManager clipboardManager;
    /**
     * Backing list of the adapter, changed in place. buildItems adds loadMoreBean last and goods
     * are inserted at size() - 1, so the last index is always the footer.
     */
    final List items = new ArrayList<>();
    /**
     * Next goods page to request. It starts at 1, advances only after a non-empty page, and
     * onRefresh resets it to 1.
     */
    private int page = 1;
    final LoadMoreBean loadMoreBean = new LoadMoreBean();
    /**
     * Goods currently shown in items, tracked so a page-1 reload can remove exactly them.
     */
    List<GoodsItemBean> goodsItems = new ArrayList<>();
    final ShopMoreBean shopMoreBean = new ShopMoreBean();
    /**
     * Platform of the last tapped tab, -1 before any tap. PlatformCategoryListener compares
     * against it to decide whether a tap swaps the panel or closes it.
     */
    int lastPlatform = -1;
    GoodsSearchBean searchBean = new GoodsSearchBean();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Views come first because initData fills items and loadNextPage notifies the adapter,
        // which must already exist.
        initViews();
        initData();
    }

    private void initViews() {
        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        goTopButton = rootView.findViewById(R.id.img_go_top);
        goTopButton.setOnClickListener(this);
        recyclerView = rootView.findViewById(R.id.rv);
        refreshView = rootView.findViewById(R.id.refresh_view);
        //适配器
        adapter = new MultiTypeAdapter(items);
        //加载更多视图
        LoadMoreBinder loadMoreBinder = new LoadMoreBinder();
        loadMoreBinder.setLoadErrListener(this);

        PlatformCategoryBinder platformCategoryBinder = new PlatformCategoryBinder();
        platformCategoryBinder.setListener(new PlatformCategoryListener(this));
        adapter.register(PlatformCategoryBean.class, platformCategoryBinder);

        GoodsSearchBinder goodsSearchBinder = new GoodsSearchBinder();
        goodsSearchBinder.setHolderCall(new SearchClickListener(this));
        adapter.register(GoodsSearchBean.class, goodsSearchBinder);

        ShopMoreBinder shopMoreBinder = new ShopMoreBinder();
        adapter.register(ShopMoreBean.class, shopMoreBinder);
        bannerBinder = new BannerBinder();
        adapter.register(BannerBean.class, bannerBinder);
        GoodsBinder goodsBinder = new GoodsBinder();
        adapter.register(GoodsItemBean.class, goodsBinder);
        adapter.register(LoadMoreBean.class, loadMoreBinder);
        GoodsCategoryBinder categoryBinder = new GoodsCategoryBinder();
        adapter.register(GoodsCategory.class, categoryBinder);
        adapter.register(TitleBean.class, new TitleBinder());
        adapter.register(LineBean.class, new LineBinder());
        layoutManager = new GridLayoutManager(context, SPAN_COUNT);
        GridLayoutManager.SpanSizeLookup spanSizeLookup = new GoodsSpanSizeLookup(this);
        layoutManager.setSpanSizeLookup(spanSizeLookup);
        recyclerView.setLayoutManager(layoutManager);
        // Passes this fragment as the ScrollCallback, so scroll events reach onLoadMore,
        // onTopChanged and onScrolled below.
        recyclerView.addOnScrollListener(new LoadMoreScrollListener(this, layoutManager));
        recyclerView.setAdapter(adapter);
        bannerBinder.setDownListener(new RefreshEnabledListener(this));
        refreshView.setOnRefreshListener(this);
    }

    private void initData() {
        presenter = new GoodsPresenter(this);
        // Icons saved by showIcons are reused here. If nothing is stored, iconBeans stays null
        // until the presenter delivers them.
        String shoppingMoreStr = Prefs.getString(GOODS_MORE_KEY, null);
        if (!TextUtils.isEmpty(shoppingMoreStr)) {
            Type iconBeanListType = new IconListTypeToken(this).getType();
            iconBeans = new Gson().fromJson(shoppingMoreStr, iconBeanListType);
        }
        // items must be built first, since loadNextPage updates the footer at items.size() - 1.
        buildItems();
        loadNextPage();

    }

    /**
     * Fills items in display order, with the banner at index 0 and the footer last. bannerBean and
     * categories are kept so later results can update those entries.
     */
    private void buildItems() {
        //banner
        bannerBean = BannerBean.getBannerBean(context);
        items.add(bannerBean);
        //平台标签
        items.addAll(PlatformCategoryBean.getSome(context));
        //搜索栏
        items.add(searchBean);
        //精选
        items.add(new TitleBean(R.drawable.jingxuan_icon, "\u4e3a\u60a8\u7cbe\u9009"));

        items.add(new LineBean(1));
        categories = GoodsCategory.getSomeCategories();
        items.addAll(categories);
        items.add(new LineBean(9));
        //粉丝专享
        items.add(new TitleBean(R.drawable.fuligou_icon, "\u7c89\u4e1d\u798f\u5229\u8d2d"));
        items.add(loadMoreBean);
    }

    @Override
    public void onLoadMore() {
        // Only state 3 (loading) blocks a request, so a load already running is not started twice.
        // After an error or an empty page, a new load is allowed.
        if (loadMoreBean.getState() != 3) {
            loadNextPage();
        }
    }

    @Override
    public void onTopChanged(boolean onTop) {
        refreshView.setEnabled(onTop);
    }

    @Override
    public void onScrolled(int dy) {
        int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
        // The back-to-top button appears once the last visible position passes 25, e.g. at 26, and
        // hides again at 25 or less.
        if (lastVisiblePosition > 25) {
            goTopButton.setVisibility(View.VISIBLE);
        } else {
            goTopButton.setVisibility(View.GONE);
        }
    }

    private void loadNextPage() {
        //3：加载中
        loadMoreBean.setState(3);
        // Marks the footer as loading; the "" payload gives that single row a payload-carrying
        // rebind.
        adapter.notifyItemChanged(items.size() - 1, "");
        presenter.loadAdverts("top");
        presenter.loadIcons("top");
        presenter.loadCategories();
        presenter.loadGoods(page);
    }

    @Override
    public void onRetry() {
        onLoadMore();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_go_top:
                scrollToPosition(layoutManager, 0);
                break;
        }
    }

    /**
     * Offset 0 puts the target item flush with the top edge instead of merely making it visible.
     */
    public static void scrollToPosition(LinearLayoutManager linearLayoutManager, int position) {
        linearLayoutManager.scrollToPositionWithOffset(position, 0);
    }

    @Override
    public void onRefresh() {
        // A refresh during a load is ignored and only the spinner is stopped. Otherwise page
        // returns to 1 so showGoods replaces the goods list.
        if (loadMoreBean.getState() != 3) {
            page = 1;
            loadNextPage();
        } else {
            refreshView.setRefreshing(false);
        }
    }

    @Override
    public void showCategories(List<GoodsCategory> goodsCategories) {
        // The new categories go back where the old first one stood, so categories must be
        // non-empty and still in items. For example, old cells at 8 to 10 are removed and the new
        // ones start at 8.
        int n = items.indexOf(categories.get(0));
        items.removeAll(categories);
        categories = goodsCategories;
        items.addAll(n, categories);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showCategoryError(String error) {
        ToastUtils.showLong(error);
    }

    @Override
    public void showGoods(List<GoodsItemBean> goodsBeanList) {
        if (goodsBeanList == null || goodsBeanList.size() == 0) {
            // A null or empty page sets state 1 and leaves page unchanged.
            loadMoreBean.setState(1);
            adapter.notifyItemChanged(items.size() - 1, "");
        } else {
            loadMoreBean.setState(0);
            // Page 1 with goods already shown means a refresh, so the old goods are removed and
            // the new list replaces them. A first load with no goods yet takes the append branch.
            if (page == 1 && goodsItems != null && goodsItems.size() > 0) {
                items.removeAll(goodsItems);
                // goodsItems now refers to the list passed in, so later pages are added to that
                // same list.
                goodsItems = goodsBeanList;
                items.addAll(items.size() - 1, goodsItems);
                adapter.notifyDataSetChanged();
            } else {
                goodsItems.addAll(goodsBeanList);
                items.addAll(items.size() - 1, goodsBeanList);
                // The range starts where the footer stood. For example, 20 items with the footer
                // at 19 plus 10 goods gives size 30 and start 30 - 1 - 10 = 19.
                adapter.notifyItemRangeInserted(items.size() - 1 - goodsBeanList.size(), goodsBeanList.size());
            }
            page++;
        }
        refreshView.setRefreshing(false);
    }

    @Override
    public void showGoodsError(String error) {
        // State 2 marks the footer as failed. page is not advanced, so onRetry reloads the same
        // page.
        loadMoreBean.setState(2);
        adapter.notifyItemChanged(items.size() - 1);
        refreshView.setRefreshing(false);
    }

    @Override
    public void showAdverts(List<AdvertBean> advertBeen) {
        bannerBean.setBinderItems(BannerBean.convertToBannerBean(advertBeen, context));
        bannerBinder.bind(bannerBean);
    }

    @Override
    public void showAdvertError(String emptyInfo) {

    }

    @Override
    public void showIcons(List<IconBean> iconBeen) {
        hideLoading();
        // Cached as JSON under GOODS_MORE_KEY so initData can restore the icons on the next start.
        Prefs.setString(GOODS_MORE_KEY, new Gson().toJson(iconBeen));
        iconBeans = iconBeen;
    }

    @Override
    public void showIconError(String emptyInfo) {
        hideLoading();
    }

    @Override
    public void showMessage(String error) {

    }

    @Override
    public void showToast(String emptyInfo) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the banner when the fragment is destroyed. onShopEvent starts it again and ignores
        // its holder argument.
        bannerBinder.stopBanner();
    }

    public void onShopEvent(BooleanHolder holder) {
        bannerBinder.startBanner();
    }

    public void updateSearchBar(boolean show, String content) {
        searchBean.show = show;
        searchBean.content = content;
        // Only notifies when the search row is present; its fields change either way.
        if (items.contains(searchBean)) {
            adapter.notifyItemChanged(items.indexOf(searchBean), "");
        }
    }
}
