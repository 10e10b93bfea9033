/*
 * RecyclerView adapter for stock levels: setDatas replaces the adapter's own copy of the
 * consumables. Each row shows the name, the current count and the min–max pair; for example, a
 * count of 5 with a range of 2 - 10. Rows have no click handling.
 */
package com.mx.calmeria.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mx.calmeria.R;
import com.mx.calmeria.bean.db.ConsumeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Safety stock list: each consumable's name, count and safe range minCount–maxCount.
 */
public class ConsumeStatistics1Adapter extends RecyclerView.Adapter<ConsumeStatistics1Adapter.ViewHolder> {

    /**
     * The adapter's own copy; edits to the caller's list appear only after another setDatas.
     */
    private final List<ConsumeBean> datas = new ArrayList<>();

    /**
     * Null is ignored and the existing rows are kept.
     */
    public void setDatas(List<ConsumeBean> datas) {
        if (datas != null) {
            this.datas.clear();
            this.datas.addAll(datas);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_consume_statistics1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ConsumeBean b = datas.get(position);
        holder.tvName.setText(b.getName());
        holder.tvCount.setText("库存: " + b.getCount());
        // Shows min and max as stored; nothing here compares the count against them.
        holder.tvRange.setText("安全库存: " + b.getMinCount() + " - " + b.getMaxCount());
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Static because rows have no click handler and need nothing from the adapter.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvCount;
        final TextView tvRange;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.consume_stat_item_name);
            tvCount = itemView.findViewById(R.id.consume_stat_item_count);
            tvRange = itemView.findViewById(R.id.consume_stat_item_range);
        }
    }
}
