/*
 * Shows a two-page pager under a tab strip: one page lays out six asset actions and the other five
 * consumable actions as coloured Voronoi regions, and tapping a region starts the matching screen.
 * setUpView prepares the hub list and the title. setUpData then starts an asynchronous read of all
 * HubBean rows and builds the pager straight away, without waiting for the read. The hub button
 * works on whatever beans the read has added by the time it is tapped.
 */
package com.mx.calmeria.view.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.jetbrains.annotations.NotNull;
import org.litepal.LitePal;
import org.litepal.crud.callback.FindMultiCallback;

import quatja.com.vorolay.VoronoiView;

public class Fragment10_2 extends BaseFragment {

    @BindView(R.id.fragment1_title)
    TextView mTitle;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Cached page views, built on first use and reused whenever the pager re-creates a page.
     */
    private VoronoiView voronoiView1, voronoiView2;
    /**
     * Created in setUpView; the database callback and onHubClick both need this list to exist
     * already.
     */
    List<HubBean> hubBeanList;

    @Override
    protected void setUpView() {
        hubBeanList = new ArrayList<>();
        // Only the first comma-separated entry is used, e.g. a titles string of "A,B,C" gives "A";
        // an empty string leaves the title text unchanged.
        String titles = getString(R.string.titles);
        if (!TextUtils.isEmpty(titles)){
            String[] strings = titles.split(",");
            if (strings!=null && strings.length>0){
                mTitle.setText(strings[0]);
            }
        }
    }

    @Override
    protected void setUpData() {
        LitePal.findAllAsync(HubBean.class).listen(new FindMultiCallback() {
            @Override
            public <T> void onFinish(List<T> t) {
                // TextUtils.isEmpty is true for null as well as "", so beans with no name never
                // reach the hub menu.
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
        // Runs right after the read is started, not inside the callback, since the pages do not
        // use the hub list.
        initViewPager();

    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment10_1;
    }

    private void initViewPager() {
        final String[] titles = new String[]{"资产", "耗材"};
        viewPager.setAdapter(new PagerAdapter() {
            @NotNull
            @Override
            public Object instantiateItem(@NotNull ViewGroup container, int position) {
                View view;
                // Position 0 is the asset page; any other position, which with a count of 2 can
                // only be 1, gets the consumable page.
                if (position == 0) {
                    view = getZiChanView();
                } else {
                    view = getHaoCaiView();
                }
                // The same cached view is added again each time the pager re-creates this page,
                // which works because destroyItem removed it from the container first.
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NotNull ViewGroup container, int position, @NotNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // The tab strip reads these titles through setupWithViewPager; positions are 0 or
                // 1, matching the two-element array.
                return titles[position];
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public boolean isViewFromObject(@NotNull View view, @NotNull Object object) {
                // instantiateItem returns the page view itself as its key, so an identity
                // comparison is enough.
                return view == object;
            }
        });
        tabLayout.setupWithViewPager(viewPager);
    }

    private View getItemView(String title) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_voronoi, null, false);
        View layout = view.findViewById(R.id.layout);
        TextView text = view.findViewById(R.id.text);
        text.setText(title);
        // Each call picks a fresh colour; since the page views are cached, a region keeps its
        // colour for the life of the fragment.
        layout.setBackgroundColor(randomColor());
        return view;
    }

    private VoronoiView getZiChanView() {
        if (voronoiView1 == null) {
            voronoiView1 = new VoronoiView(getContext());
            String[] titles = new String[]{"资产", "模板", "入库", "出库", "调拨", "盘点"};
            for (String title : titles) {
                // Region index follows insertion order, so the n-th title here is handled by case
                // n of onZiChanClick, e.g. index 2 opens PropertyPutawayActivity.
                voronoiView1.addView(getItemView(title));
            }
            voronoiView1.setOnRegionClickListener((view, i) -> onZiChanClick(i));
        }
        return voronoiView1;
    }

    private VoronoiView getHaoCaiView() {
        if (voronoiView2 == null) {
            voronoiView2 = new VoronoiView(getContext());
            String[] titles = new String[]{"耗材", "入库", "出库", "调拨", "盘点"};
            for (String title : titles) {
                voronoiView2.addView(getItemView(title));
            }
            voronoiView2.setOnRegionClickListener((view, i) -> onHaoCaiClick(i));
        }
        return voronoiView2;
    }

    /**
     * Indices 0 to 5 map one to one onto the six asset titles; any other index starts nothing.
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

    private void onHaoCaiClick(int position) {
        // One bundle per click: case 0 passes null instead. Cases 1 and 2 open the same activity
        // and differ only in the "in" flag. Cases 3 and 4 likewise differ only in "diaobo" and
        // "title".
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

    /**
     * Color.rgb sets full alpha, so every region colour is opaque whatever the three channels are.
     */
    private int randomColor() {
        Random random = new Random();//创建随机类
        int red = random.nextInt(255);//产生 0-254 的随机数
        int green = random.nextInt(255);//产生 0-254 的随机数
        int blue = random.nextInt(255);//产生 0-254 的随机数
        return Color.rgb(red, green, blue);
    }

    @OnClick(R.id.fragment1_hub)
    public void onHubClick() {
        // If the asynchronous read has not finished yet the list can still be empty, in which case
        // the toast is shown instead of the menu.
        if (hubBeanList.size() <= 0) {
            ToastUtils.T("请先添加仓库");
            return;
        }
        DialogUtils.showTypeMenu(getMContext(), hubBeanList);
    }
}
