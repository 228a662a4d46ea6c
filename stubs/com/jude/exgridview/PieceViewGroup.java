// Stand-in for ExGridView's PieceViewGroup: lays its pieces out as a grid of square cells
// (3 columns) followed by an "add" cell. Tapping the add cell asks for a new piece
// (a_2.a()); long-pressing a piece removes it and reports its index (b_2.a(index)).
package com.jude.exgridview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Lays visible children out in square cells, three per row with a 6 dp gap, and keeps the add cell
 * last because addView inserts every piece before it; a long press removes a piece and reports its
 * old index.
 */
public class PieceViewGroup extends ViewGroup {
    /** OnAskViewListener: the add cell was tapped. */
    public interface a_2 {
        void a();
    }

    /** OnViewDeleteListener: the piece at index was removed. */
    public interface b_2 {
        void a(int index);
    }

    private static final int COLUMNS = 3;
    private final TextView addView;
    private final int gap;
    private a_2 askListener;
    private b_2 deleteListener;

    public PieceViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (6 * context.getResources().getDisplayMetrics().density);
        addView = new TextView(context);
        addView.setText("+");
        addView.setGravity(Gravity.CENTER);
        addView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        addView.setTextColor(Color.GRAY);
        addView.setBackgroundColor(0xFFEEEEEE);
        addView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (askListener != null) askListener.a();
            }
        });
        super.addView(addView, -1, generateDefaultLayoutParams());
    }

    public void setOnAskViewListener(a_2 listener) {
        askListener = listener;
    }

    public void setOnViewDeleteListener(b_2 listener) {
        deleteListener = listener;
    }

    /** Pieces always go before the add cell. */
    @Override
    public void addView(final View child, int index, LayoutParams params) {
        int pieces = getChildCount() - 1;
        super.addView(child, index < 0 || index > pieces ? pieces : index, params);
        child.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int i = indexOfChild(child);
                removeView(child);
                if (deleteListener != null) deleteListener.a(i);
                return true;
            }
        });
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = Math.max(0, (width - getPaddingLeft() - getPaddingRight() - gap * (COLUMNS - 1)) / COLUMNS);
        int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        int count = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            child.measure(spec, spec);
            count++;
        }
        int rows = (count + COLUMNS - 1) / COLUMNS;
        int height = getPaddingTop() + getPaddingBottom() + rows * cell + Math.max(0, rows - 1) * gap;
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int n = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int cell = child.getMeasuredWidth();
            int left = getPaddingLeft() + (n % COLUMNS) * (cell + gap);
            int top = getPaddingTop() + (n / COLUMNS) * (cell + gap);
            child.layout(left, top, left + cell, top + cell);
            n++;
        }
    }
}
