package me.oblato.fizz.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

import io.a.b_2;
import io.a.i_2;
import io.reactivex.functions.Action;

import java.util.List;

import me.oblato.fizz.api.model.Contact;
import me.oblato.fizz.api.model.MoneyLog;
import me.oblato.fizz.api.model.Order3;
import me.oblato.fizz.api.model.PayInfo;
import me.oblato.fizz.api.model.User;
import me.oblato.fizz.di.ApiService;
import me.oblato.fizz.di.AuthInterceptor;
import me.oblato.fizz.di.ErrorHandlingTransformer;
import me.oblato.fizz.di.IoMainTransformer;

/**
 * The signed-in account. It is kept in memory, in the preferences file "fizz_account" and in a
 * behaviour subject that replays the current value. Signed out, the account is an empty User (no
 * token), never null. While signed in, every request carries the uid/token headers and upload
 * keys start with "u" + id.
 */
public class AccountManager {
    private static final String PREFS = "fizz_account";
    private static final String KEY_ACCOUNT = "account";
    private static final int SMS_LOGIN = 1;

    private final ApiService api;
    private final Gson gson;
    private final SharedPreferences prefs;
    private final io.a.i.a_2<User> accountSubject = io.a.i.a_2.h();
    private User account;

    public AccountManager(ApiService api, Context context, Gson gson, com.i.a_2 preferences) {
        this.api = api;
        this.gson = gson;
        this.prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        User saved = null;
        String json = prefs.getString(KEY_ACCOUNT, null);
        if (json != null) {
            try {
                saved = gson.fromJson(json, User.class);
            } catch (RuntimeException ignored) {
                // An unreadable record counts as signed out.
            }
        }
        apply(saved != null ? saved : new User());
    }

    // account

    public User getAccount() {
        return account;
    }

    /** Emits the current account at once and every change after it. */
    public io.a.i.a_2<User> getAccountSubject() {
        return accountSubject;
    }

    /** The same subject, for callers that push an edited account with a_(account). */
    public io.a.i.a_2<User> getAccountStream() {
        return accountSubject;
    }

    public boolean isValidAccount(User user) {
        return user != null && user.getId() > 0 && !TextUtils.isEmpty(user.getToken());
    }

    public boolean isLoggedIn() {
        return isValidAccount(account);
    }

    /** Signed in with a filled-in profile (the profile has been saved once). */
    public boolean hasBalance() {
        return isLoggedIn() && account.getProfileTime() > 0;
    }

    public void logout() {
        apply(new User());
    }

    /** Reloads the account from the server (GET user/mine), keeping the session tokens. */
    public void refreshAccount() {
        api.getCurrentUser()
                .a(IoMainTransformer.create())
                .a(ErrorHandlingTransformer.silentlyWithLogout())
                .d(this::update);
    }

    /** The account as the server has it now (GET user/money); the kept account is not changed. */
    public i_2<User> loadAccount() {
        return api.getMoney().a(IoMainTransformer.<User>create());
    }

    // sign-in: each success becomes the account

    /** Sends the SMS code for a phone login. */
    public b_2 sendVerifySms(String phone) {
        return api.sendVerifySms(phone, SMS_LOGIN).a(IoMainTransformer.create());
    }

    /** Phone number and SMS code; spread is the referrer (belong). */
    public i_2<User> loginWithSmsCode(String phone, String code, int spread) {
        return signIn(api.login(phone, code, null, null, null, null, 0, spread));
    }

    /** WeChat authorization code; couponId is the referrer (belong). */
    public i_2<User> login(String weChatCode, int couponId) {
        return signIn(api.login(null, null, null, null, weChatCode, null, 0, couponId));
    }

    /** QQ open id and access token. */
    public i_2<User> loginWithQQ(String openId, String token, String pf, int belong) {
        return signIn(api.login(null, null, openId, token, null, pf, 0, belong));
    }

    private i_2<User> signIn(i_2<User> request) {
        return request.a(IoMainTransformer.<User>create()).b(this::apply);
    }

    // profile and money

    public i_2<Order3> fetchProfile(int uid) {
        return api.getUser(uid).a(IoMainTransformer.<Order3>create());
    }

    /**
     * Saves the basic profile (PUT user/info); on success the account is re-read, so it is emitted
     * again with the server's profile time (complete).
     */
    public b_2 updateUserInfo(Contact contact) {
        return api.updateUserInfo(contact.getNickname(), contact.getAvatar(), contact.getGender(), contact.getBirthday())
                .a(IoMainTransformer.create())
                .a((Action) this::refreshAccount);
    }

    /** Saves the detailed profile (PUT user/info with intro, job = company, album); the account is re-read. */
    public b_2 updateProfile(Order3 profile, List<String> album) {
        return api.updateUserProfile(profile.getNickname(), profile.getAvatar(), profile.getGender(),
                profile.getBirthday(), profile.getIntro(), profile.getCompany(), gson.toJson(album))
                .a(IoMainTransformer.create())
                .a((Action) this::refreshAccount);
    }

    /** The users the account follows. */
    public i_2<List<Contact>> listFollowed(int page) {
        return api.getFollowed(page).a(IoMainTransformer.<List<Contact>>create());
    }

    /** The wallet's money log. */
    public i_2<List<MoneyLog>> listMoneyLog(int page) {
        return api.getMoneyLog(page).a(IoMainTransformer.<List<MoneyLog>>create());
    }

    /** Starts a recharge (POST user/charge). No schedulers: the caller pays on a worker thread. */
    public i_2<PayInfo> charge(int money, int type) {
        return api.charge(money, type);
    }

    /** Withdraws money to an account (POST user/withdraw). */
    public b_2 requestWithdraw(int money, int type, String target) {
        return api.requestWithdraw(money, type, target).a(IoMainTransformer.create());
    }

    // keeping the account

    /** A fetched account keeps the session of the current one when it carries none. */
    private void update(User fetched) {
        if (!isLoggedIn()) {
            return;
        }
        if (TextUtils.isEmpty(fetched.getToken())) {
            User merged = gson.fromJson(mergeSession(fetched), User.class);
            apply(merged);
        } else {
            apply(fetched);
        }
    }

    private String mergeSession(User fetched) {
        com.google.gson.JsonObject json = gson.toJsonTree(fetched).getAsJsonObject();
        json.addProperty("token", account.getToken());
        json.addProperty("imToken", account.getImToken());
        return json.toString();
    }

    /** Makes user the account: saved, set on the HTTP and upload helpers, and emitted. */
    private void apply(User user) {
        account = user;
        boolean valid = isValidAccount(user);
        if (valid) {
            prefs.edit().putString(KEY_ACCOUNT, gson.toJson(user)).apply();
        } else {
            prefs.edit().remove(KEY_ACCOUNT).apply();
        }
        AuthInterceptor.uid = valid ? String.valueOf(user.getId()) : "";
        AuthInterceptor.token = valid ? user.getToken() : "";
        FileUploader.filePrefix = valid ? "u" + user.getId() : "";
        accountSubject.a_(user);
    }
}
