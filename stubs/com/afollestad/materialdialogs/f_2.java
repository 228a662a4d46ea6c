// Stand-in for material-dialogs' MaterialDialog under the obfuscated name the code calls; only its
// Builder a_2 is named, a MaterialDialog.Builder with the obfuscated setters the code calls.
package com.afollestad.materialdialogs;

import android.content.Context;

public final class f_2 {
    private f_2() {
    }

    public static class a_2 extends MaterialDialog.Builder {
        public a_2(Context context) {
            super(context);
        }

        // cancelable
        public a_2 a(boolean cancelable) {
            cancelable(cancelable);
            return this;
        }

        // title
        public a_2 a(int title) {
            title(title);
            return this;
        }

        // items
        public a_2 a(CharSequence[] items) {
            items(items);
            return this;
        }

        // onPositive
        public a_2 a(MaterialDialog.SingleButtonCallback callback) {
            onPositive(callback);
            return this;
        }

        // itemsCallback
        public a_2 a(MaterialDialog.ListCallback callback) {
            itemsCallback(callback);
            return this;
        }

        // content
        public a_2 b(int content) {
            content(content);
            return this;
        }

        // onNegative
        public a_2 b(MaterialDialog.SingleButtonCallback callback) {
            onNegative(callback);
            return this;
        }

        // positiveText
        public a_2 c(int text) {
            positiveText(text);
            return this;
        }

        // show
        public MaterialDialog c() {
            return show();
        }

        // negativeText
        public a_2 d(int text) {
            negativeText(text);
            return this;
        }
    }
}
