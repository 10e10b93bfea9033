// Stand-in for uCrop's UCrop: builds the request that UCropActivity carries out.
package com.yalantis.ucrop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * UCrop.of(source, destination), then options, ratio and size, then start(...). The result
 * comes back under REQUEST_CROP; getOutput reads the written Uri from it.
 */
public class UCrop {
    public static final int REQUEST_CROP = 69;

    static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    static final String EXTRA_ASPECT_RATIO_X = "com.yalantis.ucrop.AspectRatioX";
    static final String EXTRA_ASPECT_RATIO_Y = "com.yalantis.ucrop.AspectRatioY";
    static final String EXTRA_MAX_SIZE_X = "com.yalantis.ucrop.MaxSizeX";
    static final String EXTRA_MAX_SIZE_Y = "com.yalantis.ucrop.MaxSizeY";

    private final Bundle extras = new Bundle();

    private UCrop(Uri source, Uri destination) {
        extras.putParcelable(EXTRA_INPUT_URI, source);
        extras.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withOptions(Options options) {
        extras.putAll(options.bundle);
        return this;
    }

    public UCrop withAspectRatio(float x, float y) {
        extras.putFloat(EXTRA_ASPECT_RATIO_X, x);
        extras.putFloat(EXTRA_ASPECT_RATIO_Y, y);
        return this;
    }

    /**
     * A ratio of 0:0 makes UCropActivity keep the source image's own ratio.
     */
    public UCrop useSourceImageAspectRatio() {
        return withAspectRatio(0, 0);
    }

    public UCrop withMaxResultSize(int width, int height) {
        extras.putInt(EXTRA_MAX_SIZE_X, width);
        extras.putInt(EXTRA_MAX_SIZE_Y, height);
        return this;
    }

    /**
     * Only this Fragment overload exists in this stub; uCrop also has start(Activity), a start
     * taking a request code, and getIntent(Context).
     */
    public void start(Context context, Fragment fragment) {
        fragment.startActivityForResult(new Intent(context, UCropActivity.class).putExtras(extras),
                REQUEST_CROP);
    }

    /**
     * This stub has no getError or RESULT_ERROR, unlike uCrop, whose activity reports a failed
     * crop under RESULT_ERROR.
     */
    public static Uri getOutput(Intent result) {
        return result.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    /**
     * Settings of uCrop's crop screen. This stand-in crops without a screen, so they are only
     * passed along in the request's extras.
     */
    public static class Options {
        private final Bundle bundle = new Bundle();

        public void setCircleDimmedLayer(boolean value) {
            bundle.putBoolean("com.yalantis.ucrop.CircleDimmedLayer", value);
        }

        public void setHideBottomControls(boolean value) {
            bundle.putBoolean("com.yalantis.ucrop.HideBottomControls", value);
        }

        public void setFreeStyleCropEnabled(boolean value) {
            bundle.putBoolean("com.yalantis.ucrop.FreeStyleCrop", value);
        }

        public void setStatusBarColor(int color) {
            bundle.putInt("com.yalantis.ucrop.StatusBarColor", color);
        }

        public void setToolbarColor(int color) {
            bundle.putInt("com.yalantis.ucrop.ToolbarColor", color);
        }

        public void setToolbarWidgetColor(int color) {
            bundle.putInt("com.yalantis.ucrop.UcropToolbarWidgetColor", color);
        }

        public void setShowCropGrid(boolean value) {
            bundle.putBoolean("com.yalantis.ucrop.ShowCropGrid", value);
        }

        public void setShowCropFrame(boolean value) {
            bundle.putBoolean("com.yalantis.ucrop.ShowCropFrame", value);
        }
    }
}
