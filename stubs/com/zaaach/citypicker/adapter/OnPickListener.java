// Stand-in for CityPicker's OnPickListener: told which city was picked in the CityPicker dialog.
package com.zaaach.citypicker.adapter;

import com.zaaach.citypicker.model.City;

/**
 * onPick gets the tapped row's position and city. This stand-in has no location row, so it never
 * calls onLocate.
 */
public interface OnPickListener {
    void onPick(int position, City data);

    void onLocate();
}
