// Stand-in for uCrop's UCrop: of(source, destination)[.withAspectRatio][.withOptions].start(activity[, requestCode])
// starts UCropActivity (the app's manifest must declare com.yalantis.ucrop.UCropActivity, as with
// real uCrop); the result intent carries the written destination, read with getOutput(intent).
// Options: a(int) = setCompressionQuality, b(int)/c(int) = toolbar / status bar colour.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.yalantis.ucrop.model.AspectRatio;

import java.util.ArrayList;
import java.util.Arrays;

public class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;
    public static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";
    public static final String EXTRA_ASPECT_RATIO_X = "com.yalantis.ucrop.AspectRatioX";
    public static final String EXTRA_ASPECT_RATIO_Y = "com.yalantis.ucrop.AspectRatioY";

    private final Bundle extras = new Bundle();

    private UCrop(Uri source, Uri destination) {
        extras.putParcelable(EXTRA_INPUT_URI, source);
        extras.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        extras.putFloat(EXTRA_ASPECT_RATIO_X, x);
        extras.putFloat(EXTRA_ASPECT_RATIO_Y, y);
        return this;
    }

    public UCrop withOptions(Options options) {
        extras.putAll(options.bundle);
        return this;
    }

    public Intent getIntent(Context context) {
        return new Intent(context, UCropActivity.class).putExtras(extras);
    }

    public void start(Activity activity) {
        start(activity, REQUEST_CROP);
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(getIntent(activity), requestCode);
    }

    public static Uri getOutput(Intent result) {
        return result.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    /**
     * These options are only stored. The stub crop screen has no UI and reads only the compression
     * format, the quality and the aspect ratio options, so the toolbar, status bar, title and
     * gesture settings have no effect, unlike in real uCrop.
     */
    public static class Options {
        final Bundle bundle = new Bundle();

        public void setCompressionFormat(Bitmap.CompressFormat format) {
            bundle.putString("com.yalantis.ucrop.CompressionFormatName", format.name());
        }

        /** setCompressionQuality (0..100). */
        public void a(int quality) {
            bundle.putInt("com.yalantis.ucrop.CompressionQuality", quality);
        }

        /** Gestures allowed on the scale, rotate and "all" tabs. */
        public void setAllowedGestures(int scale, int rotate, int all) {
            bundle.putIntArray("com.yalantis.ucrop.AllowedGestures", new int[]{scale, rotate, all});
        }

        public void setAspectRatioOptions(int selectedByDefault, AspectRatio... ratios) {
            bundle.putInt("com.yalantis.ucrop.AspectRatioSelectedByDefault", selectedByDefault);
            // The ratios are stored as a Serializable list, where real uCrop stores its Parcelable
            // AspectRatio objects as a parcelable list.
            bundle.putSerializable("com.yalantis.ucrop.AspectRatioOptions", new ArrayList<>(Arrays.asList(ratios)));
        }

        /** setToolbarColor. */
        public void b(int color) {
            bundle.putInt("com.yalantis.ucrop.ToolbarColor", color);
        }

        /** setStatusBarColor. */
        public void c(int color) {
            bundle.putInt("com.yalantis.ucrop.StatusBarColor", color);
        }

        public void setToolbarTitle(String title) {
            bundle.putString("com.yalantis.ucrop.UcropToolbarTitleText", title);
        }
    }
}
