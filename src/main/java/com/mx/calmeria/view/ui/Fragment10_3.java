/*
 * Presents the same asset and consumable actions as a two-tab pager, but each page holds a wheel
 * view whose items are red circles with a text label. setUpView creates the hub list, and
 * setUpData starts an asynchronous read of HubBean rows to fill it, then builds the pager without
 * waiting. A wheel item click starts the screen for that index. The hub button shows a menu of the
 * loaded hubs, or a toast when there are none.
 */
package com.mx.calmeria.view.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.ArcShape;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorbeto.utils.SysUtils;

import com.lukedeighton.wheelview.WheelView;
import com.lukedeighton.wheelview.adapter.WheelArrayAdapter;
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
import com.mx.calmeria.view.widget.TextDrawable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.litepal.LitePal;
import org.litepal.crud.callback.FindMultiCallback;

public class Fragment10_3 extends BaseFragment {

    /**
     * Taken from the two cached page roots; each page uses a different wheel id out of the same
     * layout.
     */
    private WheelView wheelView1, wheelView2;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Page roots, inflated on first use and reused whenever the pager re-creates a page.
     */
    private View wheelRootView1, wheelRootView2;

    List<HubBean> hubBeanList;

    @Override
    protected void setUpView() {
        // Only setup here; the list must exist before the database callback or onHubClick touch
        // it.
        hubBeanList = new ArrayList<>();
    }

    @Override
    protected void setUpData() {
        LitePal.findAllAsync(HubBean.class).listen(new FindMultiCallback() {
            @Override
            public <T> void onFinish(List<T> t) {
                if (t != null) {
                    for (int i = 0; i < t.size(); i++) {
                        HubBean bean = (HubBean) t.get(i);
                        // Unnamed beans are dropped, e.g. rows named "A", "" and null leave only
                        // "A" in the list.
                        if (!TextUtils.isEmpty(bean.getName())) {
                            hubBeanList.add(bean);
                        }
                    }
                }
            }
        });
        // Not tied to the callback, since the wheel pages do not use the hub list.
        initViewPager();
    }

    private void initViewPager() {
        final String[] titles = new String[]{"资产", "耗材"};
        viewPager.setAdapter(new PagerAdapter() {
            @NotNull
            @Override
            public Object instantiateItem(@NotNull ViewGroup container, int position) {
                View view;
                // The count is 2, so position is 0 for the asset wheel and 1 for the consumable
                // wheel.
                if (position == 0) {
                    view = getZiChanView();
                } else {
                    view = getHaoCaiView();
                }
                // Re-adding a cached root is possible because destroyItem removed it from the
                // container before the pager asks for the page again.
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

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public boolean isViewFromObject(@NotNull View view, @NotNull Object object) {
                // The page root itself is the key that instantiateItem returns.
                return view == object;
            }
        });
        tabLayout.setupWithViewPager(viewPager);
    }

    private View getZiChanView() {
        if (null == wheelRootView1) {
            String[] elements = new String[]{"资产", "模板", "入库", "出库", "调拨", "盘点"};
            // Inflated with no parent since the pager container adds the root itself.
            wheelRootView1 = LayoutInflater.from(getContext()).inflate(R.layout.fragment_wheelview, null);
            // This page uses wheelview1 and makes it visible; the consumable page inflates its own
            // copy of the layout and uses wheelview2 instead.
            wheelView1 = wheelRootView1.findViewById(R.id.wheelview1);
            wheelView1.setVisibility(View.VISIBLE);
            wheelView1.setAdapter(new WheelViewAdapter(Arrays.asList(elements)));
            // The clicked position is passed on whether or not that item is already selected;
            // position n matches the n-th element above.
            wheelView1.setOnWheelItemClickListener((parent, position, isSelected) -> onZiChanClick(position));
        }
        return wheelRootView1;
    }

    private View getHaoCaiView() {
        if (null == wheelRootView2) {
            String[] elements = {"耗材", "入库", "出库", "调拨", "盘点"};
            wheelRootView2 = LayoutInflater.from(getContext()).inflate(R.layout.fragment_wheelview, null);
            wheelView2 = wheelRootView2.findViewById(R.id.wheelview2);
            wheelView2.setVisibility(View.VISIBLE);
            wheelView2.setAdapter(new WheelViewAdapter(Arrays.asList(elements)));
            // Positions 0 to 4 follow the element order and match the cases of onHaoCaiClick.
            wheelView2.setOnWheelItemClickListener((parent, position, isSelected) -> onHaoCaiClick(position));
        }
        return wheelRootView2;
    }

    /**
     * Six cases for the six asset elements; an index outside 0 to 5 starts nothing.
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
        // Case 0 sends null. Cases 1 and 2 differ only in the "in" flag, and cases 3 and 4 only in
        // "diaobo" and "title". Each pair opens the same activity.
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
     * Turns each string item into a drawable for the wheel, building a fresh one on every
     * getDrawable call.
     */
    public class WheelViewAdapter extends WheelArrayAdapter<String> {

        public WheelViewAdapter(List<String> objects) {
            super(objects);
        }

        private Drawable createCircle() {
            // An arc sweeping 0 to 360 degrees is a full oval filling the drawable's bounds,
            // painted solid red.
            ShapeDrawable drawable = new ShapeDrawable(new ArcShape(0f, 360f));
            drawable.getPaint().setColor(Color.RED);
            return drawable;
        }

        @Override
        public Drawable getDrawable(int position) {
            // Layer 0 is drawn first, so the TextDrawable label sits on top of the circle.
            Drawable[] layers = new Drawable[2];
            layers[0] = createCircle();
            layers[1] = new TextDrawable(getItem(position));
            return new LayerDrawable(layers);
        }
    }

    @OnClick(R.id.fragment1_hub)
    public void onHubClick() {
        // Shows the toast instead of the menu while no named hub has been added, including before
        // the read finishes.
        if (hubBeanList.size()<=0){
            ToastUtils.T("请先添加仓库");
            return;
        }
        DialogUtils.showTypeMenu(getMContext(),hubBeanList);
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment10_3;
    }
}
