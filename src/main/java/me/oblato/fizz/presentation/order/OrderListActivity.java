/*
 * Hosts OrderListPresenter in a toolbar screen and adds nothing else.
 */
package me.oblato.fizz.presentation.order;

import me.oblato.fizz.base.activity.ToolbarActivity;

public class OrderListActivity extends ToolbarActivity<OrderListPresenter> {
}
