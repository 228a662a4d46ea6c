package me.oblato.fizz.presentation.order;

import me.oblato.fizz.base.activity.ToolbarActivity;

/**
 * 定单详情页面
 */
public class OrderDetailActivity extends ToolbarActivity<OrderDetailPresenter> {
}
