/*
 * Builds the money tab as one RecyclerView whose MultiTypeAdapter draws a shared, ordered list of
 * beans: the money card at index 0, a title, and a make-money card, with a notice list inserted at
 * index 1 once notices arrive. The presenter reports back through the MineView callbacks, which
 * update the shared beans and notify the adapter by position, so the index layout built in
 * initViews must be kept. Both the scroll listener's top signal and the make-money card's callback
 * toggle whether pull-to-refresh is enabled. Sign-in, the event handlers and onResume either
 * reload user info or re-check whether the newest notice differs from the stored one.
 */
package com.wo.zhuan.ui.tab;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.wo.zhuan.R;
import com.wo.zhuan.event.BooleanHolder;
import com.wo.zhuan.event.IncomeRefreshEvent;
import com.wo.zhuan.event.UserInfoEvent;
import com.wo.zhuan.event.WalletRefreshEvent;
import com.wo.zhuan.callback.ActionCallback;
import com.wo.zhuan.f.a.adapter.MakeMoneyBinder;
import com.wo.zhuan.f.a.adapter.MoneyBinder;
import com.wo.zhuan.f.a.adapter.NoticeListBinder;
import com.wo.zhuan.f.a.adapter.TitleBinder;
import com.wo.zhuan.model.beans.res.NoticeResponse;
import com.wo.zhuan.model.beans.res.UserInfoBean;
import com.wo.zhuan.presenter.MainPresenterImpl;
import com.wo.zhuan.ui.adapter.bean.MakeMoneyBean;
import com.wo.zhuan.ui.adapter.bean.MoneyBean;
import com.wo.zhuan.ui.adapter.bean.NoticeListBean;
import com.wo.zhuan.ui.adapter.bean.TitleBean;
import com.wo.zhuan.ui.base.BaseFragment;
import com.wo.zhuan.ui.view.MineView;
import com.wo.zhuan.util.Prefs;
import com.wo.zhuan.util.ToastUtils;
import com.wo.zhuan.widget.refresh.RefreshListener;
import com.wo.zhuan.widget.refresh.RefreshView;
import com.wo.zhuan.widget.scroll.LoadMoreScrollListener;
import com.wo.zhuan.widget.scroll.ScrollCallback;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class MakeMoneyFragment extends BaseFragment<MainPresenterImpl>
        implements MineView, RefreshListener, ScrollCallback, ActionCallback {

    /**
     * Preferences key read by checkNewNotice; its stored value is compared with the first notice's
     * content to set the new-notice flag.
     */
    public static final String LAST_NOTICE_KEY = "last_notice";
    /**
     * Package-visible so RefreshTopListener can toggle whether pull-to-refresh is enabled.
     */
    RefreshView swipeRefresh;
    private RecyclerView recyclerView;
    private MultiTypeAdapter adapter;
    private NoticeListBinder noticeBinder;
    private MoneyBinder moneyBinder;
    /**
     * Backing list shared with the adapter, where positions matter: the money card is at 0, and
     * showNotice inserts the notice list at 1, which shifts the title and the make-money card
     * down.
     */
    private final List items = new ArrayList<>();
    /**
     * A single instance updated in place by showUserInfo, so the money card re-reads it on every
     * redraw.
     */
    private final MoneyBean moneyBean = new MoneyBean();
    private final NoticeListBean noticeListBean = new NoticeListBean();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wallet;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initViews();
        // Runs after initViews because the view callbacks the presenter triggers use adapter and
        // swipeRefresh, which are created there.
        loadData();
    }

    private void initViews() {
        swipeRefresh = rootView.findViewById(R.id.swipe_refresh);
        swipeRefresh.setOnRefreshListener(this);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new LoadMoreScrollListener(this, layoutManager));
        adapter = new MultiTypeAdapter(items);
        adapter.setItems(items);
        moneyBinder = new MoneyBinder();
        moneyBinder.setMoneyCall(this);
        adapter.register(MoneyBean.class, moneyBinder);
        MakeMoneyBinder makeMoneyBinder = new MakeMoneyBinder();
        makeMoneyBinder.setDownCallback(new RefreshTopListener(this));
        noticeBinder = new NoticeListBinder();
        adapter.register(MakeMoneyBean.class, makeMoneyBinder);
        adapter.register(NoticeListBean.class, noticeBinder);
        adapter.register(TitleBean.class, new TitleBinder());
        items.add(moneyBean);
        items.add(new TitleBean(R.drawable.make_more_money, "赚更多钱"));
        items.add(new MakeMoneyBean());
        recyclerView.setAdapter(adapter);
    }

    private void loadData() {
        presenter = new MainPresenterImpl(this);
        presenter.loadShareUrl();
        presenter.loadUserInfo();
        presenter.loadNotices(0);
    }

    @Override
    public void onNoticeFailed(String info) {

    }

    @Override
    public void showUserInfo(UserInfoBean userInfoBean) {
        // Only the shared bean changes; a full redraw refreshes the money card, and a spinner
        // started by pull-to-refresh stops here.
        moneyBean.userInfoBean = userInfoBean;
        adapter.notifyDataSetChanged();
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void showRefreshError(String info) {
        ToastUtils.showShort(info);
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onSignSuccess(String info) {
        // Reloads user info so the money card shows the sign-in reward; the toast includes the
        // returned value.
        presenter.loadUserInfo();
        ToastUtils.showLong("签到成功，获取收益：" + info + "我赚币");
    }

    @Override
    public void onSignError(String info) {
        ToastUtils.showShort(info);
    }

    @Override
    public void showNotice(NoticeResponse noteResponse) {
        if (noteResponse != null && noteResponse.getList() != null && noteResponse.getList().size() > 0) {
            List<NoticeListBean.NoticeBean> noticeItems = new ArrayList<>();
            NoticeListBean.NoticeBean noticeBean;
            // Copies at most the first two notices because the loop breaks after index 1; a list
            // of five yields entries 0 and 1.
            for (int i = 0; i < noteResponse.getList().size(); i++) {
                noticeBean = noteResponse.getList().get(i);
                noticeItems.add(noticeBean);
                if (i == 1) {
                    break;
                }
            }
            // In this class the bean's list is filled only here, just before the bean is inserted,
            // so a non-empty list means it already sits at index 1 and is updated in place;
            // otherwise it is inserted once.
            if (noticeListBean.getMessageBeanList() != null && noticeListBean.getMessageBeanList().size() > 0) {
                noticeListBean.setMessageBeanList(noticeItems);
                adapter.notifyItemChanged(1, "");
            } else {
                noticeListBean.setMessageBeanList(noticeItems);
                items.add(1, noticeListBean);
                adapter.notifyItemInserted(1);
            }
        }
        // Runs even when the response was empty, so a list shown earlier still has its new flag
        // re-evaluated.
        if (noticeListBean != null
                && noticeListBean.getMessageBeanList() != null
                && noticeListBean.getMessageBeanList().size() > 0){
            checkNewNotice(noticeListBean.getMessageBeanList().get(0));
        }
    }

    private void checkNewNotice(NoticeListBean.NoticeBean firstNotice) {
        if (noticeListBean != null
                && noticeListBean.getMessageBeanList() != null
                && noticeListBean.getMessageBeanList().size() > 0) {
            // The flag is true when nothing is stored yet or the stored text differs from the
            // first notice: stored "A" with first notice "B" gives true, and "A" with "A" gives
            // false. Position 1 is safe to notify because the guard implies the notice bean is
            // there.
            String notice = Prefs.getString(LAST_NOTICE_KEY, "");
            String newNotice = firstNotice.getContent();
            noticeListBean.setNew(TextUtils.isEmpty(notice) || !notice.equals(newNotice));
            adapter.notifyItemChanged(1, "");
        }
    }

    @Override
    public void showMessage(String error) {

    }

    @Override
    public void showToast(String emptyInfo) {

    }

    @Override
    public void onRefresh() {
        // Both requests run, but only the user-info result or a refresh error stops the spinner.
        presenter.loadUserInfo();
        presenter.loadNotices(0);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onTopChanged(boolean top) {
        // Pull-to-refresh works only while the list is at the top; RefreshTopListener also sets
        // this, and the last call wins.
        swipeRefresh.setEnabled(top);
    }

    @Override
    public void onScrolled(int dy) {

    }

    @Override
    public void onDone() {
        // Starts sign-in; success reloads user info through onSignSuccess, and failure shows the
        // error.
        presenter.signIn();
    }

    /**
     * A pushed user-info object is shown directly, the wallet and income events re-fetch user
     * info, and the money event asks the binder to refresh.
     */
    public void onEvent(UserInfoEvent event) {
        showUserInfo(event.getUserInfo());
    }

    public void onWalletRefreshEvent(WalletRefreshEvent event){
        presenter.loadUserInfo();
    }

    public void onIncomeRefreshEvent(IncomeRefreshEvent event){
        presenter.loadUserInfo();
    }

    public void onMoneyRefreshEvent(BooleanHolder holder){
        moneyBinder.refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-evaluates the new flag on each resume, so a changed stored notice value takes effect
        // without reloading.
        if (noticeListBean != null
                && noticeListBean.getMessageBeanList() != null
                && noticeListBean.getMessageBeanList().size() > 0){
            checkNewNotice(noticeListBean.getMessageBeanList().get(0));
        }
    }
}
