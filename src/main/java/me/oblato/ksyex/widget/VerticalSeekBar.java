/*
 * A vertical seek bar built from four stacked children: a track, a secondary bar, a progress bar
 * and a round thumb that shows the current value as text. Touches are read in dispatchTouchEvent,
 * turned into a value from 0 to max, and passed through setProgressInternal, which clamps the
 * value and calls updateProgressLayout. That method sizes the bars and moves the thumb from the
 * content height. Both layout methods skip resizing while the height is zero, so onSizeChanged
 * runs them again once the real size is known.
 */
package me.oblato.ksyex.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class VerticalSeekBar extends FrameLayout {

    /**
     * progress and secondaryProgress both start at half of the default max of 100, so the bars are
     * half full after the first layout.
     */
    private int progress = 50;
    private int secondaryProgress = 50;
    private int max = 100;
    private boolean dragging = false;

    /**
     * Widths, radius and thumb size are raw pixels, because LayoutParams and setCornerRadius take
     * pixel values.
     */
    private int trackWidth = 6;
    private int cornerRadius = 20;
    private int thumbSize = 50;

    private View progressView;
    private View trackView;
    private View secondaryProgressView;

    private FrameLayout thumbView;
    private TextView valueText;

    private OnSeekListener listener;

    public VerticalSeekBar(Context context) {
        super(context);
        initViews(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * 更新第二进度条高度
     */
    private void updateSecondaryHeight(){

        int padTop = getPaddingTop();
        int padBottom = getPaddingBottom();
        int h = getHeight() - padTop - padBottom;

        // Height is 0 before the first layout. onSizeChanged redoes this bar once the size is
        // known.
        if(h > 0) {

            LayoutParams layout = (LayoutParams) secondaryProgressView.getLayoutParams();
            // The height scales with the ratio, for example h 200, secondaryProgress 30 and max
            // 100 give 200 * 30 / 100 = 60 px, grown up from the bottom by the BOTTOM gravity.
            layout.height =  h * secondaryProgress / max;
            secondaryProgressView.setLayoutParams(layout);

        }

    }

    private void setProgressInternal(int value, boolean fromUser) {

        // Clamps to [0, max], for example 130 with max 100 becomes 100 and -5 becomes 0.
        int newVal = value;

        if(newVal < 0) {
            newVal = 0;
        }
        if(newVal > max) {
            newVal = max;
        }

        // Layout and the listener run only on a real change, so repeated equal values fire no
        // onProgressChanged.
        if(this.progress != newVal) {

            this.progress = newVal;

            updateProgressLayout(fromUser);

        }

        // The label is refreshed even when the value is unchanged, which overwrites any text set
        // through setmText.
        valueText.setText(newVal + "");

    }

    private void initViews(Context context) {

        //背景
        LayoutParams trackLayout = new LayoutParams(trackWidth, LayoutParams.MATCH_PARENT);
        trackLayout.gravity = Gravity.CENTER_HORIZONTAL;

        trackView = new View(context);
        addView(trackView, trackLayout);

        GradientDrawable trackBackground = new GradientDrawable();
        trackBackground.setColor(0xffbcbab8);
        trackBackground.setCornerRadius(cornerRadius);

        trackView.setBackgroundDrawable(trackBackground);

        //第二进度条
        LayoutParams secondaryLayout = new LayoutParams(trackWidth, 0);
        secondaryLayout.gravity = Gravity.CENTER | Gravity.BOTTOM;

        secondaryProgressView = new View(context);
        addView(secondaryProgressView, secondaryLayout);

        GradientDrawable secondaryBackground = new GradientDrawable();
        secondaryBackground.setColor(0xffff5959);
        secondaryBackground.setCornerRadius(cornerRadius);

        secondaryProgressView.setBackgroundDrawable(secondaryBackground);

        //进度
        LayoutParams progressLayout = new LayoutParams(trackWidth, 0);
        progressLayout.gravity = Gravity.CENTER | Gravity.BOTTOM;

        progressView = new View(context);
        addView(progressView, progressLayout);

        GradientDrawable progressBackground = new GradientDrawable();
        progressBackground.setColor(0xffff5959);
        progressBackground.setCornerRadius(cornerRadius);

        progressView.setBackgroundDrawable(progressBackground);

        //thumb
        LayoutParams thumbLayout = new LayoutParams(thumbSize, thumbSize);
        thumbLayout.gravity = Gravity.CENTER | Gravity.BOTTOM;

        thumbView = new FrameLayout(context);
        addView(thumbView, thumbLayout);

        GradientDrawable thumbDrawable = new GradientDrawable();
        thumbDrawable.setColor(0xffdddddd);
        thumbDrawable.setShape(GradientDrawable.OVAL);

        LayoutParams layout = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layout.gravity = Gravity.CENTER;

        valueText = new TextView(context);
        valueText.setGravity(Gravity.CENTER);
        valueText.setTextSize(12);
        valueText.setIncludeFontPadding(false);
        valueText.setText("0");
        valueText.setTextColor(0xff666666);

        thumbView.setBackgroundDrawable(thumbDrawable);
        thumbView.addView(valueText, layout);

        // Clickable makes the default onTouchEvent consume ACTION_DOWN, so the later MOVE and UP
        // events still reach dispatchTouchEvent.
        setClickable(true);

    }

    private void updateProgressLayout(boolean fromUser) {

        int padTop = getPaddingTop();
        int padBottom = getPaddingBottom();
        int h = getHeight() - padTop - padBottom;

        if(h > 0) {

            LayoutParams layout = (LayoutParams) progressView.getLayoutParams();
            // For example h 250, progress 40 and max 100 give a bar of 250 * 40 / 100 = 100 px.
            layout.height =  h * progress / max;
            progressView.setLayoutParams(layout);

            layout = (LayoutParams)thumbView.getLayoutParams();
            // The thumb moves only over h minus its own height, so it stays inside the view: with
            // h 250, a 50 px thumb and progress 40, the margin is 200 * 40 / 100 = 80 px.
            int offsetY = (h - layout.height) * progress / max;
            layout.bottomMargin = offsetY;
            thumbView.setLayoutParams(layout);

        }

        // The listener is told even when h is zero and nothing was resized.
        if(listener != null) {

            listener.onProgressChanged(this, progress, fromUser);

        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        int action = event.getAction();

        int rawY = (int)event.getY();

        int padTop = getPaddingTop();
        int padBottom = getPaddingBottom();
        int h = getHeight() - padTop - padBottom;

        // Clamping y to the padded content area keeps the value in [0, max] when a drag goes past
        // the top or bottom.
        if(rawY < padTop) {
            rawY = padTop;
        }
        if(rawY > padTop + h) {
            rawY = padTop + h;
        }

        int y = rawY - padTop;

        if(action == MotionEvent.ACTION_DOWN) {

            if(listener != null) {

                listener.onTouchStateChanged(true);

            }

            // Y grows downward, so (h - y) flips it to make the top max and the bottom 0. For
            // example h 200, y 50 and max 100 give 150 * 100 / 200 = 75.
            int value = (h - y) * max / h;

            if(value != progress) {

                // onStartTrackingTouch fires once per gesture, on the first event that changes the
                // value. A tap on the current value never starts tracking.
                if(!dragging) {
                    dragging = true;

                    if(listener != null) {

                        listener.onStartTrackingTouch(this);

                    }
                }

                setProgressInternal(value, true);

            }

        }else if(action == MotionEvent.ACTION_MOVE) {

            int value = (h - y) * max / h;

            if(value != progress) {

                if(!dragging) {
                    dragging = true;

                    if(listener != null) {

                        listener.onStartTrackingTouch(this);

                    }
                }

                setProgressInternal(value, true);

            }

        }else if(action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {

            if(listener != null) {

                listener.onTouchStateChanged(false);

            }

            // Resetting dragging lets the next gesture fire onStartTrackingTouch again.
            // onStopTrackingTouch is sent on every UP or CANCEL, even when tracking never started.
            dragging = false;

            if(listener != null) {

                listener.onStopTrackingTouch(this);

            }

        }

        // The event still goes on to the default dispatch, so the clickable handling above keeps
        // receiving the gesture.
        return super.dispatchTouchEvent(event);

    }

    public int getProgress() {

        return progress;

    }

    public String getText() {

        return valueText.getText().toString();

    }

    @Override
    protected void onSizeChanged(int w, int h, int ow, int oh) {

        // Recomputes the bars and thumb for the new size, and notifies the listener with fromUser
        // false.
        updateProgressLayout(false);
        updateSecondaryHeight();

        super.onSizeChanged(w, h, ow, oh);

    }

    /**
     * Only the bound changes. The current progress is neither clamped nor laid out again until the
     * next progress or size update.
     */
    public void setMax(int max) {

        this.max = max;

    }

    public void setOnSeekBarChangeListener(OnSeekListener listener) {

        this.listener = listener;

    }

    public void setProgress(int progress) {

        setProgressInternal(progress, false);

    }

    public void setProgressBackground(Drawable drawable) {

        trackView.setBackgroundDrawable(drawable);

    }

    public void setProgressDrawable(Drawable drawable) {

        progressView.setBackgroundDrawable(drawable);

    }

    /**
     * Resizes the track and both bars but not the thumb.
     */
    public void setProgressSize(int size) {

        LayoutParams layout = (LayoutParams)progressView.getLayoutParams();
        layout.width = size;
        progressView.setLayoutParams(layout);

        layout = (LayoutParams)secondaryProgressView.getLayoutParams();
        layout.width = size;
        secondaryProgressView.setLayoutParams(layout);

        layout = (LayoutParams)trackView.getLayoutParams();
        layout.width = size;
        trackView.setLayoutParams(layout);

    }

    /**
     * Uses the same [0, max] clamp as setProgressInternal, but sends no listener callback.
     */
    public void setSecondaryProgress(int progress){

        int newVal = progress;

        if(newVal < 0) {
            newVal = 0;
        }
        if(newVal > max) {
            newVal = max;
        }

        secondaryProgress = newVal;

        updateSecondaryHeight();

    }

    public void setSecondaryProgressDrawable(Drawable drawable) {

        secondaryProgressView.setBackgroundDrawable(drawable);

    }

    public void setThumb(Drawable drawable) {

        thumbView.setBackgroundDrawable(drawable);

    }

    /**
     * Sets the thumb text directly. The next progress update replaces it with the number.
     */
    public void setmText(String mText){
        valueText.setText(mText);
    }

    /**
     * During a drag the calls come in this order: onTouchStateChanged(true), onStartTrackingTouch,
     * then onProgressChanged with fromUser true, and finally onTouchStateChanged(false) followed
     * by onStopTrackingTouch.
     */
    public interface OnSeekListener {

        public void onProgressChanged(VerticalSeekBar seekBar, int progress, boolean fromUser);

        public void onStartTrackingTouch(VerticalSeekBar seekBar);

        public void onStopTrackingTouch(VerticalSeekBar seekBar);

        public void onTouchStateChanged(boolean isTouched);

    }

}
