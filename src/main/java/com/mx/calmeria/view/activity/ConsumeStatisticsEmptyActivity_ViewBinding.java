/*
 * Connects a ConsumeStatisticsEmptyActivity to its layout by storing the title, description and
 * both date text views in the activity's fields. Clicks on the description and the two dates go to
 * onViewClicked(View), and clicks on the back icon go to onBack(). The four clickable views are
 * also held here, so unbind() can strip their listeners before it nulls the activity's fields; a
 * second unbind() throws.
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

public class ConsumeStatisticsEmptyActivity_ViewBinding implements Unbinder {
  private ConsumeStatisticsEmptyActivity target;

  private View describeView;
  private View dateStartView;
  private View dateEndView;
  private View backView;

  @UiThread
  public ConsumeStatisticsEmptyActivity_ViewBinding(ConsumeStatisticsEmptyActivity target) {
    // Uses the decor view as the root, so the content view must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsumeStatisticsEmptyActivity_ViewBinding(final ConsumeStatisticsEmptyActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Each of the three text views is both a field and a click source; castView throws if the
    // found view is not a TextView, naming the field in the message.
    view = Utils.findRequiredView(source, R.id.tv_describe, "field 'tvDescribe' and method 'onViewClicked'");
    target.tvDescribe = Utils.castView(view, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    describeView = view;
    // Passes the clicked view on so onViewClicked can switch on its id; debouncing drops a repeat
    // click that arrives before the previous one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date_start, "field 'tvDateStart' and method 'onViewClicked'");
    target.tvDateStart = Utils.castView(view, R.id.tv_date_start, "field 'tvDateStart'", TextView.class);
    dateStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date_end, "field 'tvDateEnd' and method 'onViewClicked'");
    target.tvDateEnd = Utils.castView(view, R.id.tv_date_end, "field 'tvDateEnd'", TextView.class);
    dateEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back has no activity field, so backView is the only reference to it that unbind() must
    // clear.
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
    ConsumeStatisticsEmptyActivity target = this.target;
    // Detects a repeat unbind() by the nulled target and fails fast instead of calling
    // setOnClickListener on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDescribe = null;
    target.tvDateStart = null;
    target.tvDateEnd = null;

    // Listeners are removed before the references are nulled, so the views stop calling into the
    // released activity.
    describeView.setOnClickListener(null);
    describeView = null;
    dateStartView.setOnClickListener(null);
    dateStartView = null;
    dateEndView.setOnClickListener(null);
    dateEndView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
