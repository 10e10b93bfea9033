/*
 * Alternative home page fragment with the same title and hub handling as Fragment1, plus a
 * two-page ViewPager linked to a TabLayout. Each page is a GossipView whose numbered pieces map by
 * index to the same activity launches that Fragment1 offers through separate menu views: six
 * Property screens on the first page and five Consume or Diaobo screens on the second. Page views
 * are built on first request and cached in fields, so the pager reuses them whenever it
 * instantiates a page again.
 */
package com.mx.calmeria.view.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import com.mx.calmeria.view.widget.GossipView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.litepal.LitePal;
import org.litepal.crud.callback.FindMultiCallback;

public class Fragment10_1 extends BaseFragment {

    @BindView(R.id.fragment1_title)
    TextView mTitle;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    List<HubBean> hubBeanList;
    /**
     * Kept for the fragment's lifetime; the pager adds and removes this same view object.
     */
    private GossipView gossipView1;//资产
    private GossipView gossipView2;//耗材

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment10_1;
    }

    @Override
    protected void setUpView() {
        hubBeanList = new ArrayList<>();
        String titles = getString(R.string.titles);
        if (!TextUtils.isEmpty(titles)) {
            String[] strings = titles.split(",");
            if (strings != null && strings.length > 0) mTitle.setText(strings[0]);
        }
    }

    @Override
    protected void setUpData() {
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
        // Runs right after the query starts, without waiting for it, because the pager does not
        // depend on the hub list.
        initViewPager();
    }

    private void initViewPager() {
        final String[] titles = new String[]{"资产", "耗材"};
        // Pages are plain views. instantiateItem returns the view it added, so isViewFromObject
        // compares by identity and destroyItem removes that same view.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public boolean isViewFromObject(@NotNull View view, @NotNull Object object) {
                return view == object;
            }

            @Override
            public int getCount() {
                // Must stay in step with the titles array, which getPageTitle indexes by position.
                return 2;
            }

            @NotNull
            @Override
            public Object instantiateItem(@NotNull ViewGroup container, int position) {
                View view;
                // Position 0 gives the first GossipView, and any other position gives the second.
                if (position == 0) {
                    view = getZiChanView();
                } else {
                    view = getHaoCaiView();
                }
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NotNull ViewGroup container, int position, @NotNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // Creates one tab per adapter page, titled by getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }

    @OnClick(R.id.fragment1_hub)
    public void onHubClick() {
        // Same guard as Fragment1: an empty list, including before the asynchronous query
        // finishes, shows a toast instead of the hub menu.
        if (hubBeanList.size() <= 0) {
            ToastUtils.T("请先添加仓库");
            return;
        }
        DialogUtils.showTypeMenu(getMContext(), hubBeanList);
    }

    /**
     * Each item's number equals its index in names, so a clicked piece's index lines up with the
     * cases in onZiChanClick. Reordering names changes which activity each piece opens.
     */
    private GossipView getZiChanView() {
        if (gossipView1 == null) {
            gossipView1 = new GossipView(getContext());
            String[] names = {"资产", "模板", "入库", "出库", "调拨", "盘点"};
            List<GossipView.GossipItem> items = new ArrayList<>();
            for (int i = 0; i < names.length; i++) {
                items.add(new GossipView.GossipItem(names[i], i));
            }
            gossipView1.setItems(items);
            gossipView1.setNumber(items.size());
            gossipView1.setOnPieceClickListener(position -> {
                // -1 and -2 are not indexes of any item, so they are dropped before dispatch.
                if (position != -1 && position != -2)
                    onZiChanClick(position);
            });
        }
        return gossipView1;
    }

    /**
     * Built like getZiChanView but with five items, whose indexes 0 to 4 match the cases in
     * onHaoCaiClick.
     */
    private GossipView getHaoCaiView() {
        if (gossipView2 == null) {
            gossipView2 = new GossipView(getContext());
            String[] names = {"耗材", "入库", "出库", "调拨", "盘点"};
            List<GossipView.GossipItem> items = new ArrayList<>();
            for (int i = 0; i < names.length; i++) {
                items.add(new GossipView.GossipItem(names[i], i));
            }
            gossipView2.setItems(items);
            gossipView2.setNumber(items.size());
            gossipView2.setOnPieceClickListener(position -> {
                if (position != -1 && position != -2)
                    onHaoCaiClick(position);
            });
        }
        return gossipView2;
    }

    /**
     * Indexes 0 to 5 open, in order, the same Property screens as Fragment1's menu1 to menu6;
     * other values do nothing.
     */
    private void onZiChanClick(int position) {
        switch (position) {
            case 0:
                startActivity(new Intent(getMContext(), PropertyListActivity.class));
                break;
            case 1:
                startActivity(new Intent(getMContext(), PropertyMoldActivity.class));
                break;
            case 2:
                startActivity(new Intent(getMContext(), PropertyPutawayActivity.class));
                break;
            case 3:
                startActivity(new Intent(getMContext(), PropertyOutawayActivity.class));
                break;
            case 4:
                startActivity(new Intent(getMContext(), PropertyAllotActivity.class));
                break;
            case 5:
                startActivity(new Intent(getMContext(), PropertyCheckListActivity.class));
                break;
        }
    }

    /**
     * Mirrors Fragment1's Consume and Diaobo actions. Index 0 opens ConsumeManagerActivity.
     * Indexes 1 and 2 open ConsumeIoActivity with in set to true and then false. Indexes 3 and 4
     * open DiaoboActivity with diaobo set to true and then false, each with its own title.
     */
    private void onHaoCaiClick(int position) {
        Bundle bundle = new Bundle();
        switch (position) {
            case 0:
                SysUtils.startActivity(getContext(), ConsumeManagerActivity.class, null);
                break;
            case 1:
                bundle.putBoolean("in", true);
                SysUtils.startActivity(getContext(), ConsumeIoActivity.class, bundle);
                break;
            case 2:
                bundle.putBoolean("in", false);
                SysUtils.startActivity(getContext(), ConsumeIoActivity.class, bundle);
                break;
            case 3:
                bundle.putBoolean("diaobo", true);
                bundle.putString("title", "耗材调拨");
                SysUtils.startActivity(getContext(), DiaoboActivity.class, bundle);
                break;
            case 4:
                bundle.putBoolean("diaobo", false);
                bundle.putString("title", "耗材盘点");
                SysUtils.startActivity(getContext(), DiaoboActivity.class, bundle);
                break;
        }
    }
}
