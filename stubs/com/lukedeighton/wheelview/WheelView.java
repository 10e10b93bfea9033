// Stand-in for lukedeighton's WheelView: shows every adapter item on a ring, taps report the index.
package com.lukedeighton.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.lukedeighton.wheelview.adapter.WheelArrayAdapter;

/**
 * Each item is a direct child view (in adapter order) that paints the adapter's drawable over its
 * own bounds, whatever the drawable's intrinsic size; the items are laid out evenly on a circle
 * starting at the top. A tap calls the listener with the item's position and whether it was the
 * selected item (the last one tapped), then selects it.
 */
public class WheelView extends ViewGroup {

    /**
     * Told when an item is tapped.
     */
    public interface OnWheelItemClickListener {
        void onWheelItemClick(WheelView parent, int position, boolean isSelected);
    }

    private OnWheelItemClickListener listener;
    private int selectedPosition;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Here items never move once laid out, and the selection changes only by taps; the library's
     * WheelView turns under drag and fling.
     */
    public void setAdapter(WheelArrayAdapter<?> adapter) {
        removeAllViews();
        selectedPosition = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = new View(getContext());
            item.setBackground(adapter.getDrawable(i));
            final int position = i;
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean wasSelected = position == selectedPosition;
                    selectedPosition = position;
                    if (listener != null) {
                        listener.onWheelItemClick(WheelView.this, position, wasSelected);
                    }
                }
            });
            addView(item);
        }
    }

    public void setOnWheelItemClickListener(OnWheelItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int fallback = (int) (300 * getResources().getDisplayMetrics().density);
        int width = resolveSize(fallback, widthMeasureSpec);
        int height = resolveSize(fallback, heightMeasureSpec);
        int itemSpec = MeasureSpec.makeMeasureSpec(itemSize(width, height), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(itemSpec, itemSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        int size = itemSize(width, height);
        double radius = (Math.min(width, height) - size) / 2.0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            double angle = -Math.PI / 2 + 2 * Math.PI * i / count;
            int cx = (int) Math.round(width / 2.0 + radius * Math.cos(angle));
            int cy = (int) Math.round(height / 2.0 + radius * Math.sin(angle));
            getChildAt(i).layout(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
        }
    }

    private static int itemSize(int width, int height) {
        return Math.min(width, height) * 2 / 7;
    }
}
