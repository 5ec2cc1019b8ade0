/*
 * Turns a typed query, the box's hint or a tapped tag into a search. The search button and both
 * kinds of tags end in doSearch, which saves the query through HistoryPresenter and then routes it
 * to openJdSearch, SearchWozhuanActivity or AliUtils.openSearch. onRecommendLoaded,
 * onHistoryLoaded and onHistoryCleared rebuild or hide the tag areas.
 */
package com.wo.zhuan.ui.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.wo.zhuan.R;
import com.wo.zhuan.ui.topbar.TopBarSetting;
import com.wo.zhuan.ui.view.SearchHistoryView;
import com.wo.zhuan.mvp.SearchHistoryPresenter;
import com.wo.zhuan.presenter.HistoryPresenter;
import com.wo.zhuan.util.AliUtils;
import com.wo.zhuan.util.AppInitializer;
import com.wo.zhuan.util.LogUtil;
import com.wo.zhuan.widget.SearchBarView;

import java.util.List;

/**
 * Search entry screen. History and recommendation tags arrive through the SearchHistoryView callbacks.
 * searchType chooses where a query is sent.
 */
public class SearchTaobaoActivity extends TopBarActivity implements View.OnClickListener,SearchHistoryView {

    private  EditText searchEdit;
    private  FlexboxLayout recommendLayout;
    private  FlexboxLayout historyLayout;
    private  ImageView deleteButton;
    private  TextView historyTitle;
    private ObjectAnimator switchAnimator;
    private  SearchBarView searchBar;
    private SearchHistoryPresenter historyPresenter;
    private boolean initialized = true;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SearchTaobaoActivity.class));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateDetailView(R.layout.activity_seach_taobao);
        applyTopBarSetting(TopBarSetting.createWhite(this));
        initViews();
        initPresenter();
    }

    /**
     * Back, delete and search buttons all go to this activity's onClick. The keyboard action goes
     * to SearchEditorActionListener and search bar tab changes go to SearchBarTabListener, and
     * both are given this activity.
     */
    private void initViews() {

        searchButton = (TextView) findViewById(R.id.tv_search);
        searchButton.setOnClickListener(this);
        deleteButton = (ImageView) findViewById(R.id.img_delete);
        historyTitle = (TextView) findViewById(R.id.tv_history);
        deleteButton.setOnClickListener(this);
        searchEdit = (EditText) findViewById(R.id.et_content);
        recommendLayout = (FlexboxLayout) findViewById(R.id.fb_layout_tuijian);
        historyLayout = (FlexboxLayout) findViewById(R.id.fb_layout_history);
        searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
        searchBar = (SearchBarView) findViewById(R.id.img_switch);
        findViewById(R.id.img_back).setOnClickListener(this);
        searchBar.setOnSelectedChangeListener(new SearchBarTabListener(this));
        searchBar.expand();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, not only the first. historyPresenter is already set,
        // because onCreate precedes onResume.
        historyPresenter.loadHistory();
    }

    private void initPresenter() {
        historyPresenter = new HistoryPresenter(this);
        // Recommendations are requested once per creation, while history reloads in onResume on
        // every return.
        historyPresenter.loadRecommendKeywords();
    }

    private void fillTags(FlexboxLayout flexboxLayout, List<String> tags) {
        // Clearing first keeps repeated loads from stacking duplicate tags; a null list leaves the
        // area empty, and blank entries are skipped.
        flexboxLayout.removeAllViews();

        if (tags != null) {
            for (String s : tags) {
                if (!TextUtils.isEmpty(s)) {
                    View item = View.inflate(this, R.layout.item_tag_search, null);
                    TextView textView = (TextView) item.findViewById(R.id.tag_name);
                    textView.setText(s);
                    // Each tag gets its own listener holding its text, so a tap searches that text
                    // directly.
                    item.setOnClickListener(new SearchTagClickListener(this, s));
                    flexboxLayout.addView(item);
                }
            }
        }
    }


    /**
     * Loading, message and toast callbacks are accepted but show nothing on this screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String error) {

    }

    @Override
    public void showToast(String emptyInfo) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_delete:
                // Only asks the presenter; the tags, heading and delete button are hidden when
                // onHistoryCleared reports back.
                historyPresenter.clearHistory();
                break;
            case R.id.tv_search:
                search();
                break;
        }

    }

    /**
     * The animator is built on first use and reused afterwards, scaling the search bar vertically
     * from 0 to full height over 400 ms.
     */
    private void showSwitchAnimation() {
        if (switchAnimator == null) {
            switchAnimator = ObjectAnimator.ofFloat(searchBar, "scaleY", 0, 1);
            switchAnimator.setDuration(400);
        }
        switchAnimator.start();
    }


    TextView searchButton;
    /**
     * Chooses the target in doSearch: 0, the starting value, calls openJdSearch, 1 opens
     * SearchWozhuanActivity and 2 calls AliUtils.openSearch. It is package-visible, so classes in
     * this package can set it.
     */
    int searchType = 0;


    final void search() {
        String strContent = searchEdit.getText().toString();
        // Empty text falls back to the hint, trimmed, and typed text is trimmed, so "  shoes "
        // becomes "shoes". Text of only spaces is not empty, so it trims to "" instead of using
        // the hint.
        if (TextUtils.isEmpty(strContent)) {
            strContent = searchEdit.getHint().toString().trim();
        } else {
            strContent = searchEdit.getText().toString().trim();
        }
        doSearch(strContent);
    }

    final void doSearch(String strContent) {
        // History is saved before routing, so it is recorded whatever searchType holds, even a
        // value outside 0 to 2 that opens nothing.
        historyPresenter.saveHistory(strContent);
        switch (searchType) {
            case 0:
                AppInitializer.openJdSearch(this, strContent);
                break;
            case 1:
                SearchWozhuanActivity.start(this, strContent);
                break;
            case 2:
                AliUtils.openSearch(this, strContent);
                break;
        }
    }

    private void setHistoryVisibility(int visibility) {
        historyLayout.setVisibility(visibility);
        historyTitle.setVisibility(visibility);
        deleteButton.setVisibility(visibility);
    }

    @Override
    public void onHistoryLoaded(List<String> stringList) {
        // An empty list hides the history heading, delete button and tag area together; otherwise
        // all three are shown and the tags rebuilt.
        if (stringList.size() == 0) {
            setHistoryVisibility(View.GONE);
        } else {
            setHistoryVisibility(View.VISIBLE);
            fillTags(historyLayout, stringList);
        }
    }

    @Override
    public void showLoadError(String message) {

    }

    @Override
    public void onRecommendLoaded(List<String> stringList) {
        fillTags(recommendLayout, stringList);
    }

    @Override
    public void onRecommendError(String message) {

    }

    @Override
    public void onHistoryCleared(int type) {
        // Hides the history area the same way an empty load does.
        historyLayout.removeAllViews();
        setHistoryVisibility(View.GONE);
    }

    @Override
    public void onInsertSuccess(String message) {
        LogUtil.log("插入成功");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
