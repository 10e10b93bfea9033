/*
 * Connects a ConsumeManagerActivity to its layout: the title text and the list view go into the
 * activity's fields, while the insert button and the back icon only get debouncing click listeners
 * that call onViewClicked() and onBack(). Those two views are kept here so unbind() can remove
 * their listeners. unbind() also nulls the activity's fields, and it may be called only once.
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

public class ConsumeManagerActivity_ViewBinding implements Unbinder {
  private ConsumeManagerActivity target;

  private View insertView;
  private View backView;

  @UiThread
  public ConsumeManagerActivity_ViewBinding(ConsumeManagerActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsumeManagerActivity_ViewBinding(final ConsumeManagerActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // The insert button is bound only for its click, so its lookup is untyped and the handler it
    // calls takes no view argument.
    view = Utils.findRequiredView(source, R.id.bt_insert, "method 'onViewClicked'");
    insertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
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
    ConsumeManagerActivity target = this.target;
    // A null target means unbind() already ran; throwing here stops the listener views below,
    // which are already null, from being dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recycler = null;

    insertView.setOnClickListener(null);
    insertView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
