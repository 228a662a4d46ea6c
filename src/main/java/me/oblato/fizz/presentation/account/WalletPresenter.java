/*
 * Wallet screen presenter. j_ injects AccountManager, fills a three-column grid with amounts from
 * the wallet_level array, and starts a balance refresh. The adapter keeps one selected amount,
 * with the first selected by default, and rebinds every row on each tap so only the matching
 * amount looks selected. actionCashOut charges the selected amount through Alipay when that radio
 * is checked and refreshes the balance when the status matches a fixed success code. balance is
 * fed by an account subscription that refreshBalance adds, and getBalance reads it with null
 * treated as 0.
 */
package me.oblato.fizz.presentation.account;

import android.graphics.Color;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.ele.jarvis_core.framework.z_base.JarvisPresenter;
import me.oblato.device.ScreenUtils;
import me.oblato.fizz.R;
import me.oblato.fizz.api.AccountManager;
import me.oblato.fizz.api.model.PayResult;
import me.oblato.fizz.di.ErrorHandlingTransformer;
import me.oblato.fizz.di.IoMainTransformer;
import me.oblato.fizz.databinding.AccountWalletActivityBinding;
import me.oblato.fizz.util.ToastUtil;
import me.oblato.fizz.base.di.ComponentHolder;

public class WalletPresenter extends JarvisPresenter<AccountWalletActivityBinding> {

  /**
   * Set by WalletPresenterInjector during the inject call in j_; refreshBalance and actionCashOut
   * need it set.
   */
  AccountManager dataManager;
  /**
   * Holds null until the first account arrives; WalletActivity reads it through getBalance.
   */
  public android.a.i<Float> balance = new android.a.i<>();
  private RecyclerView recyclerView;
  private AmountAdapter adapter;

  @Override
  public void j_() {
    super.j_();

    // Comes before refreshBalance at the end of j_, which uses dataManager.
    ComponentHolder.getComponent().inject(this);

    recyclerView = s().recyclerView;
    recyclerView.setLayoutManager(new GridLayoutManager(q(), 3));

    int[] current = q().getResources().getIntArray(R.array.wallet_level);
    List<Integer> data = new ArrayList<>();
    for (int money : current) {
      data.add(money);
    }

    // Every item gets 6dp left and right and 10dp top and bottom, so the gap between neighbours
    // adds up to 12dp across and 20dp down.
    recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int horizontalDecoration = ScreenUtils.dpToPx(6);
        int verticalDecoration = ScreenUtils.dpToPx(10);
        outRect.set(horizontalDecoration, verticalDecoration,
                horizontalDecoration, verticalDecoration);
      }
    });
    recyclerView.setAdapter(adapter = new AmountAdapter(data));


    refreshBalance();
  }

  class AmountAdapter extends RecyclerView.Adapter {

    private List<Integer> amounts;
    /**
     * Stores the amount value, not a position, so equal amounts in the array all show as selected;
     * for [10, 50, 10], selecting 10 highlights both tens.
     */
    private int selectedAmount;
    private int shadowColor;

    public AmountAdapter(List<Integer> data) {
      amounts = data;
      // An empty list leaves 0 selected, which matches no row.
      selectedAmount = (data != null && data.size() > 0) ? data.get(0) : 0;
      shadowColor = Color.parseColor("#36000000");
    }

    @Override
    public int getItemCount() {
      return amounts.size();
    }

    @Override
    public AmountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return createHolder(parent, viewType);
    }

    public void bindAmount(AmountViewHolder holder, int position) {
      holder.bind(amounts.get(position));
    }

    public AmountViewHolder createHolder(ViewGroup parent, int viewType) {
      View rootView = LayoutInflater.from(q()).inflate(R.layout.view_holder_single_string, parent, false);
      return new AmountViewHolder(rootView);
    }

    public int getSelectedAmount() {
      return selectedAmount;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      bindAmount((AmountViewHolder) holder, position);
    }

    class AmountViewHolder extends RecyclerView.ViewHolder {

      private TextView amountText;

      public AmountViewHolder(View view) {
        super(view);
        amountText = (TextView) view.findViewById(R.id.tv_name);
      }

      public void bind(final Integer amount) {
        amountText.setText(amount + "元");
        amountText.setTextColor(Color.BLACK);

        // Both branches set the shadow, size and background, because recycled holders keep the
        // styling of the row they last showed.
        if (amount == selectedAmount) {
          amountText.setShadowLayer(8.0f, 0, 4.0f, shadowColor);
          amountText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
          amountText.setBackgroundResource(R.drawable.bg_text_checked);
        } else {
          amountText.setShadowLayer(0.0f, 0, 0, shadowColor);
          amountText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
          amountText.setBackgroundResource(R.drawable.bg_money_select_normal);
        }

        // notifyDataSetChanged rebinds every row, which clears the old highlight and applies the
        // new one.
        this.itemView.setOnClickListener(view -> {
          selectedAmount = amount;
          // 调用系统方法更新View
          AmountAdapter.this.notifyDataSetChanged();
        });
      }
    }
  }

  /**
   * Keeps the two radios exclusive by hand; any view other than alipay checks the wechat radio.
   */
  public void onCashOut(View view) {
    if (view.getId() == R.id.alipay) {
      s().alipayRadio.setChecked(true);
      s().wechatRadio.setChecked(false);
    } else {
      s().alipayRadio.setChecked(false);
      s().wechatRadio.setChecked(true);
    }
  }

  public void actionCashOut(View view) {

    if (s().alipayRadio.isChecked()) {
      // The 1 passed with the amount matches the second argument WithdrawPresenter gives
      // requestWithdraw.
      dataManager.charge(adapter.getSelectedAmount(), 1)
              .c(payInfo -> {
                PayTask alipay = new PayTask(r().h());
                // payV2 takes the order info from the charge response plus the activity from
                // r().h(), and returns its result as a string map.
                Map<String, String> result = alipay.payV2(payInfo.getOrderInfo(), true);

                PayResult payResult = new PayResult(result);
                Logger.i(payResult.toString());

                String resultStatus = payResult.getResultStatus();
                // A single fixed status code counts as success; any other status yields false.
                boolean success = resultStatus.equals("9000");

                return success;
              })
              .a(IoMainTransformer.create())
              .a((io.a.d.d_2<Boolean>) isSuccess -> {
                // A false result shows nothing; the failure toast appears only when the chain
                // reports an error.
                if (isSuccess) {
                  refreshBalance();
                  ToastUtil.showToast(q(), "充值成功");
                }
              }, (io.a.d.d_2<Throwable>) throwable -> ToastUtil.showToast(q(), "充值失败，请重试"));
      return;
    }

    // Only the Alipay branch returns early, so this is reached when Alipay is unchecked.
    if (s().wechatRadio.isChecked()) {
      ToastUtil.showToast(q(), "暂时不支持微信充值");
    } else {
      ToastUtil.showToast(q(), "不支持的交易类型");
    }
  }

  public void onOpenOrder(View view) {
    new com.jude.router.RouteNavigator(q()).openMoneyHistory();
  }

  public float getBalance() {
    Float value = balance.b();
    return value == null ? 0f : value;
  }

  /**
   * Each call adds another subscription to the account subject, kept until the presenter is
   * destroyed, then reloads the account. Load errors are swallowed, so the old balance stays shown.
   */
  public void refreshBalance() {
    disposeOnDestroy(dataManager.getAccountSubject()
            .d(account -> {
              balance.a(account.getBalance());
            }));

    dataManager.loadAccount()
            .a(ErrorHandlingTransformer.silently())
            .d(synced -> {
              // Changes the stored account only when the loaded balance differs, then hands the
              // updated account to getAccountStream().
              if (dataManager.getAccount().getBalance() != synced.getBalance()) {
                dataManager.getAccount().setBalance(synced.getBalance());
                dataManager.getAccountStream().a_(dataManager.getAccount());
              }
            });
  }
}
