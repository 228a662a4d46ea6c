// Stand-in for BottomNavigationViewEx on the design library's BottomNavigationView:
// setCurrentItem(index) selects the index-th menu item (the selection listener is told),
// a(index) = getBottomNavigationItemView(index), a(enable) = enableItemShiftingMode (items
// slide when selected), b(enable) = enableShiftingMode (labels only on the selected item).
package com.ittianyu.bottomnavigationviewex;

import android.content.Context;
import android.support.design.widget.BottomNavigationView;
import android.support.design.bottomnavigation.LabelVisibilityMode;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class BottomNavigationViewEx extends BottomNavigationView {

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCurrentItem(int index) {
        setSelectedItemId(getMenu().getItem(index).getItemId());
    }

    /** The item view at index (the view a badge is bound to). */
    public View a(int index) {
        return ((ViewGroup) getChildAt(0)).getChildAt(index);
    }

    /** enableItemShiftingMode. */
    public void a(boolean enable) {
        setItemHorizontalTranslationEnabled(enable);
    }

    /** enableShiftingMode. */
    public void b(boolean enable) {
        setLabelVisibilityMode(enable ? LabelVisibilityMode.LABEL_VISIBILITY_SELECTED : LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
    }
}
