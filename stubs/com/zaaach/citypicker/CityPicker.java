// Stand-in for CityPicker: a dialog listing the given hot cities; a tap picks one.
package com.zaaach.citypicker;

import android.support.v4.app.FragmentManager;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.HotCity;

import java.util.ArrayList;
import java.util.List;

/**
 * Builder for the dialog; show() adds a CityPickerDialogFragment under the tag {@link #TAG}.
 */
public class CityPicker {
    public static final String TAG = "CityPicker";

    private FragmentManager fragmentManager;
    private boolean animation;
    private List<HotCity> hotCities = new ArrayList<>();
    private OnPickListener listener;

    public static CityPicker getInstance() {
        return new CityPicker();
    }

    public CityPicker setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public CityPicker enableAnimation(boolean enable) {
        this.animation = enable;
        return this;
    }

    public CityPicker setHotCities(List<HotCity> cities) {
        this.hotCities = cities;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        CityPickerDialogFragment dialog = new CityPickerDialogFragment();
        // This stub lists only the given hot cities; CityPicker's dialog adds its full city list,
        // search and an index bar.
        dialog.setUp(hotCities, listener, animation);
        dialog.show(fragmentManager, TAG);
    }
}
