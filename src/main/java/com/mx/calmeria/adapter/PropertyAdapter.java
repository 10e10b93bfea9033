/*
 * RecyclerView adapter for property categories: setDatas replaces the adapter's own copy, and each
 * row shows a name and a coding. A tap opens PropertyActivity for the tapped entry, passing its
 * id, top set to false, and its name as the title.
 */
package com.mx.calmeria.adapter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lorbeto.utils.SysUtils;

import com.mx.calmeria.R;
import com.mx.calmeria.bean.db.PropertyBean;
import com.mx.calmeria.view.activity.PropertyActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Child categories of one category; a tap opens PropertyActivity for that child.
 */
public class PropertyAdapter extends RecyclerView.Adapter<PropertyAdapter.ViewHolder> {

    /**
     * The adapter's own copy; edits to the caller's list appear only after another setDatas.
     */
    private final List<PropertyBean> datas = new ArrayList<>();

    /**
     * Null is ignored and the existing rows are kept.
     */
    public void setDatas(List<PropertyBean> datas) {
        if (datas != null) {
            this.datas.clear();
            this.datas.addAll(datas);
            // Redraws every row, because the whole list may have changed.
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_property, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PropertyBean b = datas.get(position);
        holder.tvName.setText(b.getName());
        holder.tvCoding.setText("编号: " + b.getCoding());
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvCoding;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.property_item_name);
            tvCoding = itemView.findViewById(R.id.property_item_coding);
            itemView.setOnClickListener(v -> {
                int pos = getAdapterPosition();
                // The position is NO_POSITION while the row is being removed or laid out; the tap
                // is then ignored rather than indexing with -1.
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                // Read at tap time, so the extras come from the current data rather than from the
                // data the row was bound with.
                PropertyBean b = datas.get(pos);
                Bundle bundle = new Bundle();
                bundle.putInt("id", b.getId());
                // top is always false from here, unlike a caller that opens a category at the top
                // level.
                bundle.putBoolean("top", false);
                bundle.putString("title", b.getName());
                SysUtils.startActivity(v.getContext(), PropertyActivity.class, bundle);
            });
        }
    }
}
