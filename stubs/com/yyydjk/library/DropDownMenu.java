// Stand-in for dongjunkun's DropDownMenu: a row of tabs over the content; tapping a tab drops its
// panel down over a dimmed content area (tapping the tab again or the dim area closes it).
// a(tabs, panels, content) = setDropDownMenu, setTabText = text of the open tab, a() = closeMenu.
package com.yyydjk.library;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class DropDownMenu extends LinearLayout {
    private final LinearLayout tabBar;
    private final FrameLayout container;
    private final View mask;
    private final FrameLayout panels;
    private int current = -1;
    private final int selectedColor = 0xFF890C85;
    private final int normalColor = 0xFF111111;

    /**
     * The real widget reads its colours, text size, underline and icons from the XML attributes;
     * this stub ignores attrs and uses fixed values.
     */
    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabBar = new LinearLayout(context);
        tabBar.setOrientation(HORIZONTAL);
        tabBar.setBackgroundColor(Color.WHITE);
        addView(tabBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        View underline = new View(context);
        underline.setBackgroundColor(0xFFCCCCCC);
        addView(underline, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        container = new FrameLayout(context);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mask = new View(context);
        mask.setBackgroundColor(0x88888888);
        mask.setVisibility(GONE);
        mask.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        panels = new FrameLayout(context);
        panels.setVisibility(GONE);
    }

    /** setDropDownMenu: one panel per tab text. */
    public void a(List<String> tabTexts, List<View> popupViews, View contentView) {
        if (tabTexts.size() != popupViews.size()) {
            throw new IllegalArgumentException("tabTexts.size() should be equal popupViews.size()");
        }
        tabBar.removeAllViews();
        panels.removeAllViews();
        container.removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < tabTexts.size(); i++) {
            final int index = i;
            // Tabs here are plain text with no arrow icon and no divider between them, where the
            // real widget shows both.
            TextView tab = new TextView(getContext());
            tab.setText(tabTexts.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setTextColor(normalColor);
            int pad = (int) (12 * density);
            tab.setPadding(pad, pad, pad, pad);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchMenu(index);
                }
            });
            tabBar.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            View panel = popupViews.get(i);
            panel.setVisibility(GONE);
            panels.addView(panel, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        }
        container.addView(contentView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        container.addView(mask, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        container.addView(panels, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        current = -1;
    }

    /** Text of the open tab. */
    public void setTabText(String text) {
        if (current != -1) ((TextView) tabBar.getChildAt(current)).setText(text);
    }

    private void switchMenu(int index) {
        if (current == index) {
            closeMenu();
            return;
        }
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            ((TextView) tabBar.getChildAt(i)).setTextColor(i == index ? selectedColor : normalColor);
            panels.getChildAt(i).setVisibility(i == index ? VISIBLE : GONE);
        }
        // The panel and mask appear at once here, while the real widget animates the panel in and
        // fades the mask in.
        panels.setVisibility(VISIBLE);
        mask.setVisibility(VISIBLE);
        current = index;
    }

    /** closeMenu. */
    public void a() {
        closeMenu();
    }

    private void closeMenu() {
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            ((TextView) tabBar.getChildAt(i)).setTextColor(normalColor);
        }
        // Closing likewise runs no out animation, unlike the real widget.
        panels.setVisibility(GONE);
        mask.setVisibility(GONE);
        current = -1;
    }
}
