// Stand-in for CityPicker's dialog fragment: lists cities as "province name" rows.
package com.zaaach.citypicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.HotCity;

import java.util.ArrayList;
import java.util.List;

/**
 * An AlertDialog with one row per city; tapping row i calls onPick(i, city) and dismisses. When
 * recreated by the system it has no cities and shows an empty list.
 */
public class CityPickerDialogFragment extends DialogFragment {
    private List<HotCity> cities = new ArrayList<>();
    private OnPickListener listener;
    private boolean animation = true;

    void setUp(List<HotCity> cities, OnPickListener listener, boolean animation) {
        this.cities = cities;
        this.listener = listener;
        this.animation = animation;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String[] rows = new String[cities.size()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = cities.get(i).getProvince() + " " + cities.get(i).getName();
        }
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle("选择城市")
                .setItems(rows, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) {
                            listener.onPick(which, cities.get(which));
                        }
                        dismissAllowingStateLoss();
                    }
                })
                .create();
        // With animation on, this stub keeps the platform's default window animation, not
        // CityPicker's own picker animation style.
        if (!animation && dialog.getWindow() != null) {
            dialog.getWindow().setWindowAnimations(0);
        }
        return dialog;
    }
}
