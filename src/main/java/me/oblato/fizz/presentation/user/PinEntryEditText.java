package me.oblato.fizz.presentation.user;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * The code field of the verify screen: an EditText that reports its text each time it reaches
 * PIN_LENGTH characters.
 */
public class PinEntryEditText extends AppCompatEditText {

    public static final int PIN_LENGTH = 6;

    public interface OnPinEnteredListener {
        void onPinEntered(CharSequence pin);
    }

    private OnPinEnteredListener listener;

    public PinEntryEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPinEnteredListener(OnPinEnteredListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int after) {
        super.onTextChanged(text, start, before, after);
        if (listener != null && text.length() == PIN_LENGTH) {
            listener.onPinEntered(text);
        }
    }
}
