/*
 * Drives the order-creation screen. After injection and view binding in j_, it either fetches data
 * through userManager.fetchProfile or uses an order already set, then selects a skill and shows
 * its title, category, price and discount. Quantity buttons, the skill picker dialog and the
 * deadline picker update the observable fields and the deadline Calendar, and refreshPrice
 * recomputes the total after each skill or quantity change. Submitting needs a non-empty summary
 * label and a deadline not yet passed. It places the order with the deadline in epoch seconds and,
 * on success, opens payment for the created order id.
 */
package me.oblato.fizz.presentation.order;

import android.content.Context;
import android.databinding.ObservableField;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Calendar;
import java.util.List;

import me.ele.jarvis_core.framework.z_base.JarvisPresenter;
import me.oblato.fizz.R;
import me.oblato.fizz.api.AccountManager;
import me.oblato.fizz.api.OrderOperations;
import me.oblato.fizz.api.model.MainServer;
import me.oblato.fizz.api.model.Order2;
import me.oblato.fizz.api.model.Order3;
import me.oblato.fizz.api.model.OrderListItem;
import me.oblato.fizz.di.ErrorHandlingTransformer;
import me.oblato.fizz.base.di.ComponentHolder;
import me.oblato.fizz.databinding.OrderCreateActivityBinding;
import me.oblato.fizz.dialog.BottomListDialog;
import me.oblato.fizz.util.DateHelper;
import me.oblato.fizz.util.TextFormatter;
import me.oblato.fizz.util.ToastUtil;
import me.oblato.fizz.widget.DateTimePicker;

public class OrderCreatePresenter extends JarvisPresenter<OrderCreateActivityBinding> {

    /**
     * Injected in j_. loadOrder fetches data for orderRequest's user through it.
     */
    AccountManager userManager;

    /**
     * Injected in j_. onSubmitClick places the order through it.
     */
    OrderOperations orderApi;

    /**
     * If set before j_, it is used directly and its first skill is preselected. If null, data is
     * fetched and the skill is built from orderRequest.
     */
    Order3 order;

    /**
     * Must be non-null when order is null, because loadOrder reads its user id and the selected
     * skill is built from it.
     */
    OrderListItem orderRequest;

    /**
     * Starts at the current time. The time picker replaces it with the picked Calendar, and
     * onSubmitClick refuses a deadline already passed.
     */
    private Calendar deadline = Calendar.getInstance();

    /**
     * ============================================
     * 界面数据，用 ObservableField<T> 进行双向绑定
     */
    public final ObservableField<Order3> orderData = new ObservableField<>();

    public final ObservableField<String> skillTitle = new ObservableField<>();

    public final ObservableField<String> skillCategory = new ObservableField<>();

    /**
     * Starts at 1 and is kept within 1..999 by the decrease and increase handlers.
     */
    public final ObservableField<Integer> quantity = new ObservableField<>(1);

    public final ObservableField<Integer> unitPrice = new ObservableField<>();

    /**
     * Null until onOrderLoaded runs, and the skill picker does not open while it is null.
     */
    private List<MainServer> skills;

    /**
     * Set only through bindSelectedSkill. onSubmitClick sends its id and copies its price details
     * into the payment item.
     */
    private MainServer selectedSkill;

    /**
     * Percentage of the price that is charged; 100 means no discount.
     */
    public final ObservableField<Integer> discount = new ObservableField<>(100);

    public final ObservableField<String> timeText = new ObservableField<>("");

    public final ObservableField<String> remark = new ObservableField<>("");

    /**
     * ============================================
     * 当前选择的代购
     */

    private void bindSelectedSkill(MainServer item) {
        // Copies the skill into the bound fields before calling refreshPrice, which reads
        // unitPrice and discount.
        selectedSkill = item;
        skillTitle.set(item.getTitle());
        skillCategory.set(item.getCategory());
        unitPrice.set(item.getPrice());
        discount.set(item.getDiscount());
        refreshPrice();
    }

    /**
     * ============================================
     * Live里数据获取后的处理
     */
    private void onOrderLoaded(Order3 data) {
        orderData.set(data);

        // Without a preset order, the fetched skill list only has to be non-empty. The selected
        // skill is then built from orderRequest, not taken from that list.
        if (order == null) {
            skills = this.orderData.get().getSkills();
            if (skills != null && skills.size() > 0) {
                bindSelectedSkill(new MainServer(orderRequest));
            } else {
                ToastUtil.showToast(q(), q().getString(R.string.toast_no_skill));
                r().g();
            }
        } else {
            // With a preset order, the order's own skill list is used and its first entry is
            // preselected.
            skills = order.getSkills();
            if (skills != null && skills.size() > 0) {
                bindSelectedSkill(skills.get(0));
            } else {
                ToastUtil.showToast(q(), q().getString(R.string.toast_no_skill));
                r().g();
            }
        }
    }

    private void loadOrder() {
        // Requests data for orderRequest's user id, and the lambda passes each result on to
        // onOrderLoaded.
        userManager.fetchProfile(orderRequest.getUserId())
                .a(ErrorHandlingTransformer.silentlyWithLogout())
                .d(data -> {
                    onOrderLoaded(data);
                });
    }

    /**
     * ============================================
     * 刷新总价
     */
    private void refreshPrice() {
        // unitPrice must already hold a value, because unboxing its initial null would throw.
        // quantity starts at 1.
        int origin = unitPrice.get() * quantity.get();
        if (discount.get() != 100) {
            s().mDiscountAmountView.setText("限时" + TextFormatter.chineseDigit(discount.get()) + "折");
            int total = unitPrice.get() * quantity.get();
            // The discounted total rounds up. For example, unit 30, quantity 3 and discount 85
            // give a total of 90, a real price of ceil(76.5) = 77 and a shown saving of 13.
            int real = (int) Math.ceil(discount.get() * total / 100f);
            s().mDiscountPriceView.setText("-￥" + (origin - real));
            s().mRealPriceView.setText("￥" + real);
            // ORs strike-through into the original price view's existing paint flags.
            s().mOriginPriceView.getPaint().setFlags(s().mOriginPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            s().mRealPriceView.setText("￥" + origin);
        }
    }

    /**
     * ============================================
     * 代购选择对话框
     */
    BottomListDialog skillPicker;

    public void onPickSkillClick(View view) {
        // A new dialog is built on each click and kept in skillPicker, so that tapping a row can
        // dismiss it.
        if (skills != null) {
            skillPicker = new BottomListDialog(q());
            skillPicker.setAdapter(new SkillAdapter(q(), skills));
            skillPicker.showDialog();
        }
    }

    /**
     * ============================================
     * 提交订单按钮
     */
    public void onSubmitClick(View view) {
        // An empty summary label sends the click to the time picker instead of submitting.
        if (TextUtils.isEmpty(s().mSummaryLabel.getText().toString())) {
            onPickTimeClick(view);
        } else {
            // The deadline is checked against the clock at submit time, so a deadline that was
            // valid when picked but has since passed shows a toast and nothing is sent.
            if (deadline.getTimeInMillis() < System.currentTimeMillis()) {
                ToastUtil.showToast(q(), q().getString(R.string.toast_invalid_time));
                return;
            }
            // The deadline is sent in whole seconds: milliseconds divided by 1000, truncated.
            orderApi.placeOrder(selectedSkill.getId(), deadline.getTimeInMillis() / 1000,
                    quantity.get(), remark.get())
                    .a(ErrorHandlingTransformer.withLogout())
                    .c(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) {
                            r().b();
                        }
                    })
                    .a(new Consumer<Order2>() {
                        @Override
                        public void accept(Order2 created) {
                            // The payment item combines the selected skill with the loaded data's
                            // user id and name. The created order id and the current quantity go
                            // with it.
                            OrderListItem item = new OrderListItem(selectedSkill.getId(), orderData.get().getUserId(), orderData.get().getUserName(),
                                    selectedSkill.getPrice(), selectedSkill.getDiscount(), selectedSkill.getTitle(), selectedSkill.getCategory());
                            new com.jude.router.RouteNavigator(q()).openOrderPay(item, quantity.get(), created.getOrderId());
                            r().g();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            r().c();
                        }
                    });
        }
    }

    /**
     * ============================================
     * 商品数量的加减按钮
     */
    public void onDecreaseClick(View view) {
        // Clamped at 1, so pressing decrease at 1 keeps 1 and still refreshes the price.
        quantity.set(Math.max(1, quantity.get() - 1));
        refreshPrice();
    }

    public void onIncreaseClick(View view) {
        // Capped at 999.
        quantity.set(Math.min(999, quantity.get() + 1));
        refreshPrice();
    }

    /**
     * ============================================
     * 下单时间选择器
     */
    public void onPickTimeClick(View view) {
        // The picker starts from the current deadline. Only its selection callback changes
        // deadline, and timeText shows the label followed by HH:mm.
        final DateTimePicker picker = new DateTimePicker(q(), deadline);
        picker.setListener(new DateTimePicker.OnDateTimeSelectedListener() {
            @Override
            public void onSelected(String label, int dayIdx, int hourIdx, int minuteIdx) {
                // Starts from now moved dayIdx days ahead. hourIdx and minuteIdx are then offsets
                // or clock values, depending on the day.
                Calendar date = Calendar.getInstance();
                date.add(Calendar.DAY_OF_YEAR, dayIdx);
                // 选择了今天
                if (dayIdx == 0) {
                    if (hourIdx == 0) {
                        // Rounds up to the next quarter hour. At 14:07, 7/15 = 0 gives minute 15;
                        // at 14:52, 52/15 = 3 gives 60, which rolls over to 15:00.
                        int alignedMinuteIdx = (date.get(Calendar.MINUTE) / 15 + 1) * 15;
                        // 对齐到整点时进一小时
                        if (alignedMinuteIdx == 60) {
                            date.add(Calendar.HOUR_OF_DAY, 1);
                            date.set(Calendar.MINUTE, 0);
                        } else {
                            date.set(Calendar.MINUTE, alignedMinuteIdx);
                        }
                        // 不够10分钟，再往后加15分钟
                        if ((date.getTimeInMillis() - System.currentTimeMillis()) < 10 * 60 * 1000) {
                            // For example, at 14:53 the next quarter is 15:00, only 7 minutes
                            // away, so the time becomes 15:15.
                            date.add(Calendar.MINUTE, 15);
                        }
                        // 如果是0点，重新设置文本
                        if (date.get(Calendar.HOUR_OF_DAY) == 0) {
                            // Rounding plus the extra 15 minutes can cross midnight: 23:55 aligns
                            // to 00:00, which is under 10 minutes away, so it becomes 00:15 the
                            // next day and the label changes.
                            label = "明天";
                        }
                    } else {
                        // Later hours today are offsets from now. hourIdx 2 at 14:07 gives 16
                        // o'clock, with the minute set to minuteIdx × 15.
                        date.add(Calendar.HOUR_OF_DAY, hourIdx);
                        date.set(Calendar.MINUTE, minuteIdx * 15);
                    }
                } else {
                    // Other days use absolute clock time. For example, dayIdx 1, hourIdx 9 and
                    // minuteIdx 2 give 09:30 the next day.
                    date.set(Calendar.HOUR_OF_DAY, hourIdx);
                    date.set(Calendar.MINUTE, minuteIdx * 15);
                }
                timeText.set(label + new DateHelper(date.getTimeInMillis() / 1000).format2(" HH:mm"));
                deadline = date;
            }
        });
        picker.show();
    }

    /**
     * ============================================
     * 生命周期
     */

    @Override
    public void j_() {
        super.j_();
        // Injection must come before loadOrder, which uses userManager.
        ComponentHolder.getComponent().inject(this);
        new com.jude.binding.PresenterBinder(q()).bindPresenter(this);

        // A preset order skips the fetch and goes straight to onOrderLoaded.
        if (order == null) {
            loadOrder();
        } else {
            onOrderLoaded(order);
        }
    }

    /**
     * Supplies the picker dialog's rows from the skill list, one SkillViewHolder per row.
     */
    class SkillAdapter extends RecyclerArrayAdapter<MainServer> {

        public SkillAdapter(Context context, List<MainServer> objects) {
            super(context, objects);
        }

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new SkillViewHolder(parent);
        }
    }

    /**
     * Shows a skill's category. Tapping the row dismisses the dialog and makes that skill the
     * selection.
     */
    class SkillViewHolder extends BaseViewHolder {

        private TextView nameView;

        public SkillViewHolder(ViewGroup parent) {
            super(parent, R.layout.dialog_ios_like_item);
            nameView = (TextView) itemView.findViewById(R.id.name);
        }

        public void bindSkill(final MainServer item) {
            nameView.setText(item.getCategory());
            itemView.setOnClickListener(view -> {
                skillCategory.set(item.getCategory());
                if (skillPicker != null) {
                    skillPicker.dismiss();
                }
                bindSelectedSkill(item);
            });
        }

        @Override
        public void setData(Object data) {
            // Casts each item to MainServer, so the adapter must hold only skills.
            bindSkill((MainServer) data);
        }
    }
}
