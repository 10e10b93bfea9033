/*
 * Looks up one OrderBean by the "id" extra in initData and copies its fields into the text views
 * through setText. A missing order shows a toast and closes the screen before any field is
 * touched.
 */
package com.mx.calmeria.view.activity;

import android.widget.TextView;

import cn.lorbeto.activitys.BasicActivity;

import com.mx.calmeria.R;
import com.mx.calmeria.bean.db.OrderBean;
import com.mx.calmeria.utils.ToastUtils;

import org.litepal.LitePal;

/**
 * Shows the order whose id is the "id" extra: title, numbers, name, both parties and state.
 */
public class OrderDetailActivity extends BasicActivity {

    @Override
    protected int getContentViewID() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // A missing extra gives id 0. This lookup is synchronous and runs on the calling thread.
        OrderBean bean = LitePal.find(OrderBean.class, getIntent().getIntExtra("id", 0));
        if (bean == null) {
            ToastUtils.T("该订单不存在");
            finish();
            return;
        }
        // A title of 采购 shows 采购单详情.
        setText(R.id.tv_title, String.format("%s单详情", bean.getTitle()));
        setText(R.id.tv_order_num, bean.getOrderNum());
        setText(R.id.tv_number, bean.getNumber());
        setText(R.id.tv_name, bean.getName());
        setText(R.id.tv_from_title, bean.getFromTitle());
        setText(R.id.tv_from_content, bean.getFromContent());
        setText(R.id.tv_to_title, bean.getToTitle());
        setText(R.id.tv_to_content, bean.getToContent());
        setText(R.id.tv_state, bean.getState());
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void ResumeEvent() {
    }

    /**
     * Every id passed here must name a TextView in activity_order_detail.
     */
    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }
}
