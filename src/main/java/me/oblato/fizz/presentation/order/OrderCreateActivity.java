package me.oblato.fizz.presentation.order;

import me.oblato.fizz.base.activity.ToolbarActivity;

/**
 * 创建订单页面
 */
public class OrderCreateActivity extends ToolbarActivity<OrderCreatePresenter> {
}
