package com.wo.zhuan.stub;

/*
 * Part of the stand-in for the app's server (see StubServer): users and their tokens, wallet (sign-in,
 * order rebates, the master's share, withdrawals), referees, orders, uploads, feedback and the pid service.
 * Kept in memory; every start begins empty.
 */

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

final class Accounts {
    /**
     * 0.00 at scale 2, the start of every wallet field, so sums of money() values keep two
     * decimals.
     */
    private static final BigDecimal ZERO = money(BigDecimal.ZERO);

    private final Catalogue catalogue;
    private final List<User> users = new ArrayList<>();
    /**
     * A user may hold several tokens, since each login adds one and none is removed.
     */
    private final Map<String, User> tokens = new HashMap<>();
    /**
     * Phone to the last code sent to it: a new send replaces the old code and a successful
     * updatePhone removes it.
     */
    private final Map<String, String> smsCodes = new HashMap<>();
    /**
     * Uploads by stored name (uid, running number, original extension), shared by all users.
     */
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<Object> feedback = new ArrayList<>();
    private final List<Object> reports = new ArrayList<>();
    private final Random random = new Random();
    /**
     * One counter for all users, so order ids are unique across the server, not per user.
     */
    private int orderSeq;
    private int pidSeq;

    Accounts(Catalogue catalogue) {
        this.catalogue = catalogue;
    }

    /**
     * balance is what can be withdrawn; rebate is everything credited and is not lowered by
     * withdrawals; paidToMaster sums the shares this user's orders paid to the referee; tasks
     * holds the submitted task sids.
     */
    static final class User {
        String uid, username, password, openid, nickname, headIcon = "", phone = "", zhifubao = "", alipayName, pid;
        int extensionCode;
        User referee;
        String refereeTime;
        BigDecimal balance = ZERO, rebate = ZERO, paidToMaster = ZERO;
        LocalDate lastSignIn;
        final List<Entry> ledger = new ArrayList<>();
        final List<Withdrawal> withdrawals = new ArrayList<>();
        final List<Order> orders = new ArrayList<>();
        final Set<String> tasks = new HashSet<>();
    }

    /** A wallet line (IncomeBean): incomes, and withdrawals as negative amounts. */
    static final class Entry {
        final String title;
        final BigDecimal money;
        final String createTime = now();
        /**
         * transient keeps income and day out of default Gson serialization, so only title, money
         * and createTime are written.
         */
        final transient boolean income;
        /**
         * The day the entry was made, which userInfo uses to sum today's income.
         */
        final transient LocalDate day = LocalDate.now();

        Entry(String title, BigDecimal money, boolean income) {
            this.title = title;
            this.money = money;
            this.income = income;
        }
    }

    /** TakeCashBean: status 0 = under review. */
    static final class Withdrawal {
        BigDecimal rmb;
        BigDecimal fee;
        String createTime = now();
        int status;
    }

    /** OrderItemBean. */
    static final class Order {
        String id, orderId, itemKey, name, pic, orderPrice, buyNumber, orderStatusStr, platform, orderTime;
        int orderStatus;
        /**
         * Set when payRebate runs for this order, so later syncs that still report status 3 pay
         * nothing more.
         */
        transient boolean credited;

        /**
         * The identity syncOrders matches on: the item key, or else order id and name joined, e.g.
         * "T1_Cup".
         */
        String key() {
            return itemKey != null && !itemKey.isEmpty() ? itemKey : orderId + "_" + name;
        }

        /**
         * Price times count, cut to cents; an empty count counts as one, e.g. "12.50" x "2" gives
         * 25.00, and a price or count that does not parse gives zero instead of failing.
         */
        BigDecimal total() {
            try {
                return money(new BigDecimal(orderPrice).multiply(new BigDecimal(buyNumber == null || buyNumber.isEmpty() ? "1" : buyNumber)));
            } catch (RuntimeException e) {
                return ZERO;
            }
        }
    }

    /**
     * Cuts toward zero without rounding, e.g. 1.239 becomes 1.23 and -1.239 becomes -1.23.
     */
    static BigDecimal money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.DOWN);
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** The value of a body that holds one member (the beans built from one constructor argument), or the body itself. */
    static String single(JsonElement body) {
        if (body.isJsonPrimitive()) return body.getAsString();
        if (body.isJsonObject() && body.getAsJsonObject().size() == 1) {
            JsonElement value = body.getAsJsonObject().entrySet().iterator().next().getValue();
            return value.isJsonNull() ? null : value.getAsString();
        }
        // Objects with zero or several members, arrays and JSON null all give null.
        return null;
    }

    private static String text(JsonObject body, String key) {
        JsonElement value = body.get(key);
        // A missing key or JSON null reads as an empty string and values are trimmed, so callers
        // test isEmpty() rather than null.
        return value == null || value.isJsonNull() ? "" : value.getAsString().trim();
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        // Expects String keys each followed by its value; the LinkedHashMap keeps the keys in the
        // order written.
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    /**
     * Lists are stored oldest first, so a reversed copy gives newest first without touching the
     * stored list.
     */
    private static <T> List<T> newestFirst(List<T> list) {
        List<T> copy = new ArrayList<>(list);
        Collections.reverse(copy);
        return copy;
    }

    // ---- users and tokens

    /** The user of the Authorization header's token, or null. */
    private User byToken(String authorization) {
        // Accepts the token bare or after "Bearer "; a null header or unknown token gives null.
        return authorization == null ? null : tokens.get(authorization.replaceFirst("^Bearer ", "").trim());
    }

    User user(String authorization) {
        User user = byToken(authorization);
        // A Refusal with NOT_LOGGED_IN rather than refuse(), so this case carries its own code.
        if (user == null) throw new StubServer.Refusal(StubServer.NOT_LOGGED_IN, "请先登录");
        return user;
    }

    private User newUser(String username) {
        User user = new User();
        // Ids come from the list size, e.g. the third user gets uid 10003 and code 100003; users
        // are only added, so ids stay unique.
        user.uid = String.valueOf(10001 + users.size());
        user.extensionCode = 100001 + users.size();
        user.username = username;
        user.nickname = username;
        users.add(user);
        return user;
    }

    private User byUsername(String username) {
        for (User u : users) if (username.equals(u.username)) return u;
        return null;
    }

    private Map<String, Object> issueToken(User user, int loginType) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        return map("uid", user.uid, "username", user.username, "token", token, "loginType", loginType);
    }

    Object register(JsonObject body) {
        String username = text(body, "username");
        String password = text(body, "password");
        String code = text(body, "extensionCode");
        if (username.isEmpty()) throw StubServer.refuse("用户名不能为空");
        if (password.isEmpty()) throw StubServer.refuse("密码不能为空");
        if (!password.equals(text(body, "confirmPassword"))) throw StubServer.refuse("两次输入的密码不一致");
        if (byUsername(username) != null) throw StubServer.refuse("用户名已存在");
        User master = null;
        // An empty code or "0" means no master; any other code must belong to an existing user.
        if (!code.isEmpty() && !code.equals("0")) {
            master = byExtensionCode(code);
            if (master == null) throw StubServer.refuse("推广码不存在");
        }
        User user = newUser(username);
        user.password = password;
        if (master != null) {
            user.referee = master;
            user.refereeTime = now();
        }
        // Registration gives no token; one comes only from login or oauthLogin.
        return "注册成功";
    }

    Object login(JsonObject body) {
        User user = byUsername(text(body, "username"));
        // A user made by oauthLogin has no password, so it cannot log in by name.
        if (user == null || user.password == null) throw StubServer.refuse("用户不存在");
        if (!user.password.equals(text(body, "password"))) throw StubServer.refuse("密码错误");
        // loginType is 0 here and 1 for oauthLogin.
        return issueToken(user, 0);
    }

    /** Finds or creates the user of an openid (the app sends the nickname URL-encoded). */
    Object oauthLogin(JsonObject body) {
        String openid = text(body, "credential");
        if (openid.isEmpty()) throw StubServer.refuse("授权信息无效");
        User user = null;
        for (User u : users) if (openid.equals(u.openid)) user = u;
        if (user == null) {
            // The size is read before newUser adds, so the name matches the uid, e.g. wx10003 for
            // uid 10003.
            user = newUser("wx" + (10001 + users.size()));
            user.openid = openid;
            String nickname = text(body, "nickname");
            try {
                // Decoding turns a '+' in a plain nickname into a space; a malformed % escape
                // throws and the nickname stays as sent.
                nickname = URLDecoder.decode(nickname, "UTF-8");
            } catch (Exception keepAsSent) {
                // not URL-encoded
            }
            if (!nickname.isEmpty()) user.nickname = nickname;
            // Only a new user takes the nickname and image; a returning openid keeps what was
            // stored.
            user.headIcon = text(body, "headImg");
        }
        return issueToken(user, 1);
    }

    Object userInfo(User user) {
        BigDecimal today = ZERO;
        // Only income entries of today count, so a withdrawal today does not lower dailyRebate.
        for (Entry e : user.ledger) if (e.income && e.day.equals(LocalDate.now())) today = today.add(e.money);
        BigDecimal orderTotal = ZERO;
        // Every order counts, whatever its status.
        for (Order o : user.orders) orderTotal = orderTotal.add(o.total());
        return map("uid", user.uid, "username", user.username, "nickname", user.nickname, "headIcon", user.headIcon,
                "phone", user.phone, "zhifubao", user.zhifubao, "yearRate", catalogue.yearRate(),
                "isFirstTx", user.withdrawals.isEmpty() ? "1" : "0", "balance", user.balance, "rebate", user.rebate,
                "dailyRebate", today, "orderTotalPrice", orderTotal, "extensionCode", user.extensionCode);
    }

    Object updateNickname(User user, JsonObject body) {
        String nickname = text(body, "nickname");
        if (nickname.isEmpty()) throw StubServer.refuse("昵称不能为空");
        user.nickname = nickname;
        return "昵称修改成功";
    }

    /** There is no SMS here: the code is stored for the phone and given back in the answer. */
    Object sendSmsCode(String phone) {
        // Eleven digits starting with 1.
        if (phone == null || !phone.matches("1\\d{10}")) throw StubServer.refuse("手机号格式不正确");
        // Six digits, zero-padded, e.g. 42 gives "000042".
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        return "验证码已发送：" + code;
    }

    Object updatePhone(User user, JsonObject body) {
        String phone = text(body, "phone");
        String code = smsCodes.get(phone);
        // The code is removed only on success, so a wrong guess leaves it usable.
        if (code == null || !code.equals(text(body, "smsCode"))) throw StubServer.refuse("验证码错误");
        smsCodes.remove(phone);
        user.phone = phone;
        return "手机号绑定成功";
    }

    Object updateAlipay(User user, JsonObject body) {
        String account = text(body, "newAccount");
        if (account.isEmpty()) throw StubServer.refuse("支付宝账号不能为空");
        // Replacing a bound account needs the old one; the first binding needs none.
        if (!user.zhifubao.isEmpty() && !user.zhifubao.equals(text(body, "oldAccount"))) {
            throw StubServer.refuse("原支付宝账号不正确");
        }
        user.zhifubao = account;
        user.alipayName = text(body, "name");
        return "支付宝账号绑定成功";
    }

    /** Stores the file and answers its URL (served back under files/); a head image also becomes the user's icon. */
    Object upload(User user, StubServer.Part part, String host, boolean headImage) {
        if (part == null || part.bytes.length == 0) throw StubServer.refuse("没有上传文件");
        String name = part.filename == null ? "" : part.filename;
        // The extension runs from the last dot, e.g. "a.b.png" gives ".png", so uid 10001's third
        // stored file would be "10001-3.png".
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
        String stored = user.uid + "-" + (files.size() + 1) + ext;
        files.put(stored, part.bytes);
        String url = "http://" + host + "/files/" + stored;
        if (headImage) user.headIcon = url;
        return Collections.singletonList(url);
    }

    byte[] file(String name) {
        return files.get(name);
    }

    Object feedback(JsonObject body, String authorization) {
        String content = text(body, "content");
        if (content.isEmpty()) throw StubServer.refuse("反馈内容不能为空");
        // byToken rather than user(), so feedback needs no login and is kept with a null uid.
        User user = byToken(authorization);
        feedback.add(map("uid", user == null ? null : user.uid, "content", content, "phone", text(body, "phone"), "time", now()));
        return "感谢您的反馈";
    }

    // ---- referees

    private User byExtensionCode(String code) {
        for (User u : users) if (code.equals(String.valueOf(u.extensionCode))) return u;
        return null;
    }

    Object setReferee(User user, String code) {
        if (code == null || code.isEmpty()) throw StubServer.refuse("推广码不能为空");
        // A user keeps the first master set, whether at registration or here.
        if (user.referee != null) throw StubServer.refuse("已经设置过师傅了");
        User master = byExtensionCode(code);
        if (master == null) throw StubServer.refuse("推广码不存在");
        if (master == user) throw StubServer.refuse("不能设置自己为师傅");
        // Refuses setting as master the user's own apprentice, which would make the two each
        // other's master.
        if (master.referee == user) throw StubServer.refuse("不能设置自己的徒弟为师傅");
        user.referee = master;
        user.refereeTime = now();
        return "设置成功";
    }

    /** The master (MasterBean), or no data when there is none. */
    Object referee(User user) {
        User master = user.referee;
        // null gives a reply with no data.
        return master == null ? null : map("uid", master.uid, "username", master.username, "nickname", master.nickname);
    }

    Object apprentices(User user, String page) {
        List<Object> list = new ArrayList<>();
        // Apprentices newest registered first; money is the apprentice's total rebate, jingong
        // what their orders paid this master.
        for (User u : newestFirst(users)) {
            if (u.referee == user) {
                list.add(map("username", u.username, "money", u.rebate, "jingong", u.paidToMaster, "createTime", u.refereeTime));
            }
        }
        return Catalogue.listOf(Catalogue.page(list, StubServer.page(page), catalogue.pageSize()));
    }

    // ---- wallet

    private void credit(User user, String title, BigDecimal amount) {
        // balance and rebate rise together; only withdraw lowers balance, so rebate stays the
        // total ever earned.
        user.balance = user.balance.add(amount);
        user.rebate = user.rebate.add(amount);
        user.ledger.add(new Entry(title, amount, true));
    }

    /** The day's sign-in reward, once a day; answers the amount. */
    Object signIn(User user) {
        // equals is false while lastSignIn is null, so the first sign-in passes; the day follows
        // the server clock.
        if (LocalDate.now().equals(user.lastSignIn)) throw StubServer.refuse("今天已经签到过了");
        user.lastSignIn = LocalDate.now();
        BigDecimal reward = money(catalogue.rule("signInReward"));
        credit(user, "签到奖励", reward);
        return reward.toPlainString();
    }

    /** The rule the app shows: at least the minimum, at most the balance; free the first time, then a fee. */
    Object withdraw(User user, JsonObject body) {
        String account = text(body, "zhifubao");
        if (account.isEmpty()) throw StubServer.refuse("支付宝账号不能为空");
        BigDecimal rmb;
        try {
            // A missing amount reads as "", which fails to parse and is refused too; extra
            // decimals are cut, e.g. "5.999" becomes 5.99.
            rmb = money(new BigDecimal(text(body, "rmb")));
        } catch (NumberFormatException e) {
            throw StubServer.refuse("提现金额不正确");
        }
        if (rmb.compareTo(catalogue.rule("minWithdraw")) < 0) throw StubServer.refuse("最低提现金额为一元");
        if (rmb.compareTo(user.balance) > 0) throw StubServer.refuse("提现金额不能大于可用余额");
        Withdrawal withdrawal = new Withdrawal();
        withdrawal.rmb = rmb;
        // Tested before the add, so only the first withdrawal is free.
        withdrawal.fee = user.withdrawals.isEmpty() ? ZERO : money(catalogue.rule("withdrawFee"));
        user.withdrawals.add(withdrawal);
        // The full amount leaves the balance; the fee only lowers the payout in the message, e.g.
        // 10.00 with a fee of 1.00 answers 9.00.
        user.balance = user.balance.subtract(rmb);
        // The first account used is bound if none was.
        if (user.zhifubao.isEmpty()) user.zhifubao = account;
        user.ledger.add(new Entry("提现", rmb.negate(), false));
        return "提现申请已提交，预计到账" + rmb.subtract(withdrawal.fee).toPlainString() + "元";
    }

    Object withdrawals(User user, int page) {
        return Catalogue.listOf(Catalogue.page(newestFirst(user.withdrawals), page, catalogue.pageSize()));
    }

    private List<Entry> incomeEntries(User user) {
        List<Entry> list = new ArrayList<>();
        for (Entry e : newestFirst(user.ledger)) if (e.income) list.add(e);
        return list;
    }

    /** ljsy: incomes; kyye: every change of the usable balance; ckzs: the orders that make up the deposit. */
    Object purse(User user, String type, int page) {
        List<Object> list = new ArrayList<>();
        if ("ljsy".equals(type)) {
            list.addAll(incomeEntries(user));
        } else if ("kyye".equals(type)) {
            list.addAll(newestFirst(user.ledger));
        } else if ("ckzs".equals(type)) {
            // ckzs lists orders with their totals rather than ledger lines, with no status filter.
            for (Order o : newestFirst(user.orders)) list.add(map("title", o.name, "money", o.total(), "createTime", o.orderTime));
        } else {
            throw StubServer.refuse("未知的明细类型：" + type);
        }
        return Catalogue.listOf(Catalogue.page(list, page, catalogue.pageSize()));
    }

    Object incomes(User user, int page) {
        return Catalogue.listOf(Catalogue.page(incomeEntries(user), page, catalogue.pageSize()));
    }

    Object submitTask(User user, JsonObject body) {
        String sid = text(body, "sid");
        if (catalogue.softTask(sid) == null) throw StubServer.refuse("任务不存在");
        if (text(body, "pic").isEmpty()) throw StubServer.refuse("请上传截图");
        // Set.add is false for a sid already there, so each task is taken once per user; the
        // screenshot is checked first.
        if (!user.tasks.add(sid)) throw StubServer.refuse("该任务已经提交过了");
        return "提交成功，等待审核";
    }

    // ---- orders

    /** Status 2 (已存入, deposited) also takes the settled orders (3), which the app shows under the same badge. */
    Object orders(User user, String status) {
        List<Order> list = new ArrayList<>();
        for (Order o : newestFirst(user.orders)) {
            // Filter "2" takes statuses 2 and 3, "3" takes only 3, and null or empty takes all.
            String shown = o.orderStatus == 3 ? "2" : String.valueOf(o.orderStatus);
            if (status == null || status.isEmpty() || status.equals(String.valueOf(o.orderStatus)) || status.equals(shown)) list.add(o);
        }
        return list;
    }

    /** Deletes the orders of the given ids ({"orderIds": [...]}), or all the caller's orders when there is no body. */
    Object deleteOrders(User user, JsonElement body) {
        // Expects JsonNull, not Java null, when there is no body.
        if (body.isJsonNull()) {
            user.orders.clear();
            return "删除成功";
        }
        Set<String> ids = new HashSet<>();
        JsonElement orderIds = body.getAsJsonObject().get("orderIds");
        if (orderIds != null && orderIds.isJsonArray()) {
            // Ids are matched as strings against Order.id, the server's sequence number, not the
            // shop's orderId.
            for (JsonElement id : orderIds.getAsJsonArray()) ids.add(id.getAsString());
        }
        int before = user.orders.size();
        user.orders.removeIf(o -> ids.contains(o.id));
        // Refused only when nothing matched; a list that matches some ids deletes those and
        // succeeds.
        if (user.orders.size() == before) throw StubServer.refuse("订单不存在");
        return "删除成功";
    }

    Object reportOrder(User user, JsonElement body) {
        // Kept as raw JSON text; nothing reads it back.
        reports.add(map("uid", user.uid, "report", body.toString(), "time", now()));
        return "订单已上报，我们会尽快核实";
    }

    /** Stores the posted orders and answers how many were new or changed; a finished order pays its rebate once. */
    Object syncOrders(User user, JsonArray posted) {
        int affected = 0;
        for (JsonElement element : posted) {
            JsonObject in = element.getAsJsonObject();
            Order order = new Order();
            order.orderId = text(in, "orderId");
            order.itemKey = text(in, "itemKey");
            order.name = text(in, "name");
            order.pic = text(in, "pic");
            order.orderPrice = text(in, "orderPrice");
            order.buyNumber = text(in, "buyNumber");
            order.orderStatusStr = text(in, "orderStatusStr");
            order.platform = text(in, "platform");
            // orderStatus must be a number when present; absent means 0.
            order.orderStatus = in.has("orderStatus") ? in.get("orderStatus").getAsInt() : 0;
            Order known = null;
            for (Order k : user.orders) if (k.key().equals(order.key())) known = k;
            if (known == null) {
                // id and orderTime are set once, at first sight.
                order.id = String.valueOf(++orderSeq);
                order.orderTime = now();
                user.orders.add(order);
                known = order;
                affected++;
            } else if (known.orderStatus != order.orderStatus || !known.orderStatusStr.equals(order.orderStatusStr)
                    || !known.orderPrice.equals(order.orderPrice) || !known.buyNumber.equals(order.buyNumber)) {
                // Only status, its text, price and count are compared and copied; a new name or
                // picture in a later sync is ignored.
                known.orderStatus = order.orderStatus;
                known.orderStatusStr = order.orderStatusStr;
                known.orderPrice = order.orderPrice;
                known.buyNumber = order.buyNumber;
                affected++;
            }
            // Also runs for an order first seen at status 3, so it pays at once; moving away from
            // 3 later takes nothing back.
            if (known.orderStatus == 3 && !known.credited) {
                known.credited = true;
                payRebate(user, known);
            }
        }
        // affected counts new orders plus changed ones.
        return map("affected", affected);
    }

    private void payRebate(User user, Order order) {
        // Total times rate, cut to cents, e.g. 25.00 at a rate of 0.1 gives 2.50.
        BigDecimal rebate = money(order.total().multiply(catalogue.rule("rebateRate")));
        // A zero rebate writes no ledger line and pays no share.
        if (rebate.signum() <= 0) return;
        credit(user, "订单返利：" + order.name, rebate);
        // The share is an extra credit to the master, not taken from the user's rebate, e.g. 2.50
        // at 0.2 pays the master 0.50.
        BigDecimal share = money(rebate.multiply(catalogue.rule("masterShare")));
        if (user.referee != null && share.signum() > 0) {
            credit(user.referee, "徒弟" + user.username + "的提成", share);
            user.paidToMaster = user.paidToMaster.add(share);
        }
    }

    /** The uploaded bought-items page: its orders are read on the server side, then stored as by syncOrders. */
    Object syncOrderPage(User user, StubServer.Part part) {
        if (part == null) throw StubServer.refuse("没有上传订单页面");
        // The page bytes are read as UTF-8.
        return syncOrders(user, boughtItems(new String(part.bytes, StandardCharsets.UTF_8)));
    }

    /**
     * The page shape util/OrderHtmlParser.parseOrderList reads: each li holding a "state-cont" block is an
     * order; its first div's class is "module <orderId><n> ..." (n counts those li from 1) and its items
     * have the class "module <orderId><n>_<k> item" with .lazy[data-src], .item-info .title, .item-pay
     * .nums ("x2") and .price ("¥12.50"). Closed, cancelled, failed, stopped and unpaid orders are left out.
     */
    static JsonArray boughtItems(String html) {
        JsonArray orders = new JsonArray();
        int n = 0;
        for (Element li : Jsoup.parse(html).getElementsByTag("li")) {
            // Only li holding state-cont count toward n.
            if (li.getElementsByClass("state-cont").isEmpty()) continue;
            n++;
            String state = li.getElementsByClass("state-cont").get(0).getElementsByClass("h").html();
            // n was raised first, so a left-out order still uses up its number.
            if (state.matches(".*(关闭|取消|失败|停止|等待买家付款).*")) continue;
            // 3 for finished or in-process orders, 2 for paid or shipped, else 1.
            int status = state.matches(".*(交易成功|充值成功|商家处理中).*") ? 3 : state.matches(".*(已付款|已发货).*") ? 2 : 1;
            String[] classes = li.getElementsByTag("div").get(0).attr("class").split(" ");
            // The module must end in n, e.g. n 2 and "1234562" give orderId "123456"; otherwise
            // the li is skipped.
            if (classes.length < 2 || !classes[1].endsWith(String.valueOf(n))) continue;
            String module = classes[1];
            String orderId = module.substring(0, module.length() - String.valueOf(n).length());
            // Items are numbered from 1 and read until the next number is missing.
            for (int k = 1; !li.getElementsByClass("module " + module + "_" + k + " item").isEmpty(); k++) {
                Element item = li.getElementsByClass("module " + module + "_" + k + " item").get(0);
                Element pay = item.getElementsByClass("item-pay").get(0);
                JsonObject order = new JsonObject();
                order.addProperty("orderId", orderId);
                // orderId_k gives each item of one order its own key, so syncOrders stores them
                // apart.
                order.addProperty("itemKey", orderId + "_" + k);
                order.addProperty("name", item.getElementsByClass("item-info").get(0).getElementsByClass("title").html());
                order.addProperty("pic", item.getElementsByClass("lazy").attr("data-src"));
                // substring(1) drops the leading "x" or "¥", e.g. "x2" gives "2" and "¥12.50"
                // gives "12.50".
                order.addProperty("buyNumber", pay.getElementsByClass("nums").html().substring(1));
                order.addProperty("orderPrice", pay.getElementsByClass("price").get(0).html().substring(1));
                order.addProperty("orderStatus", status);
                order.addProperty("orderStatusStr", state);
                // Every order read from the page gets platform "1".
                order.addProperty("platform", "1");
                orders.add(order);
            }
        }
        return orders;
    }

    // ---- pid service (www.company.example/app/)

    private User byUidAndToken(JsonObject body) {
        // The token and uid come from the body, not the header, and must belong to the same user.
        User user = tokens.get(text(body, "token"));
        if (user == null || !user.uid.equals(text(body, "uid"))) {
            throw new StubServer.Refusal(StubServer.NOT_LOGGED_IN, "登录信息无效，请重新登录");
        }
        return user;
    }

    Object loginToken(JsonObject body) {
        return byUidAndToken(body).uid;
    }

    /** The caller's pid, allotted on first request and the same afterwards. */
    Object allotPid(JsonObject body) {
        User user = byUidAndToken(body);
        // Allotted once, e.g. the first pid for uid 10001 is "mm_12680001_20001_10001"; pidSeq
        // rises only on a first allotment.
        if (user.pid == null) user.pid = "mm_12680001_" + (20001 + pidSeq++) + "_" + user.uid;
        return map("pid", user.pid);
    }
}
