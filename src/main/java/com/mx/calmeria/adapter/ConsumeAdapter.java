/*
 * RecyclerView adapter for consumables: setDatas replaces the adapter's own copy of the rows, and
 * each row shows a name and a count. A tap starts ConsumeDetailActivity with the row's id as the
 * "id" extra.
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
import com.mx.calmeria.bean.db.ConsumeBean;
import com.mx.calmeria.view.activity.ConsumeDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Consumables list; a tap opens ConsumeDetailActivity for the row's id.
 */
public class ConsumeAdapter extends RecyclerView.Adapter<ConsumeAdapter.ViewHolder> {

    /**
     * The adapter's own copy; later changes to the caller's list show up only after another
     * setDatas.
     */
    private final List<ConsumeBean> datas = new ArrayList<>();

    /**
     * Null is ignored and the existing rows are kept.
     */
    public void setDatas(List<ConsumeBean> datas) {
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
                .inflate(R.layout.item_consume, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ConsumeBean b = datas.get(position);
        holder.tvName.setText(b.getName());
        holder.tvCount.setText("数量: " + b.getCount());
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Not static, so the click handler can read the adapter's datas.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvCount;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.consume_item_name);
            tvCount = itemView.findViewById(R.id.consume_item_count);
            itemView.setOnClickListener(v -> {
                int pos = getAdapterPosition();
                // The position is NO_POSITION while the row is being removed or laid out; the tap
                // is then ignored rather than indexing with -1.
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                Bundle bundle = new Bundle();
                // Read at tap time, so the id comes from the current data rather than from the
                // data the row was bound with.
                bundle.putInt("id", datas.get(pos).getId());
                SysUtils.startActivity(v.getContext(), ConsumeDetailActivity.class, bundle);
            });
        }
    }
}
