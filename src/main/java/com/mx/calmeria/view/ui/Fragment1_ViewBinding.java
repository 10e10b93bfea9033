/*
 * Binds Fragment1's views. The constructor looks up the title TextView and twelve clickable views
 * in the given source view, failing if any of them is missing. Each click is routed to
 * target.onViewClicked with the clicked view, so that method must tell the views apart by id. Each
 * clickable view is kept in a field only so unbind can clear its listener. unbind may run once; it
 * drops the target and every view reference.
 */
package com.mx.calmeria.view.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mx.calmeria.R;

/**
 * Copies the title view into Fragment1 and sends every menu entry's click to onViewClicked.
 */
public class Fragment1_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind treats null as the "already cleared" mark.
   */
  private Fragment1 target;

  /**
   * This and the fields below hold the clicked views only so unbind can remove their listeners.
   */
  private View tvDiaoboView;

  private View tvPandianView;

  private View tvConsumeManagerView;

  private View fragment1HubView;

  private View fragment1Menu1View;

  private View fragment1Menu2View;

  private View fragment1Menu3View;

  private View fragment1Menu4View;

  private View fragment1Menu5View;

  private View fragment1Menu6View;

  private View tvConsumeInView;

  private View tvConsumeOutView;

  /**
   * Must run on the main thread. source is the root of the fragment's inflated layout.
   */
  @UiThread
  public Fragment1_ViewBinding(final Fragment1 target, View source) {
    this.target = target;

    View view;
    // Throws if fragment1_title is absent or is not a TextView. The string names the field in that
    // error message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.fragment1_title, "field 'mTitle'", TextView.class);
    // The one view variable is reused for every lookup, so each result is copied into its own
    // field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.tv_diaobo, "method 'onViewClicked'");
    tvDiaoboView = view;
    // DebouncingOnClickListener ignores further clicks on any bound view until the main thread has
    // handled the first, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view. onViewClicked tells the twelve sources apart by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pandian, "method 'onViewClicked'");
    tvPandianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_consume_manager, "method 'onViewClicked'");
    tvConsumeManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The hub and the six menu entries share the same handler as the text entries above.
    view = Utils.findRequiredView(source, R.id.fragment1_hub, "method 'onViewClicked'");
    fragment1HubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment1_menu1, "method 'onViewClicked'");
    fragment1Menu1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment1_menu2, "method 'onViewClicked'");
    fragment1Menu2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment1_menu3, "method 'onViewClicked'");
    fragment1Menu3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment1_menu4, "method 'onViewClicked'");
    fragment1Menu4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment1_menu5, "method 'onViewClicked'");
    fragment1Menu5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment1_menu6, "method 'onViewClicked'");
    fragment1Menu6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_consume_in, "method 'onViewClicked'");
    tvConsumeInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_consume_out, "method 'onViewClicked'");
    tvConsumeOutView = view;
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
    Fragment1 target = this.target;
    // A second unbind throws here. BaseFragment avoids this by nulling its Unbinder after the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field means the fragment no longer holds the destroyed view's title.
    target.mTitle = null;

    // Each listener is removed before its view is dropped, so the view no longer holds target
    // through the anonymous listener.
    tvDiaoboView.setOnClickListener(null);
    tvDiaoboView = null;
    tvPandianView.setOnClickListener(null);
    tvPandianView = null;
    tvConsumeManagerView.setOnClickListener(null);
    tvConsumeManagerView = null;
    fragment1HubView.setOnClickListener(null);
    fragment1HubView = null;
    fragment1Menu1View.setOnClickListener(null);
    fragment1Menu1View = null;
    fragment1Menu2View.setOnClickListener(null);
    fragment1Menu2View = null;
    fragment1Menu3View.setOnClickListener(null);
    fragment1Menu3View = null;
    fragment1Menu4View.setOnClickListener(null);
    fragment1Menu4View = null;
    fragment1Menu5View.setOnClickListener(null);
    fragment1Menu5View = null;
    fragment1Menu6View.setOnClickListener(null);
    fragment1Menu6View = null;
    tvConsumeInView.setOnClickListener(null);
    tvConsumeInView = null;
    tvConsumeOutView.setOnClickListener(null);
    tvConsumeOutView = null;
  }
}
