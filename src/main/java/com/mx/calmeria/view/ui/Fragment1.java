/*
 * Configurable home page fragment. It inflates whatever layout id it was created with, shows the
 * first comma-separated app title, and loads stored HubBean records in the background. Taps on its
 * menu views launch the Property, Consume and Diaobo activities. setUpView must create hubBeanList
 * before the asynchronous query's callback adds to it, and the hub tap reads that list.
 */
package com.mx.calmeria.view.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorbeto.utils.SysUtils;

import com.mx.calmeria.R;
import com.mx.calmeria.bean.db.HubBean;
import com.mx.calmeria.utils.DialogUtils;
import com.mx.calmeria.utils.ToastUtils;
import com.mx.calmeria.view.activity.ConsumeIoActivity;
import com.mx.calmeria.view.activity.ConsumeManagerActivity;
import com.mx.calmeria.view.activity.DiaoboActivity;
import com.mx.calmeria.view.activity.PropertyAllotActivity;
import com.mx.calmeria.view.activity.PropertyCheckListActivity;
import com.mx.calmeria.view.activity.PropertyListActivity;
import com.mx.calmeria.view.activity.PropertyMoldActivity;
import com.mx.calmeria.view.activity.PropertyOutawayActivity;
import com.mx.calmeria.view.activity.PropertyPutawayActivity;
import com.mx.calmeria.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;
import org.litepal.crud.callback.FindMultiCallback;

public class Fragment1 extends BaseFragment {
    @BindView(R.id.fragment1_title)
    TextView mTitle;
    List<HubBean> hubBeanList;

    public static Fragment1 newInstance() {
        return newInstance(R.layout.fragment10_8);
    }

    /**
     * The layout id travels in the arguments Bundle, which the framework restores when it
     * recreates the fragment. Any layout used must contain every view id bound below, because
     * ButterKnife fails when a required view is missing.
     */
    public static Fragment1 newInstance(int layoutRes) {
        Bundle args = new Bundle();
        Fragment1 fragment = new Fragment1();
        args.putInt("layoutRes", layoutRes);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int setLayoutResourceID() {
        // Requires creation through newInstance; with the plain constructor getArguments returns
        // null and this call throws.
        return getArguments().getInt("layoutRes");
    }

    @Override
    protected void setUpView() {
        hubBeanList = new ArrayList<>();
        String titles = getString(R.string.titles);
        // The length check covers a value made only of commas, which split turns into an empty
        // array; for two comma-joined names, only the first is shown.
        if (!TextUtils.isEmpty(titles)) {
            String[] strings = titles.split(",");
            if (strings != null && strings.length > 0) mTitle.setText(strings[0]);
        }
    }

    @Override
    protected void setUpData() {
        // The query runs asynchronously and keeps only hubs with a non-empty name; until it
        // finishes, hubBeanList stays empty.
        LitePal.findAllAsync(HubBean.class).listen(new FindMultiCallback() {
            @Override
            public <T> void onFinish(List<T> t) {
                if (t != null) {
                    for (int i = 0; i < t.size(); i++) {
                        HubBean bean = (HubBean) t.get(i);
                        if (!TextUtils.isEmpty(bean.getName())) {
                            hubBeanList.add(bean);
                        }
                    }
                }
            }
        });
    }

    @OnClick({R.id.tv_diaobo, R.id.tv_pandian, R.id.tv_consume_manager, R.id.fragment1_hub
            , R.id.fragment1_menu1, R.id.fragment1_menu2, R.id.fragment1_menu3, R.id.fragment1_menu4, R.id.fragment1_menu5, R.id.fragment1_menu6
            , R.id.tv_consume_in, R.id.tv_consume_out
    })
    public void onViewClicked(View view) {
        // One Bundle serves every case; only the ConsumeIoActivity and DiaoboActivity cases fill
        // it, with the in flag or the diaobo flag plus a title.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.fragment1_hub:
                // With no named hubs loaded yet, a toast prompt is shown and no menu opens.
                if (hubBeanList.size() <= 0) {
                    ToastUtils.T("请先添加仓库");
                    return;
                }
                DialogUtils.showTypeMenu(getMContext(), hubBeanList);
                break;
            case R.id.fragment1_menu1:
                startActivity(new Intent(getMContext(), PropertyListActivity.class));
                break;
            case R.id.fragment1_menu2:
                startActivity(new Intent(getMContext(), PropertyMoldActivity.class));
                break;
            case R.id.fragment1_menu3:
                startActivity(new Intent(getMContext(), PropertyPutawayActivity.class));
                break;
            case R.id.fragment1_menu4:
                startActivity(new Intent(getMContext(), PropertyOutawayActivity.class));
                break;
            case R.id.fragment1_menu5:
                startActivity(new Intent(getMContext(), PropertyAllotActivity.class));
                break;
            case R.id.fragment1_menu6:
                startActivity(new Intent(getMContext(), PropertyCheckListActivity.class));
                break;
            case R.id.tv_consume_manager:
                SysUtils.startActivity(getContext(), ConsumeManagerActivity.class, null);
                break;
            case R.id.tv_consume_in:
                bundle.putBoolean("in", true);
                SysUtils.startActivity(getContext(), ConsumeIoActivity.class, bundle);
                break;
            case R.id.tv_consume_out:
                bundle.putBoolean("in", false);
                SysUtils.startActivity(getContext(), ConsumeIoActivity.class, bundle);
                break;
            case R.id.tv_diaobo:
                bundle.putBoolean("diaobo", true);
                bundle.putString("title", "耗材调拨");
                SysUtils.startActivity(getContext(), DiaoboActivity.class, bundle);
                break;
            case R.id.tv_pandian:
                bundle.putBoolean("diaobo", false);
                bundle.putString("title", "耗材盘点");
                SysUtils.startActivity(getContext(), DiaoboActivity.class, bundle);
                break;
        }
    }

}
