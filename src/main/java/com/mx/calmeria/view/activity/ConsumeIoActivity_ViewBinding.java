/*
 * Connects a ConsumeIoActivity to its layout by looking up the title text and three row layouts
 * and storing them in the activity's fields. It gives the three rows and the submit button
 * debouncing click listeners that call onViewClicked(View), and gives the back icon one that calls
 * onBack(). The views that carry listeners are also kept in this object's own fields, so unbind()
 * can detach their listeners and then null both those references and the activity's fields. The
 * constructor needs the activity's content view to be set already, and unbind() may run only once.
 */
package com.mx.calmeria.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mx.calmeria.R;

public class ConsumeIoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value is how a second unbind() call is detected.
   */
  private ConsumeIoActivity target;

  private View llInNumberView;
  private View llInHubView;
  private View llOutNumberView;
  private View backView;
  private View submitView;

  @UiThread
  public ConsumeIoActivity_ViewBinding(ConsumeIoActivity target) {
    // Uses the window's decor view as the search root, so every id looked up below must exist
    // somewhere in the activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsumeIoActivity_ViewBinding(final ConsumeIoActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The same view is assigned to llInNumber and also given a listener; the description string
    // only appears in the exception message if the id is missing or the view is not a
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_in_number, "field 'llInNumber' and method 'onViewClicked'");
    target.llInNumber = Utils.castView(view, R.id.ll_in_number, "field 'llInNumber'", LinearLayout.class);
    llInNumberView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled, and it passes on the clicked view so onViewClicked can tell the rows and the submit
    // button apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_in_hub, "field 'llInHub' and method 'onViewClicked'");
    target.llInHub = Utils.castView(view, R.id.ll_in_hub, "field 'llInHub'", LinearLayout.class);
    llInHubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_out_number, "field 'llOutNumber' and method 'onViewClicked'");
    target.llOutNumber = Utils.castView(view, R.id.ll_out_number, "field 'llOutNumber'", LinearLayout.class);
    llOutNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onBack();
      }
    });
    // Submit has no field on the activity, so this object's reference is the only one that
    // unbind() has to clear.
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsumeIoActivity target = this.target;
    // Stops a second unbind(): target is nulled on the first call, so a repeat call throws here
    // instead of dereferencing the view fields below, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llInNumber = null;
    target.llInHub = null;
    target.llOutNumber = null;

    // Listeners are removed before the references are dropped, so the detached views no longer
    // hold callbacks into the activity.
    llInNumberView.setOnClickListener(null);
    llInNumberView = null;
    llInHubView.setOnClickListener(null);
    llInHubView = null;
    llOutNumberView.setOnClickListener(null);
    llOutNumberView = null;
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
