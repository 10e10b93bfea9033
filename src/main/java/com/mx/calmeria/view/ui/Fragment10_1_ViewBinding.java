/*
 * Connects a Fragment10_1 to views in its inflated layout: the constructor looks up the tab strip,
 * the pager and the title text by id and stores them in the fragment's fields. It also sends
 * clicks on the hub view to onHubClick. A missing view makes the constructor throw, and unbind
 * undoes all of it but may run only once.
 */
package com.mx.calmeria.view.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mx.calmeria.R;

public class Fragment10_1_ViewBinding implements Unbinder {
  private Fragment10_1 target;

  /**
   * Kept only so unbind can detach the listener from the same view it was set on.
   */
  private View fragment1HubView;

  @UiThread
  public Fragment10_1_ViewBinding(final Fragment10_1 target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.fragment1_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment1_hub, "method 'onHubClick'");
    fragment1HubView = view;
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap does not call onHubClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHubClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment10_1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.mTitle = null;

    fragment1HubView.setOnClickListener(null);
    fragment1HubView = null;
  }
}
