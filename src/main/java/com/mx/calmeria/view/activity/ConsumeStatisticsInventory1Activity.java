/*
 * Lists every stored ConsumeBean in a vertical list with dividers, using
 * ConsumeStatistics1Adapter. The records are loaded in initData by an asynchronous LitePal query,
 * and the result replaces the adapter's data when it arrives.
 */
package com.mx.calmeria.view.activity;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorbeto.activitys.BasicActivity;

import com.mx.calmeria.R;
import com.mx.calmeria.adapter.ConsumeStatistics1Adapter;
import com.mx.calmeria.bean.db.ConsumeBean;

import java.util.List;

import org.litepal.LitePal;
import org.litepal.crud.callback.FindMultiCallback;

public class ConsumeStatisticsInventory1Activity extends BasicActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private ConsumeStatistics1Adapter adapter;

    @Override
    protected int getContentViewID() {
        return R.layout.activity_consume_statistics_inventory1;
    }

    @Override
    protected void initView() {
        tvTitle.setText("耗材安全库存统计");
        // The adapter is created here, so it must exist before the query callback in initData uses
        // it.
        adapter = new ConsumeStatistics1Adapter();
        recycler.setAdapter(adapter);
        recycler.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recycler.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        // Loaded in initData rather than on each resume, so table changes made while this screen
        // is paused are not reloaded by this screen.
        LitePal.findAllAsync(ConsumeBean.class).listen(new FindMultiCallback() {
            @Override
            public <T> void onFinish(List<T> t) {
                // Unchecked cast of the callback's List<T> to the ConsumeBean class that was
                // queried.
                adapter.setDatas((List<ConsumeBean>) t);
            }
        });
    }

    @Override
    protected void ResumeEvent() {

    }

    @OnClick(R.id.iv_back)
    public void onBack() {
        finish();
    }
}
