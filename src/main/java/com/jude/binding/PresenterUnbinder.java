/*
 * Calls, for one presenter, the second method of the same helper pair that PresenterBinder uses,
 * chosen by the presenter's runtime class. The presenter is fixed at construction and the context
 * arrives with each unbindPresenter call, the reverse of the binder, which holds the context. The
 * method walks the same 22 exact-class tests in the same order as the binder, so at most one
 * helper runs per call. One unbinder can be reused with different contexts, but it always acts on
 * the single presenter given to its constructor.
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

public class PresenterUnbinder {
    /**
     * Public and final, so the target presenter cannot change after construction; every branch
     * test reads its runtime class.
     */
    public final Object presenter;

    /**
     * A null presenter is accepted here but makes unbindPresenter throw NullPointerException at
     * the first getClass call.
     */
    public PresenterUnbinder(Object presenter) {
        this.presenter = presenter;
    }

    // Dispatches on the exact runtime class; unknown classes are ignored.
    public void unbindPresenter(Context context) {
        // Each branch calls the counterpart of its bind-side method: injectDefaults (or b) for most,
        // injectWithoutExtras for the two skill injectors, injectResult for SkillApplyPresenter
        // and injectExtrasEmpty for WebActivity. Context must be an Activity once a branch
        // matches, or the cast throws ClassCastException.
        if (presenter.getClass() == OrderPayPresenter.class) {
            // The order and help injectors call b where the binder calls a, so each helper class
            // is used with both of its methods and the two files must list the same types. A null
            // context passes every cast unchanged and reaches the helper as null.
            OrderPayPresenterExtrasInjector.b((OrderPayPresenter) presenter, (Activity) context);
        } else if (presenter.getClass() == OrderRefusePresenter.class) {
            OrderRefusePresenterExtrasInjector.b((OrderRefusePresenter) presenter, (Activity) context);
        } else if (presenter.getClass() == OrderRefundPresenter.class) {
            OrderRefundPresenterExtrasInjector.b((OrderRefundPresenter) presenter, (Activity) context);
        } else if (presenter.getClass() == OrderCreatePresenter.class) {
            OrderCreatePresenterExtrasInjector.b((OrderCreatePresenter) presenter, (Activity) context);
        } else if (presenter.getClass() == OrderListPresenter.class) {
            OrderListPresenterExtrasInjector.b((OrderListPresenter) presenter, (Activity) context);
        } else if (presenter.getClass() == OrderDetailPresenter.class) {
            OrderDetailPresenterExtrasInjector.b((OrderDetailPresenter) presenter, (Activity) context);
        } else if (presenter.getClass() == OrderEvaluatePresenter.class) {
            OrderEvaluatePresenterExtrasInjector.b((OrderEvaluatePresenter) presenter, (Activity) context);
        } else if (presenter.getClass() == HelpPresenter.class) {
            HelpPresenterExtrasInjector.b((HelpPresenter) presenter, (Activity) context);
        } else if (presenter.getClass() == SkillRefusePresenter.class) {
            // SkillRefuseBinder, SkillClassifyBinder, SkillCoverExampleBinder and
            // SkillAuditingBinder all use injectDefaults here, although each uses a differently
            // named method on the bind side.
            SkillRefuseBinder.injectDefaults((SkillRefusePresenter) presenter, (Activity) context);
        } else if (presenter.getClass() == SkillClassifyPresenter.class) {
            SkillClassifyBinder.injectDefaults((SkillClassifyPresenter) presenter, (Activity) context);
        } else if (presenter.getClass() == SkillDetailPresenter.class) {
            // Both skill injectors switch from their bind methods, injectId and injectSkillKind,
            // to the shared name injectWithoutExtras.
            SkillDetailInjector.injectWithoutExtras((SkillDetailPresenter) presenter, (Activity) context);
        } else if (presenter.getClass() == SkillListPresenter.class) {
            SkillListInjector.injectWithoutExtras((SkillListPresenter) presenter, (Activity) context);
        } else if (presenter.getClass() == SkillCoverExamplePresenter.class) {
            SkillCoverExampleBinder.injectDefaults((SkillCoverExamplePresenter) presenter, (Activity) context);
        } else if (presenter.getClass() == SkillAuditingPresenter.class) {
            SkillAuditingBinder.injectDefaults((SkillAuditingPresenter) presenter, (Activity) context);
        } else if (presenter.getClass() == SkillApplyPresenter.class) {
            // SkillApplyBinder is the only skill binder whose unbind-side method is injectResult
            // instead of injectDefaults.
            SkillApplyBinder.injectResult((SkillApplyPresenter) presenter, (Activity) context);
        } else if (presenter.getClass() == WebActivity.class) {
            // As in the binder, WebActivity is tested as a class in its own right, so an activity
            // object held as the presenter reaches injectExtrasEmpty.
            WebActivityExtras.injectExtrasEmpty((WebActivity) presenter, (Activity) context);
        } else if (presenter.getClass() == WithdrawPresenter.class) {
            // Withdraw pairs trackWithdrawPage in PresenterBinder with trackWithdrawResult here.
            WithdrawBinder.trackWithdrawResult((WithdrawPresenter) presenter, (Activity) context);
        } else if (presenter.getClass() == UserReportPresenter.class) {
            // Each of the five user branches calls saveState, the counterpart to restoreState in
            // PresenterBinder; a type listed in only one of the two files would be restored but
            // never saved, or saved but never restored.
            UserReportRestorer.saveState((UserReportPresenter) presenter, (Activity) context);
        } else if (presenter.getClass() == UserCareerPresenter.class) {
            UserCareerRestorer.saveState((UserCareerPresenter) presenter, (Activity) context);
        } else if (presenter.getClass() == CodeVerifyPresenter.class) {
            CodeVerifyRestorer.saveState((CodeVerifyPresenter) presenter, (Activity) context);
        } else if (presenter.getClass() == LoginPresenter.class) {
            LoginRestorer.saveState((LoginPresenter) presenter, (Activity) context);
        } else if (presenter.getClass() == UserDetailPresenter.class) {
            UserDetailRestorer.saveState((UserDetailPresenter) presenter, (Activity) context);
        }
    }

}
