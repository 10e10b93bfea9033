// Stand-in for FlycoTabLayout's CommonTabLayout: a bottom bar of equal tabs, one selected.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * Each tab is a direct child, in order: a vertical LinearLayout holding an ImageView (the
 * entity's icon; hidden in web mode, where nothing is downloaded) and a TextView (the title).
 * The selected tab has a coloured title and a fully opaque icon.
 */
public class CommonTabLayout extends LinearLayout {
    private static final int SELECTED_COLOR = Color.parseColor("#FF4081");
    private static final int UNSELECTED_COLOR = Color.parseColor("#888888");

    private boolean web;
    private int currentTab;
    private OnTabSelectListener listener;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setWeb(boolean web) {
        this.web = web;
    }

    public void setTabData(ArrayList<CustomTabEntity> entities) {
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < entities.size(); i++) {
            CustomTabEntity entity = entities.get(i);
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            int pad = (int) (4 * density);
            tab.setPadding(0, pad, 0, pad);
            ImageView icon = new ImageView(getContext());
            int size = (int) (24 * density);
            tab.addView(icon, new LayoutParams(size, size));
            if (web || entity.getTabUnselectedIcon() == 0) {
                icon.setVisibility(GONE);
            } else {
                icon.setImageResource(entity.getTabUnselectedIcon());
            }
            TextView title = new TextView(getContext());
            title.setText(entity.getTabTitle());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            title.setGravity(Gravity.CENTER);
            tab.addView(title);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick(position);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // Here an empty list leaves no tabs and raises no error, whereas FlycoTabLayout's
        // setTabData throws IllegalStateException for a null or empty list.
        setCurrentTab(Math.min(currentTab, Math.max(0, entities.size() - 1)));
    }

    public void setCurrentTab(int position) {
        currentTab = position;
        for (int i = 0; i < getChildCount(); i++) {
            LinearLayout tab = (LinearLayout) getChildAt(i);
            boolean selected = i == position;
            tab.setSelected(selected);
            // Selection only dims or brightens the one unselected icon; FlycoTabLayout instead
            // swaps between the entity's selected and unselected icons.
            tab.getChildAt(0).setAlpha(selected ? 1f : 0.5f);
            ((TextView) tab.getChildAt(1)).setTextColor(selected ? SELECTED_COLOR : UNSELECTED_COLOR);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    private void onTabClick(int position) {
        boolean reselect = position == currentTab;
        setCurrentTab(position);
        if (listener == null) {
            return;
        }
        if (reselect) {
            listener.onTabReselect(position);
        } else {
            listener.onTabSelect(position);
        }
    }
}
