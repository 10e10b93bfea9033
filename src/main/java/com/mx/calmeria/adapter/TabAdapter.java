/*
 * Shows a string array as a ListView of single-title rows, caching each row's TextView in a
 * HorView stored on the view tag. The array is held by reference, and a null array gives no rows.
 */
package com.mx.calmeria.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mx.calmeria.R;

/**
 * listview适配器
 *
 */
public class TabAdapter extends BaseAdapter {
    private Context context;
    private String[] titles;

    public TabAdapter(Context context, String[] titles) {
        this.context = context;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return titles == null ? 0 : titles.length;
    }

    @Override
    public Object getItem(int i) {
        return titles[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        HorView holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.tab_item, null);
            holder = new HorView();
            // The lookup runs only when the row view is first inflated. Recycled rows reuse the
            // cached reference.
            holder.title = view.findViewById(R.id.tab_item_title);
            view.setTag(holder);
        } else {
            holder = (HorView) view.getTag();
        }
        // The title is reset on every call, so a recycled row never keeps its previous text.
        holder.title.setText(titles[i]);
        return view;
    }

    class HorView {
        TextView title;
    }
}
