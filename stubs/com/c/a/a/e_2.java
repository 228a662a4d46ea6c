// Stand-in for GuideView's Guide under the obfuscated name the code calls: a(activity) shows a
// dimmed mask over the activity's window with a hole at the target and the components placed
// around it; a() dismisses it; a(boolean) = setShouldCheckLocInWindow (target position taken in
// window rather than screen coordinates).
package com.c.a.a;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Adds a full-window mask to the activity's decor view, tints it black at the set alpha and clears
 * a rectangle or circle at the target unless the target is overlaid. Each component view is placed
 * beside the target by its anchor, fit and pixel offsets. Showing while a mask is up does nothing,
 * and dismissing allows the next show. A touch released on the mask dismisses it when auto dismiss
 * is set.
 */
public class e_2 {
    private final f_2 config;
    private boolean inWindow = true;
    private Mask mask;

    e_2(f_2 config) {
        this.config = config;
    }

    public void a(boolean checkLocInWindow) {
        inWindow = checkLocInWindow;
    }

    /** show. */
    public void a(Activity activity) {
        if (mask != null) return;
        mask = new Mask(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (c_2 component : config.components) {
            View view = component.a(inflater);
            view.setTag(component);
            mask.addView(view, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        ((ViewGroup) activity.getWindow().getDecorView()).addView(mask,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** dismiss. */
    public void a() {
        if (mask != null && mask.getParent() != null) ((ViewGroup) mask.getParent()).removeView(mask);
        mask = null;
    }

    private final class Mask extends FrameLayout {
        private final RectF hole = new RectF();
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);

        Mask(Context context) {
            super(context);
            setWillNotDraw(false);
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        /** The target's bounds in this view's coordinates. */
        private RectF target() {
            View t = config.target;
            if (t == null) return hole;
            int[] at = new int[2];
            int[] me = new int[2];
            if (inWindow) {
                t.getLocationInWindow(at);
                getLocationInWindow(me);
            } else {
                t.getLocationOnScreen(at);
                getLocationOnScreen(me);
            }
            hole.set(at[0] - me[0], at[1] - me[1], at[0] - me[0] + t.getWidth(), at[1] - me[1] + t.getHeight());
            return hole;
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            RectF h = target();
            for (int i = 0; i < getChildCount(); i++) {
                View v = getChildAt(i);
                c_2 c = (c_2) v.getTag();
                int w = v.getMeasuredWidth();
                int ht = v.getMeasuredHeight();
                float x = fit(c.b(), h.left, h.right, w);
                float y = fit(c.b(), h.top, h.bottom, ht);
                switch (c.a()) {
                    case 1: x = h.left - w; break;
                    case 2: x = h.right; break;
                    case 3: y = h.bottom; break;
                    case 4: y = h.top - ht; break;
                    default: y = h.top; break;
                }
                int left = (int) x + c.c();
                int top = (int) y + c.d();
                v.layout(left, top, left + w, top + ht);
            }
        }

        private float fit(int fit, float start, float end, int size) {
            if (fit == 16) return start;
            if (fit == 32) return end - size;
            return (start + end - size) / 2;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            canvas.drawColor(Color.argb(config.alpha, 0, 0, 0));
            if (!config.overlayTarget && config.target != null) {
                RectF h = target();
                if (config.shape == 1) {
                    canvas.drawCircle(h.centerX(), h.centerY(), Math.max(h.width(), h.height()) / 2, clear);
                } else {
                    canvas.drawRect(h, clear);
                }
            }
            canvas.restoreToCount(layer);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP && config.autoDismiss) a();
            return !config.outsideTouchable;
        }
    }
}
