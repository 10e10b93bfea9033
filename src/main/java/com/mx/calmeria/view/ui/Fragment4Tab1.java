/*
 * Asset report menu built on Fragment4Tab2. It swaps in its own layout and, through ButterKnife's
 * @OnClick, handles six entries: two itself, and the rest by passing the view to the inherited
 * onViewClicked.
 */
package com.mx.calmeria.view.ui;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import cn.lorbeto.utils.SysUtils;

import com.mx.calmeria.R;
import com.mx.calmeria.view.activity.ConsumeStatisticsEmptyActivity;
import com.mx.calmeria.view.activity.PropertyClientActivity;

/**
 * Asset report menu. The customer entry opens PropertyClientActivity and 期限 a date-range report;
 * the others open the report screens the way Fragment4Tab2 does.
 */
public class Fragment4Tab1 extends Fragment4Tab2 {
    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment4tab1;
    }

    /**
     * ButterKnife binds these ids when BaseFragment binds the view, so all of them must exist in
     * fragment4tab1.
     */
    @OnClick({R.id.fragment4tab1_kucun, R.id.fragment4tab1_qixian, R.id.fragment4tab1_baobiao, R.id.fragment4tab1_gongyingshang, R.id.fragment4tab1_xbaobiao, R.id.fragment4tab1_kehu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment4tab1_kehu:
                SysUtils.startActivity(getContext(), PropertyClientActivity.class, null);
                break;
            case R.id.fragment4tab1_qixian:
                // Reuses the empty statistics screen with a deadline title and 到期日期 as its date
                // label.
                Bundle bundle = new Bundle();
                bundle.putString("title", "期限统计");
                bundle.putString("describe", "到期日期");
                SysUtils.startActivity(getContext(), ConsumeStatisticsEmptyActivity.class, bundle);
                break;
            default:
                // The other four ids are passed on to onViewClicked unchanged.
                onViewClicked(view);
        }
    }
}
