/*
 * Orders tab. A ViewPager pages through OrderFragment instances for PAGES, with titles shown by a
 * TabLayout. The add button opens a single-choice dialog over KIND_TITLES. The chosen position is
 * passed as "type" and the bare kind title as "title" to OrderInsertActivity, so the order of
 * KIND_TITLES is part of the contract with that activity.
 */
package com.mx.calmeria.view.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.lorbeto.utils.SysUtils;

import com.mx.calmeria.R;
import com.mx.calmeria.utils.DialogUtils;
import com.mx.calmeria.view.activity.OrderInsertActivity;
import com.mx.calmeria.view.base.BaseFragment;

/**
 * Orders tab: purchase and sales lists as two pages, and 新增 to create one of the four order kinds.
 */
public class Fragment2 extends BaseFragment {
    /** Index is OrderInsertActivity's type; the title is what it shows before 单创建. */
    private static final String[] KIND_TITLES = {"采购", "销售", "采购退货", "销售退货"};
    /**
     * Only the first two kinds get a list page. The page position is what
     * OrderFragment.newInstance receives.
     */
    private static final String[] PAGES = {"采购", "销售"};

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment2;
    }

    @Override
    protected void setUpView() {
    }

    @Override
    protected void setUpData() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewPager viewPager = view.findViewById(R.id.viewPager);
        // The child fragment manager ties the pages to this fragment's lifecycle rather than the
        // activity's.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position 0 is the 采购 page and position 1 the 销售 page, matching PAGES.
                return OrderFragment.newInstance(position);
            }

            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return PAGES[position];
            }
        });
        ((TabLayout) view.findViewById(R.id.tabLayout)).setupWithViewPager(viewPager);
        view.findViewById(R.id.tv_add).setOnClickListener(v -> chooseKind());
    }

    private void chooseKind() {
        String[] items = new String[KIND_TITLES.length];
        for (int i = 0; i < items.length; i++) {
            // Index 2 becomes the dialog label 采购退货单. The bundle below keeps the title without 单.
            items[i] = KIND_TITLES[i] + "单";
        }
        // which is the chosen row, 0 to 3. It is a valid index into KIND_TITLES because items was
        // built from that array in the same order.
        DialogUtils.getSingleChoiceDialog(getMContext(), "新增订单", items, (dialog, which) -> {
            Bundle bundle = new Bundle();
            bundle.putInt("type", which);
            bundle.putString("title", KIND_TITLES[which]);
            SysUtils.startActivity(getMContext(), OrderInsertActivity.class, bundle);
        }).show();
    }
}
