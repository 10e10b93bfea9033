/*
 * Reports tab. A ViewPager shows Fragment4Tab1 at position 0 and Fragment4Tab2 at any other
 * position, with a TabLayout labelled from PAGES. The page count comes from PAGES, so adding a
 * title adds a page that getItem would fill with another Fragment4Tab2.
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

import com.mx.calmeria.R;
import com.mx.calmeria.view.base.BaseFragment;

/**
 * Reports tab: asset reports (Fragment4Tab1) and consumable reports (Fragment4Tab2) as two pages.
 */
public class Fragment4 extends BaseFragment {
    private static final String[] PAGES = {"资产", "耗材"};

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment4;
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
        // FragmentPagerAdapter calls getItem only when the child manager has no fragment for a
        // position yet, so each tab is created once while it is kept there.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // A new instance is returned each time, and the adapter keeps it.
                return position == 0 ? new Fragment4Tab1() : new Fragment4Tab2();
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
    }
}
