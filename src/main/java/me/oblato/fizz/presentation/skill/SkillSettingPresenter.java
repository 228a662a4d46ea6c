/*
 * Lets the user edit and reorder their settings for each skill kind, then save them. j_ sets up
 * the list and drag support and calls loadSettings. loadSettings fetches the OrderRequest
 * settings, derives OrderSummary kinds from them through PreferenceStore, and gives both lists to
 * SkillSettingAdapter, where they must stay aligned by index. Each row edits its OrderRequest in
 * place: a toggle enables it, a bottom sheet picks price and discount, and a dialog picks labels.
 * submit sends every id, in the current list order, to saveSkillOrder and then sends each setting
 * to updateSkillSetting, one after another.
 */
package me.oblato.fizz.presentation.skill;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import io.a.i_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;

import me.oblato.device.ScreenUtils;
import me.oblato.fizz.R;
import me.oblato.fizz.api.RemoteRepository;
import me.oblato.fizz.database.PreferenceStore;
import me.oblato.fizz.api.model.OrderRequest;
import me.oblato.fizz.api.model.OrderSummary;
import me.oblato.fizz.di.ErrorHandlingTransformer;
import me.oblato.fizz.di.IoMainTransformer;
import me.oblato.fizz.base.di.ComponentHolder;
import me.oblato.fizz.base.presenter.FizzPresenter;
import me.oblato.fizz.databinding.SkillItemSettingBinding;
import me.oblato.fizz.databinding.SkillSettingBinding;
import me.oblato.fizz.util.TextFormatter;
import me.oblato.fizz.util.ToastUtil;
import me.oblato.fizz.widget.SwipeMoveCallback;
import me.oblato.fizz.widget.SwipeMoveListener;

public class SkillSettingPresenter extends FizzPresenter<SkillSettingBinding> {
    /**
     * Used by loadSettings and submit.
     */
    RemoteRepository skillService;
    /**
     * loadSettings uses this to turn the fetched settings into their kinds.
     */
    PreferenceStore skillCatalog;
    private RecyclerView recyclerView;
    /**
     * Assigned in j_. loadSettings and submit both use it, so j_ must have run first.
     */
    private SkillSettingAdapter adapter;


    /**
     * Adapter over two parallel lists. kinds gives the row count and the OrderSummary for each
     * row; skills gives the OrderRequest at the same index. Rows read skills by position, so both
     * lists need the same length and order. As the SwipeMoveListener, the adapter reorders both
     * lists together.
     */
    class SkillSettingAdapter extends RecyclerView.Adapter implements SwipeMoveListener {
        /**
         * Null until setSkills is called. Only kinds feeds getItemCount, so while kinds is empty
         * no row reads this list.
         */
        List<OrderRequest> skills;
        /**
         * Starts empty, so getItemCount returns 0 until loadSettings finishes.
         */
        List<OrderSummary> kinds = new ArrayList<>();

        @Override
        public int getItemCount() {
            return kinds.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((SkillSettingHolder) holder, position);
        }

        /**
         * Triggers a full rebind, and binding reads skills. setSkills must therefore come first,
         * which is the order loadSettings uses.
         */
        public void setKinds(List<OrderSummary> kinds) {
            this.kinds = kinds;
            notifyDataSetChanged();
        }

        public void bindHolder(SkillSettingHolder holder, int position) {
            holder.bind(kinds.get(position));
        }

        /**
         * No notify call here; the redraw comes from the setKinds call that follows.
         */
        public void setSkills(List<OrderRequest> skills) {
            this.skills = skills;
        }


        public SkillSettingHolder createHolder(ViewGroup parent, int viewType) {
            return new SkillSettingHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.skill_item_setting, parent, false));
        }

        /**
         * Moves the item one step at a time, so every item in between shifts by one. Each swap is
         * applied to both lists to keep them aligned. Example: moving from 1 to 3 swaps (1,2) and
         * then (2,3); the item that was at 1 ends at 3, and the former items at 2 and 3 end at 1
         * and 2.
         */
        @Override
        public void onItemMove(int fromPosition, int toPosition) {
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(kinds, i, i + 1);
                    Collections.swap(skills, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(kinds, i, i - 1);
                    Collections.swap(skills, i, i - 1);
                }
            }
            // One notifyItemMoved call matches the net effect of all the swaps above.
            notifyItemMoved(fromPosition, toPosition);
        }

        @Override
        public void onItemSwiped(int position) {

        }

        /**
         * Returns the live list, as reordered by drags and edited by the row controls; submit
         * reads it.
         */
        public List<OrderRequest> getSkills() {
            return skills;
        }

        /**
         * Row for one setting. price and discount hold working values for the toggle and the price
         * sheet. skill is written only by toggle clicks, by the sheet's OK button and by the label
         * dialog's OK button.
         */
        class SkillSettingHolder extends RecyclerView.ViewHolder {
            private OrderRequest skill;
            private OrderSummary kind;
            SkillItemSettingBinding binding;
            /**
             * Working price. It is copied from skill on bind and when showPriceDialog opens, and
             * the price picker changes it.
             */
            int price;
            /**
             * Working discount, which computePrice treats as a percentage. It is copied from skill
             * in the same places as price, and the discount picker changes it.
             */
            int discount;

            public SkillSettingHolder(View itemView) {
                super(itemView);
                binding = (SkillItemSettingBinding) android.a.e_2.a(itemView);
            }

            /**
             * Rounds the discounted price up. For example, price 25 and discount 85 give 2125 /
             * 100 = 21.25, which is shown as 22. A discount of 100 leaves the price unchanged.
             */
            private int computePrice() {
                return (int) Math.ceil(price * discount / 100.0f);
            }

            /**
             * Flips skill's enabled state. Enabling a setting whose price is 0 first gives it the
             * kind's first listed price and refreshes the shown amount; a nonzero price is kept.
             * Disabling leaves the price as it is.
             */
            public void onPriceClick(View v) {
                if (!skill.isEnabled()) {
                    if (skill.getPrice() == 0) {
                        // get(0) throws if kind.getPrices() is empty.
                        skill.setPrice(kind.getPrices().get(0));
                        price = skill.getPrice();
                        binding.setCount(computePrice());
                    }
                    skill.setEnabled(true);
                } else {
                    skill.setEnabled(false);
                }
            }

            /**
             * Takes the setting by getAdapterPosition rather than from the argument, which relies
             * on skills being aligned with kinds. The listeners are set again on every bind
             * because the holder gets reused for other rows.
             */
            public void bind(OrderSummary orderSummary) {
                this.skill = skills.get(getAdapterPosition());
                price = skill.getPrice();
                discount = skill.getDiscount();
                this.kind = orderSummary;
                binding.setSetting(skill);
                binding.setUser(orderSummary);
                binding.setCount(computePrice());
                binding.toggleSwitch.setOnClickListener(this::onPriceClick);
                binding.secondRow.setOnClickListener(this::showPriceDialog);
                binding.firstRow.setOnClickListener(this::showLabelDialog);
            }

            /**
             * Reloads price and discount from skill, so picks left from a sheet closed without OK
             * are dropped. The two pickers change only the working fields and the preview. Only
             * the OK button writes them to skill, and it also refreshes the row's count.
             */
            public void showPriceDialog(View v) {
                price = skill.getPrice();
                discount = skill.getDiscount();
                android.support.design.widget.BottomSheetDialog dialog =
                        new android.support.design.widget.BottomSheetDialog(SkillSettingPresenter.this.q());
                View view = LayoutInflater.from(SkillSettingPresenter.this.q())
                        .inflate(R.layout.bottom_sheet_skill_price, null);
                dialog.setContentView(view);

                TextView priceView = (TextView) view.findViewById(R.id.tv_price);
                TextView discountView = (TextView) view.findViewById(R.id.tv_discount);
                // Shows the preview before any pick, for example 22 for price 25 at discount 85.
                priceView.setText("" + computePrice());
                discountView.setText("元(已选" + TextFormatter.discountLabel(discount) + ")");

                RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.price_recycler);
                // Adds a 16dp gap after each chip in the horizontal row; the discount row below
                // uses the same gap.
                recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        outRect.set(0, 0, ScreenUtils.dpToPx(16), 0);
                    }
                });
                recyclerView.setLayoutManager(new LinearLayoutManager(SkillSettingPresenter.this.q(),
                        LinearLayoutManager.HORIZONTAL, false));
                // In price mode PriceAdapter checks the kind's rank limits before this listener is
                // called.
                recyclerView.setAdapter(new PriceAdapter(kind.getPrices(), skill, kind, true, (p) -> {
                    price = p;  // get price from adapter
                    priceView.setText("" + computePrice());
                }));
                RecyclerView recyclerView2 = (RecyclerView) view.findViewById(R.id.discount_recycler);
                recyclerView2.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        outRect.set(0, 0, ScreenUtils.dpToPx(16), 0);
                    }
                });
                recyclerView2.setLayoutManager(new LinearLayoutManager(SkillSettingPresenter.this.q(),
                        LinearLayoutManager.HORIZONTAL, false));
                // Discount mode skips the rank check. Each pick also refreshes the discount label.
                recyclerView2.setAdapter(new PriceAdapter(kind.getDiscounts(), skill, kind, false, (p) -> {
                    discount = p;
                    priceView.setText("" + computePrice());
                    discountView.setText("元(已选" + TextFormatter.discountLabel(p) + ")");
                }));
                Button button = (Button) view.findViewById(R.id.btn_ok);
                // Writes both working values to skill together, so closing the sheet without OK
                // keeps the old price and discount.
                button.setOnClickListener(v1 -> {
                    skill.setPrice(price);
                    skill.setDiscount(discount);
                    binding.setCount(computePrice());
                    dialog.dismiss();
                });
                dialog.show();
            }

            /**
             * Label picker that works on a HashSet copy of skill's labels. Taps change only that
             * set, and OK stores a new ArrayList built from it. Closing the dialog any other way
             * leaves skill's labels unchanged. The saved list follows HashSet iteration order, not
             * the order of kind.getLabels().
             */
            public void showLabelDialog(View v) {
                List<String> labels = skill.getLabels();
                HashSet<String> selectedLabels = new HashSet<>();
                selectedLabels.addAll(labels);

                View customView = LayoutInflater.from(SkillSettingPresenter.this.q())
                        .inflate(R.layout.dialog_skill_label, null);
                RecyclerView recyclerView = (RecyclerView) customView.findViewById(R.id.recycler);
                recyclerView.setLayoutManager(new GridLayoutManager(SkillSettingPresenter.this.q(), 3));
                recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        int margin = ScreenUtils.dpToPx(4);
                        outRect.set(margin, margin, margin, ScreenUtils.dpToPx(8));
                    }
                });
                // Offers every label of the kind. A label that is in skill's list but not in the
                // kind stays in the set but is never shown.
                LabelAdapter adapter = new LabelAdapter(kind.getLabels(), selectedLabels);
                recyclerView.setAdapter(adapter);
                AlertDialog dialog = new AlertDialog.Builder(SkillSettingPresenter.this.q())
                        .setView(customView)
                        .create();
                customView.findViewById(R.id.ok).setOnClickListener(v0 -> {
                    skill.setLabels(new ArrayList<>(adapter.getSelectedLabels()));
                    dialog.dismiss();
                });
                customView.findViewById(R.id.iv_close).setOnClickListener(v0 -> dialog.dismiss());
                dialog.show();
            }
        }
    }

    /**
     * 标签选择
     */
    class LabelAdapter extends RecyclerView.Adapter {
        /**
         * Never null after construction: a null list becomes an empty one, which gives zero rows.
         */
        private List<String> labels;
        /**
         * The same set object that showLabelDialog reads on OK. Clicks in LabelHolder change it
         * directly.
         */
        private HashSet<String> selectedLabels;
        private int selectedColor;
        private int normalColor;

        public LabelAdapter(List<String> labels, HashSet<String> selectedLabels) {
            super();
            this.labels = labels == null ? Collections.<String>emptyList() : labels;
            this.selectedLabels = selectedLabels;
            // Both colours are resolved once per adapter instead of on every bind.
            selectedColor = android.support.v4.content.ContextCompat.getColor(SkillSettingPresenter.this.q(), R.color.color_btn_text);
            normalColor = android.support.v4.content.ContextCompat.getColor(SkillSettingPresenter.this.q(), R.color.text_color_normal);
        }

        @Override
        public int getItemCount() {
            return labels.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((LabelHolder) holder, position);
        }

        public void bindHolder(LabelHolder holder, int position) {
            holder.bind(labels.get(position));
        }

        public LabelHolder createHolder(ViewGroup parent, int viewType) {
            return new LabelHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_holder_single_string, parent, false));
        }

        /**
         * Returns the live set, not a copy.
         */
        public HashSet<String> getSelectedLabels() {
            return selectedLabels;
        }

        /**
         * Chip for one label. A selected label uses color_btn_text on bg_text_checked; other
         * labels use text_color_normal on bg_money_select_normal.
         */
        class LabelHolder extends RecyclerView.ViewHolder {
            private TextView labelText;

            public LabelHolder(View itemView) {
                super(itemView);
                labelText = (TextView) itemView.findViewById(R.id.tv_name);
            }

            public void bind(final String label) {
                labelText.setText(label);
                if (selectedLabels.contains(label)) {
                    labelText.setTextColor(selectedColor);
                    labelText.setBackgroundResource(R.drawable.bg_text_checked);
                } else {
                    labelText.setTextColor(normalColor);
                    labelText.setBackgroundResource(R.drawable.bg_money_select_normal);
                }
                // A new listener is set on every bind so that it captures the current label.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggles the label, then undoes any change that leaves the set at exactly
                        // 4. Example: with 3 labels selected, tapping a fourth adds it, finds a
                        // size of 4, removes it again and shows toast_label_limit.
                        if (selectedLabels.contains(label)) {
                            selectedLabels.remove(label);
                        } else {
                            selectedLabels.add(label);
                        }
                        if (selectedLabels.size() == 4) {
                            selectedLabels.remove(label);
                            ToastUtil.showToast(SkillSettingPresenter.this.q(),
                                    SkillSettingPresenter.this.q().getString(R.string.toast_label_limit));
                        } else {
                            // Only the tapped row is redrawn; the rejected case skips this because
                            // the set ends up unchanged.
                            LabelAdapter.this.notifyItemChanged(LabelHolder.this.getAdapterPosition());    // notify item changed
                        }
                    }
                });
            }
        }
    }

    /**
     * Callback from PriceAdapter that carries the picked price or discount value.
     */
    interface PriceSelectListener {
        void onPriceSelected(int price);
    }

    /**
     * 价格或折扣选择
     */
    class PriceAdapter extends RecyclerView.Adapter {
        /**
         * Values shown as chips: prices in price mode, discounts otherwise.
         */
        private List<Integer> prices;
        private OrderRequest skill;
        private OrderSummary kind;
        /**
         * true shows prices with "元" and enforces rank limits; false shows discountLabel text with
         * no rank check.
         */
        private boolean isPriceMode;
        /**
         * Value shown as highlighted. It starts from skill's stored price or discount and changes
         * with each accepted click.
         */
        private int selectedPrice;
        private PriceSelectListener listener;
        private int shadowColor;
        private int textColor;

        public PriceAdapter(List<Integer> prices, OrderRequest skill, OrderSummary kind, boolean isPriceMode, PriceSelectListener listener) {
            super();
            this.prices = prices;
            this.skill = skill;
            this.kind = kind;
            this.isPriceMode = isPriceMode;
            this.selectedPrice = isPriceMode ? skill.getPrice() : skill.getDiscount();
            this.listener = listener;
            shadowColor = Color.parseColor("#36000000");
            textColor = android.support.v4.content.ContextCompat.getColor(SkillSettingPresenter.this.q(), R.color.text_color_normal);
        }

        @Override
        public int getItemCount() {
            return prices.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((PriceHolder) holder, position);
        }

        public void bindHolder(PriceHolder holder, int position) {
            holder.bind(prices.get(position));
        }

        public PriceHolder createHolder(ViewGroup parent, int viewType) {
            return new PriceHolder(LayoutInflater.from(SkillSettingPresenter.this.q())
                    .inflate(R.layout.view_holder_price_single_string, parent, false));
        }

        class PriceHolder extends RecyclerView.ViewHolder {
            private TextView priceText;

            public PriceHolder(View itemView) {
                super(itemView);
                priceText = (TextView) itemView.findViewById(R.id.tv_name);
            }

            /**
             * Chips are matched by value, so if the list held the same value twice, both chips
             * would be highlighted.
             */
            public void bind(final Integer price) {
                if (isPriceMode) {
                    priceText.setText(price + "元");
                } else {
                    priceText.setText(TextFormatter.discountLabel(price));
                }
                // price is an Integer and is unboxed here for the comparison with the int
                // selectedPrice.
                if (price == selectedPrice) {
                    priceText.setShadowLayer(4, 0, 2, shadowColor);
                    priceText.setTextColor(0xFF000000);
                    priceText.setBackgroundResource(R.drawable.bg_text_checked);
                } else {
                    // Resetting the shadow and colours in this branch is needed because recycled
                    // holders may still carry the selected look.
                    priceText.setShadowLayer(0, 0, 0, shadowColor);
                    priceText.setTextColor(textColor);
                    priceText.setBackgroundResource(R.drawable.bg_price_normal);
                }
                itemView.setOnClickListener(v -> {
                    // Rank limits are matched to prices by position. Picking the price at index 2
                    // requires kind.getRankLimits().get(2) to be no higher than skill.getRank();
                    // otherwise toast_rank_limit is shown and nothing changes. A rank list shorter
                    // than the price list makes the lookup throw, and the catch below then shows a
                    // "系统错误" ("system error") toast instead.
                    if (isPriceMode) {  // 如果为服务价格，那么需要满足等级的条件
                        try {
                            if (kind.getRankLimits().get(getAdapterPosition()) > skill.getRank()) {
                                ToastUtil.showToast(SkillSettingPresenter.this.q(),
                                        SkillSettingPresenter.this.q().getString(R.string.toast_rank_limit));
                                return;
                            }
                        } catch (IndexOutOfBoundsException e) {
                            ToastUtil.showToast(SkillSettingPresenter.this.q(), "系统错误");
                            return;
                        }
                    }
                    // Records the value, tells the listener, then redraws every chip so the
                    // previous highlight clears.
                    selectedPrice = price;
                    listener.onPriceSelected(selectedPrice);
                    PriceAdapter.this.notifyDataSetChanged();    // notify data set changed
                });
            }
        }
    }


    /**
     * Fetches the settings with errors handled by ErrorHandlingTransformer.silentlyWithLogout. The
     * callback derives the kinds and fills the adapter.
     */
    private void loadSettings() {
        skillService.getSkillSettings()
                .a(ErrorHandlingTransformer.silentlyWithLogout())
                .d(orderRequests -> {
                    List<OrderSummary> kinds = skillCatalog.getSkillKinds(orderRequests);
                    // Order matters: setKinds rebinds the rows, and binding reads skills by
                    // position.
                    adapter.setSkills(orderRequests);
                    adapter.setKinds(kinds);
                });
    }

    /**
     * Builds the requests inside a Callable, so requests and the ids are filled only when that
     * Callable runs. requests is read later, in the lambda passed to b, after the Callable has
     * finished, so concat receives every update.
     */
    public void submit() {
        List<io.a.b_2> requests = new ArrayList<>();
        i_2.a(new Callable<List<Integer>>() {
            public List<Integer> collectIds() {
                // Reads the adapter's live list: the current order after drags, plus every edit
                // already written to the settings.
                List<OrderRequest> settings = adapter.getSkills();
                List<Integer> ids = new ArrayList<>();
                for (OrderRequest setting : settings) {
                    // Each update is kept in requests and run later, in list order, by
                    // Completable.concat.
                    requests.add(skillService.updateSkillSetting(setting));
                    // Every setting's id is collected, so saveSkillOrder receives the ids of all
                    // settings shown, not just the changed ones.
                    ids.add(setting.getId());
                }
                return ids;
            }

            @Override
            public List<Integer> call() {
                return collectIds();
            }
        })
                .a(IoMainTransformer.create())
                .a(a(q().getString(R.string.hint_submit)))
                .a(d())
                // Then each setting update from collectIds in turn; finishes once all are done.
                .b((List<Integer> ids) -> skillService.saveSkillOrder(ids).andThen(io.reactivex.Completable.concat(requests)))
                .a(() -> r().g())
                .a(ErrorHandlingTransformer.silentlyWithLogout())
                .b();
    }

    @Override
    public void j_() {
        super.j_();
        ComponentHolder.getComponent().inject(this);
        // Order matters here. The adapter is created before the touch helper receives it and
        // before loadSettings fills it, and loadSettings runs last, after inject.
        recyclerView = s().recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(q()));
        recyclerView.setAdapter(adapter = new SkillSettingAdapter());
        recyclerView.addItemDecoration(new com.jude.easyrecyclerview.b.a_2(android.support.v4.content.ContextCompat.getColor(q(), R.color.gray_light),
                ScreenUtils.dpToPx(12), 0 ,0));
        // 拖拽排序
        SwipeMoveCallback callback = new SwipeMoveCallback(adapter);
        // The adapter is passed as the SwipeMoveListener, and its onItemMove reorders both lists.
        android.support.v7.widget.helper.ItemTouchHelper itemTouchHelper = new android.support.v7.widget.helper.ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        loadSettings();
    }

}
