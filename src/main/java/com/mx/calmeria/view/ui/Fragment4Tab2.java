/*
 * Shows a statistics menu in which each entry opens a statistics screen. The layout comes from
 * setLayoutResourceID and the setup hooks do nothing. Clicks reach onViewClicked through
 * Fragment4Tab2_ViewBinding, which forwards all six listed ids.
 */
package com.mx.calmeria.view.ui;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import cn.lorbeto.utils.SysUtils;

import com.mx.calmeria.R;
import com.mx.calmeria.view.activity.ConsumeStatisticsEmptyActivity;
import com.mx.calmeria.view.activity.ConsumeStatisticsInventory1Activity;
import com.mx.calmeria.view.activity.ConsumeStatisticsInventoryActivity;
import com.mx.calmeria.view.base.BaseFragment;

public class Fragment4Tab2 extends BaseFragment {
    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment4tab2;
    }

    @Override
    protected void setUpView() {

    }

    @Override
    protected void setUpData() {

    }

    /**
     * Four entries open the same ConsumeStatisticsEmptyActivity and differ only in the title and
     * describe strings put into the bundle. The other two open their own activities with no
     * extras. For example, a click on fragment4tab1_baobiao puts its title and describe pair into
     * the bundle and starts ConsumeStatisticsEmptyActivity.
     */
    @OnClick({R.id.fragment4tab1_kehu, R.id.fragment4tab1_kucun, R.id.fragment4tab1_baobiao, R.id.fragment4tab1_gongyingshang, R.id.fragment4tab1_xbaobiao, R.id.fragment4tab1_anquan})
    public void onViewClicked(View view) {
        // A bundle is created on every click but passed on only for the four entries that use it;
        // the two inventory entries pass null instead.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.fragment4tab1_kehu:
                bundle.putString("title", "客户统计");
                bundle.putString("describe", "购买日期");
                SysUtils.startActivity(getContext(), ConsumeStatisticsEmptyActivity.class, bundle);
                break;
            case R.id.fragment4tab1_kucun:
                SysUtils.startActivity(getContext(), ConsumeStatisticsInventoryActivity.class, null);
                break;
            case R.id.fragment4tab1_baobiao:
                bundle.putString("title", "采购分析");
                bundle.putString("describe", "采购日期");
                SysUtils.startActivity(getContext(), ConsumeStatisticsEmptyActivity.class, bundle);
                break;
            case R.id.fragment4tab1_gongyingshang:
                bundle.putString("title", "供应商统计");
                bundle.putString("describe", "供应日期");
                SysUtils.startActivity(getContext(), ConsumeStatisticsEmptyActivity.class, bundle);
                break;
            case R.id.fragment4tab1_xbaobiao:
                bundle.putString("title", "销售分析");
                bundle.putString("describe", "销售日期");
                SysUtils.startActivity(getContext(), ConsumeStatisticsEmptyActivity.class, bundle);
                break;
            case R.id.fragment4tab1_anquan:
                SysUtils.startActivity(getContext(), ConsumeStatisticsInventory1Activity.class, null);
                break;
        }
    }
}
