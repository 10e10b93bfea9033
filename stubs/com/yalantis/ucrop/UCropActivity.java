// Stand-in for uCrop's UCropActivity: crops without a screen and finishes in onCreate.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Takes the largest centred region of the requested aspect ratio (the source's own when the
 * ratio is 0:0), scales it down to fit the maximum size, writes it as JPEG to the output Uri and
 * finishes with RESULT_OK and the output Uri; on any failure it finishes with RESULT_CANCELED.
 */
public class UCropActivity extends Activity {
    private static final String TAG = "UCropActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri source = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            crop(source, output, intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0),
                    intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0),
                    intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0),
                    intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0));
            // The result holds only the output Uri in this stub; uCrop also puts the crop's aspect
            // ratio, width, height and offsets in it.
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "crop failed: " + source, e);
            // A failed crop ends with RESULT_CANCELED and no error attached in this stub, unlike
            // uCrop, which finishes with UCrop.RESULT_ERROR and the Throwable readable through
            // UCrop.getError.
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private void crop(Uri source, Uri output, float ratioX, float ratioY, int maxWidth,
                      int maxHeight) throws IOException {
        ContentResolver resolver = getContentResolver();
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = resolver.openInputStream(source)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        int srcWidth = bounds.outWidth;
        int srcHeight = bounds.outHeight;
        if (srcWidth <= 0 || srcHeight <= 0) {
            throw new IOException("not an image");
        }
        if (ratioX <= 0 || ratioY <= 0) {
            ratioX = srcWidth;
            ratioY = srcHeight;
        }
        int regionWidth = srcWidth;
        int regionHeight = Math.round(srcWidth * ratioY / ratioX);
        if (regionHeight > srcHeight) {
            regionHeight = srcHeight;
            regionWidth = Math.min(srcWidth, Math.round(srcHeight * ratioX / ratioY));
        }
        double scale = 1;
        if (maxWidth > 0 && maxHeight > 0) {
            scale = Math.min(1, Math.min((double) maxWidth / regionWidth,
                    (double) maxHeight / regionHeight));
        }
        int outWidth = Math.max(1, (int) Math.round(regionWidth * scale));
        int outHeight = Math.max(1, (int) Math.round(regionHeight * scale));

        // Decode at the largest power-of-two reduction that keeps the region at least as big as
        // the output.
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = 1;
        while (regionWidth / (decode.inSampleSize * 2) >= outWidth
                && regionHeight / (decode.inSampleSize * 2) >= outHeight) {
            decode.inSampleSize *= 2;
        }
        Bitmap decoded;
        // Decoding here ignores the EXIF orientation tag, so a rotated photo is cropped as it is
        // stored; uCrop turns the image by that tag first.
        try (InputStream in = resolver.openInputStream(source)) {
            decoded = BitmapFactory.decodeStream(in, null, decode);
        }
        if (decoded == null) {
            throw new IOException("cannot decode " + source);
        }
        double factor = (double) decoded.getWidth() / srcWidth;
        int w = Math.max(1, Math.min(decoded.getWidth(), (int) Math.round(regionWidth * factor)));
        int h = Math.max(1, Math.min(decoded.getHeight(), (int) Math.round(regionHeight * factor)));
        Bitmap region = Bitmap.createBitmap(decoded, (decoded.getWidth() - w) / 2,
                (decoded.getHeight() - h) / 2, w, h);
        Bitmap result = Bitmap.createScaledBitmap(region, outWidth, outHeight, true);
        // A file: destination is written directly; the resolver would go through a descriptor.
        try (OutputStream out = ContentResolver.SCHEME_FILE.equals(output.getScheme())
                ? new FileOutputStream(output.getPath()) : resolver.openOutputStream(output)) {
            if (out == null || !result.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new IOException("cannot write " + output);
            }
        }
    }
}
