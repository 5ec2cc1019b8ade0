/*
 * Taobao home screen built as a 12-column grid list. It starts with a search bar, a title row and
 * a category tab row, followed by goods loaded page by page and a LoadMoreBean footer. Each load
 * marks the footer busy and runs TaobaoHomeLoadTask with this activity. assignPositions numbers
 * incoming goods after the last goods item listed. Scrolling to the end and retrying from the
 * footer both call loadGoods, but only retry advances page first.
 */
package com.wo.zhuan.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.wo.zhuan.R;
import com.wo.zhuan.model.beans.res.GoodsItemBean;
import com.wo.zhuan.ui.adapter.bean.LineBean;
import com.wo.zhuan.ui.adapter.bean.LoadMoreBean;
import com.wo.zhuan.ui.adapter.bean.PlatformCategoryBean;
import com.wo.zhuan.ui.adapter.bean.SearchBarBean;
import com.wo.zhuan.ui.adapter.bean.ShoppingHomeTabBean;
import com.wo.zhuan.ui.adapter.bean.TitleBean;
import com.wo.zhuan.util.LogUtil;
import com.wo.zhuan.f.a.adapter.GoodsGridBinder;
import com.wo.zhuan.f.a.adapter.LineBinder;
import com.wo.zhuan.f.a.adapter.LoadMoreBinder;
import com.wo.zhuan.f.a.adapter.PlatformCategoryBinder;
import com.wo.zhuan.f.a.adapter.SearchBarBinder;
import com.wo.zhuan.f.a.adapter.ShoppingHomeTabBinder;
import com.wo.zhuan.f.a.adapter.TitleBinder;
import com.wo.zhuan.ui.topbar.TopBarSetting;
import com.wo.zhuan.widget.scroll.LoadMoreScrollListener;
import com.wo.zhuan.widget.scroll.Reloadable;
import com.wo.zhuan.widget.scroll.ScrollCallback;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Desc: 淘宝主界面
 */
public class TaobaoHomeActivity extends TopBarActivity implements Reloadable, ScrollCallback {
    private RecyclerView recyclerView;
    MultiTypeAdapter adapter;
    /**
     * A raw list mixing header beans, goods and the footer. Each class is registered with its
     * binder in initViews.
     */
    final List items = new ArrayList();
    int page = 1;
    final LoadMoreBean loadMoreItem = new LoadMoreBean();
    /**
     * The number of grid columns; each item's width in columns comes from
     * TaobaoHomeSpanSizeLookup.
     */
    static final int SPAN_COUNT = 12;
    List<GoodsItemBean> goodsItems;

    public static void start(Context context) {
        Intent intent = new Intent(context, TaobaoHomeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateDetailView(R.layout.activity_taobao_home);
        initViews();
        initData();
    }

    private void initViews() {
        applyTopBarSetting(TopBarSetting.createTitled(this, "淘宝"));
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        GridLayoutManager layoutManager = new GridLayoutManager(this, SPAN_COUNT);
        layoutManager.setSpanSizeLookup(new TaobaoHomeSpanSizeLookup(this));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new LoadMoreScrollListener(this, layoutManager));
        adapter = new MultiTypeAdapter(items);
        LoadMoreBinder loadMoreBinder = new LoadMoreBinder();
        loadMoreBinder.setLoadErrListener(this);
        adapter.register(LoadMoreBean.class, loadMoreBinder);
        adapter.register(PlatformCategoryBean.class, new PlatformCategoryBinder());
        adapter.register(TitleBean.class, new TitleBinder());
        adapter.register(SearchBarBean.class, new SearchBarBinder());
        adapter.register(ShoppingHomeTabBean.class, new ShoppingHomeTabBinder());
        adapter.register(GoodsItemBean.class, new GoodsGridBinder());
        adapter.register(LineBean.class, new LineBinder());
        recyclerView.setAdapter(adapter);
    }

    private void initData() {
        addHeaderItems();
        // Headers go in before the footer, so the footer is the last entry that loadGoods
        // refreshes at items.size() - 1.
        items.add(loadMoreItem);
        adapter.notifyDataSetChanged();

        loadGoods();
    }

    private void addHeaderItems() {
        items.add(new SearchBarBean());
        items.add(new TitleBean(R.drawable.jingxuan_icon, "优惠精选"));
        ShoppingHomeTabBean shoppingHomeTabBean = new ShoppingHomeTabBean();
        // The tab row's five category labels are fixed here rather than loaded.
        List<String> category = new ArrayList<>();
        category.add("鞋帽");
        category.add("衣服");
        category.add("零食");
        category.add("餐具");
        category.add("装饰");
        shoppingHomeTabBean.setCategory(category);
        items.add(shoppingHomeTabBean);
    }

    @Override
    public void onTopChanged(boolean top) {

    }

    @Override
    public void onScrolled(int dy) {
    }

    @Override
    public void onRetry() {
        // Unlike onLoadMore, a retry advances page before loading.
        page++;
        loadGoods();
    }

    private void loadGoods() {
        LogUtil.log("获取数据：" + page);
        // Footer state 3 is set and rebound before the task starts.
        loadMoreItem.setState(3);
        adapter.notifyItemChanged(items.size() - 1, "");
        new TaobaoHomeLoadTask(this).execute();
    }

    /**
     * 为商品指定位置，接着列表中最后一个商品的位置往后编号
     */
    List<GoodsItemBean> assignPositions(List<GoodsItemBean> list) {
        int position = -1;
        List<GoodsItemBean> positionedItems = new ArrayList<>();
        // Numbering continues only if the current last entry is a goods item. If the footer or a
        // header is last, position stays -1 and new items start at 0.
        if (items.size() > 0 && items.get(items.size() - 1) instanceof GoodsItemBean) {
            GoodsItemBean lastGoodsItem = (GoodsItemBean) items.get(items.size() - 1);
            position = lastGoodsItem.getPosition();
        }
        for (int i = 0; i < list.size(); i++) {
            GoodsItemBean goodsItem = list.get(i);
            // Example: a last goods item at position 9 and three new items give positions 10, 11
            // and 12. The beans are changed in place, and the returned list holds the same
            // objects.
            goodsItem.setPosition(position + i + 1);
            positionedItems.add(goodsItem);
        }
        return positionedItems;
    }

    @Override
    public void onLoadMore() {
        loadGoods();
    }

}
