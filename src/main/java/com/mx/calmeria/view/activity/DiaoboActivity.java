/*
 * Lists every PandianBean row in a RecyclerView, loaded asynchronously by LitePal each time
 * ResumeEvent runs, so a row added in PandianInsertActivity shows after returning here. initView
 * creates the adapter before any load can reach it, and initEvent wires the back and add buttons.
 */
package com.mx.calmeria.view.activity;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.lorbeto.activitys.BasicActivity;
import cn.lorbeto.utils.SysUtils;

import com.mx.calmeria.R;
import com.mx.calmeria.adapter.PandianAdapter;
import com.mx.calmeria.bean.db.PandianBean;

import java.util.List;

import org.litepal.LitePal;
import org.litepal.crud.callback.FindMultiCallback;

/**
 * Consumable transfer / stocktaking list, titled by the "title" extra. Every PandianBean row is
 * listed and reloaded on each resume; 新增 opens PandianInsertActivity.
 */
public class DiaoboActivity extends BasicActivity {
    /**
     * Created in initView and filled only by the load in ResumeEvent. Each load replaces the whole
     * list.
     */
    private PandianAdapter adapter;

    @Override
    protected int getContentViewID() {
        return R.layout.activity_diaobo;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        RecyclerView recycler = findViewById(R.id.recycler);
        adapter = new PandianAdapter();
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_add).setOnClickListener(v ->
                SysUtils.startActivity(this, PandianInsertActivity.class, null));
    }

    @Override
    protected void ResumeEvent() {
        // No condition is applied, so all rows are read again on every resume.
        LitePal.findAllAsync(PandianBean.class).listen(new FindMultiCallback() {
            @Override
            public <T> void onFinish(List<T> list) {
                // The unchecked cast holds because the query was for PandianBean.class.
                adapter.setDatas((List<PandianBean>) list);
            }
        });
    }
}
