/*
 * Interactive row of maxScore star images that marks the first score stars as selected, either by
 * tinting or by swapping in a separate drawable. The constructor reads the attributes and builds
 * every star once, tagged with positions 1 to maxScore, and setScore restyles them. Taps only work
 * after setOnScoreSelectedListener attaches this view as each star's click handler. A tap updates
 * the stars and then reports the tapped star's position.
 */
package me.oblato.fizz.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import me.oblato.fizz.R;

public class ScoreView extends LinearLayout implements View.OnClickListener {
    private int maxScore;
    private int score, starResId, selectedResId, unselectedColor, selectedColor;
    public interface OnScoreSelectedListener {
        void onScoreSelected(int score);
    }

    private OnScoreSelectedListener listener;

    public ScoreView(Context context) {
        this(context, null);
    }

    public ScoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScoreView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ScoreView);
        try {
            maxScore = typedArray.getInteger(2, 5);
            score = typedArray.getInteger(3, 0);
            starResId = typedArray.getResourceId(1, R.drawable.ic_star);
            // 0 means there is no selected drawable, which switches setScore to tinting.
            selectedResId = typedArray.getResourceId(0, 0);
            selectedColor = typedArray.getColor(5, Color.parseColor("#FEE033"));
            unselectedColor = typedArray.getColor(4, Color.parseColor("#9E9E9E"));
        } finally {
            typedArray.recycle();
        }

        setOrientation(HORIZONTAL);

        for (int i = 0; i < maxScore; i++) {
            AppCompatImageView imageView = new AppCompatImageView(getContext());
            imageView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            imageView.setImageResource(starResId);
            imageView.setTag(i + 1);
            addView(imageView);
        }

        // With a score of 0 the stars keep the drawable's own colors until setScore is called.
        if (score > 0) {
            setScore(score);
        }
    }

    /**
     * Register a callback to be invoked when a score is selected.
     *
     * @param listener The callback that will run
     */
    public void setOnScoreSelectedListener(OnScoreSelectedListener listener) {
        this.listener = listener;

        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setOnClickListener(this);
        }
    }

    /**
     * Change the score to be displayed.
     */
    public void setScore(int score) {
        // Tint mode: stars before index score get selectedColor and the rest get unselectedColor,
        // so a score of 3 out of 5 colors indices 0 to 2 as selected. The loop relies on the
        // maxScore children built by the constructor.
        if (selectedResId == 0) {
            for (int i = 0; i < maxScore; i++) {
                AppCompatImageView imageView = (AppCompatImageView) getChildAt(i);
                Drawable drawable = DrawableCompat.wrap(imageView.getDrawable());
                drawable = drawable.mutate();
                DrawableCompat.setTint(drawable, i < score ? selectedColor : unselectedColor);
                imageView.setImageDrawable(drawable);
            }
        } else {
            // Resource mode: the first score stars show selectedResId and the rest show starResId.
            for (int i = 0; i < maxScore; i++) {
                ImageView imageView = (ImageView) getChildAt(i);
                if (i < score) {
                    imageView.setImageResource(selectedResId);
                } else {
                    imageView.setImageResource(starResId);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            // The tag set in the constructor is the star's 1-based position, so tapping the third
            // star selects a score of 3.
            setScore((int) view.getTag());
            listener.onScoreSelected((int) view.getTag());
        }
    }
}
