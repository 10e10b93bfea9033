/*
 * Connects a ConsumeStatisticsInventoryActivity to its layout by assigning the title text and the
 * BarChartView to the activity's fields and forwarding debounced back-icon clicks to onBack().
 * unbind() detaches that listener, nulls both fields and this object's references, and throws on a
 * repeat call.
 */
package com.mx.calmeria.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mx.calmeria.R;
import com.mx.calmeria.view.widget.BarChartView;

public class ConsumeStatisticsInventoryActivity_ViewBinding implements Unbinder {
  private ConsumeStatisticsInventoryActivity target;

  private View backView;

  @UiThread
  public ConsumeStatisticsInventoryActivity_ViewBinding(
      ConsumeStatisticsInventoryActivity target) {
    // The decor view is the lookup root, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsumeStatisticsInventoryActivity_ViewBinding(
      final ConsumeStatisticsInventoryActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Throws if the view with this id is not a BarChartView, naming chartView in the message.
    target.chartView = Utils.findRequiredViewAsType(source, R.id.mcharView, "field 'chartView'", BarChartView.class);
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
    ConsumeStatisticsInventoryActivity target = this.target;
    // A null target means the bindings were already released; the check stops backView, which is
    // already null, from being dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.chartView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
