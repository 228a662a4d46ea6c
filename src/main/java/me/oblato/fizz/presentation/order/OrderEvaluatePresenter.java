/*
 * Collects a score, optional text, up to three tags and a checkbox value for one order, and
 * submits them through orderRepository. j_ does the setup: injection and binding run first, then
 * orderData is set from order, and the score view, the three-column tag grid and the background
 * tag load are wired. The score listener and LabelAdapter write into presenter fields that
 * onSubmitClicked reads later, so a submit sends whatever is chosen at the moment of the tap. On
 * success it shows a toast and calls r().g().
 */
package me.oblato.fizz.presentation.order;

import android.databinding.ObservableField;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.a.i_2;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;

import me.ele.jarvis_core.framework.z_base.JarvisPresenter;
import me.oblato.device.ContextHolder;
import me.oblato.device.ScreenUtils;
import me.oblato.fizz.R;
import me.oblato.fizz.base.di.ComponentHolder;
import me.oblato.fizz.api.OrderOperations;
import me.oblato.fizz.api.RongChatManager;
import me.oblato.fizz.database.PreferenceStore;
import me.oblato.fizz.api.model.Contact;
import me.oblato.fizz.di.ErrorHandlingTransformer;
import me.oblato.fizz.di.IoMainTransformer;
import me.oblato.fizz.databinding.OrderEvaluateBinding;
import me.oblato.fizz.util.ToastUtil;
import me.oblato.fizz.widget.ScoreView;

public class OrderEvaluatePresenter extends JarvisPresenter<OrderEvaluateBinding> {

    /**
     * Set once in j_ from order; the bound layout reads the contact through it.
     */
    public final ObservableField<Contact> orderData = new ObservableField<>();
    /**
     * Starts empty, so a submit without any typing sends an empty string rather than null.
     */
    public final ObservableField<String> commentText = new ObservableField<>("");

    RongChatManager shareService;
    OrderOperations orderRepository;
    PreferenceStore labelRepository;
    /**
     * order, orderId and itemId are read in j_ and the click handlers but are never assigned in
     * this class.
     */
    Contact order;
    int orderId;
    int itemId;

    /**
     * Defaults to 5, so a submit without touching the score view sends 10.
     */
    private int score = 5;
    private RecyclerView labelRecycler;
    private LabelAdapter labelAdapter;

    public void onShareClicked(View view) {
        // The contact's numeric id is turned into a string for the chat call: id 42 goes out as
        // "42".
        shareService.startPrivateChat(q(), order.getId() + "", order.getName());
    }


    public void onSubmitClicked(View view) {
        // The score is sent doubled: a selection of 4 goes out as 8. labelAdapter is only assigned
        // once the labels load, so tapping submit before then sends an empty label set.
        orderRepository.submitComment(orderId, score * 2, commentText.get(), labelAdapter != null ? labelAdapter.getSelectedLabels() : new HashSet<String>(), s().checkBox.isChecked())
                .a(ErrorHandlingTransformer.silentlyWithLogout())
                .c(new io.a.d.a_2() {
                    @Override
                    public void a() {
                        ToastUtil.showToast(ContextHolder.getContext(), q().getString(R.string.toast_evaluate_success));
                        r().g();
                    }
                });

    }

    @Override
    public void j_() {
        super.j_();
        ComponentHolder.getComponent().inject(this);
        new com.jude.binding.PresenterBinder(q()).bindPresenter(this);

        // The remaining setup reads order and itemId, so it comes after injection and binding.
        orderData.set(order);
        s().scoreView.setOnScoreSelectedListener(new ScoreView.OnScoreSelectedListener() {
            @Override
            public void onScoreSelected(int s) {
                // Only stores the value; nothing is sent until submit, where it is doubled.
                score = s;
            }
        });
        labelRecycler = s().recycler;
        // Three tags per row.
        labelRecycler.setLayoutManager(new GridLayoutManager(q(), 3));
        labelRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Adds 6dp below every tag cell and no other spacing.
                outRect.set(0, 0, 0, ScreenUtils.dpToPx(6));
            }
        });

        // Labels load off the main thread. Each load creates a new empty selection set, so earlier
        // selections are not kept. A kind with no stored labels gets an empty grid.
        i_2.a((Callable<List>) () -> { List labels = labelRepository.getLabels(itemId); return labels != null ? labels : Collections.emptyList(); })
                .a(IoMainTransformer.create())
                .d(labels -> labelRecycler.setAdapter(labelAdapter = new LabelAdapter(labels, new HashSet<>())));

    }

    /**
     * Holds the loaded tags and the set of chosen ones. onSubmitClicked sends this same set
     * object, so taps here go straight into the submission.
     */
    class LabelAdapter extends RecyclerView.Adapter {

        private HashSet<String> selectedLabels;

        @Override
        public int getItemCount() {
            return labels.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
            return createLabelHolder(parent, type);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
            bindLabel((LabelViewHolder) h, position);
        }

        private List<String> labels;

        public LabelAdapter(List<String> labels,
                            HashSet<String> selectedLabels) {
            // A null list is replaced by an empty one, so getItemCount returns 0 instead of
            // throwing.
            if (labels == null) {
                labels = Collections.emptyList();
            }
            this.labels = labels;
            this.selectedLabels = selectedLabels;
        }


        public void bindLabel(LabelViewHolder holder, int position) {
            holder.bind(labels.get(position));
        }

        public LabelViewHolder createLabelHolder(ViewGroup parent, int viewType) {
            return new LabelViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_single_string, parent, false));
        }

        /**
         * Returns the live set rather than a copy, so later taps still change what the caller
         * holds.
         */
        public HashSet<String> getSelectedLabels() {
            return selectedLabels;
        }


        class LabelViewHolder extends RecyclerView.ViewHolder {

            private TextView labelView;


            public LabelViewHolder(View itemView) {
                super(itemView);
                labelView = (TextView) itemView.findViewById(R.id.tv_name);
            }


            /**
             * Paints the cell by membership in selectedLabels and installs a fresh click listener
             * on every bind, which captures this label.
             */
            public void bind(String label) {
                labelView.setText(label);
                if (selectedLabels.contains(label)) {
                    labelView.setBackgroundResource(R.color.colorPrimary);
                } else {
                    labelView.setBackgroundResource(R.color.gray_light);
                }
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggle: a chosen label is removed, and any other label is added.
                        if (selectedLabels.contains(label)) {
                            selectedLabels.remove(label);
                        } else {
                            selectedLabels.add(label);
                        }
                        // at most three labels may be selected
                        if (selectedLabels.size() == 4) {
                            // Undoes the add just made. With three chosen, tapping a fourth raises
                            // the size to 4, so that label is removed again and the toast explains
                            // why. The cell is not redrawn because nothing changed. A removal can
                            // never reach 4, since it only lowers the size.
                            selectedLabels.remove(label);
                            ToastUtil.showToast(q(), q().getString(R.string.toast_label_limit));
                        } else {
                            // Redraws only the tapped cell, so its background matches the new
                            // state.
                            LabelAdapter.this.notifyItemChanged(LabelViewHolder.this.getAdapterPosition());
                        }
                    }
                });

            }
        }
    }
}
