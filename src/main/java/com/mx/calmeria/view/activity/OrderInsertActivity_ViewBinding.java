/*
 * Wires OrderInsertActivity's annotated fields and click handlers to views in its layout,
 * following the pattern ButterKnife generates. The constructor looks up each required view,
 * assigns it to the activity's field, and attaches a debouncing listener that forwards taps to
 * onViewClicked or onBack. It keeps its own reference to every clickable view so that unbind can
 * detach the listeners later. unbind works once: it nulls the target first, so a second call
 * throws.
 */
package com.mx.calmeria.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mx.calmeria.R;

public class OrderInsertActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null means the bindings have already been
   * released.
   */
  private OrderInsertActivity target;

  private View fromContentView;
  private View toContentView;
  private View formworkView;
  private View submitView;
  private View backView;

  @UiThread
  public OrderInsertActivity_ViewBinding(OrderInsertActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderInsertActivity_ViewBinding(final OrderInsertActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvFromTitle = Utils.findRequiredViewAsType(source, R.id.tv_from_title, "field 'tvFromTitle'", TextView.class);
    // This one view serves as both a field and a click source; findRequiredView throws if the id
    // is absent, naming the field and method in its message.
    view = Utils.findRequiredView(source, R.id.tv_from_content, "field 'tvFromContent' and method 'onViewClicked'");
    target.tvFromContent = Utils.castView(view, R.id.tv_from_content, "field 'tvFromContent'", TextView.class);
    fromContentView = view;
    // The debouncing listener ignores further clicks until the main thread has finished handling
    // the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvToTitle = Utils.findRequiredViewAsType(source, R.id.tv_to_title, "field 'tvToTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_to_content, "field 'tvToContent' and method 'onViewClicked'");
    target.tvToContent = Utils.castView(view, R.id.tv_to_content, "field 'tvToContent'", TextView.class);
    toContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_formwork and bt_submit have no activity field, only a listener, so this binding keeps
    // them solely in its own view fields for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_formwork, "method 'onViewClicked'");
    formworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderInsertActivity target = this.target;
    // Nulling target before the fields are cleared makes a repeat call fail here rather than touch
    // views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etNumber = null;
    target.etName = null;
    target.tvFromTitle = null;
    target.tvFromContent = null;
    target.tvToTitle = null;
    target.tvToContent = null;

    // Listeners are removed so the views stop holding callbacks that reference the activity.
    fromContentView.setOnClickListener(null);
    fromContentView = null;
    toContentView.setOnClickListener(null);
    toContentView = null;
    formworkView.setOnClickListener(null);
    formworkView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
