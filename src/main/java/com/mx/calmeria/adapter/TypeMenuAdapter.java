/*
 * Shows a mixed list of objects in a ListView as one-line menu rows, picking each label by the
 * runtime type of the element. Views are recycled with a HorView holder kept in the view tag. The
 * list given to the constructor is held by reference, and a null list gives no rows.
 */
package com.mx.calmeria.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mx.calmeria.R;
import com.mx.calmeria.bean.db.CustomerBean;
import com.mx.calmeria.bean.db.HubBean;
import com.mx.calmeria.bean.db.HubLocation;
import com.mx.calmeria.bean.db.HubTypeBean;
import com.mx.calmeria.bean.db.PropertyBean;
import com.mx.calmeria.bean.db.PropertyClassifyBean;

import java.util.List;

/**
 * listview适配器
 */
public class TypeMenuAdapter extends BaseAdapter {
    Context context;
    /**
     * Elements may be plain strings or any of the six bean types checked in getView. Other objects
     * are accepted but set no text.
     */
    List<Object> list;

    public TypeMenuAdapter(Context context, List<Object> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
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
            // A new row inflates the layout and binds a holder once. Later calls for a recycled
            // view take the holder back from its tag.
            view = LayoutInflater.from(context).inflate(R.layout.typemenu_item, null);
            holder = new HorView(view);
            view.setTag(holder);
        } else {
            holder = (HorView) view.getTag();
        }
        Object o = list.get(i);
        // The checks run in order and the first matching type wins. An element of none of these
        // types, or null, leaves the title untouched, so a recycled row keeps its previous label.
        if (o instanceof PropertyClassifyBean) {
            PropertyClassifyBean bean = (PropertyClassifyBean) o;
            holder.title.setText(bean.getName());
        } else if (o instanceof CustomerBean) {
            CustomerBean bean = (CustomerBean) o;
            holder.title.setText(bean.getName());
        } else if (o instanceof String) {
            // A string is shown as it is, with no name lookup.
            String type = (String) o;
            holder.title.setText(type);
        } else if (o instanceof HubBean) {
            HubBean bean = (HubBean) o;
            holder.title.setText(bean.getName());
        } else if (o instanceof HubTypeBean) {
            HubTypeBean bean = (HubTypeBean) o;
            holder.title.setText(bean.getName());
        } else if (o instanceof HubLocation) {
            HubLocation bean = (HubLocation) o;
            holder.title.setText(bean.getName());
        } else if (o instanceof PropertyBean) {
            PropertyBean bean = (PropertyBean) o;
            holder.title.setText(bean.getName());
        }
        return view;
    }

    public static class HorView {
        @BindView(R.id.typemenu_item_title)
        TextView title;

        public HorView(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
