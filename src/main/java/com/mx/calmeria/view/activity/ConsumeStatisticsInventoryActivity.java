/*
 * Draws a bar chart of stored ConsumeBean counts. initData asynchronously loads all ConsumeBean
 * rows, turns each one into a (name, count) pair, and hands the pairs to the BarChartView together
 * with the largest count plus 10. The title is set in initView.
 */
package com.mx.calmeria.view.activity;

import android.util.Pair;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorbeto.activitys.BasicActivity;

import com.google.android.gms.common.util.CollectionUtils;
import com.mx.calmeria.R;
import com.mx.calmeria.bean.db.ConsumeBean;
import com.mx.calmeria.view.widget.BarChartView;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;
import org.litepal.crud.callback.FindMultiCallback;

public class ConsumeStatisticsInventoryActivity extends BasicActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.mcharView)
    BarChartView chartView;

    @Override
    protected int getContentViewID() {
        return R.layout.activity_consume_statistics_inventory;
    }

    @Override
    protected void initData() {
        LitePal.findAllAsync(ConsumeBean.class).listen(new FindMultiCallback() {
            @Override
            public <T> void onFinish(List<T> t) {
                // CollectionUtils.isEmpty is true for both null and an empty list, so when no rows
                // come back the chart is left untouched.
                if(!CollectionUtils.isEmpty(t)){
                    List<ConsumeBean> beans= (List<ConsumeBean>) t;
                    // Starts at 0, so if every count is zero or negative, the value passed on is
                    // 10.
                    int maxCount=0;
                    ArrayList<Pair<String, Double>>  chartData = new ArrayList<>();
                    for(ConsumeBean bean:beans){
                        if(bean.getCount()>maxCount){
                            maxCount=bean.getCount();
                        }
                        // Pairs keep the query's row order, and names are not merged, so two rows
                        // with the same name give two entries.
                        chartData.add(new Pair<>(bean.getName(),Double.valueOf(bean.getCount())));
                    }
                    // Passes the largest count plus 10; for example, counts 5, 12 and 7 give 22.
                    chartView.addChartData(chartData, maxCount + 10);
                }
            }
        });
    }

    @Override
    protected void initView() {
        tvTitle.setText("耗材库存统计");
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void ResumeEvent() {

    }

    @OnClick(R.id.iv_back)
    public void onBack() {
        finish();
    }
}
