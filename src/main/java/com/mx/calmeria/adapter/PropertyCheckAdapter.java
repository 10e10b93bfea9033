/*
 * Renders PropertyCheck entries in a ListView. Each row's view and its HorView holder are reused
 * through the view tag. The list passed to the constructor is kept by reference, so changes to it
 * appear only after the owner calls notifyDataSetChanged.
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
import com.mx.calmeria.bean.db.PropertyCheck;

import java.util.List;

/**
 * listview适配器
 *
 */
public class PropertyCheckAdapter extends BaseAdapter {
    Context context;
    List<PropertyCheck> list;

    public PropertyCheckAdapter(Context context, List<PropertyCheck> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no getView call can reach list.get.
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
        // A new view gets a holder stored as its tag. A recycled view already carries one, so the
        // view lookups happen only once per view.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.propertycheck_item, null);
            holder = new HorView(view);
            view.setTag(holder);
        } else {
            holder = (HorView) view.getTag();
        }
        PropertyCheck check = list.get(i);
        holder.name.setText(check.getName());
        holder.user.setText("盘点人：" + check.getUser());
        // Progress is shown as done over total. For example, 3 checked out of 10 gives "已盘点：3/10".
        holder.check.setText("已盘点：" + check.getCheckCout() + "/" + check.getTotalCheck());
        // The last label depends only on isCheck: the finished text when it is true, the
        // not-counted text otherwise.
        if (check.isCheck()) {
            holder.uncheck.setText("盘点结束");
        } else {
            holder.uncheck.setText("未盘点");
        }
        holder.date.setText(check.getDate());
        return view;
    }

    public static class HorView {
        @BindView(R.id.propertycheck_item_name)
        TextView name;
        @BindView(R.id.propertycheck_item_user)
        TextView user;
        @BindView(R.id.propertycheck_item_check)
        TextView check;
        @BindView(R.id.propertycheck_item_uncheck)
        TextView uncheck;
        @BindView(R.id.propertycheck_item_date)
        TextView date;

        public HorView(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
