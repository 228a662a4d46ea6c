/*
 * Draws a circular progress indicator with a percentage label in one of three styles chosen by
 * setType. Types 0 and 1 draw a pie wedge over a background disc, and type 0 also covers the
 * center with a fill disc so only a ring shows. Type 2 fills the disc from the bottom up. An inner
 * DrawHolder owns every paint, color and rectangle; onSizeChanged recomputes its rectangles, and
 * onDraw turns subCurProgress into an angle or a fill height. setSubCurProgress redraws at once,
 * while setType and setMaxProgress only show on the next draw.
 */
package me.oblato.fizz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgress extends View {

    /**
     * Non-static inner class, so updateRects can read the enclosing view's padding. With the FILL
     * paints below, every arc drawn with enabled true as useCenter is a filled wedge, not an
     * outline.
     */
    class DrawHolder {
        public boolean enabled = true;
        /**
         * -90 degrees is 12 o'clock, because Canvas arc angles start at 3 o'clock and run
         * clockwise.
         */
        public int startAngle = -90;

        public int progressColor = Color.parseColor("#ffd633");
        public int bgColor = Color.parseColor("#61F5CB11");
        public int fillColor = Color.WHITE;
        public int strokeWidth = 0;

        public RectF arcRect = new RectF();
        public RectF outerRect = new RectF();

        /**
         * Inset of outerRect from the view edge. In type 0 the fill disc in outerRect covers all
         * of the wedge except this outer band.
         */
        public int padding = 8;

        public int textColor = Color.parseColor("#898989");
        public int textSize = 22;

        public Paint progressPaint;
        public Paint bgPaint;
        public Paint fillPaint = new Paint();
        public Paint textPaint;

        public DrawHolder() {
            fillPaint.setAntiAlias(true);
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setStrokeWidth(strokeWidth);
            fillPaint.setColor(fillColor);


            progressPaint = new Paint();
            progressPaint.setAntiAlias(true);
            progressPaint.setStyle(Paint.Style.FILL);
            progressPaint.setStrokeWidth(strokeWidth);
            progressPaint.setColor(progressColor);

            bgPaint = new Paint();
            bgPaint.setAntiAlias(true);
            bgPaint.setStyle(Paint.Style.FILL);
            bgPaint.setStrokeWidth(strokeWidth);
            bgPaint.setColor(bgColor);

            textPaint = new Paint();
            textPaint.setAntiAlias(true);
            textPaint.setColor(textColor);
            textPaint.setTextSize(textSize);
            textPaint.setTextAlign(Paint.Align.CENTER);
        }

        /**
         * Called from onSizeChanged, so both rectangles stay empty until the first size change.
         * outerRect ignores the view padding and uses the fixed padding field, while arcRect uses
         * the view's own padding. Example: a 100x100 view with no view padding gives arcRect
         * 0..100 and outerRect 8..92.
         */
        public void updateRects(int width, int height) {
            outerRect.set(strokeWidth / 2 + padding, strokeWidth / 2 + padding,
                    width - strokeWidth / 2 - padding, height - strokeWidth / 2 - padding);
            int left = getPaddingLeft();
            int right = getPaddingRight();
            int top = getPaddingTop();
            int bottom = getPaddingBottom();
            arcRect.set((left + strokeWidth / 2), (top + strokeWidth / 2),
                    width - right - strokeWidth / 2,
                    height - bottom - strokeWidth / 2);
        }
    }


    private int maxProgress = 100;
    private int subCurProgress;

    private DrawHolder data;
    private int type = 0;
    public void setSubCurProgress(int value) {
        this.subCurProgress = value;
        invalidate();
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        data = new DrawHolder();
        maxProgress = 100;
        subCurProgress = 0;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Maps progress to degrees; 25 of 100 gives 90, a quarter turn clockwise from startAngle.
        float sweepAngle = subCurProgress * 360f / maxProgress;
        Rect bounds =  new Rect();
        String text = subCurProgress + "%";
        data.textPaint.getTextBounds(text, 0, text.length(), bounds);
        // The text bounds height moves the baseline down by half, which places the label roughly
        // at the disc center. Integer halving drops a pixel for odd heights.
        int height = bounds.bottom - bounds.top;
        switch (this.type) {
            case 1:
                // textPaint is shared across draws, so this white stays in place if the type is
                // later switched to 0.
                data.textPaint.setColor(Color.WHITE);
                canvas.drawArc(data.arcRect,  0, 360,
                        data.enabled, data.bgPaint);
                canvas.drawArc(data.arcRect, data.startAngle, sweepAngle,
                        data.enabled, data.progressPaint);
                canvas.drawText(subCurProgress + "%", data.arcRect.centerX(),
                        data.arcRect.centerY() + height / 2,  data.textPaint);

                break;
            case 2: {


                // Height of the unfilled top part. Example: a 200px disc at 30 percent gives 140,
                // so only the bottom 60px is painted.
                float topHeight = data.arcRect.height() -
                  (data.arcRect.height() * subCurProgress / 100f);

                data.textPaint.setColor(Color.WHITE);
                canvas.drawArc(data.arcRect,  0, 360,
                        data.enabled, data.bgPaint);

                // save and restore scope the clip to this one draw, so the label drawn afterward
                // is not clipped.
                canvas.save();
                RectF rect2 = new RectF();
                rect2.set(data.arcRect.left, data.arcRect.top + topHeight, data.arcRect.right,
                        data.arcRect.bottom);
                canvas.clipRect(rect2);
                canvas.drawArc(data.arcRect,  0, 360,
                        true , data.progressPaint);
                canvas.restore();

                canvas.drawText(subCurProgress + "%", data.arcRect.centerX(),
                        data.arcRect.centerY() + height / 2,  data.textPaint);
                break;
            }
            case 0:
                canvas.drawArc(data.arcRect,  0, 360,
                        data.enabled, data.bgPaint);
                canvas.drawArc(data.arcRect, data.startAngle, sweepAngle,
                        data.enabled, data.progressPaint);
                // Drawn after the wedge, the fill-colored disc covers its center and leaves only
                // the band between outerRect and arcRect visible as a ring.
                canvas.drawArc(data.outerRect,  0, 360,
                        data.enabled, data.fillPaint);

                canvas.drawText(subCurProgress + "%", data.arcRect.centerX(),
                        data.arcRect.centerY() + height / 2,  data.textPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Both dimensions are resolved from the width spec size, so the height equals the width
        // unless the height spec is exact or caps it lower.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(width, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        data.updateRects(w, h);
    }

    public void setType(int type) {
        this.type = type;
    }
}
