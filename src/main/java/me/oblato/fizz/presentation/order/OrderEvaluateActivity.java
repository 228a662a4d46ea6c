/*
 * Adds no members; ToolbarActivity supplies all behavior, parameterized by OrderEvaluatePresenter.
 */
package me.oblato.fizz.presentation.order;

import me.oblato.fizz.base.activity.ToolbarActivity;

public class OrderEvaluateActivity extends ToolbarActivity<OrderEvaluatePresenter> {
}
