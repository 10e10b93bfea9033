/*
 * Draws a bar chart from (label, value) pairs. addChartData stores the pairs and the top of the
 * scale, then requests a redraw. onDraw gives each pair an equal slot between the paddings and
 * reserves one and a half text heights above and below for the value and label text.
 */
package com.mx.calmeria.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Bar chart: one bar per (label, value) pair, heights scaled to a given maximum, the value above
 * each bar and the label under it.
 */
public class BarChartView extends View {

    /**
     * addChartData copies the entries in, so later changes to the caller's list do not show.
     */
    private final List<Pair<String, Double>> data = new ArrayList<>();
    /**
     * The value that fills the full bar height. A value of 0 leaves every bar flat.
     */
    private double max;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChartView(Context context) {
        this(context, null);
    }

    public BarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint.setColor(Color.parseColor("#3F8EFC"));
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * Replaces the bars; a max of 0 or less scales to the largest value.
     */
    public void addChartData(List<Pair<String, Double>> pairs, int max) {
        data.clear();
        if (pairs != null) {
            data.addAll(pairs);
        }
        // With max 0 and values 3, 8 and 5, top becomes 8, so the bar for 8 fills the full height.
        double top = max;
        if (top <= 0) {
            for (Pair<String, Double> p : data) {
                // Null values count as 0.
                top = Math.max(top, p.second == null ? 0 : p.second);
            }
        }
        this.max = top;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data.isEmpty()) {
            return;
        }
        float text = textPaint.getTextSize();
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float top = getPaddingTop() + text * 1.5f;
        float bottom = getHeight() - getPaddingBottom() - text * 1.5f;
        // Nothing is drawn if the padding and text margins leave no room.
        if (right <= left || bottom <= top) {
            return;
        }
        canvas.drawLine(left, bottom, right, bottom, textPaint);
        float slot = (right - left) / data.size();
        for (int i = 0; i < data.size(); i++) {
            Pair<String, Double> p = data.get(i);
            // Null and negative values are drawn as 0.
            double v = p.second == null ? 0 : Math.max(0, p.second);
            // Values above max are clipped to full height. With max 10, a value of 4 takes 40% of
            // the height.
            float h = max > 0 ? (float) (Math.min(v, max) / max * (bottom - top)) : 0;
            float cx = left + slot * (i + 0.5f);
            // Each bar covers the middle 60% of its slot.
            canvas.drawRect(cx - slot * 0.3f, bottom - h, cx + slot * 0.3f, bottom, barPaint);
            // The value is truncated to a whole number, so 7.9 shows as 7.
            canvas.drawText(String.valueOf((long) v), cx, bottom - h - text * 0.4f, textPaint);
            canvas.drawText(p.first == null ? "" : p.first, cx, bottom + text * 1.2f, textPaint);
        }
    }
}
