// In-process stand-in for the Rong IM cloud SDK's IMKit input bar RongExtension (no network),
// built in code: a text field with a send button, a row of icons (iv_words, iv_voice, iv_photo,
// iv_call, iv_location) and a hidden record panel (content, holding the tv_record button). View ids
// are the app's resource ids of those names (io.rong.imkit.R), so R.id lookups find them.
package io.rong.imkit;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class RongExtension extends LinearLayout {
    boolean isKeyBoardActive;
    private final EditText editText;
    private IExtensionClickListener listener;

    public RongExtension(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        editText = new EditText(context);
        Button send = new Button(context);
        send.setText("发送");
        bar.addView(editText, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(send);
        addView(bar);

        LinearLayout icons = new LinearLayout(context);
        icons.addView(icon(context, "iv_words", android.R.drawable.ic_menu_edit));
        icons.addView(icon(context, "iv_voice", android.R.drawable.ic_btn_speak_now));
        icons.addView(icon(context, "iv_photo", android.R.drawable.ic_menu_gallery));
        icons.addView(icon(context, "iv_call", android.R.drawable.ic_menu_call));
        icons.addView(icon(context, "iv_location", android.R.drawable.ic_menu_mylocation));
        addView(icons);

        FrameLayout recordPanel = new FrameLayout(context);
        recordPanel.setId(viewId(context, "content"));
        recordPanel.setVisibility(GONE);
        Button record = new Button(context);
        record.setId(viewId(context, "tv_record"));
        int hint = getResources().getIdentifier("rc_audio_input", "string", context.getPackageName());
        record.setText(hint != 0 ? getResources().getString(hint) : "按住 说话");
        recordPanel.addView(record, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(recordPanel);

        send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onSendToggleClick(v, editText.getText().toString());
                editText.setText("");
            }
        });
        editText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                isKeyBoardActive = true;
                if (listener != null) listener.onEditTextClick(editText);
            }
        });
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                isKeyBoardActive = hasFocus;
            }
        });
    }

    /** The app's resource id of that name, or a fresh id when the app has none. */
    public static int viewId(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        return id != 0 ? id : View.generateViewId();
    }

    public void setExtensionClickListener(IExtensionClickListener listener) {
        this.listener = listener;
    }

    /** Hides the keyboard and tells the listener the bar is collapsed. */
    public void collapseExtension() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        editText.clearFocus();
        isKeyBoardActive = false;
        if (listener != null) listener.onExtensionCollapsed();
    }

    private void showInputKeyBoard() {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(editText, 0);
        isKeyBoardActive = true;
    }

    /** This bar has no plugin board (its plugins are the icon row), so nothing to hide. */
    private void hidePluginBoard() {
    }

    /** This bar has no emoticon board, so nothing to hide. */
    private void hideEmoticonBoard() {
    }

    private static ImageView icon(Context context, String name, int drawable) {
        ImageView v = new ImageView(context);
        v.setId(viewId(context, name));
        v.setImageResource(drawable);
        v.setPadding(16, 8, 16, 8);
        return v;
    }
}
