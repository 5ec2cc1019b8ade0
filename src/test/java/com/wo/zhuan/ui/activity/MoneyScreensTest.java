/*
 * Exercises the wallet tab and the money screens it leads to under Robolectric. Data is seeded
 * straight into the stub server through the app's ApiService before a screen loads it: buy adds a
 * finished order, withdraw adds a cash request, and register adds apprentices. Each main() call
 * builds a MainActivity, records its controller in mains so closeMains can tear it down after the
 * test, and waits for the money card. Paged lists are driven with scrollToEnd and read through
 * count, firstRow and footer. Their adapter counts include a footer row, so eleven entries first
 * show as 11 (ten rows plus the footer) and then as 12.
 */
package com.wo.zhuan.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.umeng.socialize.ShareAction;
import com.wo.zhuan.R;
import com.wo.zhuan.ServerTestCase;
import com.wo.zhuan.base.UserManager;
import com.wo.zhuan.event.BooleanHolder;
import com.wo.zhuan.event.IncomeRefreshEvent;
import com.wo.zhuan.event.UserInfoEvent;
import com.wo.zhuan.event.WalletRefreshEvent;
import com.wo.zhuan.model.beans.req.BindPhoneRequest;
import com.wo.zhuan.model.beans.req.BindZhifubaoRequest;
import com.wo.zhuan.model.beans.req.MsgCodeRequest;
import com.wo.zhuan.model.beans.req.RegisterRequest;
import com.wo.zhuan.model.beans.req.TakeCashRequest;
import com.wo.zhuan.model.beans.req.UserBean;
import com.wo.zhuan.model.beans.res.OrderItemBean;
import com.wo.zhuan.model.beans.res.UserInfoBean;
import com.wo.zhuan.network.ApiService;
import com.wo.zhuan.network.RetrofitClient;
import com.wo.zhuan.stub.StubServer;
import com.wo.zhuan.ui.tab.MakeMoneyFragment;
import com.wo.zhuan.ui.tab.WalletDetailFragment;
import com.wo.zhuan.util.Prefs;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wallet tab (MainActivity's default tab, ui/tab/MakeMoneyFragment) and the money screens it leads to, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class MoneyScreensTest extends ServerTestCase {

    /**
     * Filled only by main(), in creation order, so mains.get(0) is the first main screen a test
     * built.
     */
    private final List<ActivityController<MainActivity>> mains = new ArrayList<>();

    @After
    public void closeMains() {
        // Pauses, stops and destroys every main screen so that none of them outlives its test.
        for (ActivityController<MainActivity> main : mains) main.pause().stop().destroy();
    }

    /** The app's main screen on its wallet tab, once the money card shows the user's info (none when logged out). */
    private MainActivity main() throws InterruptedException {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        mains.add(controller);
        MainActivity main = controller.get();
        // Logged out, the view existing is enough; signed in, the test also waits for the 4.50%
        // rate, which shows the user's info reached the card.
        idleUntil(() -> main.findViewById(R.id.tv_year_profit_percent) != null && (UserManager.getInstance().getUserBean() == null
                || text(main, R.id.tv_year_profit_percent).equals("4.50%")));
        // Drops intents started during setup, so next() in the tests sees only the intent started
        // by the following click.
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    private static ApiService api() {
        return RetrofitClient.getApiService();
    }

    /** A finished order bought for this price: the server pays its rebate (10%) into the wallet. */
    private static void buy(String name, String price) {
        OrderItemBean order = new OrderItemBean();
        order.setOrderId(name);
        order.setItemKey(name);
        order.setName(name);
        order.setOrderPrice(price);
        order.setBuyNumber("1");
        // Status 3 is paired with the text 交易成功, exactly as the server receives it; blockingFirst
        // waits for the reply, so the order exists before any screen asks for it.
        order.setOrderStatus(3);
        order.setOrderStatusStr("交易成功");
        api().syncOrdersV2(Collections.singletonList(order)).blockingFirst();
    }

    private static void withdraw(double rmb) {
        TakeCashRequest request = new TakeCashRequest();
        request.setZhifubao("pay@alipay.example");
        request.setRmb(rmb);
        // Blocks until the server answers, so the request is recorded before the test goes on.
        api().takeCash(request).blockingFirst();
    }

    private static String next(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    private static int count(RecyclerView list) {
        // Returns -1 while the list or its adapter is missing, so conditions such as count(x) ==
        // 11 stay false instead of throwing.
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** The text of a view in the list's first laid-out row. */
    private static String firstRow(RecyclerView list, int id) {
        // Idling first lets the list lay out, so child 0 exists when it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return text(list.getChildAt(0), id);
    }

    /** A fling to the end from a little above it: the list's load-more listener sees the scroll settle on the last row. */
    private static void scrollToEnd(RecyclerView list) {
        list.scrollBy(0, -10);
        list.smoothScrollToPosition(count(list) - 1);
        // Three seconds of simulated time let the smooth scroll settle and the load-more request
        // go out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private static String footer(View root) {
        // Reads the footer row's tv_info within the given root, which is the load-more status text
        // for a list.
        return text(root, R.id.tv_info);
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void walletTabShowsTheAccountNoticesAndTilesAndReloads() throws Exception {
        signIn("carol");
        MainActivity main = main();
        idleUntil(() -> main.findViewById(R.id.tv_first) != null);
        // After loading, the share_url preference holds the stub's host; the share test builds its
        // expected link from the same host.
        assertEquals("api.company.example:8686", Prefs.getString("share_url", ""));
        assertEquals("0.0", text(main, R.id.tv_today_profit));
        assertEquals("0.0", usable(main));
        assertEquals("0.0", value(main, R.id.tt_total_profit));
        assertTrue(text(main, R.id.tv_first).contains("提现到账时间调整"));
        assertTrue(text(main, R.id.tv_second).contains("端午节返利加倍"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.yuandian).getVisibility());
        ViewGroup tiles = main.findViewById(R.id.ll_container);
        // Exactly three tiles; the first opens ApprenticeActivity.
        assertEquals(3, tiles.getChildCount());
        tiles.getChildAt(0).performClick();
        assertEquals(ApprenticeActivity.class.getName(), next(main));

        // Signing in through the API credits 0.1, which appears on the card only after the
        // pull-refresh call.
        api().signIn().blockingFirst();
        refresh(main);
        idleUntil(() -> usable(main).equals("0.1"));
        // A bean parsed from JSON with only a balance of 5 plays an outdated push; each loop
        // checks that the card shows 5.0 and that the refresh event then brings back the server's
        // 0.1.
        UserInfoBean stale = new Gson().fromJson("{\"balance\": 5}", UserInfoBean.class);
        for (Object refresh : new Object[]{new WalletRefreshEvent(), new IncomeRefreshEvent()}) {
            EventBus.getDefault().post(new UserInfoEvent(stale));
            idleUntil(() -> usable(main).equals("5.0"));
            EventBus.getDefault().post(refresh);
            idleUntil(() -> usable(main).equals("0.1"));
        }
        BooleanHolder holder = new BooleanHolder();
        EventBus.getDefault().post(holder);
        // No idling happens before this check, so the flag has to be set during the post call
        // itself.
        assertTrue(holder.enabled);
    }

    @Test
    public void dailySignInOpensLoginWhenLoggedOutAndIsRefusedTheSecondTime() throws Exception {
        MainActivity loggedOut = main();
        loggedOut.findViewById(R.id.ll_top_left).performClick();
        // Logged out, the sign-in button opens LoginActivity instead of calling the server.
        assertEquals(LoginActivity.class.getName(), next(loggedOut));

        signIn("dave");
        MainActivity main = main();
        main.findViewById(R.id.ll_top_left).performClick();
        // The first daily sign-in pays 0.10, which then shows in total profit; a second press the
        // same day gets the refusal toast.
        idleUntil(() -> "签到成功，获取收益：0.10我赚币".equals(ShadowToast.getTextOfLatestToast()));
        idleUntil(() -> value(main, R.id.tt_total_profit).equals("0.1"));
        main.findViewById(R.id.ll_top_left).performClick();
        idleUntil(() -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void shareTileAsksForStorageThenSharesTheUsersLink() throws Exception {
        MainActivity loggedOut = main();
        ((ViewGroup) loggedOut.findViewById(R.id.ll_container)).getChildAt(2).performClick();
        // Logged out, the share tile only shows a toast asking the user to log in.
        assertEquals("请登录再试", ShadowToast.getTextOfLatestToast());

        signIn("erin");
        MainActivity main = main();
        // Clearing the shared web first lets the null check below prove that nothing was shared
        // before the permission was granted.
        ShareAction.setSharedWeb(null);
        View tile = ((ViewGroup) main.findViewById(R.id.ll_container)).getChildAt(2);
        tile.performClick();
        // The first click only requests storage, with request code 123.
        assertEquals(123, shadowOf(main).getLastRequestedPermission().requestCode);
        assertNull(ShareAction.getSharedWeb());
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The result is delivered by hand with code 123, after the shadow application has granted
        // the permission.
        main.onRequestPermissionsResult(123, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{0});
        tile.performClick();
        // The link is the share_url host plus the signed-in user's uid.
        assertEquals("http://api.company.example:8686/share?uid=" + UserManager.getInstance().getUserBean().getUid(),
                ShareAction.getSharedWeb().toUrl());
    }

    @Test
    public void noticesPageRetryRefreshAndClearTheWalletsNewDot() throws Exception {
        signIn("nora");
        MainActivity main = main();
        RecyclerView tab = main.findViewById(R.id.recycler_view);
        // The main screen's list has four adapter items; position 1 holds the notices row with the
        // new dot.
        idleUntil(() -> count(tab) == 4);
        tab.scrollToPosition(1);
        idleUntil(() -> main.findViewById(R.id.yuandian) != null);
        assertEquals(View.VISIBLE, main.findViewById(R.id.yuandian).getVisibility());
        tab.findViewHolderForAdapterPosition(1).itemView.performClick();
        NoticeActivity notices = open(main, NoticeActivity.class);
        RecyclerView list = notices.findViewById(R.id.recycler_view);
        // Twelve notices in all: ten rows plus the footer first, then twelve rows plus the footer.
        idleUntil(() -> count(list) == 11);
        assertTrue(text(list.getChildAt(0), R.id.tv_title).contains("提现到账时间调整"));
        scrollToEnd(list);
        idleUntil(() -> count(list) == 13);

        // With the server stopped, the next page fails and the footer shows load_fail; a restarted
        // server is stored in the inherited field before the retry.
        StubServer.stop();
        scrollToEnd(list);
        idleUntil(() -> footer(list).equals(notices.getString(R.string.load_fail)));
        server = StubServer.start();
        scrollToEnd(list);
        // The retry loads the last page, so the footer then reports that there is no more.
        idleUntil(() -> footer(list).equals(notices.getString(R.string.load_no_more)));
        notices.onRefresh(); // what the pull calls
        // A refresh goes back to the first page: ten rows plus the footer.
        idleUntil(() -> count(list) == 11);

        // Pausing and resuming makes the first main screen check again, and the dot hides now that
        // the notices were opened.
        mains.get(0).pause().resume();
        idleUntil(() -> main.findViewById(R.id.yuandian).getVisibility() == View.INVISIBLE);
    }

    /**
     * Returns the list of the detail page with this title whose view exists, or null while the
     * pager has not built it; count(null) is -1, which keeps idleUntil waiting.
     */
    private static RecyclerView page(WalletDetailActivity detail, String title) {
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof WalletDetailFragment && title.equals(((WalletDetailFragment) f).getTitle()) && f.getView() != null) {
                return f.getView().findViewById(R.id.recycler_view);
            }
        }
        return null;
    }

    @Test
    public void walletDetailTabsPageTheirOwnEntries() throws Exception {
        signIn("olga");
        // Eleven orders at 10 each make eleven rebates of 1.0 at 10%, and a deposit total of
        // 110.0; one withdrawal of 1 follows.
        for (int i = 1; i <= 11; i++) buy("商品" + i, "10");
        withdraw(1);
        MainActivity main = main();
        idleUntil(() -> value(main, R.id.tt_toal_deposit).equals("110.0"));
        // Each pair is a clickable figure and the selected_po extra it must pass: 0 for both
        // profit views, 2 for the deposit total.
        for (int[] field : new int[][]{{R.id.tv_profit_detail, 0}, {R.id.tt_total_profit, 0}, {R.id.tt_toal_deposit, 2}}) {
            main.findViewById(field[0]).performClick();
            assertEquals(field[1], shadowOf(main).getNextStartedActivity().getIntExtra("selected_po", -1));
        }
        main.findViewById(R.id.tt_useable_money).performClick();
        WalletDetailActivity detail = open(main, WalletDetailActivity.class);
        ViewPager pager = detail.findViewById(R.id.view_pager);
        // The usable balance opens page 1.
        assertEquals(1, pager.getCurrentItem());
        // Eleven rebates plus the withdrawal make twelve entries: ten plus the footer first, then
        // twelve plus the footer after one more page.
        idleUntil(() -> count(page(detail, "可用余额")) == 11);
        RecyclerView usable = page(detail, "可用余额");
        // Entries come newest first, so the withdrawal made after the purchases comes first.
        assertEquals("提现", firstRow(usable, R.id.tv_name));
        scrollToEnd(usable);
        idleUntil(() -> count(usable) == 13);

        pager.setCurrentItem(0);
        idleUntil(() -> count(page(detail, "累计收益")) == 11);
        assertEquals("订单返利：商品11", firstRow(page(detail, "累计收益"), R.id.tv_name));
        pager.setCurrentItem(2);
        idleUntil(() -> count(page(detail, "存款总数")) == 11);
        RecyclerView deposit = page(detail, "存款总数");
        assertEquals("商品11", firstRow(deposit, R.id.tv_name));
        // The deposit page shows the order itself and its price, 10, formatted as ¥10.00.
        assertEquals("¥10.00", firstRow(deposit, R.id.tv_money));
    }

    @Test
    public void incomeListShowsItsEmptyTextThenPagesAndRetries() throws Exception {
        UserBean user = signIn("paul");
        IncomeListActivity empty = Robolectric.buildActivity(IncomeListActivity.class).setup().get();
        // Before any purchase the income list shows its empty view and message.
        idleUntil(() -> empty.findViewById(R.id.fl_empty).getVisibility() == View.VISIBLE);
        assertEquals("你还有没有收益，签到立刻领取收益吧！", text(empty, R.id.tv_empty));

        // Eleven purchases at 5 each give rebates of 0.50 at 10%; the first page then holds ten
        // rows plus the footer.
        for (int i = 1; i <= 11; i++) buy("杯子" + i, "5");
        IncomeListActivity incomes = Robolectric.buildActivity(IncomeListActivity.class).setup().get();
        RecyclerView list = incomes.findViewById(R.id.recycler_view);
        idleUntil(() -> count(list) == 11);
        assertEquals("¥0.50", firstRow(list, R.id.tv_money));
        String token = user.getToken();
        // A bad token makes the next-page request fail; restoring it and clicking the footer row
        // retries, giving eleven rows plus the footer.
        user.setToken("expired");
        scrollToEnd(list);
        idleUntil(() -> footer(list).equals(incomes.getString(R.string.load_fail)));
        user.setToken(token);
        list.getChildAt(list.getChildCount() - 1).performClick();
        idleUntil(() -> count(list) == 12);
    }

    private static void submit(TakeCashActivity form, String account, String amount) {
        ((TextView) form.findViewById(R.id.et_old_nick)).setText(account);
        ((TextView) form.findViewById(R.id.et_cash_amount)).setText(amount);
        // Fills the account and amount fields, then presses the submit button of the given form.
        form.findViewById(R.id.tv_take_cash).performClick();
    }

    private static String value(Activity activity, int item) {
        // tt_* ids are compound items; their figure is in the child tv_value.
        return text(activity.findViewById(item), R.id.tv_value);
    }

    private static String usable(MainActivity main) {
        return value(main, R.id.tt_useable_money);
    }

    private static void refresh(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Calls onRefresh on each MakeMoneyFragment, so the card reloads user info from the
            // server.
            if (f instanceof MakeMoneyFragment) ((MakeMoneyFragment) f).onRefresh(); // what the pull calls
        }
    }

    @Test
    public void withdrawRoutesThroughTheBindingsChecksTheFormAndPays() throws Exception {
        MainActivity main = main();
        View takeCash = main.findViewById(R.id.tv_take_cash);
        takeCash.performClick();
        // Logged out, withdrawing opens UserNameLoginActivity.
        assertEquals(UserNameLoginActivity.class.getName(), next(main));

        signIn("quinn");
        // The user stays logged in but loses cached info: the first click toasts and fetches it
        // again, and the next click goes on.
        UserManager.getInstance().clearUserInfo();
        takeCash.performClick();
        assertEquals("正在重新拉取用户信息", ShadowToast.getTextOfLatestToast());
        idleUntil(() -> UserManager.getInstance().getUserInfo() != null);
        takeCash.performClick();
        // With no payment account bound yet, the route ends at the account binding screen.
        assertEquals(BindZhifubaoActivity.class.getName(), next(main));

        BindZhifubaoRequest alipay = new BindZhifubaoRequest();
        alipay.setNewAccount("quinn@alipay.example");
        alipay.setName("Quinn");
        api().bindZhifubao(alipay).blockingFirst();
        refresh(main);
        idleUntil(() -> !UserManager.getInstance().getUserInfo().getZhifubao().isEmpty());
        takeCash.performClick();
        // Once the account is bound and info refreshed, the next missing step is the phone binding
        // screen.
        assertEquals(BindPhoneActivity.class.getName(), next(main));

        String sent = api().sendSmsCode(new MsgCodeRequest("13800000000")).blockingFirst().data;
        BindPhoneRequest phone = new BindPhoneRequest();
        phone.setPhone("13800000000");
        // The code is read from the reply text after the full-width colon.
        phone.setSmsCode(sent.substring(sent.indexOf('：') + 1));
        api().bindPhone(phone).blockingFirst();
        // A purchase of 100 pays a 10.0 rebate, the only balance for the form's checks below.
        buy("茶壶", "100");
        refresh(main);
        idleUntil(() -> "10.0".equals(usable(main)));
        takeCash.performClick();
        TakeCashActivity form = open(main, TakeCashActivity.class);

        form.findViewById(R.id.tv_get_sms_code).performClick();
        idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("验证码已发送："));
        submit(form, "", "5");
        assertEquals("支付宝账号不能为空", ShadowToast.getTextOfLatestToast());
        // 10.5 exceeds the 10.0 usable balance.
        submit(form, "quinn@alipay.example", "10.5");
        assertEquals("提现金额不能大于可用余额", ShadowToast.getTextOfLatestToast());
        submit(form, "quinn@alipay.example", ".");
        // A lone '.' and 0.5 both fall under the one-yuan minimum.
        assertEquals("最低提现金额为一元", ShadowToast.getTextOfLatestToast());
        submit(form, "quinn@alipay.example", "0.5");
        assertEquals("最低提现金额为一元", ShadowToast.getTextOfLatestToast());
        int shown = ShadowToast.shownToastCount();
        // A single space passes the local checks, so no toast comes at once; the refusal arrives
        // later from the server.
        submit(form, " ", "5");
        assertEquals(shown, ShadowToast.shownToastCount());
        idleUntil(() -> ShadowToast.shownToastCount() > shown);
        assertEquals("支付宝账号不能为空", ShadowToast.getTextOfLatestToast()); // the server's refusal

        submit(form, "quinn@alipay.example", "5");
        idleUntil(() -> "提现申请已提交，预计到账5.00元".equals(ShadowToast.getTextOfLatestToast()));
        // Success finishes the form, opens the withdrawal history and leaves 10.0 - 5 = 5.0
        // usable.
        assertTrue(form.isFinishing());
        assertEquals(TakeCashListActivity.class.getName(), next(form));
        idleUntil(() -> "5.0".equals(usable(main)));

        takeCash.performClick();
        TakeCashActivity second = open(main, TakeCashActivity.class);
        submit(second, "quinn@alipay.example", "2");
        Dialog fee = ShadowDialog.getLatestDialog();
        // A later withdrawal costs a 0.5 fee: 2 - 0.5 gives 1.5 received, shown in the dialog and
        // then in the toast.
        assertEquals("非首次提现，需0.5元手续费！\n预计到账金额：1.5元", text(fee.getWindow().getDecorView(), R.id.tv_msg));
        fee.findViewById(R.id.tv_dialog_confirm).performClick();
        idleUntil(() -> "提现申请已提交，预计到账1.50元".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void withdrawFormWithNoCachedUserShowsNoBalanceAndTakesNothing() {
        // With no user cached, the balance label stays empty and any amount fails the balance
        // check.
        TakeCashActivity form = Robolectric.buildActivity(TakeCashActivity.class).setup().get(); // e.g. back from the login a 10001 opened
        assertEquals("", text(form, R.id.tv_available_cash));
        submit(form, "quinn@alipay.example", "5");
        assertEquals("提现金额不能大于可用余额", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withdrawalHistoryShowsItsEmptyTextThenPagedRecordsWithTheirStatus() throws Exception {
        signIn("rita");
        TakeCashListActivity empty = Robolectric.buildActivity(TakeCashListActivity.class).setup().get();
        idleUntil(() -> empty.findViewById(R.id.fl_empty).getVisibility() == View.VISIBLE);
        // Before any withdrawal the history shows its empty view and message.
        assertEquals("暂无提现记录", text(empty, R.id.tv_empty));

        // A purchase of 200 gives a 20.0 rebate, which covers eleven withdrawals of 1.
        buy("冰箱", "200");
        for (int i = 0; i < 11; i++) withdraw(1);
        TakeCashListActivity history = Robolectric.buildActivity(TakeCashListActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.recycler_view);
        idleUntil(() -> count(list) == 11);
        assertEquals("¥1.00", firstRow(list, R.id.tv_money));
        // A new record first shows the status 审核中 as its status text.
        assertEquals("审核中", firstRow(list, R.id.tv_status));
        scrollToEnd(list);
        // Eleven records: ten plus the footer, then all eleven plus the footer.
        idleUntil(() -> count(list) == 12);
    }

    @Test
    public void understandIncomeLeadsToThePagedApprentices() throws Exception {
        signIn("sam"); // the stub's first user: extension code 100001
        for (int i = 1; i <= 11; i++) {
            RegisterRequest apprentice = new RegisterRequest();
            apprentice.setUsername("tu" + i);
            apprentice.setPassword("secret");
            apprentice.setConfirmPassword("secret");
            // Each new user registers with sam's extension code, which makes them sam's
            // apprentices.
            apprentice.setExtensionCode(100001);
            api().register(apprentice).blockingFirst();
        }
        MainActivity main = main();
        main.findViewById(R.id.tv_update_profit).performClick();
        UnderstandIncomeActivity understand = open(main, UnderstandIncomeActivity.class);
        understand.findViewById(R.id.bt_tisheng).performClick();
        ApprenticeActivity apprentices = open(understand, ApprenticeActivity.class);
        RecyclerView list = apprentices.findViewById(R.id.recycler_view);
        // Child 0 is a header, so twelve items are the header, ten apprentices and the footer; the
        // newest, tu11, is the first apprentice.
        idleUntil(() -> count(list) == 12);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("tu11", text(list.getChildAt(1), R.id.tv_old_nick));
        scrollToEnd(list);
        idleUntil(() -> count(list) == 13);
    }
}
