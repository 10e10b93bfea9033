/*
 * Holds one tab's title, unselected icon resource and two URL strings, and returns them through
 * the CustomTabEntity getters that the tab layout library calls.
 */
package com.mx.calmeria.bean;

import com.flyco.tablayout.listener.CustomTabEntity;

public class TabEntity implements CustomTabEntity {
    public String title;
    public int unSelectedIcon;
    public String url;
    public String url1;

    /**
     * Stores each argument exactly as passed, with no null or empty checks.
     */
    public TabEntity(String title, int unSelectedIcon,String url,String url1) {
        this.title = title;
        this.unSelectedIcon = unSelectedIcon;
        this.url = url;
        this.url1 = url1;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public String getTabUrl() {
        return url;
    }

    @Override
    public String getTabUrl1() {
        return url1;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
