/*
 * Binds PropertyOutawayActivity's title field to its view under a root view and routes clicks on
 * back, scan and submit to target.onClick. The single-argument constructor takes the window's
 * decor view as root. unbind releases the title field and the three listeners, and may be called
 * only once.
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

public class PropertyOutawayActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor; unbind nulls it, which marks the binding as released.
   */
  private PropertyOutawayActivity target;

  private View view2131296537;

  private View view2131296658;

  private View view2131296659;

  @UiThread
  public PropertyOutawayActivity_ViewBinding(PropertyOutawayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropertyOutawayActivity_ViewBinding(final PropertyOutawayActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted field name if the view is absent or is not a TextView.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296537 = view;
    // Debounced, so rapid repeated taps on a button reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.outaway_scan1, "method 'onClick'");
    view2131296658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.outaway_submit, "method 'onClick'");
    view2131296659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyOutawayActivity target = this.target;
    // Rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;

    // Removing the listeners means the views no longer hold the binding or the activity.
    view2131296537.setOnClickListener(null);
    view2131296537 = null;
    view2131296658.setOnClickListener(null);
    view2131296658 = null;
    view2131296659.setOnClickListener(null);
    view2131296659 = null;
  }
}
