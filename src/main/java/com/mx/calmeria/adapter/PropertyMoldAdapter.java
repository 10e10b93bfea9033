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
        // A null list gives zero rows, so getItem and getView are not reached.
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
        HorView view_i;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.propertymold_item, null);
            view_i = new HorView(view);
            view.setTag(view_i);
        } else {
            view_i = (HorView) view.getTag();
        }
        PropertyMold mold = list.get(i);
        // Every row gets the same fixed icon. It is set on each bind because rows are reused.
        view_i.img.setImageResource(R.mipmap.dicon);
        view_i.title.setText(mold.getName());
        view_i.subTitle.setText("模板名称: " + mold.getPropertyName());
        // Both branches set the visibility, because a reused row keeps whatever visibility its
        // previous item left.
        if (isNoMold) {
            view_i.price.setVisibility(View.VISIBLE);
            view_i.hub.setVisibility(View.VISIBLE);
            view_i.price.setText("金额: " + mold.getPrice());
            // A null or empty hub shows the label with no value after it.
            view_i.hub.setText("库位: " + (TextUtils.isEmpty(mold.getHub()) ? "" : mold.getHub()));
        } else {
            view_i.price.setVisibility(View.GONE);
            view_i.hub.setVisibility(View.GONE);
        }
        return view;
    }

    public boolean isNoMold() {
        return isNoMold;
    }

    /**
     * No notify happens here. Rows already on screen keep their old visibility until they are
     * bound again.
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
