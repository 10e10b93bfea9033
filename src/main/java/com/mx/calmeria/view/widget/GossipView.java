/*
 * Draws items as a ring of equal pieces that starts at the top and runs clockwise, with a white
 * disc covering the centre, and turns each finished touch into a position for the listener. The
 * piece count set by setNumber fixes the angle of every piece. Only the first min(number, items)
 * pieces are drawn and hit-tested, so with fewer items than number part of the ring stays empty.
 * onDraw and hit share outerRadius and the 0.4 inner ratio, so drawing and hit testing agree.
 */
package com.mx.calmeria.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A ring cut into equal pieces, clockwise from the top, each labelled with its item's title. A tap
 * on a piece reports the item's index, on the centre -2, outside the ring -1.
 */
public class GossipView extends View {

    /**
     * One piece: its label and the index reported when it is tapped.
     */
    public static class GossipItem {
        /**
         * index is what a tap reports, and it need not match the item's place in the list.
         */
        final String title;
        final int index;

        public GossipItem(String title, int index) {
            this.title = title;
            this.index = index;
        }
    }

    public interface OnPieceClickListener {
        void onPieceClick(int position);
    }

    /**
     * Pieces cycle through these colours, so the seventh piece reuses the first colour.
     */
    private static final int[] COLORS = {0xFF4FC3F7, 0xFF81C784, 0xFFFFB74D, 0xFFE57373, 0xFFBA68C8, 0xFF4DB6AC};

    private final List<GossipItem> items = new ArrayList<>();
    /**
     * Set separately from items. Pieces are drawn only while it is positive.
     */
    private int number;
    private OnPieceClickListener listener;
    private final Paint piecePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public GossipView(Context context) {
        super(context);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setItems(List<GossipItem> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        invalidate();
    }

    /**
     * How many pieces the ring is cut into.
     */
    public void setNumber(int number) {
        this.number = number;
        invalidate();
    }

    public void setOnPieceClickListener(OnPieceClickListener listener) {
        this.listener = listener;
    }

    /**
     * Ninety percent of half the smaller content side. A 300 by 200 view without padding gives 90.
     */
    private float outerRadius() {
        return Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f * 0.9f;
    }

    /**
     * With number 8 and five items, five pieces are drawn and the other three slots stay empty.
     */
    private int pieces() {
        return Math.min(number, items.size());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int n = pieces();
        float r = outerRadius();
        if (n <= 0 || r <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float inner = r * 0.4f;
        // Divides by number, not by the drawn count, so every slot keeps the same angle whatever
        // the item count.
        float sweep = 360f / number;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        for (int i = 0; i < n; i++) {
            piecePaint.setColor(COLORS[i % COLORS.length]);
            // Starting at -90 degrees puts the first piece's leading edge at the top.
            float start = -90 + i * sweep;
            // One degree is trimmed from each side, leaving a gap between neighbouring pieces.
            canvas.drawArc(oval, start + 1, sweep - 2, true, piecePaint);
            double mid = Math.toRadians(start + sweep / 2);
            // Labels sit halfway between the inner disc and the outer edge, at the piece's middle
            // angle.
            float lr = (r + inner) / 2;
            // Subtracting half of ascent plus descent centres the text vertically on that point.
            canvas.drawText(items.get(i).title, cx + (float) (lr * Math.cos(mid)),
                    cy + (float) (lr * Math.sin(mid)) - (fm.ascent + fm.descent) / 2, textPaint);
        }
        // The disc is drawn last so it covers the inner ends of the pieces.
        piecePaint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, inner, piecePaint);
    }

    /**
     * The item index under (x, y), -2 for the centre, -1 outside the ring or an empty piece.
     */
    private int hit(float x, float y) {
        float dx = x - getWidth() / 2f;
        float dy = y - getHeight() / 2f;
        double d = Math.hypot(dx, dy);
        float r = outerRadius();
        // The centre test uses 0.4 of the radius, the same ratio as the drawn disc.
        if (d < r * 0.4f) {
            return -2;
        }
        if (d > r || number <= 0) {
            return -1;
        }
        // atan2 measures from the right and, with y pointing down, turns clockwise on screen.
        // Adding 90 moves zero to the top, and adding 360 before the modulo keeps the result
        // positive. A point straight right of the centre gives 90, which with number 4 is piece 1.
        double angle = (Math.toDegrees(Math.atan2(dy, dx)) + 90 + 360) % 360;
        int piece = (int) (angle / (360.0 / number));
        return piece < pieces() ? items.get(piece).index : -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the finger lifting counts, so a press that moves reports where it ended.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int position = hit(event.getX(), event.getY());
            if (listener != null) {
                listener.onPieceClick(position);
            }
            // performClick keeps accessibility click handling in step with the touch.
            performClick();
        }
        // Returning true for every action keeps the gesture coming to this view, so ACTION_UP
        // arrives.
        return true;
    }
}
