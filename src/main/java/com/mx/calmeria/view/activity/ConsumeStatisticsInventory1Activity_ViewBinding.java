/*
 * Connects a ConsumeStatisticsInventory1Activity to its layout by filling the activity's title and
 * list fields and forwarding debounced back-icon clicks to onBack(). unbind() removes that
 * listener, nulls the fields, and throws if it is called a second time.
 */
package com.mx.calmeria.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mx.calmeria.R;

public class ConsumeStatisticsInventory1Activity_ViewBinding implements Unbinder {
  private ConsumeStatisticsInventory1Activity target;

  private View backView;

  @UiThread
  public ConsumeStatisticsInventory1Activity_ViewBinding(
      ConsumeStatisticsInventory1Activity target) {
    // Searches the window's decor view, so both required ids must exist in the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsumeStatisticsInventory1Activity_ViewBinding(
      final ConsumeStatisticsInventory1Activity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Bound only as a field; the list gets no listener here, so unbind() just nulls it.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsumeStatisticsInventory1Activity target = this.target;
    // target doubles as the bound/unbound flag: it is null only after unbind() has run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recycler = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
