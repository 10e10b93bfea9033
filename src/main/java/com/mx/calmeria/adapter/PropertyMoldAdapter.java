/*
 * Renders PropertyMold entries in a ListView. Each row has a fixed icon, a title and a
 * template-name line, plus optional amount and location lines. The isNoMold flag is read at every
 * bind to decide whether the extra lines appear, so a change made through setNoMold reaches
 * visible rows only once they are bound again. Rows reuse views and HorView holders through the
 * view tag.
 */
package com.mx.calmeria.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mx.calmeria.R;
import com.mx.calmeria.bean.db.PropertyMold;

import java.util.List;

/**
 * @ClassName: PropertyMoldAdapter
 */
public class PropertyMoldAdapter extends BaseAdapter {
    private Context context;
    private List<PropertyMold> list;
    /**
     * 是否显示金额和库位
     */
    private boolean isNoMold;

    public PropertyMoldAdapter(Context context, List<PropertyMold> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView is never asked for a row.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        HorView holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.propertymold_item, null);
            holder = new HorView(view);
            view.setTag(holder);
        } else {
            holder = (HorView) view.getTag();
        }
        PropertyMold mold = list.get(i);
        // Every row gets the same icon resource; the item's own data does not choose it.
        holder.img.setImageResource(R.mipmap.dicon);
        holder.title.setText(mold.getName());
        holder.subTitle.setText("模板名称: " + mold.getPropertyName());
        // Visibility is set in both branches because a recycled row may still carry the other
        // state from its last use.
        if (isNoMold) {
            holder.price.setVisibility(View.VISIBLE);
            holder.hub.setVisibility(View.VISIBLE);
            holder.price.setText("金额: " + mold.getPrice());
            // An empty or null hub prints as nothing after the label, not as "null".
            holder.hub.setText("库位: " + (TextUtils.isEmpty(mold.getHub()) ? "" : mold.getHub()));
        } else {
            holder.price.setVisibility(View.GONE);
            holder.hub.setVisibility(View.GONE);
        }
        return view;
    }

    public boolean isNoMold() {
        return isNoMold;
    }

    /**
     * This only stores the flag. Call notifyDataSetChanged afterwards to redraw the rows already
     * on screen.
     */
    public void setNoMold(boolean noMold) {
        isNoMold = noMold;
    }

    public static class HorView {
        @BindView(R.id.propertymold_item_img)
        ImageView img;
        @BindView(R.id.propertymold_item_title)
        TextView title;
        @BindView(R.id.propertymold_item_subtitle)
        TextView subTitle;
        @BindView(R.id.propertymold_item_price)
        TextView price;
        @BindView(R.id.propertymold_item_hub)
        TextView hub;

        public HorView(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
