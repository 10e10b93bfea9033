/*
 * Connects PropertyListActivity to its layout: the constructor looks up the title, list and search
 * views and stores them in the activity's fields. It also gives back, type and scan a listener
 * that forwards each click to target.onClick. unbind undoes all of this once, nulling the fields
 * and removing the listeners. The two-argument constructor takes any root view, and the
 * one-argument form uses the window's decor view.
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

public class PropertyListActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind therefore throws.
   */
  private PropertyListActivity target;

  private View view2131296537;

  private View view2131296697;

  private View view2131296699;

  @UiThread
  public PropertyListActivity_ViewBinding(PropertyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropertyListActivity_ViewBinding(final PropertyListActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if the view is missing from source or has a different
    // type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.propertymold_listview, "field 'listView'", ListView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.propertymold_search, "field 'search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296537 = view;
    // The debouncing listener ignores a click that follows another before the main thread
    // re-enables clicks, so rapid taps reach onClick once.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyListActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.listView = null;
    target.search = null;

    // Removing each listener drops the reference that the view holds back to this binding and the
    // activity.
    view2131296537.setOnClickListener(null);
    view2131296537 = null;
    view2131296699.setOnClickListener(null);
    view2131296699 = null;
    view2131296697.setOnClickListener(null);
    view2131296697 = null;
  }
}
