/*
 * Connects six clickable views of a Fragment4Tab2 layout to the fragment's onViewClicked method,
 * and disconnects them again in unbind. Each view is found by id in source, stored in a field and
 * given a debouncing listener that forwards the clicked view. Construction must come first, and
 * unbind may be called only once.
 */
package com.mx.calmeria.view.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mx.calmeria.R;

public class Fragment4Tab2_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind; null marks the bindings as cleared.
   */
  private Fragment4Tab2 target;

  private View view2131296493;

  private View view2131296489;

  private View view2131296490;

  private View view2131296491;

  private View view2131296498;

  private View view2131296492;

  @UiThread
  public Fragment4Tab2_ViewBinding(final Fragment4Tab2 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming onViewClicked, if the id is absent from the source view.
    // This makes every one of the six ids mandatory in the layout.
    view = Utils.findRequiredView(source, R.id.fragment4tab1_kucun, "method 'onViewClicked'");
    view2131296493 = view;
    // Repeated clicks that arrive before the main thread handles its next posted message are
    // dropped, so onViewClicked runs once per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This binding covers fragment4tab1_anquan, which the Fragment4Tab1 binding does not. It
    // matches the six ids listed in Fragment4Tab2's @OnClick annotation.
    view = Utils.findRequiredView(source, R.id.fragment4tab1_anquan, "method 'onViewClicked'");
    view2131296489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment4tab1_baobiao, "method 'onViewClicked'");
    view2131296490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment4tab1_gongyingshang, "method 'onViewClicked'");
    view2131296491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment4tab1_xbaobiao, "method 'onViewClicked'");
    view2131296498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment4tab1_kehu, "method 'onViewClicked'");
    view2131296492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws because target is already null. Clearing the listeners afterwards
    // releases the references the anonymous listeners hold to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296493.setOnClickListener(null);
    view2131296493 = null;
    view2131296489.setOnClickListener(null);
    view2131296489 = null;
    view2131296490.setOnClickListener(null);
    view2131296490 = null;
    view2131296491.setOnClickListener(null);
    view2131296491 = null;
    view2131296498.setOnClickListener(null);
    view2131296498 = null;
    view2131296492.setOnClickListener(null);
    view2131296492 = null;
  }
}
