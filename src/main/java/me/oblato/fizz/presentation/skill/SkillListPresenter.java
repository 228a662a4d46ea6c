/*
 * Shows a two-column grid of items for one skill kind, under a drop-down menu that holds a tab
 * list (热门推荐, 平台新人, 最低价格) and a filter list (全部, 只看 女, 只看 男). j_ injects, binds, builds the menu
 * and sets up the grid. o() and p() both call getSkills with the kind id, tabIndex and the value
 * of the chosen filter item; o() passes 0 as the first argument where p() passes h(). Picking an
 * entry in either list moves its selected flag, records the new index and calls f().a(true, true),
 * so the next request uses the new choice.
 */
package me.oblato.fizz.presentation.skill;

import android.a.i;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.a.e_2;
import com.yyydjk.library.DropDownMenu;

import java.util.ArrayList;
import java.util.List;

import me.ele.jarvis_core.expansion.list.ListPresenter;
import me.oblato.device.ScreenUtils;
import me.oblato.fizz.R;
import me.oblato.fizz.api.RemoteRepository;
import me.oblato.fizz.api.model.OrderListItem;
import me.oblato.fizz.api.model.OrderSummary;
import me.oblato.fizz.base.di.ComponentHolder;
import me.oblato.fizz.databinding.SkillListBinding;

public class SkillListPresenter extends ListPresenter<SkillListBinding, OrderListItem> {
    /**
     * Read by o() and p(), so it must be assigned before either of them runs.
     */
    RemoteRepository skillService;
    /**
     * SkillListInjector writes this from the "mSkillKind" entry. i_, o() and p() all dereference
     * it.
     */
    OrderSummary skillKind;
    /**
     * Created in loadFilterMenu. o() and p() read filterItems.get(filterIndex), so the menu must
     * be built before any request is made.
     */
    private List<FilterItem> filterItems;
    /**
     * Position of the selected tab. It starts at 0 to match the tab item created with selected
     * true, and it is sent to getSkills as is. The tab values 0, 1 and 2 equal their positions, so
     * sending the position gives the same number as sending the value.
     */
    private int tabIndex = 0;
    /**
     * Position in filterItems of the selected filter. It defaults to 0, which matches "全部", the
     * item created with selected true.
     */
    private int filterIndex;
    private DropDownMenu dropDownMenu;
    public final i<Class<SkillListItemPresenter>> itemPresenterClass = new i<>(SkillListItemPresenter.class);

    /**
     * Builds the vertical list for the first header. On a click the handler clears the flag at the
     * old tabIndex, moves the flag to the new position, writes the picked name into the header,
     * then calls adapter.d(), dropDownMenu.a() and f().a(true, true). For example, tapping "最低价格"
     * sets tabIndex to 2, so later requests send 2.
     */
    private View createTabView(List<FilterItem> items) {
        RecyclerView tabView = new RecyclerView(q());
        tabView.setLayoutManager(new LinearLayoutManager(q()));
        tabView.addItemDecoration(new android.support.v7.widget.DividerItemDecoration(q(), android.support.v7.widget.DividerItemDecoration.VERTICAL));
        FilterAdapter adapter = new FilterAdapter(q(), items);
        tabView.setAdapter(adapter);
        adapter.a((e_2.c_2) position -> {
            // The old flag is cleared by index rather than by scanning the list. This relies on
            // tabIndex always pointing at the one selected item.
            items.get(tabIndex).selected = false;
            tabIndex = position;
            items.get(position).selected = true;
            dropDownMenu.setTabText(items.get(position).name);
            adapter.d();
            dropDownMenu.a();
            f().a(true, true);
        });
        return tabView;
    }

    /**
     * Works like createTabView but for the filter list, and it leaves the header text unchanged.
     * Here the picked item's value reaches getSkills, not its position: tapping "只看 女" at position
     * 1 sends 1, and "全部" at position 0 sends -1.
     */
    private View createFilterView(List<FilterItem> items) {
        RecyclerView tabView = new RecyclerView(q());
        tabView.setLayoutManager(new LinearLayoutManager(q()));
        tabView.addItemDecoration(new com.jude.easyrecyclerview.b.a_2(0xFFCCCCCC, ScreenUtils.dpToPx(1)));
        FilterAdapter adapter = new FilterAdapter(q(), items);
        tabView.setAdapter(adapter);
        adapter.a((e_2.c_2) position -> {
            items.get(filterIndex).selected = false;
            filterIndex = position;
            items.get(filterIndex).selected = true;
            adapter.d();
            dropDownMenu.a();
            f().a(true, true);
        });
        return tabView;
    }

    /**
     * Builds the two headers and their two lists in matching order and hands them to the drop-down
     * menu, together with an empty content view set to GONE. Each list is created with its first
     * item selected, which agrees with tabIndex and filterIndex starting at 0.
     */
    private void loadFilterMenu() {
        List<String> headers = new ArrayList<>();
        headers.add("热门推荐");
        headers.add("筛选");

        List<FilterItem> tabItems = new ArrayList<>();
        tabItems.add(new FilterItem("热门推荐", 0, true));
        tabItems.add(new FilterItem("平台新人", 1, false));
        tabItems.add(new FilterItem("最低价格", 2, false));
        filterItems = new ArrayList<>();
        filterItems.add(new FilterItem("全部", -1, true));
        filterItems.add(new FilterItem("只看 女", 1, false));
        filterItems.add(new FilterItem("只看 男", 0, false));
        List<View> views = new ArrayList<>();
        views.add(createTabView(tabItems));
        views.add(createFilterView(filterItems));
        // Both click handlers dereference dropDownMenu. It is set here, before the menu can show
        // those lists.
        dropDownMenu = s().dropDownMenu;
        View contentView = new View(q());
        contentView.setVisibility(View.GONE);
        dropDownMenu.a(headers, views, contentView);
    }

    @Override
    public void i_() {
        super.i_();
        // Requires skillKind to be set already, because its name is passed to r().a.
        r().a(skillKind.getName());
    }

    @Override
    public void j_() {
        super.j_();
        // loadFilterMenu must run in this method because it creates filterItems, which o() and p()
        // read.
        ComponentHolder.getComponent().inject(this);
        new com.jude.binding.PresenterBinder(q()).bindPresenter(this);
        loadFilterMenu();
        f().setLayoutManager(new GridLayoutManager(q(), 2));
        f().a(new com.jude.easyrecyclerview.b.b_2(ScreenUtils.dpToPx(6)));
    }

    @Override
    public void o() {
        // Sends the kind id, the tab position and the filter item's value. With the defaults that
        // is tab 0 and filter value -1.
        skillService.getSkills(0, skillKind.getId(), tabIndex, filterItems.get(filterIndex).value)
                .a(i())
                .a(j(), l());
    }

    @Override
    public void p() {
        // Same query as o(), except that the first argument is h() and the result goes to k()
        // instead of j().
        skillService.getSkills(h(), skillKind.getId(), tabIndex, filterItems.get(filterIndex).value)
                .a(i())
                .a(k(), l());
    }

    /**
     * Row for one FilterItem, inflated from skill_filter_item. A selected item shows
     * ic_filter_check at the end with colorPrimary text; other items have no drawable and
     * gray_deep text.
     */
    class FilterHolder extends com.jude.easyrecyclerview.a.a_2 {
        private TextView nameView;

        public FilterHolder(ViewGroup parent) {
            super(parent, R.layout.skill_filter_item);
            nameView = (TextView) a.findViewById(R.id.name);
        }

        public void bind(FilterItem item) {
            nameView.setText(item.name);
            // Both branches set the drawable and the colour because holders are reused. Without
            // the else branch, a reused row would keep an old check mark.
            if (item.selected) {
                nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_filter_check, 0);
                nameView.setTextColor(android.support.v4.content.ContextCompat.getColor(y(), R.color.colorPrimary));
            } else {
                nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                nameView.setTextColor(android.support.v4.content.ContextCompat.getColor(y(), R.color.gray_deep));
            }
        }

        @Override
        public void b(Object data) {
            bind((FilterItem) data);
        }

    }

    /**
     * Every view type gets a FilterHolder.
     */
    class FilterAdapter extends e_2<FilterItem> {

        public FilterAdapter(Context cxt, List<FilterItem> filterItems) {
            super(cxt, filterItems);
        }

        @Override
        public com.jude.easyrecyclerview.a.a_2 d(ViewGroup parent, int viewType) {
            return new FilterHolder(parent);
        }
    }

    /**
     * name is the label shown. value is what a filter pick sends to getSkills; for tab items
     * tabIndex is sent instead of value. selected drives the highlight in FilterHolder.
     */
    class FilterItem {
        public String name;
        public int value;
        public boolean selected;

        public FilterItem(String name, int value, boolean selected) {
            this.name = name;
            this.value = value;
            this.selected = selected;
        }
    }
}
