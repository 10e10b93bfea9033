// Stand-in for WheelView's WheelArrayAdapter: a list of items, each drawn by getDrawable.
package com.lukedeighton.wheelview.adapter;

import android.graphics.drawable.Drawable;

import java.util.List;

/**
 * Holds the items; a subclass supplies the drawable shown for each position.
 */
public abstract class WheelArrayAdapter<T> {
    private final List<T> items;

    public WheelArrayAdapter(List<T> items) {
        this.items = items;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public int getCount() {
        return items.size();
    }

    public abstract Drawable getDrawable(int position);
}
