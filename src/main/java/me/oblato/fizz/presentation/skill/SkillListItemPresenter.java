/*
 * Row presenter that binds an OrderListItem to SkillListItemBinding. A click opens the skill
 * detail route with the id from a.b().getId().
 */
package me.oblato.fizz.presentation.skill;

import android.view.View;

import com.jude.router.RouteNavigator;

import me.ele.jarvis_core.expansion.list.ListItemPresenter;
import me.oblato.fizz.api.model.OrderListItem;
import me.oblato.fizz.databinding.SkillListItemBinding;

public class SkillListItemPresenter extends ListItemPresenter<SkillListItemBinding, OrderListItem> {

    public void onSkillClick(View v) {
        new RouteNavigator(q()).openSkillDetail(a.b().getId());
    }

}
