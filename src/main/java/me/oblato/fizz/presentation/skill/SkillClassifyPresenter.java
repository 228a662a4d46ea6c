/*
 * Shows skills in a four-column grid under category header rows, in one of two modes picked by
 * mode. With mode 100 it groups every locally stored skill by category, and tapping a skill opens
 * its list. Otherwise it fetches the user's application states and shows a fixed header with owned
 * skills, then available skills by category; tapping a skill routes by audit status. onCreate
 * builds the grid and adapter before loadItems, which first fills the local store from the server
 * when the store is empty.
 */
package me.oblato.fizz.presentation.skill;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

import com.jude.binding.PresenterBinder;
import com.jude.router.RouteNavigator;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.a.e_2;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import me.oblato.device.ScreenUtils;
import me.oblato.fizz.R;
import me.oblato.fizz.api.RemoteRepository;
import me.oblato.fizz.database.PreferenceStore;
import me.oblato.fizz.api.model.CategoryItem;
import me.oblato.fizz.api.model.OrderRequest;
import me.oblato.fizz.api.model.OrderSummary;
import me.oblato.fizz.di.ErrorHandlingTransformer;
import me.oblato.fizz.base.di.ComponentHolder;
import me.oblato.fizz.base.presenter.FizzPresenter;
import me.oblato.fizz.databinding.SkillClassifyActivityBinding;
import me.oblato.fizz.widget.adapter.DefaultLayoutMapper;
import me.oblato.fizz.widget.adapter.HomeAdapter;
import me.oblato.fizz.widget.adapter.VisitableItem;

public class SkillClassifyPresenter extends FizzPresenter<SkillClassifyActivityBinding> {
    /**
     * 100 selects browse mode, and any other value selects application mode. The value drives
     * loadList, the title and click routing.
     */
    int mode;
    HomeAdapter adapter;

    /**
     * Requests with status 1, collected in loadList and passed to skillStore to split owned skills
     * from available ones. Entries are only ever added here.
     */
    private List<OrderRequest> selectedItems = new ArrayList<>();
    EasyRecyclerView recyclerView;
    /**
     * Maps each VisitableItem to its layout id. It is used both for span sizes and to tell skill
     * cells from headers on click.
     */
    DefaultLayoutMapper typeResolver;

    RemoteRepository categoryRepo;
    PreferenceStore skillStore;

    private void loadItems() {
        // The remote category list is fetched only when the local store has no skills; later opens
        // read the store directly.
        if (!skillStore.hasSkills()) {
            fetchCategories();
        } else {
            loadList();
        }
    }

    private void setupRecyclerView() {
        recyclerView = getBinding().recyclerView;
        typeResolver = new DefaultLayoutMapper();
        // Four spans per row: headers take all four, and skill items take one each.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // When adapter.g() is nonzero, positions at or past adapter.g() plus adapter.k()
                // take the full row. For example, with values 1 and 12, position 13 and beyond
                // span 4. Other positions are sized by their item's layout.
                if (adapter.g() != 0 && position - adapter.g() - adapter.k() >= 0) {
                    return 4;
                } else {
                    VisitableItem visitableItem = (VisitableItem) adapter.i(position);
                    int type = visitableItem.accept(typeResolver);
                    // Only category header rows span the whole width; every other item is one
                    // cell.
                    return type == R.layout.view_holder_classify_category ? 4 : 1;
                }
            }
        });

        recyclerView.a(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                // Only single-span cells get 8dp on every side, so full-width rows sit flush while
                // skill cells are spaced apart.
                if (lp.getSpanSize() == 1) {
                    int spacing = ScreenUtils.dpToPx(8);
                    outRect.set(spacing, spacing, spacing, spacing);
                }
            }
        });

        adapter = new HomeAdapter(getContext());
        recyclerView.setAdapter(adapter);

        adapter.a(new e_2.c_2() {
            @Override
            public void a(int position) {
                VisitableItem visitableItem = (VisitableItem) adapter.i(position);
                int type = visitableItem.accept(typeResolver);
                // Taps on anything but a skill cell, such as a category header, are ignored.
                if (type == R.layout.skill_item_skill) {
                    if (mode == 100) {
                        new RouteNavigator(getContext()).openSkillList((OrderSummary) adapter.i(position));
                    } else {
                        OrderSummary summary = (OrderSummary) adapter.i(position);
                        // Audit status 0 opens the auditing screen and 2 opens the refusal screen.
                        // Anything else opens the apply form, whose successful result also closes
                        // this screen.
                        if (summary.getAuditStatus() == 0) {
                            new RouteNavigator(getContext()).openSkillAuditing(summary);
                        } else if (summary.getAuditStatus() == 2) {
                            new RouteNavigator(getContext()).openSkillRefuse(summary);
                        } else {
                            new RouteNavigator(getContext()).openSkillApply(summary).setCallback(new com.jude.a.d_2<SuccessResult>() {
                                @Override
                                public void a() {

                                }

                                @Override
                                public void a(SuccessResult result) {
                                    // Finishes only on a success result; the no-result callback
                                    // above does nothing.
                                    if (result.isSuccess()) {
                                        getView().finish();
                                    }
                                }
                            });
                        }
                    }

                }
            }
        });
    }

    private void fetchCategories() {
        categoryRepo.getCategories()
                .c(list -> {
                    // Saving happens inside the map step, so the store is filled before loadList
                    // reads it in the subscriber.
                    skillStore.saveSkills(list);
                    return list;
                })
                .a(ErrorHandlingTransformer.silentlyWithLogout())
                .d(list -> {
                    loadList();
                });
    }

    /**
     * Both branches hand the adapter a flat list of headers, each followed by its skills. Mode 100
     * reads only the local store. The other branch fetches states from the server, with a loading
     * indicator and lifecycle binding.
     */
    public void loadList() {
        if (mode == 100) {
            io.a.i_2.a(new Callable<List<VisitableItem>>() {

                @Override
                public List<VisitableItem> call() {
                    List<OrderSummary> localData = skillStore.getSkills();
                    SparseArray<List<OrderSummary>> maps = new SparseArray<>();
                    for (OrderSummary summary : localData) {
                        // Get-or-create: a category's list is created with its first skill, so
                        // every stored group holds at least one entry and group.get(0) below is
                        // valid.
                        List<OrderSummary> group = maps.get(summary.getCategoryId());
                        if (group == null) {
                            group = new ArrayList<>();
                        }
                        group.add(summary);
                        maps.put(summary.getCategoryId(), group);
                    }
                    List<VisitableItem> data = new ArrayList<>();
                    int size = maps.size();
                    // SparseArray keeps its keys in ascending order, so categories appear by id
                    // rather than by arrival. Example: skills in categories 3, 1, 3 give [header
                    // 1, skill, header 3, skill, skill].
                    for (int i = 0; i < size; i++) {
                        int key = maps.keyAt(i);
                        List<OrderSummary> group = maps.get(key);

                        // The header's name and icon come from the group's first skill.
                        OrderSummary rawInfo = group.get(0);
                        data.add(new CategoryItem(rawInfo.getCategoryName(), rawInfo.getCategoryIcon()));
                        data.addAll(group);
                    }
                    return data;
                }
            }).d(new Consumer<List<VisitableItem>>() {
                @Override
                public void accept(List<VisitableItem> list) {
                    adapter.a(list);
                }
            });
        } else {
            categoryRepo.fetchSkillStates()
                    .a(withLoading(""))
                    .a(bindToLifecycle())
                    .c(new Function<List<OrderRequest>, List<VisitableItem>>() {
                        @Override
                        public List<VisitableItem> apply(List<OrderRequest> list) throws Exception {

                            Set<Integer> positive = new HashSet<>();
                            Set<Integer> negative = new HashSet<>();
                            // Status 1 marks an owned request, status 2 goes to negative and
                            // anything else to positive. The two id sets and the owned list go to
                            // getAvailableSkills.
                            for (OrderRequest orderRequest : list) {
                                if (orderRequest.getStatus() == 1) {
                                    selectedItems.add(orderRequest);
                                } else if (orderRequest.getStatus() == 2) {
                                    negative.add(orderRequest.getSkillId());
                                } else {
                                    positive.add(orderRequest.getSkillId());
                                }
                            }

                            List<OrderSummary> selectedSkills = skillStore.getOwnedSkills(selectedItems);
                            List<OrderSummary> localData = skillStore.getAvailableSkills(selectedItems, positive, negative);
                            SparseArray<List<OrderSummary>> maps = new SparseArray<>();
                            for (OrderSummary summary : localData) {
                                List<OrderSummary> group = maps.get(summary.getCategoryId());
                                if (group == null) {
                                    group = new ArrayList<>();
                                }
                                group.add(summary);
                                maps.put(summary.getCategoryId(), group);
                            }

                            List<VisitableItem> data = new ArrayList<>();
                            // A fixed first header comes first, followed by the owned skills, then
                            // the available ones grouped exactly as in mode 100.
                            data.add(new CategoryItem("已有资质", "http://cdn.example/g1.png"));
                            data.addAll(selectedSkills);
                            int size = maps.size();
                            for (int i = 0; i < size; i++) {
                                int key = maps.keyAt(i);
                                List<OrderSummary> group = maps.get(key);

                                OrderSummary rawInfo = group.get(0);
                                data.add(new CategoryItem(rawInfo.getCategoryName(), rawInfo.getCategoryIcon()));
                                data.addAll(group);
                            }
                            return data;
                        }
                    })
                    .a(ErrorHandlingTransformer.<List<VisitableItem>>silentlyWithLogout())
                    .d(new Consumer<List<VisitableItem>>() {
                        @Override
                        public void accept(List<VisitableItem> list) {
                            adapter.a(list);
                        }
                    });
        }
    }

    @Override
    public void onPostCreate() {
        super.onPostCreate();
        // The title follows the same mode split as loadList.
        if (mode == 100) {
            getView().setTitle("分类");
        } else {
            getView().setTitle("资质申请");
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ComponentHolder.getComponent().inject(this);
        new PresenterBinder(getContext()).bindPresenter(this);
        // setupRecyclerView creates adapter, which loadList writes into, so it must run before
        // loadItems.
        setupRecyclerView();
        loadItems();
    }
}
