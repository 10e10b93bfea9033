/*
 * ButterKnife binding that looks up the tab layout inside the activity's decor view and clears the
 * field again on unbind.
 */
package com.mx.calmeria.view.nat_activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.mx.calmeria.R;

public class Nat10_1Activity_ViewBinding implements Unbinder {
  private Nat10_1Activity target;

  @UiThread
  public Nat10_1Activity_ViewBinding(Nat10_1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Nat10_1Activity_ViewBinding(Nat10_1Activity target, View source) {
    this.target = target;

    // Throws if main_tablayout is missing from the layout or is not a CommonTabLayout.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.main_tablayout, "field 'tabLayout'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Nat10_1Activity target = this.target;
    // A second unbind fails because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
  }
}
