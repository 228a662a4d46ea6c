/*
 * Shows a score as a horizontal row of star images, one child per point, each tinted with one
 * color. The constructor reads width, color, drawable and starting score from the ScoreView
 * styleable. It then hands the score to setScore, which grows or shrinks the children to match.
 */
package me.oblato.fizz.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import me.oblato.fizz.R;

/**
 * Read-only view that shows a score as a row of tinted stars.
 */

public class OnlyScoreView extends LinearLayout {
    private int maxScore;
    private int score, starResId, starColor;
    private int starWidth;

    public OnlyScoreView(Context context) {
        this(context, null);
    }

    public OnlyScoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OnlyScoreView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ScoreView);
        try {
            maxScore = typedArray.getInteger(2, 5);
            score = typedArray.getInteger(3, 0);
            starResId = typedArray.getResourceId(1, R.drawable.ic_star);
            starColor = typedArray.getColor(5, Color.parseColor("#FEE033"));
            // -1 means no width was set, and the stars then wrap their content; either way each
            // star gets layout weight 1.
            starWidth = typedArray.getDimensionPixelSize(6, -1);
        } finally {
            typedArray.recycle();
        }

        setOrientation(HORIZONTAL);
        setScore(score);
    }

    /**
     * Change the score to be displayed.
     */
    public void setScore(int score) {
        // Adds stars until the score is reached, then removes any beyond it from the end. Example:
        // from 3 stars, setScore(5) adds stars tagged 4 and 5, and then setScore(2) removes the
        // children at indices 4, 3 and 2. A score of zero or less removes every star.
        int realScore = getChildCount();
        while (realScore < score) {
            AppCompatImageView imageView = new AppCompatImageView(getContext());

            if (starWidth != -1) {
                imageView.setLayoutParams(new LayoutParams(starWidth, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            } else {
                imageView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }

            // Each star gets its own mutated drawable, so tinting it leaves the shared drawable
            // state untouched.
            Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(getContext(), starResId));
            drawable = drawable.mutate();
            DrawableCompat.setTint(drawable, starColor);

            imageView.setImageDrawable(drawable);

            // The tag holds the star's 1-based position.
            imageView.setTag(realScore + 1);
            addView(imageView);
            realScore = getChildCount();
        }
        for (int i = realScore; i > score; i--) {
            removeViewAt(i - 1);
        }
    }

}
