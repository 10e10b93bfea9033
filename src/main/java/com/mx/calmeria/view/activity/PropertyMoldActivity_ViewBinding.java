/*
 * Fills PropertyMoldActivity's title, list and search fields with views looked up under a root
 * view. The back, type, scan and add views each get a listener that forwards the click to
 * target.onClick. The single-argument constructor uses the activity window's decor view as that
 * root. unbind may run only once: it nulls the activity's fields, detaches the four listeners and
 * drops the stored views.
 */
package com.mx.calmeria.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mx.calmeria.R;

public class PropertyMoldActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the binding is already released.
   */
  private PropertyMoldActivity target;

  private View view2131296537;

  private View view2131296690;

  private View view2131296697;

  private View view2131296699;

  @UiThread
  public PropertyMoldActivity_ViewBinding(PropertyMoldActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropertyMoldActivity_ViewBinding(final PropertyMoldActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field name if the view is absent or has a different class.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.propertymold_listview, "field 'listView'", ListView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.propertymold_search, "field 'search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296537 = view;
    // Debounced, so a burst of taps produces one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.propertymold_type, "method 'onClick'");
    view2131296699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.propertymold_scan, "method 'onClick'");
    view2131296697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only this binding wires the add view; PropertyListActivity's binding leaves it out, and that
    // screen hides the view.
    view = Utils.findRequiredView(source, R.id.propertymold_add, "method 'onClick'");
    view2131296690 = view;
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
    PropertyMoldActivity target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.listView = null;
    target.search = null;

    // Detaching each listener stops the views from holding this binding and the activity.
    view2131296537.setOnClickListener(null);
    view2131296537 = null;
    view2131296699.setOnClickListener(null);
    view2131296699 = null;
    view2131296697.setOnClickListener(null);
    view2131296697 = null;
    view2131296690.setOnClickListener(null);
    view2131296690 = null;
  }
}
