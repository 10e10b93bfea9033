package com.mx.calmeria.view.ui;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import cn.lorbeto.utils.SysUtils;

import com.mx.calmeria.R;
import com.mx.calmeria.view.activity.ConsumeStatisticsEmptyActivity;
import com.mx.calmeria.view.activity.ConsumeStatisticsInventoryActivity;
import com.mx.calmeria.view.activity.PropertyClientActivity;
import com.mx.calmeria.view.base.BaseFragment;

/**
 * Asset report menu. The customer entry opens PropertyClientActivity; the others open the report
 * screens the way Fragment4Tab2 does.
 */
public class Fragment4Tab1 extends BaseFragment {
    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment4tab1;
    }

    @Override
    protected void setUpView() {

    }

    @Override
    protected void setUpData() {

    }

    @OnClick({R.id.fragment4tab1_kucun, R.id.fragment4tab1_qixian, R.id.fragment4tab1_baobiao, R.id.fragment4tab1_gongyingshang, R.id.fragment4tab1_xbaobiao, R.id.fragment4tab1_kehu})
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.fragment4tab1_kucun:
                SysUtils.startActivity(getContext(), ConsumeStatisticsInventoryActivity.class, null);
                break;
            case R.id.fragment4tab1_qixian:
                bundle.putString("title", "期限统计");
                bundle.putString("describe", "到期日期");
                SysUtils.startActivity(getContext(), ConsumeStatisticsEmptyActivity.class, bundle);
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
            case R.id.fragment4tab1_kehu:
                SysUtils.startActivity(getContext(), PropertyClientActivity.class, null);
                break;
        }
    }
}
