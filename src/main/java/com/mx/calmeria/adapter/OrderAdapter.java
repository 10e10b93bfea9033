/*
 * Shows stored orders in a RecyclerView. setDatas copies a list into the adapter's own backing
 * list, and onBindViewHolder fills each row from that list. The holder attaches tap and long-press
 * handlers that read the same list by adapter position. A tap opens the detail screen for that
 * order's id, and a confirmed long press removes the order from the list and calls delete on it.
 * Because the handlers index into datas when the event fires, the list must match what the view
 * shows.
 */
package com.mx.calmeria.adapter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorbeto.utils.SysUtils;

import com.bumptech.glide.Glide;
import com.mx.calmeria.R;
import com.mx.calmeria.bean.db.OrderBean;
import com.mx.calmeria.utils.DialogUtils;
import com.mx.calmeria.view.activity.OrderDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.ViewHolder> {

    /**
     * The adapter owns this list, and getDatas returns this same instance. Edits made through it
     * reach the screen only after a notify call.
     */
    private ArrayList<OrderBean> datas=new ArrayList<>();


    public ArrayList<OrderBean> getDatas() {
        return datas;
    }

    /**
     * A null argument leaves the current rows as they are. Any other list, an empty one included,
     * replaces the contents with a copy and redraws every row.
     */
    public void setDatas(List<OrderBean> datas) {
        if(datas!=null) {
            this.datas.clear();
            this.datas.addAll(datas);
            this.notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OrderBean b=datas.get(position);
        Glide.with(holder.imageView).load(b.getFormworkImage()).into(holder.imageView);
        holder.tvName.setText(b.getName());
        holder.tvNumber.setText(String.format("单号:%s",b.getOrderNum()));
        // Type values 0 and 1 show the from-side title and content. Any other value, negatives
        // included, shows the to-side pair.
        if (b.getType() == 0 || b.getType() == 1) {
            holder.tvStaffTitle.setText(b.getFromTitle());
            holder.tvStaffContent.setText(b.getFromContent());
        } else {
            holder.tvStaffTitle.setText(b.getToTitle());
            holder.tvStaffContent.setText(b.getToContent());
        }
        holder.tvState.setText(b.getState());
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.imageView)
        ImageView imageView;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_staff_title)
        TextView tvStaffTitle;
        @BindView(R.id.tv_staff_content)
        TextView tvStaffContent;


        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(v -> {
                // The position is read when the click happens, so the order opened matches the
                // current list even after removals have shifted rows.
                OrderBean b=datas.get(getAdapterPosition());
                Bundle bundle = new Bundle();
                // Only the id is passed to the detail screen, under the key "id".
                bundle.putInt("id", b.getId());
                SysUtils.startActivity(v.getContext(), OrderDetailActivity.class, bundle);

            });

            // Asks for confirmation first. On confirm, the item is taken out of the list, delete
            // is called on it, and the removal is announced to the view. The long press is
            // consumed, so releasing it does not also open the detail screen.
            itemView.setOnLongClickListener(v -> {
                DialogUtils.showHitDialog(v.getContext(), "是否删除该项?", "取消", "确定", v1 -> {
                    OrderBean b=datas.remove(getAdapterPosition());
                    b.delete();
                    notifyItemRemoved(getAdapterPosition());
                });
                return true;
            });
        }
    }
}
