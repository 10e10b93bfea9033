/*
 * Draws its text in white, centred in its bounds, and picks the text size at draw time so it fits
 * the current bounds. Alpha and colour filter are applied to the same paint.
 */
package com.mx.calmeria.view.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A Drawable that draws one line of text centred in its bounds, sized to fit.
 */
public class TextDrawable extends Drawable {

    private final String text;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TextDrawable(String text) {
        // Null becomes empty text, which draw skips.
        this.text = text == null ? "" : text;
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        if (b.isEmpty() || text.isEmpty()) {
            return;
        }
        // The size is the smaller of a third of the height and 80% of the width divided by the
        // character count. Bounds of 90 by 60 with three characters give min(20, 24) = 20.
        paint.setTextSize(Math.min(b.height() / 3f, b.width() * 0.8f / text.length()));
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Shifting by half of ascent plus descent puts the text's vertical middle on the centre
        // line.
        float y = b.exactCenterY() - (fm.ascent + fm.descent) / 2;
        canvas.drawText(text, b.exactCenterX(), y, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because only the glyphs are painted.
        return PixelFormat.TRANSLUCENT;
    }
}
