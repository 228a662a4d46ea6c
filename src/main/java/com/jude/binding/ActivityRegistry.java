/*
 * Holds a lookup from fully qualified activity class names to the matching Class objects and
 * answers lookups by exact name. The constructor fills the map through registerActivities before
 * any lookup can run, so getActivityClass always sees all 33 entries. Nothing shown adds or
 * removes entries afterwards, so the content is fixed for the life of each instance.
 */
package com.jude.binding;

import java.util.HashMap;
import java.util.Map;
import java.util.NoSuchElementException;

// Maps fully qualified activity class names to their classes.
public class ActivityRegistry {
    /**
     * Raw HashMap whose keys are String names and whose values are Class objects; the raw type is
     * why getActivityClass must cast on the way out. Each registry instance holds its own copy of
     * the same 33 entries.
     */
    private Map activityClasses = new HashMap();

    /**
     * Registration runs in the constructor rather than lazily, so the map is complete as soon as
     * the object exists and lookups need no initialization check.
     */
    public ActivityRegistry() {
        registerActivities();
    }

    /**
     * Each key is written as the same qualified name used in its class literal, so adding an
     * activity means one more put with both spellings kept in step; a mismatch would make the
     * class reachable only under the wrong string. Because the values are class literals, every
     * listed class must exist at compile time. HashMap keeps no order, so the order of these lines
     * has no effect, and repeating a key would silently replace the earlier class.
     */
    private void registerActivities() {
        activityClasses.put("me.oblato.fizz.presentation.order.OrderPayActivity", me.oblato.fizz.presentation.order.OrderPayActivity.class);
        activityClasses.put("me.oblato.fizz.presentation.order.OrderRefuseActivity", me.oblato.fizz.presentation.order.OrderRefuseActivity.class);
        activityClasses.put("me.oblato.fizz.presentation.order.OrderRefundActivity", me.oblato.fizz.presentation.order.OrderRefundActivity.class);
        activityClasses.put("me.oblato.fizz.presentation.order.OrderCreateActivity", me.oblato.fizz.presentation.order.OrderCreateActivity.class);
        activityClasses.put("me.oblato.fizz.presentation.order.OrderListActivity", me.oblato.fizz.presentation.order.OrderListActivity.class);
        activityClasses.put("me.oblato.fizz.presentation.order.OrderDetailActivity", me.oblato.fizz.presentation.order.OrderDetailActivity.class);
        activityClasses.put("me.oblato.fizz.presentation.order.OrderEvaluateActivity", me.oblato.fizz.presentation.order.OrderEvaluateActivity.class);
        activityClasses.put("me.oblato.fizz.presentation.other.HelpActivity", me.oblato.fizz.presentation.other.HelpActivity.class);
        activityClasses.put("me.oblato.fizz.presentation.other.AboutActivity", me.oblato.fizz.presentation.other.AboutActivity.class);
        activityClasses.put("me.oblato.fizz.presentation.skill.SkillRefuseActivity", me.oblato.fizz.presentation.skill.SkillRefuseActivity.class);
        activityClasses.put("me.oblato.fizz.presentation.skill.SkillClassifyActivity", me.oblato.fizz.presentation.skill.SkillClassifyActivity.class);
        activityClasses.put("me.oblato.fizz.presentation.skill.SkillDetailActivity", me.oblato.fizz.presentation.skill.SkillDetailActivity.class);
        activityClasses.put("me.oblato.fizz.presentation.skill.SkillListActivity", me.oblato.fizz.presentation.skill.SkillListActivity.class);
        activityClasses.put("me.oblato.fizz.presentation.skill.SkillCoverExampleActivity", me.oblato.fizz.presentation.skill.SkillCoverExampleActivity.class);
        activityClasses.put("me.oblato.fizz.presentation.skill.SkillAuditingActivity", me.oblato.fizz.presentation.skill.SkillAuditingActivity.class);
        activityClasses.put("me.oblato.fizz.presentation.skill.SkillSettingActivity", me.oblato.fizz.presentation.skill.SkillSettingActivity.class);
        activityClasses.put("me.oblato.fizz.presentation.skill.SkillApplyActivity", me.oblato.fizz.presentation.skill.SkillApplyActivity.class);
        activityClasses.put("me.oblato.fizz.presentation.main.WebActivity", me.oblato.fizz.presentation.main.WebActivity.class);
        activityClasses.put("me.oblato.fizz.presentation.main.GuideActivity", me.oblato.fizz.presentation.main.GuideActivity.class);
        activityClasses.put("me.oblato.fizz.presentation.main.MainActivity", me.oblato.fizz.presentation.main.MainActivity.class);
        activityClasses.put("me.oblato.fizz.presentation.account.WalletActivity", me.oblato.fizz.presentation.account.WalletActivity.class);
        activityClasses.put("me.oblato.fizz.presentation.account.WithdrawActivity", me.oblato.fizz.presentation.account.WithdrawActivity.class);
        activityClasses.put("me.oblato.fizz.presentation.account.MoneyHistoryActivity", me.oblato.fizz.presentation.account.MoneyHistoryActivity.class);
        activityClasses.put("me.oblato.fizz.presentation.user.UserShareContentActivity", me.oblato.fizz.presentation.user.UserShareContentActivity.class);
        activityClasses.put("me.oblato.fizz.presentation.user.UserReportActivity", me.oblato.fizz.presentation.user.UserReportActivity.class);
        activityClasses.put("me.oblato.fizz.presentation.user.UserInfoEditActivity", me.oblato.fizz.presentation.user.UserInfoEditActivity.class);
        activityClasses.put("me.oblato.fizz.presentation.user.UserCareerActivity", me.oblato.fizz.presentation.user.UserCareerActivity.class);
        activityClasses.put("me.oblato.fizz.presentation.user.UserCollectActivity", me.oblato.fizz.presentation.user.UserCollectActivity.class);
        activityClasses.put("me.oblato.fizz.presentation.user.CodeVerifyActivity", me.oblato.fizz.presentation.user.CodeVerifyActivity.class);
        activityClasses.put("me.oblato.fizz.presentation.user.UserMineActivity", me.oblato.fizz.presentation.user.UserMineActivity.class);
        activityClasses.put("me.oblato.fizz.presentation.user.UserDetailEditActivity", me.oblato.fizz.presentation.user.UserDetailEditActivity.class);
        activityClasses.put("me.oblato.fizz.presentation.user.LoginActivity", me.oblato.fizz.presentation.user.LoginActivity.class);
        activityClasses.put("me.oblato.fizz.presentation.user.UserDetailActivity", me.oblato.fizz.presentation.user.UserDetailActivity.class);
    }

    /**
     * Throws NoSuchElementException with the requested name as message when it is not registered.
     * A null name is reported the same way, since no null key is ever put. Lookup is exact and
     * case-sensitive, so a simple name like "LoginActivity" fails where
     * "me.oblato.fizz.presentation.user.LoginActivity" succeeds.
     */
    public Class getActivityClass(String className) {
        // Testing containsKey first turns an unknown name into an exception; a bare get would
        // instead return null, and the cast below would hand that null to the caller.
        if (!activityClasses.containsKey(className))
            throw new NoSuchElementException(className);
        // The cast only restores the static type lost to the raw map; it cannot fail, since every
        // stored value is a Class literal.
        return (Class) activityClasses.get(className);
    }

}
