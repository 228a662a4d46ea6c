// Stand-in for uCrop's crop screen: no UI; it decodes the source, cuts the centred largest area of
// the asked aspect ratio (withAspectRatio, else the default of the ratio options, else the whole
// picture), writes it to the destination Uri in the options' compression format and quality
// (JPEG 90 when unset) and finishes with RESULT_OK and the destination in the result intent
// (UCrop.RESULT_ERROR with the error when that fails). Declare it in the app's manifest.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import com.yalantis.ucrop.model.AspectRatio;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class UCropActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri source = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri destination = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try (InputStream in = "file".equals(source.getScheme())
                ? new FileInputStream(source.getPath()) : getContentResolver().openInputStream(source);
             OutputStream out = "file".equals(destination.getScheme())
                     ? new FileOutputStream(destination.getPath()) : getContentResolver().openOutputStream(destination)) {
            if (in == null || out == null) throw new IOException("cannot open " + source + " or " + destination);
            Bitmap picture = BitmapFactory.decodeStream(in);
            if (picture == null) throw new IOException("not a picture: " + source);
            int width = picture.getWidth(), height = picture.getHeight();
            float[] ratio = aspectRatio(intent);
            if (ratio != null && ratio[0] > 0 && ratio[1] > 0) {
                if (width * ratio[1] > height * ratio[0]) {
                    width = Math.round(height * ratio[0] / ratio[1]);
                } else {
                    height = Math.round(width * ratio[1] / ratio[0]);
                }
            }
            Bitmap cropped = Bitmap.createBitmap(picture, (picture.getWidth() - width) / 2,
                    (picture.getHeight() - height) / 2, width, height);
            String format = intent.getStringExtra("com.yalantis.ucrop.CompressionFormatName");
            cropped.compress(format == null ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.valueOf(format),
                    intent.getIntExtra("com.yalantis.ucrop.CompressionQuality", 90), out);
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, destination));
        } catch (IOException | RuntimeException e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }

    /** x and y of withAspectRatio, else of the ratio option selected by default; null for none. */
    @SuppressWarnings("unchecked")
    private static float[] aspectRatio(Intent intent) {
        if (intent.hasExtra(UCrop.EXTRA_ASPECT_RATIO_X)) {
            return new float[]{intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0), intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0)};
        }
        List<AspectRatio> options = (List<AspectRatio>) intent.getSerializableExtra("com.yalantis.ucrop.AspectRatioOptions");
        if (options == null) return null;
        AspectRatio selected = options.get(intent.getIntExtra("com.yalantis.ucrop.AspectRatioSelectedByDefault", 0));
        return new float[]{selected.getAspectRatioX(), selected.getAspectRatioY()};
    }
}
