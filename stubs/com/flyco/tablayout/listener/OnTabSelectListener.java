// Stand-in for FlycoTabLayout's OnTabSelectListener: told when a tab of CommonTabLayout is tapped.
package com.flyco.tablayout.listener;

/**
 * onTabSelect for a tap on another tab, onTabReselect for a tap on the current one.
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
