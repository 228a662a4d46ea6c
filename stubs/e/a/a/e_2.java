// Stand-in for QBadgeView under the obfuscated name the code calls: a red badge with a number
// (99+ above 99, hidden at 0) drawn over the top-right corner of the bound target view, moved in
// by the gravity offset. It is drawn in the target's overlay, so the target's layout is untouched.
package e.a.a;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * QBadgeView is a View that wraps its target in a container inside the target's parent; this stub
 * is a Drawable instead.
 */
public class e_2 extends Drawable implements a_2 {
    private final float density;
    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int number;
    private float offsetX;
    private float offsetY;
    private View target;
    private final View.OnLayoutChangeListener follow = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
            setBounds(0, 0, r - l, b - t);
        }
    };

    public e_2(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        badgePaint.setColor(0xFFE84E40);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(11 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        offsetX = offsetY = 1 * density;
    }

    public int getBadgeNumber() {
        return number;
    }

    @Override
    public a_2 a(int number) {
        this.number = number;
        invalidateSelf();
        return this;
    }

    @Override
    public a_2 a(float x, float y, boolean isDpValue) {
        offsetX = isDpValue ? x * density : x;
        offsetY = isDpValue ? y * density : y;
        invalidateSelf();
        return this;
    }

    @Override
    public a_2 a(View view) {
        if (target != null) {
            target.getOverlay().remove(this);
            target.removeOnLayoutChangeListener(follow);
        }
        target = view;
        if (view != null) {
            setBounds(0, 0, view.getWidth(), view.getHeight());
            view.getOverlay().add(this);
            view.addOnLayoutChangeListener(follow);
        }
        return this;
    }

    /** hide: the number goes to 0, so nothing is drawn. */
    @Override
    public void a(boolean animate) {
        // The animate flag is ignored, while QBadgeView can animate the badge away when it is
        // true.
        a(0);
    }

    @Override
    public void draw(Canvas canvas) {
        if (number == 0) return;
        // A negative number is drawn as its digits with a minus sign, where QBadgeView shows a
        // plain dot.
        String text = number > 99 ? "99+" : String.valueOf(number);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float height = (fm.descent - fm.ascent) + 2 * density;
        float width = Math.max(height, textPaint.measureText(text) + 8 * density);
        float right = getBounds().right - offsetX;
        float top = getBounds().top + offsetY;
        rect.set(right - width, top, right, top + height);
        canvas.drawRoundRect(rect, height / 2, height / 2, badgePaint);
        canvas.drawText(text, rect.centerX(), rect.centerY() - (fm.ascent + fm.descent) / 2, textPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        badgePaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        badgePaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
