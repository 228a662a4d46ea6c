/*
 * Builds a centred message dialog with a title, content text, an OK button and a cancel button.
 * The setters write straight into the inflated TextViews. The nested Builder holds values and
 * applies them in build(). Both button handlers run the caller's listener first and then dismiss.
 * dismiss() drops the AlertDialog reference, so each instance shows its dialog once.
 */
package me.oblato.fizz.dialog;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import me.oblato.fizz.R;

/**
 * iOS-like dialog window with title, OK button and Cancel button
 */
public class MessageDialog {
    private AlertDialog dialog;
    private TextView titleView;
    private TextView contentView;
    private TextView okView;
    private TextView cancelView;

    public MessageDialog(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_ios, null);
        titleView = ((TextView) view.findViewById(R.id.title));
        contentView = ((TextView) view.findViewById(R.id.content));
        okView = ((TextView) view.findViewById(R.id.tv_ok));
        cancelView = ((TextView) view.findViewById(R.id.tv_cancel));
        // The default cancel action only closes the dialog. setCancelButton replaces this
        // listener.
        cancelView.setOnClickListener((v) -> dismiss());

        dialog = new AlertDialog.Builder(context, R.style.CustomDialog)
                .setView(view)
                .create();
    }

    public void show() {
        dialog.show();
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * The listener must be non-null, because the click handler calls it unconditionally before
     * dismissing.
     */
    public void setOkButton(String text, View.OnClickListener listener) {
        okView.setText(text);
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dismiss();
            }
        });
    }

    /**
     * Clearing the field makes later dismiss calls, including a button click after an earlier
     * dismiss, do nothing.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public void setContent(String content) {
        contentView.setText(content);
    }


    public void setCancelButton(String text, View.OnClickListener listener) {
        cancelView.setText(text);
        cancelView.setOnClickListener((v) -> {
            listener.onClick(v);
            dismiss();
        });
    }

    /**
     * Collects the dialog settings and applies them to a new MessageDialog only in build().
     */
    public static class Builder {

        private Context context;
        private String title;
        private String okText;
        private String cancelText;
        private String content;
        private View.OnClickListener okListener;
        private View.OnClickListener cancelListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setOkButton(String ok, View.OnClickListener okListener) {
            this.okText = ok;
            this.okListener = okListener;
            return this;
        }

        /**
         * A title or content that is null or empty is skipped, so the layout's default text stays.
         * A button is configured only when its listener is non-null, so a label set without a
         * listener is ignored.
         */
        public MessageDialog build() {
            MessageDialog dialog = new MessageDialog(context);
            if (!TextUtils.isEmpty(title)) {
                dialog.setTitle(title);
            }
            if (!TextUtils.isEmpty(content)) {
                dialog.setContent(content);
            }
            if (okListener != null) {
                dialog.setOkButton(okText, okListener);
            }
            if (cancelListener != null) {
                dialog.setCancelButton(cancelText, cancelListener);
            }
            return dialog;
        }

        public MessageDialog buildAndShow() {
            MessageDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }

}
