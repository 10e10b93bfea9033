// Stand-in for FlycoTabLayout's CustomTabEntity: the data of one tab of CommonTabLayout.
package com.flyco.tablayout.listener;

/**
 * One tab: its title, the two image URLs used in web mode and the icon used otherwise.
 */
public interface CustomTabEntity {
    String getTabTitle();

    String getTabUrl();

    String getTabUrl1();

    /**
     * No selected icon, unlike FlycoTabLayout.
     */
    int getTabUnselectedIcon();
}
