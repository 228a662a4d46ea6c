/*
 * Gives one method per screen. Each method builds a RouteRequest whose target is an activity class
 * name and adds each argument as a named param, encoded by ParamEncoder together with its declared
 * Java type. It then turns the request into a URL string and hands it to RouteLauncher.launch. The
 * RouteResult it returns already has its handler wired into that launch, so a caller can attach a
 * callback afterwards. Screens that hand data back get a typed RouteResult around a fresh parser
 * object; the others get the untyped form, whose result field stays null.
 */
package com.jude.router;

import android.content.Context;

import com.jude.router.binding.data.ParamEncoder;
import com.jude.router.binding.request.RouteRequest;
import me.oblato.fizz.api.model.Contact;
import me.oblato.fizz.api.model.Order3;
import me.oblato.fizz.api.model.OrderListItem;
import me.oblato.fizz.api.model.OrderSummary;
import me.oblato.fizz.presentation.account.WithdrawPage;
import me.oblato.fizz.presentation.skill.SuccessResult;
import me.oblato.fizz.presentation.user.CareerParser;
import me.oblato.fizz.presentation.user.LoginResultHandler;
import me.oblato.fizz.presentation.user.LoginResultParser;

/**
 * Holds no state besides the Context, so one instance can open any number of screens, each started
 * from that same Context.
 */
public class RouteNavigator {
    /**
     * RouteLauncher checks this object's type to decide whether FLAG_ACTIVITY_NEW_TASK is added
     * and whether the result-capable start path is taken.
     */
    private final Context context;

    public RouteNavigator(Context context){
        this.context = context;
    }

    // me.oblato.fizz.presentation.other.AboutActivity
    public RouteResult openAbout() {
        // Target only, with no params, so the URL names the class alone.
        String _url = (new RouteRequest.Builder().target("me.oblato.fizz.presentation.other.AboutActivity").build()).toString();
        // The no-argument constructor leaves result null, so this screen has no parser for
        // returned data.
        RouteResult r = new RouteResult();
        // The handler reaches the launcher before the caller can set a callback; it reads the
        // callback field only when a result arrives, so a callback set after this call still takes
        // effect.
        RouteLauncher.launch(context, _url, r.resultHandler);
        return r;
    }

    // me.oblato.fizz.presentation.order.OrderListActivity
    public RouteResult openOrderList(int type) {
        // One int param under the key type; e.g. openOrderList(2) adds a param type built from
        // ParamEncoder.encode(int.class, 2).
        String _url = (new RouteRequest.Builder().target("me.oblato.fizz.presentation.order.OrderListActivity").param("type", ParamEncoder.encode(int.class, type)).build()).toString();
        RouteResult r = new RouteResult();
        RouteLauncher.launch(context, _url, r.resultHandler);
        return r;
    }

    // me.oblato.fizz.presentation.order.OrderRefuseActivity
    public RouteResult openOrderRefuse(int orderId, int type) {
        // Params are added in call order, orderId then type, each encoded as int; the target
        // screen must read these exact keys, since nothing here checks them.
        String _url = (new RouteRequest.Builder().target("me.oblato.fizz.presentation.order.OrderRefuseActivity").param("orderId", ParamEncoder.encode(int.class, orderId)).param("type", ParamEncoder.encode(int.class, type)).build()).toString();
        RouteResult r = new RouteResult();
        RouteLauncher.launch(context, _url, r.resultHandler);
        return r;
    }

    // me.oblato.fizz.presentation.order.OrderDetailActivity
    public RouteResult openOrderDetail(int orderId, boolean isClient) {
        // Mixes types: orderId is encoded with int.class and isClient with boolean.class, so e.g.
        // (15, true) yields two params of different declared types in one URL.
        String _url = (new RouteRequest.Builder().target("me.oblato.fizz.presentation.order.OrderDetailActivity").param("orderId", ParamEncoder.encode(int.class, orderId)).param("isClient", ParamEncoder.encode(boolean.class, isClient)).build()).toString();
        RouteResult r = new RouteResult();
        RouteLauncher.launch(context, _url, r.resultHandler);
        return r;
    }

    // me.oblato.fizz.presentation.other.HelpActivity
    public RouteResult openHelp(String url) {
        // The url argument travels as an encoded String param named url inside the route URL, so
        // the page address is data rather than the route itself.
        String _url = (new RouteRequest.Builder().target("me.oblato.fizz.presentation.other.HelpActivity").param("url", ParamEncoder.encode(String.class, url)).build()).toString();
        RouteResult r = new RouteResult();
        RouteLauncher.launch(context, _url, r.resultHandler);
        return r;
    }

    // me.oblato.fizz.presentation.main.WebActivity
    public RouteResult openWeb(String title, String url) {
        // Two String params, title then url, both passed through ParamEncoder rather than
        // concatenated into the URL as they are.
        String _url = (new RouteRequest.Builder().target("me.oblato.fizz.presentation.main.WebActivity").param("title", ParamEncoder.encode(String.class, title)).param("url", ParamEncoder.encode(String.class, url)).build()).toString();
        RouteResult r = new RouteResult();
        RouteLauncher.launch(context, _url, r.resultHandler);
        return r;
    }

    // me.oblato.fizz.presentation.skill.SkillRefuseActivity
    public RouteResult openSkillRefuse(OrderSummary skill) {
        // A whole OrderSummary goes in under skill; encode receives OrderSummary.class alongside
        // the object, the same type-plus-value call used for primitives.
        String _url = (new RouteRequest.Builder().target("me.oblato.fizz.presentation.skill.SkillRefuseActivity").param("skill", ParamEncoder.encode(OrderSummary.class, skill)).build()).toString();
        RouteResult r = new RouteResult();
        RouteLauncher.launch(context, _url, r.resultHandler);
        return r;
    }

    // me.oblato.fizz.presentation.order.OrderEvaluateActivity
    public RouteResult openOrderEvaluate(Contact userParam, int orderId, int kindId) {
        // Three params: a Contact under userParam, then orderId and kindId as ints; the key
        // userParam says nothing of the type, so the target must read that exact name.
        String _url = (new RouteRequest.Builder().target("me.oblato.fizz.presentation.order.OrderEvaluateActivity").param("userParam", ParamEncoder.encode(Contact.class, userParam)).param("orderId", ParamEncoder.encode(int.class, orderId)).param("kindId", ParamEncoder.encode(int.class, kindId)).build()).toString();
        RouteResult r = new RouteResult();
        RouteLauncher.launch(context, _url, r.resultHandler);
        return r;
    }

    // me.oblato.fizz.presentation.order.OrderCreateActivity
    public RouteResult openOrderCreate(Order3 userParam, OrderListItem mUserSkill) {
        // Both arguments are models, Order3 and OrderListItem, each encoded with its own class
        // token under userParam and mUserSkill.
        String _url = (new RouteRequest.Builder().target("me.oblato.fizz.presentation.order.OrderCreateActivity").param("userParam", ParamEncoder.encode(Order3.class, userParam)).param("mUserSkill", ParamEncoder.encode(OrderListItem.class, mUserSkill)).build()).toString();
        RouteResult r = new RouteResult();
        RouteLauncher.launch(context, _url, r.resultHandler);
        return r;
    }

    // me.oblato.fizz.presentation.order.OrderPayActivity
    public RouteResult openOrderPay(OrderListItem mUserSkill, int mOrderCount, int orderId) {
        // E.g. (item, 3, 88) adds mUserSkill from the item, then mOrderCount encoded from 3, then
        // orderId encoded from 88.
        String _url = (new RouteRequest.Builder().target("me.oblato.fizz.presentation.order.OrderPayActivity").param("mUserSkill", ParamEncoder.encode(OrderListItem.class, mUserSkill)).param("mOrderCount", ParamEncoder.encode(int.class, mOrderCount)).param("orderId", ParamEncoder.encode(int.class, orderId)).build()).toString();
        RouteResult r = new RouteResult();
        RouteLauncher.launch(context, _url, r.resultHandler);
        return r;
    }

    // me.oblato.fizz.presentation.skill.SkillSettingActivity
    public RouteResult openSkillSetting() {
        // Target only, with no params and no result parser.
        String _url = (new RouteRequest.Builder().target("me.oblato.fizz.presentation.skill.SkillSettingActivity").build()).toString();
        RouteResult r = new RouteResult();
        RouteLauncher.launch(context, _url, r.resultHandler);
        return r;
    }

    // me.oblato.fizz.presentation.skill.SkillClassifyActivity
    public RouteResult openSkillClassify(int type) {
        // Same single int param named type as openOrderList, sent to a different target class.
        String _url = (new RouteRequest.Builder().target("me.oblato.fizz.presentation.skill.SkillClassifyActivity").param("type", ParamEncoder.encode(int.class, type)).build()).toString();
        RouteResult r = new RouteResult();
        RouteLauncher.launch(context, _url, r.resultHandler);
        return r;
    }

    // me.oblato.fizz.presentation.order.OrderRefundActivity
    public RouteResult openOrderRefund(int orderId, int type) {
        // Same param layout as openOrderRefuse (orderId, then type, both int); only the target
        // differs, so both screens read the same keys.
        String _url = (new RouteRequest.Builder().target("me.oblato.fizz.presentation.order.OrderRefundActivity").param("orderId", ParamEncoder.encode(int.class, orderId)).param("type", ParamEncoder.encode(int.class, type)).build()).toString();
        RouteResult r = new RouteResult();
        RouteLauncher.launch(context, _url, r.resultHandler);
        return r;
    }

    // me.oblato.fizz.presentation.skill.SkillCoverExampleActivity
    public RouteResult openSkillCoverExample(String cover) {
        // Sends the cover string under the key cover.
        String _url = (new RouteRequest.Builder().target("me.oblato.fizz.presentation.skill.SkillCoverExampleActivity").param("cover", ParamEncoder.encode(String.class, cover)).build()).toString();
        RouteResult r = new RouteResult();
        RouteLauncher.launch(context, _url, r.resultHandler);
        return r;
    }

    // me.oblato.fizz.presentation.skill.SkillListActivity
    public RouteResult openSkillList(OrderSummary mSkillKind) {
        // Encodes an OrderSummary under mSkillKind, the same model type that openSkillRefuse sends
        // under skill; only the key tells the screens which argument it is.
        String _url = (new RouteRequest.Builder().target("me.oblato.fizz.presentation.skill.SkillListActivity").param("mSkillKind", ParamEncoder.encode(OrderSummary.class, mSkillKind)).build()).toString();
        RouteResult r = new RouteResult();
        RouteLauncher.launch(context, _url, r.resultHandler);
        return r;
    }

    // me.oblato.fizz.presentation.main.GuideActivity
    public RouteResult openGuide() {
        // No params; the request carries the target alone.
        String _url = (new RouteRequest.Builder().target("me.oblato.fizz.presentation.main.GuideActivity").build()).toString();
        RouteResult r = new RouteResult();
        RouteLauncher.launch(context, _url, r.resultHandler);
        return r;
    }

    // me.oblato.fizz.presentation.skill.SkillDetailActivity
    public RouteResult openSkillDetail(int id) {
        // E.g. openSkillDetail(5) adds one param id built from ParamEncoder.encode(int.class, 5).
        String _url = (new RouteRequest.Builder().target("me.oblato.fizz.presentation.skill.SkillDetailActivity").param("id", ParamEncoder.encode(int.class, id)).build()).toString();
        RouteResult r = new RouteResult();
        RouteLauncher.launch(context, _url, r.resultHandler);
        return r;
    }

    // me.oblato.fizz.presentation.user.CodeVerifyActivity
    public RouteResult<LoginResultHandler> openCodeVerify(String paramPhone) {
        // The phone string is passed under paramPhone.
        String _url = (new RouteRequest.Builder().target("me.oblato.fizz.presentation.user.CodeVerifyActivity").param("paramPhone", ParamEncoder.encode(String.class, paramPhone)).build()).toString();
        // Typed with LoginResultHandler, which the generic bound requires to be a ResultData. A
        // new instance is made per call, so each launch parses its returned string into its own
        // object.
        RouteResult<LoginResultHandler> r = new RouteResult<>(new LoginResultHandler());
        RouteLauncher.launch(context, _url, r.resultHandler);
        return r;
    }

    // me.oblato.fizz.presentation.skill.SkillAuditingActivity
    public RouteResult openSkillAuditing(OrderSummary skill) {
        // Same OrderSummary-under-skill param as openSkillRefuse and openSkillApply, sent to the
        // auditing target.
        String _url = (new RouteRequest.Builder().target("me.oblato.fizz.presentation.skill.SkillAuditingActivity").param("skill", ParamEncoder.encode(OrderSummary.class, skill)).build()).toString();
        RouteResult r = new RouteResult();
        RouteLauncher.launch(context, _url, r.resultHandler);
        return r;
    }

    // me.oblato.fizz.presentation.main.MainActivity
    public RouteResult openMain() {
        // No params; from a non-Activity context this launch gets FLAG_ACTIVITY_NEW_TASK in
        // RouteLauncher.
        String _url = (new RouteRequest.Builder().target("me.oblato.fizz.presentation.main.MainActivity").build()).toString();
        RouteResult r = new RouteResult();
        RouteLauncher.launch(context, _url, r.resultHandler);
        return r;
    }

    // me.oblato.fizz.presentation.user.UserReportActivity
    public RouteResult openUserReport(int uid) {
        // The uid is encoded as an int under the key uid.
        String _url = (new RouteRequest.Builder().target("me.oblato.fizz.presentation.user.UserReportActivity").param("uid", ParamEncoder.encode(int.class, uid)).build()).toString();
        RouteResult r = new RouteResult();
        RouteLauncher.launch(context, _url, r.resultHandler);
        return r;
    }

    // me.oblato.fizz.presentation.skill.SkillApplyActivity
    public RouteResult<SuccessResult> openSkillApply(OrderSummary skill) {
        String _url = (new RouteRequest.Builder().target("me.oblato.fizz.presentation.skill.SkillApplyActivity").param("skill", ParamEncoder.encode(OrderSummary.class, skill)).build()).toString();
        // SuccessResult is the parser here; when the screen returns a non-null string, the
        // callback receives this same object after parse().
        RouteResult<SuccessResult> r = new RouteResult<>(new SuccessResult());
        RouteLauncher.launch(context, _url, r.resultHandler);
        return r;
    }

    // me.oblato.fizz.presentation.account.WalletActivity
    public RouteResult openWallet() {
        // Target only, with no params.
        String _url = (new RouteRequest.Builder().target("me.oblato.fizz.presentation.account.WalletActivity").build()).toString();
        RouteResult r = new RouteResult();
        RouteLauncher.launch(context, _url, r.resultHandler);
        return r;
    }

    // me.oblato.fizz.presentation.user.UserDetailActivity
    public RouteResult openUserDetail(int mUserId) {
        // The key is mUserId, written exactly as the parameter name.
        String _url = (new RouteRequest.Builder().target("me.oblato.fizz.presentation.user.UserDetailActivity").param("mUserId", ParamEncoder.encode(int.class, mUserId)).build()).toString();
        RouteResult r = new RouteResult();
        RouteLauncher.launch(context, _url, r.resultHandler);
        return r;
    }

    // me.oblato.fizz.presentation.account.WithdrawActivity
    public RouteResult<WithdrawPage> openWithdraw() {
        String _url = (new RouteRequest.Builder().target("me.oblato.fizz.presentation.account.WithdrawActivity").build()).toString();
        // WithdrawPage receives the returned string through parse() before the callback sees it; a
        // null string means onCancel instead.
        RouteResult<WithdrawPage> r = new RouteResult<>(new WithdrawPage());
        RouteLauncher.launch(context, _url, r.resultHandler);
        return r;
    }

    // me.oblato.fizz.presentation.account.MoneyHistoryActivity
    public RouteResult openMoneyHistory() {
        // Target only, with no params and an untyped result.
        String _url = (new RouteRequest.Builder().target("me.oblato.fizz.presentation.account.MoneyHistoryActivity").build()).toString();
        RouteResult r = new RouteResult();
        RouteLauncher.launch(context, _url, r.resultHandler);
        return r;
    }

    // me.oblato.fizz.presentation.user.UserShareContentActivity
    public RouteResult openUserShareContent() {
        String _url = (new RouteRequest.Builder().target("me.oblato.fizz.presentation.user.UserShareContentActivity").build()).toString();
        RouteResult r = new RouteResult();
        RouteLauncher.launch(context, _url, r.resultHandler);
        return r;
    }

    // me.oblato.fizz.presentation.user.UserInfoEditActivity
    public RouteResult openUserInfoEdit() {
        String _url = (new RouteRequest.Builder().target("me.oblato.fizz.presentation.user.UserInfoEditActivity").build()).toString();
        RouteResult r = new RouteResult();
        RouteLauncher.launch(context, _url, r.resultHandler);
        return r;
    }

    // me.oblato.fizz.presentation.user.UserCareerActivity
    public RouteResult<CareerParser> openUserCareer() {
        // Target only, but this screen's result is typed.
        String _url = (new RouteRequest.Builder().target("me.oblato.fizz.presentation.user.UserCareerActivity").build()).toString();
        // A new CareerParser per call holds whatever this launch returns.
        RouteResult<CareerParser> r = new RouteResult<>(new CareerParser());
        RouteLauncher.launch(context, _url, r.resultHandler);
        return r;
    }

    // me.oblato.fizz.presentation.user.UserCollectActivity
    public RouteResult openUserCollect() {
        String _url = (new RouteRequest.Builder().target("me.oblato.fizz.presentation.user.UserCollectActivity").build()).toString();
        RouteResult r = new RouteResult();
        RouteLauncher.launch(context, _url, r.resultHandler);
        return r;
    }

    // me.oblato.fizz.presentation.user.UserMineActivity
    public RouteResult openUserMine() {
        String _url = (new RouteRequest.Builder().target("me.oblato.fizz.presentation.user.UserMineActivity").build()).toString();
        RouteResult r = new RouteResult();
        RouteLauncher.launch(context, _url, r.resultHandler);
        return r;
    }

    // me.oblato.fizz.presentation.user.UserDetailEditActivity
    public RouteResult openUserDetailEdit() {
        // Target only, with no params.
        String _url = (new RouteRequest.Builder().target("me.oblato.fizz.presentation.user.UserDetailEditActivity").build()).toString();
        RouteResult r = new RouteResult();
        RouteLauncher.launch(context, _url, r.resultHandler);
        return r;
    }

    // me.oblato.fizz.presentation.user.LoginActivity
    public RouteResult<LoginResultParser> openLogin() {
        String _url = (new RouteRequest.Builder().target("me.oblato.fizz.presentation.user.LoginActivity").build()).toString();
        // Login uses LoginResultParser, while openCodeVerify uses LoginResultHandler; each is a
        // separate ResultData instance created per launch.
        RouteResult<LoginResultParser> r = new RouteResult<>(new LoginResultParser());
        RouteLauncher.launch(context, _url, r.resultHandler);
        return r;
    }

}
