/*
 * Shows every stored ConsumeBean record in a vertical list with dividers, and the insert button
 * opens ConsumeDetailActivity. The list is reloaded from LitePal asynchronously on each onResume,
 * so the list matches the database whenever the screen comes back to the foreground.
 */
package com.mx.calmeria.view.activity;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorbeto.activitys.BasicActivity;
import cn.lorbeto.utils.SysUtils;

import com.mx.calmeria.R;
import com.mx.calmeria.adapter.ConsumeAdapter;
import com.mx.calmeria.bean.db.ConsumeBean;

import java.util.List;

import org.litepal.LitePal;
import org.litepal.crud.callback.FindMultiCallback;

public class ConsumeManagerActivity extends BasicActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private ConsumeAdapter adapter;

    @Override
    protected int getContentViewID() {
        return R.layout.activity_consume_manager;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tvTitle.setText("耗材");
        adapter = new ConsumeAdapter();
        recycler.setAdapter(adapter);
        recycler.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recycler.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Queried on every resume rather than once in initData, so the list is refreshed each time
        // this screen returns; it relies on initView having already created the adapter.
        LitePal.findAllAsync(ConsumeBean.class).listen(new FindMultiCallback() {
            @Override
            public <T> void onFinish(List<T> t) {
                // The generic callback hands back List<T>; this unchecked cast matches the
                // ConsumeBean class queried above.
                adapter.setDatas((List<ConsumeBean>) t);
            }
        });

    }

    @Override
    protected void ResumeEvent() {

    }

    @OnClick(R.id.bt_insert)
    public void onViewClicked() {
        // Only navigates; the list on this screen is refreshed by onResume when the user comes
        // back.
        SysUtils.startActivity(this, ConsumeDetailActivity.class, null);
    }

    @OnClick(R.id.iv_back)
    public void onBack() {
        finish();
    }
}
