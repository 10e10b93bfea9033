/*
 * Connects six clickable views of a Fragment4Tab1 layout to the fragment's onClick method, and
 * later disconnects them. The constructor looks up each view by id in the source view and keeps it
 * in a field. It then installs a debouncing listener that passes the clicked view to
 * target.onClick. unbind clears the target and removes every listener, so it must follow
 * construction and may run only once per instance.
 */
package com.mx.calmeria.view.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mx.calmeria.R;

public class Fragment4Tab1_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value means the bindings have already been
   * cleared.
   */
  private Fragment4Tab1 target;

  private View view2131296493;

  private View view2131296494;

  private View view2131296490;

  private View view2131296491;

  private View view2131296498;

  private View view2131296492;

  @UiThread
  public Fragment4Tab1_ViewBinding(final Fragment4Tab1 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in source, so a layout missing any of the six views
    // fails at bind time, not at click time. The string names the target method in that error
    // message.
    view = Utils.findRequiredView(source, R.id.fragment4tab1_kucun, "method 'onClick'");
    view2131296493 = view;
    // The debouncing listener drops further clicks until the main thread runs its next posted
    // message, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment4tab1_qixian, "method 'onClick'");
    view2131296494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment4tab1_baobiao, "method 'onClick'");
    view2131296490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment4tab1_gongyingshang, "method 'onClick'");
    view2131296491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment4tab1_xbaobiao, "method 'onClick'");
    view2131296498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment4tab1_kehu, "method 'onClick'");
    view2131296492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Because target is nulled first, a second unbind call fails here. Removing the listeners
    // stops the views from keeping the fragment reachable through the anonymous listener classes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296493.setOnClickListener(null);
    view2131296493 = null;
    view2131296494.setOnClickListener(null);
    view2131296494 = null;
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
