/*
 * Wallet detail screen with three WalletDetailFragment tabs in a ViewPager linked to a TabLayout.
 * The caller chooses which tab opens first through start.
 */
package com.wo.zhuan.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.wo.zhuan.R;
import com.wo.zhuan.ui.pager.WalletDetailPagerAdapter;
import com.wo.zhuan.ui.tab.WalletDetailFragment;
import com.wo.zhuan.ui.topbar.TopBarSetting;

import java.util.ArrayList;
import java.util.List;

/**
 * 钱包明细
 */
public class WalletDetailActivity extends TopBarActivity {

    private static final String EXTRA_SELECTED_PO = "selected_po";
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private int selectedPosition;//默认选中的标签卡

    public static void start(Context context, int selectedPo) {
        Intent intent = new Intent(context, WalletDetailActivity.class);
        intent.putExtra(EXTRA_SELECTED_PO, selectedPo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateDetailView(R.layout.activity_wallet_detail);
        applyTopBarSetting(TopBarSetting.createTitledWhite(this, "钱包明细"));
        initViews();
        initPager();
    }

    private void initViews() {
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        tabLayout.setupWithViewPager(viewPager);
    }

    private void initPager() {
        //bundle
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getInt yields 0 when the extra is absent, so the first tab is the default. For
            // example, start(context, 2) opens the third tab.
            selectedPosition = bundle.getInt(EXTRA_SELECTED_PO);
        }
        //core
        List<WalletDetailFragment> fragments = new ArrayList<WalletDetailFragment>();
        // The order of these adds defines the index that start accepts: 0, 1 and 2 map to these
        // three pages in turn. Every fragment gets po 0; only the title and type differ.
        fragments.add(createFragment(0, "累计收益", "ljsy"));
        fragments.add(createFragment(0, "可用余额", "kyye"));
        fragments.add(createFragment(0, "存款总数", "ckzs"));

        WalletDetailPagerAdapter adapter = new WalletDetailPagerAdapter(getSupportFragmentManager(), fragments);

        //inflateAdapter
        viewPager.setAdapter(adapter);
        // This must follow setAdapter, because the index refers to the adapter's pages. ViewPager
        // clamps an out-of-range value to the nearest page.
        viewPager.setCurrentItem(selectedPosition);
    }

    private WalletDetailFragment createFragment(int po, String title, String type) {
        WalletDetailFragment walletDetailFragment = new WalletDetailFragment();
        // Parameters are set on the fresh instance before the adapter receives it.
        walletDetailFragment.setParams(po, title, type);
        return walletDetailFragment;
    }
}
