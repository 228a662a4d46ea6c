// Stand-in for the app's backend API (the endpoints of me.oblato.fizz.di.ApiService): the state and
// the logic behind each endpoint. Answers are JSON with the field names of the app's models
// (me.oblato.fizz.api.model); errors are Failure(code, message), sent as {"error": message}.
package me.oblato.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

final class Api {
    static final int PAGE = 10;
    // Order states (me.oblato.fizz.api.constant.OrderStatus) and actions (OrderAction codes).
    static final int WAIT_PAY = 1, WAIT_ACCEPT = 2, ACCEPTED = 3, WAIT_COMMENT = 4, FINISH = 5,
            CANCELED = 6, REFUNDING = 7, REFUNDED = 8, RETURN_FAILED = 9, APPEAL = 10;
    static final int A_PAY = 1, A_ACCEPT = 2, A_REFUSE = 3, A_CANCEL = 4, A_FINISH = 5, A_COMMENT = 6,
            A_REFUND_REQUEST = 7, A_REFUND_AGREE = 8, A_REFUND_DENY = 9, A_APPEAL = 10, A_APPEAL_FINISH = 11;
    // Money log types (MoneyType codes).
    static final int M_CHARGE = 1, M_WITHDRAW = 2, M_ORDER_PAY = 3, M_ORDER_INCOME = 4, M_REFUND = 5;

    static final class Failure extends RuntimeException {
        final int code;
        Failure(int code, String message) { super(message); this.code = code; }
    }

    static final class U {
        int id, gender, status, belong, followers;
        String phone, wx, qq, token, imToken, shareToken, nickname = "", avatar = "", intro = "", job = "",
                school = "", residence = "", locationCode = "";
        long birthday, profileTime, created, lastActive;
        double balance;
        List<String> photos = new ArrayList<>();
        Map<Integer, Long> follows = new LinkedHashMap<>();
        Set<Integer> blacklist = new HashSet<>();
    }

    /** A user's skill of one kind: the application (audit 0 pending, 1 approved, 2 refused) and its settings. */
    static final class Sk {
        int id, uid, kind, audit, price, discount = 100, rank, sort, orderCount, scoreSum, scoreCount;
        boolean enabled;
        String cover = "", voice = "", level = "", intro = "", reason;
        List<String> labels = new ArrayList<>();
        long updateTime;
        JsonArray comments = new JsonArray();
    }

    static final class Od {
        int id, client, skill, count, unitPrice, discount, total, status, lastOp, score;
        String note = "", reason;
        long serverTime, created;
        boolean paid, hideClient, hideBusiness;
    }

    static final class Vd {
        int id, uid, plays, width, height;
        String url, cover, title, content;
        long created;
        boolean deleted;
    }

    final String files; // base URL of stored files, for seed values "seed/..."
    final JsonArray catalogue;
    final Map<Integer, JsonObject> kinds = new HashMap<>();
    final JsonArray banners = new JsonArray();
    final Map<Integer, U> users = new LinkedHashMap<>();
    final Map<Integer, Sk> skills = new LinkedHashMap<>();
    final Map<Integer, Od> orders = new LinkedHashMap<>();
    final Map<Integer, Vd> videos = new LinkedHashMap<>();
    final Map<Integer, List<JsonObject>> moneyLogs = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    String lastSmsCode;
    final Set<String> uploadTokens = new HashSet<>();
    final Map<String, int[]> trades = new HashMap<>(); // trade no -> {orderId or 0, uid, money}
    final List<JsonObject> reports = new ArrayList<>();
    final Random random = new Random();
    int nextUser = 1, nextSkill = 1, nextOrder = 1, nextVideo = 1, nextTrade = 1;

    Api(JsonObject seed, String files) {
        this.files = files;
        catalogue = seed.getAsJsonArray("skills");
        for (JsonElement e : catalogue) {
            JsonObject k = e.getAsJsonObject();
            for (String f : new String[]{"avatar", "categoryIcon", "demo"}) k.addProperty(f, url(str(k, f)));
            kinds.put(k.get("id").getAsInt(), k);
        }
        for (JsonElement e : seed.getAsJsonArray("banners")) {
            JsonObject b = e.getAsJsonObject().deepCopy();
            b.addProperty("image", url(str(b, "image")));
            banners.add(b);
        }
        long now = now();
        Gson gson = new Gson();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            U u = gson.fromJson(e, U.class);
            u.id = nextUser++;
            u.created = u.profileTime = now;
            u.lastActive = now - 60L * u.id;
            u.shareToken = hex(8);
            u.avatar = url(u.avatar);
            u.photos.replaceAll(this::url);
            users.put(u.id, u);
            for (JsonElement k : e.getAsJsonObject().getAsJsonArray("skills")) {
                Sk sk = gson.fromJson(k, Sk.class);
                sk.id = sk.sort = nextSkill++;
                sk.uid = u.id;
                sk.audit = 1;
                sk.enabled = true;
                sk.updateTime = now;
                sk.cover = url(sk.cover);
                sk.voice = url(sk.voice);
                skills.put(sk.id, sk);
            }
        }
        for (JsonElement e : seed.getAsJsonArray("videos")) {
            Vd v = gson.fromJson(e, Vd.class);
            v.id = nextVideo++;
            v.created = now;
            v.url = url(v.url);
            v.cover = url(v.cover);
            videos.put(v.id, v);
        }
    }

    // ---------------------------------------------------------------- dispatch

    synchronized JsonElement call(String method, String path, Map<String, String> p, String uid, String token) {
        String[] s = path.split("/");
        String key = method + " " + s[0] + (s.length > 1 ? "/" + s[1] : "");
        int id = s.length > 2 ? toInt(s[2], -1) : -1;
        boolean one = s.length > 2;
        switch (key) {
            case "POST account/VerifySms": return sendSms(p.get("tel"));
            case "POST account/token": return login(p);
            case "GET account/user": return profile(user(id), optional(uid, token));
            case "GET user/mine":
            case "GET user/money": return account(auth(uid, token));
            case "PUT user/info": return updateInfo(auth(uid, token), p);
            case "POST user/withdraw": return withdraw(auth(uid, token), toInt(p.get("money"), 0), p.get("account"));
            case "GET user/qiniu": auth(uid, token); return obj("token", uploadToken(p.get("video") != null));
            case "GET user/rongToken": return obj("token", auth(uid, token).imToken);
            case "POST user/charge": return charge(auth(uid, token), toInt(p.get("money"), 0));
            case "GET user/moneyLog": return page(moneyLog(auth(uid, token)), p);
            case "GET skill/skill": return one ? application(auth(uid, token), id) : mySkills(auth(uid, token), p.get("status"));
            case "POST skill/skill": return apply(auth(uid, token), toInt(p.get("skill"), -1), p);
            case "PUT skill/skill": return updateSkill(auth(uid, token), id, p);
            case "PUT skill/order": return sortSkills(auth(uid, token), p.get("order"));
            case "GET order/clientOrder": return one ? orderJson(order(auth(uid, token), id, true), true) : orderList(auth(uid, token), true, -1, p);
            case "GET order/businessOrder": return one ? orderJson(order(auth(uid, token), id, false), false) : orderList(auth(uid, token), false, toInt(p.get("status"), -1), p);
            case "POST order/order": return createOrder(auth(uid, token), p);
            case "PUT order/respond": return bool(p, "status")
                    ? step(order(auth(uid, token), id, false), ACCEPTED, A_ACCEPT, null, WAIT_ACCEPT)
                    : step(order(auth(uid, token), id, false), CANCELED, A_REFUSE, p.get("reason"), WAIT_ACCEPT);
            case "PUT order/finish": return step(order(auth(uid, token), id, true), WAIT_COMMENT, A_FINISH, null, ACCEPTED, RETURN_FAILED);
            case "DELETE order/order": return step(order(auth(uid, token), id, true), CANCELED, A_CANCEL, null, WAIT_PAY);
            case "POST order/refundRequest": return step(order(auth(uid, token), id, true), REFUNDING, A_REFUND_REQUEST, p.get("reason"), WAIT_ACCEPT, ACCEPTED);
            case "PUT order/refund": return bool(p, "status")
                    ? step(order(auth(uid, token), id, false), REFUNDED, A_REFUND_AGREE, null, REFUNDING)
                    : step(order(auth(uid, token), id, false), RETURN_FAILED, A_REFUND_DENY, p.get("reason"), REFUNDING);
            case "POST order/appeal": return step(order(auth(uid, token), id, true), APPEAL, A_APPEAL, p.get("reason"), RETURN_FAILED);
            case "POST order/Evaluate": return evaluate(order(auth(uid, token), id, true), p);
            case "PUT order/visible": return hide(auth(uid, token), id);
            case "POST order/AliPay": return payInfo(need(order(auth(uid, token), toInt(p.get("orderId"), -1), true), WAIT_PAY));
            case "POST order/WalletPay": return walletPay(order(auth(uid, token), toInt(p.get("orderId"), -1), true));
            case "POST relation/relation": return follow(auth(uid, token), user(toInt(p.get("id"), -1)), true);
            case "DELETE relation/relation": return follow(auth(uid, token), user(id), false);
            case "GET relation/followed": return followed(auth(uid, token), p);
            case "GET relation/brief": return contact(user(id));
            case "POST relation/blacklist": return block(auth(uid, token), user(toInt(p.get("uid"), -1)), true);
            case "DELETE relation/blacklist": return block(auth(uid, token), user(id), false);
            case "POST system/report": return report(auth(uid, token), p);
            case "GET info/index": return home();
            case "GET info/server": return one ? detail(id) : providers(p);
            case "GET info/skill": return catalogue;
            case "GET info/seeds": return one ? visit(id) : seeds(p);
            case "GET info/mainServer": return mainServerOf(user(id));
            case "POST seeds/seeds": return publish(auth(uid, token), p);
            case "DELETE seeds/seeds": return deleteSeed(auth(uid, token), id);
            case "POST alipay/notify": return obj("paid", completeTrade(p.get("orderInfo")));
            default: throw new Failure(404, "没有这个接口: " + method + " " + path);
        }
    }

    // ---------------------------------------------------------------- account

    U auth(String uid, String token) {
        U u = optional(uid, token);
        if (u == null) throw new Failure(401, "登录已失效，请重新登录");
        u.lastActive = now();
        return u;
    }

    U optional(String uid, String token) {
        U u = users.get(toInt(uid, -1));
        return u != null && u.token != null && u.token.equals(token) ? u : null;
    }

    U user(int id) {
        U u = users.get(id);
        if (u == null) throw new Failure(404, "用户不存在");
        return u;
    }

    U newUser() {
        U u = new U();
        u.id = nextUser++;
        u.created = now();
        u.lastActive = now();
        u.shareToken = hex(8);
        users.put(u.id, u);
        return u;
    }

    JsonElement sendSms(String tel) {
        if (tel == null || !tel.matches("1\\d{10}")) throw new Failure(400, "手机号格式错误");
        lastSmsCode = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(tel, lastSmsCode);
        if (Backend.printSms) System.out.println("SMS " + tel + " " + lastSmsCode);
        return new JsonObject();
    }

    JsonElement login(Map<String, String> p) {
        String tel = p.get("tel"), wx = p.get("wxToken"), qq = p.get("qqId");
        U u = null;
        if (!empty(tel)) {
            String code = smsCodes.get(tel);
            if (code == null || !code.equals(p.get("code"))) throw new Failure(400, "验证码错误");
            smsCodes.remove(tel);
            for (U x : users.values()) if (tel.equals(x.phone)) u = x;
            if (u == null) (u = newUser()).phone = tel;
        } else if (!empty(wx)) {
            for (U x : users.values()) if (wx.equals(x.wx)) u = x;
            if (u == null) (u = newUser()).wx = wx;
        } else if (!empty(qq)) {
            if (empty(p.get("qqToken"))) throw new Failure(400, "QQ授权无效");
            for (U x : users.values()) if (qq.equals(x.qq)) u = x;
            if (u == null) (u = newUser()).qq = qq;
        } else {
            throw new Failure(400, "缺少登录方式");
        }
        if (u.token == null) u.belong = toInt(p.get("belong"), 0);
        u.token = hex(16);
        // The IM token is built here from the user id and random hex, while RongCloud issues its
        // tokens from its own server for a registered user id.
        u.imToken = "im_" + u.id + "_" + hex(8);
        u.lastActive = now();
        return account(u);
    }

    JsonElement updateInfo(U u, Map<String, String> p) {
        if (p.containsKey("nickname")) u.nickname = p.get("nickname");
        if (p.containsKey("avatar")) u.avatar = p.get("avatar");
        if (p.containsKey("gender")) u.gender = toInt(p.get("gender"), 0);
        if (p.containsKey("birthday")) u.birthday = Long.parseLong(p.get("birthday"));
        if (p.containsKey("intro")) u.intro = p.get("intro");
        if (p.containsKey("job")) u.job = p.get("job");
        if (p.containsKey("school")) u.school = p.get("school");
        if (p.containsKey("residence")) u.residence = p.get("residence");
        if (p.containsKey("locationCode")) u.locationCode = p.get("locationCode");
        if (p.containsKey("album")) u.photos = strings(p.get("album"));
        if (!empty(u.nickname)) u.profileTime = now();
        return new JsonObject();
    }

    JsonElement withdraw(U u, int money, String target) {
        if (money <= 0) throw new Failure(400, "请输入提现金额");
        if (empty(target)) throw new Failure(400, "请输入提现账户");
        if (money > u.balance) throw new Failure(400, "余额不足");
        move(u, -money, "提现到" + target, M_WITHDRAW);
        return new JsonObject();
    }

    JsonElement charge(U u, int money) {
        if (money <= 0) throw new Failure(400, "充值金额无效");
        return obj("orderInfo", newTrade(0, u.id, money, "余额充值"));
    }

    void move(U u, double amount, String title, int type) {
        u.balance += amount;
        JsonObject log = obj("amount", amount, "title", title, "type", type, "time", now());
        List<JsonObject> list = moneyLogs.get(u.id);
        if (list == null) moneyLogs.put(u.id, list = new ArrayList<>());
        list.add(0, log);
    }

    List<JsonObject> moneyLog(U u) {
        List<JsonObject> list = moneyLogs.get(u.id);
        return list == null ? new ArrayList<JsonObject>() : list;
    }

    String uploadToken(boolean video) {
        String policy = obj("scope", video ? "fizz-video" : "fizz", "deadline", now() + 3600).toString();
        // The token has Qiniu's access-key:sign:policy shape, with a URL-safe Base64 policy
        // holding the scope and a deadline in seconds. Here the middle part is random hex, whereas
        // Qiniu puts an HMAC-SHA1 of the encoded policy there, made with the secret key.
        String token = "fizz:" + hex(10) + ":"
                + Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
        uploadTokens.add(token);
        return token;
    }

    /**
     * A token counts as valid for as long as it is in the set, and its policy deadline is never
     * read. Qiniu rejects an upload once the policy's deadline has passed.
     */
    synchronized boolean validUploadToken(String token) {
        return token != null && uploadTokens.contains(token);
    }

    // ---------------------------------------------------------------- payment (Alipay-like trades)

    String newTrade(int orderId, int uid, int money, String subject) {
        String no = "T" + (nextTrade++);
        trades.put(no, new int[]{orderId, uid, money});
        // Alipay's app-pay order string carries out_trade_no, total_amount and subject inside a
        // URL-encoded biz_content JSON and ends with an RSA signature. Here they are plain
        // top-level parameters, the subject is not encoded, and the sign is a fixed value.
        return "app_id=fizz&method=alipay.trade.app.pay&out_trade_no=" + no + "&total_amount=" + money
                + "&subject=" + subject + "&sign=stand-in";
    }

    /** Completes a trade by its order string (or trade number): pays the order or credits the charge. */
    synchronized boolean completeTrade(String info) {
        if (info == null) return false;
        // Any string that names a stored trade completes it, either through its out_trade_no
        // parameter or as the bare trade number. Alipay signs its payment notifications and
        // reports a trade status; nothing like either is read or checked here.
        int at = info.indexOf("out_trade_no=");
        String no = at < 0 ? info : info.substring(at + 13).split("&")[0];
        int[] t = trades.remove(no);
        if (t == null) return false;
        if (t[0] == 0) {
            move(user(t[1]), t[2], "支付宝充值", M_CHARGE);
        } else {
            Od o = orders.get(t[0]);
            if (o.status != WAIT_PAY) return false;
            paid(o);
        }
        return true;
    }

    // ---------------------------------------------------------------- views

    JsonObject contact(U u) {
        boolean online = now() - u.lastActive < 5 * 60;
        int orders = 0, count = 0;
        for (Sk k : skills.values()) if (k.uid == u.id && k.audit == 1) { count++; orders += k.orderCount; }
        return obj("id", u.id, "nickname", u.nickname, "avatar", u.avatar, "gender", u.gender,
                "birthday", u.birthday, "intro", u.intro, "remark", u.job, "stateText", online ? "在线" : "离开",
                "orderCount", orders, "skillCount", count, "lastActiveTime", u.lastActive, "timestamp", u.created);
    }

    JsonObject profile(U u, U viewer) {
        JsonObject o = contact(u);
        JsonArray list = new JsonArray();
        for (Sk k : sorted(u.id)) if (k.audit == 1 && (k.enabled || viewer == u)) list.add(mainServer(k));
        int followers = 0;
        for (U x : users.values()) if (x.follows.containsKey(u.id)) followers++;
        o.addProperty("school", u.school);
        o.addProperty("company", u.job);
        o.addProperty("residence", u.residence);
        o.addProperty("locationCode", u.locationCode);
        o.addProperty("followerCount", followers);
        o.add("photos", array(u.photos));
        o.add("skills", list);
        if (viewer != null && viewer != u) o.addProperty("followed", viewer.follows.containsKey(u.id));
        return o;
    }

    JsonObject account(U u) {
        JsonObject o = profile(u, u);
        boolean server = false;
        for (Sk k : skills.values()) server |= k.uid == u.id && k.audit == 1;
        o.addProperty("phone", u.phone);
        o.addProperty("token", u.token);
        o.addProperty("imToken", u.imToken);
        o.addProperty("status", u.status);
        o.addProperty("balance", u.balance);
        o.addProperty("profileTime", u.profileTime);
        o.addProperty("server", server);
        o.addProperty("shareTitle", (empty(u.nickname) ? "我" : u.nickname) + "邀请你来鱼牙一起玩");
        o.addProperty("shareToken", u.shareToken);
        o.addProperty("userCode", String.valueOf(100000 + u.id));
        return o;
    }

    JsonObject mainServer(Sk k) {
        JsonObject kind = kinds.get(k.kind);
        return obj("id", k.id, "skillId", k.kind, "title", str(kind, "name"), "category", str(kind, "categoryName"),
                "price", k.price, "discount", k.discount, "unit", str(kind, "unit"), "image", k.cover,
                "orderCount", k.orderCount, "url", String.valueOf(k.id), "contact", users.get(k.uid).nickname);
    }

    JsonObject listItem(Sk k) {
        JsonObject kind = kinds.get(k.kind);
        U u = users.get(k.uid);
        int count = 0;
        for (Sk x : skills.values()) if (x.uid == k.uid && x.audit == 1) count++;
        return obj("id", k.id, "userId", u.id, "name", u.nickname, "image", k.cover, "title", str(kind, "name"),
                "tag", empty(k.level) ? str(kind, "categoryName") : k.level, "unit", str(kind, "unit"),
                "price", k.price, "discount", k.discount, "skillCount", count);
    }

    // ---------------------------------------------------------------- skills

    Sk newSkill(U u, int kind) {
        Sk k = new Sk();
        k.id = nextSkill++;
        k.uid = u.id;
        k.kind = kind;
        k.sort = k.id;
        k.updateTime = now();
        JsonArray prices = kinds.get(kind).getAsJsonArray("price");
        k.price = prices.size() > 0 ? prices.get(0).getAsInt() : 0;
        skills.put(k.id, k);
        return k;
    }

    Sk skillOf(int uid, int kind) {
        for (Sk k : skills.values()) if (k.uid == uid && k.kind == kind) return k;
        return null;
    }

    List<Sk> sorted(int uid) {
        List<Sk> list = new ArrayList<>();
        for (Sk k : skills.values()) if (k.uid == uid) list.add(k);
        list.sort(Comparator.comparingInt((Sk k) -> k.sort));
        return list;
    }

    JsonElement mySkills(U u, String status) {
        JsonArray list = new JsonArray();
        for (Sk k : sorted(u.id)) {
            if (status != null && k.audit != toInt(status, -9)) continue;
            JsonObject o = obj("id", k.kind, "skillId", k.kind, "status", k.audit, "price", k.price,
                    "discount", k.discount, "enabled", k.enabled, "rank", k.rank);
            o.add("labels", array(k.labels));
            list.add(o);
        }
        return list;
    }

    JsonElement application(U u, int kind) {
        Sk k = skillOf(u.id, kind);
        if (k == null) throw new Failure(404, "没有该资质申请");
        return obj("skillId", k.kind, "cover", k.cover, "voice", k.voice, "intro", k.intro,
                "certificate", k.level, "status", k.audit, "reason", k.reason);
    }

    JsonElement apply(U u, int kind, Map<String, String> p) {
        if (!kinds.containsKey(kind)) throw new Failure(404, "没有这个技能");
        if (empty(p.get("cover")) || empty(p.get("voice")) || empty(p.get("intro"))) throw new Failure(400, "资料不完整");
        Sk k = skillOf(u.id, kind);
        if (k == null) k = newSkill(u, kind);
        applicationFields(k, p);
        return new JsonObject();
    }

    void applicationFields(Sk k, Map<String, String> p) {
        if (p.containsKey("cover")) k.cover = p.get("cover");
        if (p.containsKey("voice")) k.voice = p.get("voice");
        if (p.containsKey("intro")) k.intro = p.get("intro");
        if (p.containsKey("level")) k.level = p.get("level");
        k.audit = 0;
        k.reason = null;
        k.updateTime = now();
    }

    JsonElement updateSkill(U u, int kind, Map<String, String> p) {
        Sk k = skillOf(u.id, kind);
        if (k == null) throw new Failure(404, "没有该资质");
        if (!p.containsKey("price") && !p.containsKey("online") && !p.containsKey("discount") && !p.containsKey("label")) {
            applicationFields(k, p);
            return new JsonObject();
        }
        if (k.audit != 1) throw new Failure(400, "资质尚未通过审核");
        JsonObject kd = kinds.get(kind);
        if (p.containsKey("price")) {
            int price = Math.round(Float.parseFloat(p.get("price")));
            int at = -1;
            JsonArray prices = kd.getAsJsonArray("price"), ranks = kd.getAsJsonArray("rank");
            for (int i = 0; i < prices.size(); i++) if (prices.get(i).getAsInt() == price) at = i;
            if (at < 0 && price != 0) throw new Failure(400, "价格无效");
            if (at >= 0 && at < ranks.size() && ranks.get(at).getAsInt() > k.rank) throw new Failure(400, "等级不足，不能设置该价格");
            k.price = price;
        }
        if (p.containsKey("discount")) {
            int d = toInt(p.get("discount"), 100);
            if (d <= 0 || d > 100) throw new Failure(400, "折扣无效");
            k.discount = d;
        }
        if (p.containsKey("label")) {
            List<String> labels = strings(p.get("label"));
            if (labels.size() > 3) throw new Failure(400, "最多选择3个标签");
            k.labels = labels;
        }
        if (p.containsKey("online")) k.enabled = bool(p, "online");
        if (k.enabled && k.price <= 0) throw new Failure(400, "请设置价格");
        k.updateTime = now();
        return new JsonObject();
    }

    JsonElement sortSkills(U u, String order) {
        List<String> ids = strings(order);
        for (int i = 0; i < ids.size(); i++) {
            Sk k = skillOf(u.id, toInt(ids.get(i).trim(), -1));
            if (k != null) k.sort = i - ids.size() - 1000;
        }
        return new JsonObject();
    }

    synchronized void audit(int uid, int kind, int audit, String reason) {
        Sk k = skillOf(uid, kind);
        if (k == null) throw new IllegalArgumentException("no application of user " + uid + " for skill " + kind);
        k.audit = audit;
        k.reason = reason;
    }

    synchronized void setRank(int uid, int kind, int rank) {
        Sk k = skillOf(uid, kind);
        if (k == null) throw new IllegalArgumentException("no skill of user " + uid + " for skill " + kind);
        k.rank = rank;
    }

    // ---------------------------------------------------------------- orders

    Od order(U u, int id, boolean client) {
        Od o = orders.get(id);
        if (o == null || (client ? o.client != u.id : skills.get(o.skill).uid != u.id)) throw new Failure(404, "订单不存在");
        return o;
    }

    static Od need(Od o, int... states) {
        for (int s : states) if (o.status == s) return o;
        throw new Failure(400, "订单状态已变化，不能进行该操作");
    }

    JsonElement orderJson(Od o, boolean client) {
        Sk k = skills.get(o.skill);
        JsonObject j = obj("id", o.id, "status", o.status, "lastOperation", o.lastOp, "quantity", o.count,
                "unitPrice", o.unitPrice, "discount", o.discount, "totalPrice", o.total, "reason", o.reason,
                "note", o.note, "title", str(kinds.get(k.kind), "name"), "cover", k.cover, "createTime", o.created,
                "serverTime", o.serverTime, "score", o.score);
        j.add(client ? "seller" : "buyer", contact(users.get(client ? k.uid : o.client)));
        j.add("item", mainServer(k));
        return j;
    }

    JsonElement orderList(U u, boolean client, int status, Map<String, String> p) {
        List<JsonElement> list = new ArrayList<>();
        for (Od o : orders.values()) {
            boolean mine = client ? o.client == u.id && !o.hideClient
                    : skills.get(o.skill).uid == u.id && !o.hideBusiness;
            if (mine && (status < 0 || o.status == status)) list.add(0, orderJson(o, client));
        }
        return page(list, p);
    }

    JsonElement createOrder(U u, Map<String, String> p) {
        Sk k = skills.get(toInt(p.get("sid"), -1));
        if (k == null || k.audit != 1 || !k.enabled) throw new Failure(404, "该技能暂不接单");
        if (k.uid == u.id) throw new Failure(400, "不能给自己下单");
        int count = toInt(p.get("count"), 0);
        if (count < 1 || count > 999) throw new Failure(400, "数量无效");
        Od o = new Od();
        o.id = nextOrder++;
        o.client = u.id;
        o.skill = k.id;
        o.count = count;
        o.unitPrice = k.price;
        o.discount = k.discount;
        o.total = (int) Math.ceil(k.price * count * k.discount / 100.0);
        o.serverTime = p.get("serverTime") == null ? now() : Long.parseLong(p.get("serverTime"));
        o.note = p.get("note") == null ? "" : p.get("note");
        o.created = now();
        o.status = WAIT_PAY;
        orders.put(o.id, o);
        return obj("orderId", o.id);
    }

    JsonElement payInfo(Od o) {
        return obj("orderInfo", newTrade(o.id, o.client, o.total, str(kinds.get(skills.get(o.skill).kind), "name")));
    }

    JsonElement walletPay(Od o) {
        need(o, WAIT_PAY);
        U u = users.get(o.client);
        if (u.balance < o.total) throw new Failure(400, "余额不足");
        move(u, -o.total, "订单支付", M_ORDER_PAY);
        paid(o);
        return new JsonObject();
    }

    void paid(Od o) {
        o.paid = true;
        o.status = WAIT_ACCEPT;
        o.lastOp = A_PAY;
        tell(o);
    }

    void giveBack(Od o) {
        if (o.paid) move(users.get(o.client), o.total, "订单退款", M_REFUND);
        o.paid = false;
    }

    void payOut(Od o) {
        Sk k = skills.get(o.skill);
        move(users.get(k.uid), o.total, "订单收入", M_ORDER_INCOME);
        k.orderCount++;
        o.paid = false;
    }

    /** Moves an order from one of the states `from` to `to` by action `op`; money moves with it. */
    JsonObject step(Od o, int to, int op, String reason, int... from) {
        need(o, from);
        o.status = to;
        o.lastOp = op;
        if (reason != null) o.reason = reason;
        if (to == CANCELED || to == REFUNDED) giveBack(o);
        if (to == WAIT_COMMENT) payOut(o);
        tell(o);
        return new JsonObject();
    }

    /**
     * Tells the other side of the order's last action through the IM cloud (Backend.im), as the
     * server does: an order card in their private conversation (the client's side as "outgoing",
     * the provider's as "incoming") and a command {type: action code, plus 100 to the client, orderId}.
     */
    void tell(Od o) {
        Backend.Im im = Backend.im;
        if (im == null) return;
        int op = o.lastOp, provider = skills.get(o.skill).uid;
        boolean toClient = op == A_ACCEPT || op == A_REFUSE || op == A_REFUND_AGREE || op == A_REFUND_DENY || op == A_APPEAL_FINISH;
        int from = toClient ? provider : o.client, to = toClient ? o.client : provider;
        JsonObject card = orderJson(o, toClient).getAsJsonObject();
        card.add(toClient ? "outgoing" : "incoming", obj("summary", str(card, "title") + " ×" + o.count));
        im.send(from, to, "fizz:order", card.toString());
        im.send(from, to, "RC:CmdMsg", obj("name", "order", "data", obj("type", op + (toClient ? 100 : 0), "orderId", o.id).toString()).toString());
    }

    synchronized void resolveAppeal(int id, boolean refund) {
        Od o = orders.get(id);
        if (o == null) throw new IllegalArgumentException("no order " + id);
        step(o, refund ? REFUNDED : WAIT_COMMENT, A_APPEAL_FINISH, null, APPEAL);
    }

    JsonElement evaluate(Od o, Map<String, String> p) {
        need(o, WAIT_COMMENT);
        int score = Math.max(0, Math.min(10, toInt(p.get("score"), 10)));
        o.status = FINISH;
        o.lastOp = A_COMMENT;
        tell(o);
        o.score = score;
        Sk k = skills.get(o.skill);
        k.scoreSum += score;
        k.scoreCount++;
        JsonObject commenter = contact(users.get(o.client));
        if (bool(p, "hide")) {
            commenter.addProperty("nickname", "匿名用户");
            commenter.addProperty("avatar", "");
        }
        JsonObject c = obj("title", p.get("content") == null ? "" : p.get("content"), "score", score, "createTime", now());
        c.add("tags", array(strings(p.get("label"))));
        c.add("commenter", commenter);
        k.comments.add(c);
        return new JsonObject();
    }

    JsonElement hide(U u, int id) {
        Od o = orders.get(id);
        if (o == null) throw new Failure(404, "订单不存在");
        need(o, FINISH, CANCELED, REFUNDED);
        if (o.client == u.id) o.hideClient = true;
        else if (skills.get(o.skill).uid == u.id) o.hideBusiness = true;
        else throw new Failure(404, "订单不存在");
        return new JsonObject();
    }

    // ---------------------------------------------------------------- relations, reports

    JsonElement follow(U u, U target, boolean on) {
        if (target == u) throw new Failure(400, "不能关注自己");
        if (on) u.follows.put(target.id, now());
        else u.follows.remove(target.id);
        return new JsonObject();
    }

    JsonElement followed(U u, Map<String, String> p) {
        List<JsonElement> list = new ArrayList<>();
        for (Map.Entry<Integer, Long> e : u.follows.entrySet()) {
            JsonObject c = contact(users.get(e.getKey()));
            c.addProperty("timestamp", e.getValue());
            list.add(0, c);
        }
        return page(list, p);
    }

    JsonElement block(U u, U target, boolean on) {
        if (on) u.blacklist.add(target.id);
        else u.blacklist.remove(target.id);
        return new JsonObject();
    }

    JsonElement report(U u, Map<String, String> p) {
        if (empty(p.get("content"))) throw new Failure(400, "请描述举报内容");
        JsonObject r = obj("from", u.id, "tid", toInt(p.get("tid"), 0), "content", p.get("content"),
                "type", toInt(p.get("type"), 0), "pics", p.get("pics"), "time", now());
        reports.add(r);
        return new JsonObject();
    }

    // ---------------------------------------------------------------- info, videos

    List<Sk> offered() {
        List<Sk> list = new ArrayList<>();
        for (Sk k : skills.values()) if (k.audit == 1 && k.enabled) list.add(k);
        return list;
    }

    JsonElement home() {
        List<Sk> list = offered();
        list.sort(Comparator.comparingInt((Sk k) -> -k.orderCount));
        JsonArray hot = new JsonArray(), best = new JsonArray();
        for (Sk k : list) (k.discount < 100 && hot.size() < 4 ? hot : best).add(listItem(k));
        JsonObject o = new JsonObject();
        o.add("banners", banners);
        o.add("hotItems", hot);
        o.add("recommendItems", best);
        return o;
    }

    JsonElement providers(Map<String, String> p) {
        int kind = toInt(p.get("skill"), -1), sort = toInt(p.get("sort"), 0), gender = toInt(p.get("gender"), -1);
        List<Sk> list = new ArrayList<>();
        for (Sk k : offered()) if ((kind <= 0 || k.kind == kind) && (gender < 0 || users.get(k.uid).gender == gender)) list.add(k);
        if (sort == 1) list.sort(Comparator.comparingLong((Sk k) -> -users.get(k.uid).created).thenComparingInt(k -> -k.uid));
        else if (sort == 2) list.sort(Comparator.comparingDouble((Sk k) -> Math.ceil(k.price * k.discount / 100.0)));
        else list.sort(Comparator.comparingInt((Sk k) -> -k.orderCount));
        List<JsonElement> items = new ArrayList<>();
        for (Sk k : list) items.add(listItem(k));
        return page(items, p);
    }

    JsonElement detail(int id) {
        Sk k = skills.get(id);
        if (k == null || k.audit != 1) throw new Failure(404, "该技能不存在");
        JsonObject kind = kinds.get(k.kind);
        JsonObject o = obj("id", k.id, "title", str(kind, "name"), "category", str(kind, "categoryName"),
                "cover", k.cover, "badge", k.level, "unit", str(kind, "unit"), "level", k.level, "intro", k.intro,
                "voiceUrl", k.voice, "price", k.price, "discount", k.discount,
                "score", k.scoreCount == 0 ? 10 : Math.round((float) k.scoreSum / k.scoreCount),
                "orderCount", k.orderCount, "updateTime", k.updateTime);
        o.add("user", contact(users.get(k.uid)));
        o.add("comments", k.comments);
        return o;
    }

    JsonElement mainServerOf(U u) {
        Sk best = null;
        for (Sk k : sorted(u.id)) if (k.audit == 1 && (best == null || k.enabled && !best.enabled)) best = k;
        if (best == null) throw new Failure(404, "该用户暂无技能");
        return mainServer(best);
    }

    Vd newVideo(int uid, String url, String title, String content) {
        Vd v = new Vd();
        v.id = nextVideo++;
        v.uid = uid;
        v.url = url;
        v.cover = url + "?vframe/jpg/offset/1";
        v.width = 540;
        v.height = 960;
        v.title = title == null ? "" : title;
        v.content = content == null ? "" : content;
        v.created = now();
        videos.put(v.id, v);
        return v;
    }

    JsonObject videoJson(Vd v) {
        U u = users.get(v.uid);
        JsonObject o = obj("id", v.id, "userId", v.uid, "nickname", u.nickname, "avatarUrl", u.avatar,
                "videoUrl", v.url, "title", v.title, "content", v.content, "playCount", v.plays, "createTime", v.created);
        o.add("cover", obj("url", v.cover, "width", v.width, "height", v.height));
        return o;
    }

    JsonElement seeds(Map<String, String> p) {
        int uid = toInt(p.get("uid"), -1);
        List<JsonElement> list = new ArrayList<>();
        for (Vd v : videos.values()) if (!v.deleted && (uid < 0 || v.uid == uid)) list.add(0, videoJson(v));
        return page(list, p);
    }

    JsonElement visit(int id) {
        Vd v = videos.get(id);
        if (v == null || v.deleted) throw new Failure(404, "视频不存在");
        v.plays++;
        return videoJson(v);
    }

    JsonElement publish(U u, Map<String, String> p) {
        if (empty(p.get("video"))) throw new Failure(400, "缺少视频");
        newVideo(u.id, p.get("video"), p.get("title"), p.get("content"));
        return new JsonObject();
    }

    JsonElement deleteSeed(U u, int id) {
        Vd v = videos.get(id);
        if (v == null || v.deleted || v.uid != u.id) throw new Failure(404, "视频不存在");
        v.deleted = true;
        return new JsonObject();
    }

    // ---------------------------------------------------------------- helpers

    String url(String value) {
        return value != null && value.startsWith("seed/") ? files + value : value;
    }

    static JsonArray page(List<? extends JsonElement> all, Map<String, String> p) {
        int page = Math.max(0, toInt(p.get("page"), 0));
        JsonArray out = new JsonArray();
        for (int i = page * PAGE; i < Math.min(all.size(), (page + 1) * PAGE); i++) out.add(all.get(i));
        return out;
    }

    /** A JSON object of name/value pairs; null values are left out. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            String k = (String) kv[i];
            Object v = kv[i + 1];
            if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else if (v instanceof String) o.addProperty(k, (String) v);
            else if (v instanceof JsonElement) o.add(k, (JsonElement) v);
        }
        return o;
    }

    static JsonArray array(List<String> values) {
        JsonArray a = new JsonArray();
        for (String v : values) a.add(v);
        return a;
    }

    /** A JSON array of strings or numbers, or a comma-separated list. */
    static List<String> strings(String value) {
        List<String> out = new ArrayList<>();
        if (empty(value)) return out;
        if (value.trim().startsWith("[")) {
            for (JsonElement e : JsonParser.parseString(value).getAsJsonArray()) out.add(e.getAsString());
        } else {
            for (String s : value.split(",")) if (!s.trim().isEmpty()) out.add(s.trim());
        }
        return out;
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static boolean bool(Map<String, String> p, String name) {
        return "true".equalsIgnoreCase(p.get(name)) || "1".equals(p.get(name));
    }

    static int toInt(String s, int fallback) {
        try {
            return s == null ? fallback : (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    String hex(int bytes) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < bytes; i++) b.append(String.format("%02x", random.nextInt(256)));
        return b.toString();
    }
}
