/*
 * Routes a presenter object, by its runtime class, to a static helper that receives the presenter
 * together with the binder's context cast to Activity. The binder is built with a Context, and
 * bindPresenter tests the runtime class against 22 known types, calling one helper method for the
 * match. Order injectors, the help injector, skill binders and injectors, WebActivityExtras,
 * WithdrawBinder and the user restorers each get one branch. PresenterUnbinder tests the same 22
 * classes in the same order and calls a second method on the same helper class, so a type added
 * here needs a matching branch there.
 */
package com.jude.binding;

import android.app.Activity;
import android.content.Context;

import me.oblato.fizz.presentation.account.WithdrawBinder;
import me.oblato.fizz.presentation.account.WithdrawPresenter;
import me.oblato.fizz.presentation.main.WebActivity;
import me.oblato.fizz.presentation.main.WebActivityExtras;
import me.oblato.fizz.presentation.order.OrderCreatePresenter;
import me.oblato.fizz.presentation.order.OrderCreatePresenterExtrasInjector;
import me.oblato.fizz.presentation.order.OrderDetailPresenter;
import me.oblato.fizz.presentation.order.OrderDetailPresenterExtrasInjector;
import me.oblato.fizz.presentation.order.OrderEvaluatePresenter;
import me.oblato.fizz.presentation.order.OrderEvaluatePresenterExtrasInjector;
import me.oblato.fizz.presentation.order.OrderListPresenter;
import me.oblato.fizz.presentation.order.OrderListPresenterExtrasInjector;
import me.oblato.fizz.presentation.order.OrderPayPresenter;
import me.oblato.fizz.presentation.order.OrderPayPresenterExtrasInjector;
import me.oblato.fizz.presentation.order.OrderRefundPresenter;
import me.oblato.fizz.presentation.order.OrderRefundPresenterExtrasInjector;
import me.oblato.fizz.presentation.order.OrderRefusePresenter;
import me.oblato.fizz.presentation.order.OrderRefusePresenterExtrasInjector;
import me.oblato.fizz.presentation.other.HelpPresenter;
import me.oblato.fizz.presentation.other.HelpPresenterExtrasInjector;
import me.oblato.fizz.presentation.skill.SkillApplyBinder;
import me.oblato.fizz.presentation.skill.SkillApplyPresenter;
import me.oblato.fizz.presentation.skill.SkillAuditingBinder;
import me.oblato.fizz.presentation.skill.SkillAuditingPresenter;
import me.oblato.fizz.presentation.skill.SkillClassifyBinder;
import me.oblato.fizz.presentation.skill.SkillClassifyPresenter;
import me.oblato.fizz.presentation.skill.SkillCoverExampleBinder;
import me.oblato.fizz.presentation.skill.SkillCoverExamplePresenter;
import me.oblato.fizz.presentation.skill.SkillDetailInjector;
import me.oblato.fizz.presentation.skill.SkillDetailPresenter;
import me.oblato.fizz.presentation.skill.SkillListInjector;
import me.oblato.fizz.presentation.skill.SkillListPresenter;
import me.oblato.fizz.presentation.skill.SkillRefuseBinder;
import me.oblato.fizz.presentation.skill.SkillRefusePresenter;
import me.oblato.fizz.presentation.user.CodeVerifyPresenter;
import me.oblato.fizz.presentation.user.CodeVerifyRestorer;
import me.oblato.fizz.presentation.user.LoginPresenter;
import me.oblato.fizz.presentation.user.LoginRestorer;
import me.oblato.fizz.presentation.user.UserCareerPresenter;
import me.oblato.fizz.presentation.user.UserCareerRestorer;
import me.oblato.fizz.presentation.user.UserDetailPresenter;
import me.oblato.fizz.presentation.user.UserDetailRestorer;
import me.oblato.fizz.presentation.user.UserReportPresenter;
import me.oblato.fizz.presentation.user.UserReportRestorer;

public class PresenterBinder {
    /**
     * Set once by the constructor and read at every matching branch, where it is cast to Activity.
     * A Context that is not an Activity throws ClassCastException as soon as a branch matches, but
     * passes without error when the presenter matches no branch.
     */
    public final Context context;

    /**
     * No null check: a null context survives the (Activity) cast, since casting null always
     * succeeds, and reaches the helper as null.
     */
    public PresenterBinder(Context context) {
        this.context = context;
    }

    // Dispatches on the exact runtime class; unknown classes are ignored.
    public void bindPresenter(Object presenter) {
        // A null presenter throws NullPointerException here on getClass. Because each test is ==,
        // a subclass of, say, LoginPresenter matches no branch and is skipped; branch order cannot
        // change the result, since at most one listed class can equal the runtime class.
        if (presenter.getClass() == OrderPayPresenter.class) {
            OrderPayPresenterExtrasInjector.a((OrderPayPresenter) presenter, (Activity) context);
        } else if (presenter.getClass() == OrderRefusePresenter.class) {
            OrderRefusePresenterExtrasInjector.a((OrderRefusePresenter) presenter, (Activity) context);
        } else if (presenter.getClass() == OrderRefundPresenter.class) {
            OrderRefundPresenterExtrasInjector.a((OrderRefundPresenter) presenter, (Activity) context);
        } else if (presenter.getClass() == OrderCreatePresenter.class) {
            OrderCreatePresenterExtrasInjector.a((OrderCreatePresenter) presenter, (Activity) context);
        } else if (presenter.getClass() == OrderListPresenter.class) {
            OrderListPresenterExtrasInjector.a((OrderListPresenter) presenter, (Activity) context);
        } else if (presenter.getClass() == OrderDetailPresenter.class) {
            OrderDetailPresenterExtrasInjector.a((OrderDetailPresenter) presenter, (Activity) context);
        } else if (presenter.getClass() == OrderEvaluatePresenter.class) {
            OrderEvaluatePresenterExtrasInjector.a((OrderEvaluatePresenter) presenter, (Activity) context);
        } else if (presenter.getClass() == HelpPresenter.class) {
            HelpPresenterExtrasInjector.a((HelpPresenter) presenter, (Activity) context);
        } else if (presenter.getClass() == SkillRefusePresenter.class) {
            // Unlike the order branches, which all call a, the skill branches use differently
            // named helpers (injectSkill, injectType, injectId, injectSkillKind, injectCover), so
            // the right method has to be looked up per type rather than assumed from its
            // neighbours.
            SkillRefuseBinder.injectSkill((SkillRefusePresenter) presenter, (Activity) context);
        } else if (presenter.getClass() == SkillClassifyPresenter.class) {
            SkillClassifyBinder.injectType((SkillClassifyPresenter) presenter, (Activity) context);
        } else if (presenter.getClass() == SkillDetailPresenter.class) {
            SkillDetailInjector.injectId((SkillDetailPresenter) presenter, (Activity) context);
        } else if (presenter.getClass() == SkillListPresenter.class) {
            SkillListInjector.injectSkillKind((SkillListPresenter) presenter, (Activity) context);
        } else if (presenter.getClass() == SkillCoverExamplePresenter.class) {
            SkillCoverExampleBinder.injectCover((SkillCoverExamplePresenter) presenter, (Activity) context);
        } else if (presenter.getClass() == SkillAuditingPresenter.class) {
            SkillAuditingBinder.injectSkill((SkillAuditingPresenter) presenter, (Activity) context);
        } else if (presenter.getClass() == SkillApplyPresenter.class) {
            SkillApplyBinder.injectSkill((SkillApplyPresenter) presenter, (Activity) context);
        } else if (presenter.getClass() == WebActivity.class) {
            // This branch matches the WebActivity class itself rather than a presenter type, so an
            // activity object passed as the presenter is handled too, with the binder's context
            // supplied as the second argument.
            WebActivityExtras.injectExtras((WebActivity) presenter, (Activity) context);
        } else if (presenter.getClass() == WithdrawPresenter.class) {
            // WithdrawPresenter goes to trackWithdrawPage; its counterpart in PresenterUnbinder is
            // trackWithdrawResult on the same WithdrawBinder.
            WithdrawBinder.trackWithdrawPage((WithdrawPresenter) presenter, (Activity) context);
        } else if (presenter.getClass() == UserReportPresenter.class) {
            // The five user branches each call restoreState on their restorer, paired in
            // PresenterUnbinder with saveState on the same restorer class.
            UserReportRestorer.restoreState((UserReportPresenter) presenter, (Activity) context);
        } else if (presenter.getClass() == UserCareerPresenter.class) {
            UserCareerRestorer.restoreState((UserCareerPresenter) presenter, (Activity) context);
        } else if (presenter.getClass() == CodeVerifyPresenter.class) {
            CodeVerifyRestorer.restoreState((CodeVerifyPresenter) presenter, (Activity) context);
        } else if (presenter.getClass() == LoginPresenter.class) {
            LoginRestorer.restoreState((LoginPresenter) presenter, (Activity) context);
        } else if (presenter.getClass() == UserDetailPresenter.class) {
            UserDetailRestorer.restoreState((UserDetailPresenter) presenter, (Activity) context);
        }
    }
}
