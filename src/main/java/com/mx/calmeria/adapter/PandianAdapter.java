/*
 * Lists PandianBean records in a RecyclerView. setDatas copies the incoming list into a list the
 * adapter owns, and onBindViewHolder writes six text fields per row from it. Rows have no click or
 * long-press handlers.
 */
package com.mx.calmeria.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mx.calmeria.R;
import com.mx.calmeria.bean.db.PandianBean;

import java.util.ArrayList;
import java.util.List;

public class PandianAdapter extends RecyclerView.Adapter<PandianAdapter.ViewHolder> {

    private ArrayList<PandianBean> datas=new ArrayList<>();


    public ArrayList<PandianBean> getDatas() {
        return datas;
    }

    /**
     * Null is ignored. Any other list, an empty one included, replaces the rows and triggers a
     * full redraw.
     */
    public void setDatas(List<PandianBean> datas) {
        if(datas!=null) {
            this.datas.clear();
            this.datas.addAll(datas);
            this.notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pandian,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PandianBean b=datas.get(position);
        // The badge shows only the first character of the staff string, so staff must be non-null
        // and non-empty here. For example, "abc" shows "a".
        holder.tvSurname.setText(b.getStaff().subSequence(0,1));
        holder.tvName.setText(b.getName());
        holder.tvDate.setText(b.getDate());
        // The same staff string also fills the labelled staff field in full.
        holder.tvStaff.setText(String.format("盘点人: %s",b.getStaff()));
        // The count is formatted with %s, so whatever getCount returns is printed through its
        // string form.
        holder.tvCount.setText(String.format("已盘点: %s",b.getCount()));
        holder.tvState.setText(b.getState());
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.tv_surname)
        TextView tvSurname;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_staff)
        TextView tvStaff;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.tv_state)
        TextView tvState;


        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
