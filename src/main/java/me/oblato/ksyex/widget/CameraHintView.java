/*
 * Overlay the camera capture drives through ICameraHintView. startFocus draws a white frame,
 * setFocused turns it green, and updateZoomRatio shows the ratio text above 1x. Every setter
 * stores its value and invalidates, so onDraw paints only what is current.
 */
package me.oblato.ksyex.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.ksyun.media.streamer.capture.camera.ICameraHintView;

/** Draws the focus frame and the zoom ratio over the camera preview. */
public class CameraHintView extends View implements ICameraHintView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Rect focusRect;
    private boolean focused;
    private float zoomRatio = 1f;

    public CameraHintView(Context context) {
        this(context, null);
    }

    public CameraHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A 3 dp stroke and 16 sp text, scaled by screen density and font scale.
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
    }

    /** Clears the focus frame and the zoom text. */
    public void reset() {
        focusRect = null;
        focused = false;
        zoomRatio = 1f;
        invalidate();
    }

    @Override
    public void updateZoomRatio(float ratio) {
        zoomRatio = ratio;
        invalidate();
    }

    @Override
    public void startFocus(Rect rect) {
        focusRect = rect;
        // A new focus area starts unconfirmed, so it draws white until setFocused(true).
        focused = false;
        invalidate();
    }

    @Override
    public void setFocused(boolean focused) {
        this.focused = focused;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (focusRect != null) {
            // One paint is shared, so style and colour are set again before each shape.
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(focused ? Color.GREEN : Color.WHITE);
            canvas.drawRect(focusRect, paint);
        }
        // No text at 1x; 2.0 shows "x2.0".
        if (zoomRatio > 1f) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            // With the default left alignment, the text starts at the horizontal centre and its
            // baseline sits three text heights down.
            canvas.drawText(String.format("x%.1f", zoomRatio), getWidth() / 2f, paint.getTextSize() * 3, paint);
        }
    }
}
