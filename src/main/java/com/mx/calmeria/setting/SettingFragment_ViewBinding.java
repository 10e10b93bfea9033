/*
 * Wires seven buttons in a settings view to a single click handler on the SettingFragment, and
 * later detaches them. The constructor looks up each required view inside source, keeps a
 * reference to it, and installs a debouncing listener that forwards the clicked view to
 * target.onClick, so the fragment tells the buttons apart by the view it receives. unbind must be
 * called once after construction; it clears the target and every listener so that neither the
 * fragment nor the views stay referenced.
 */
package com.mx.calmeria.setting;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mx.calmeria.R;

public final class SettingFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null marks the bindings as already cleared.
   */
  private SettingFragment target;

  private View view2131296582;

  private View view2131296578;

  private View view2131296577;

  private View view2131296584;

  private View view2131296581;

  private View view2131296583;

  private View view2131296580;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the onClick method, if the id is not inside source, so every
    // button listed here must exist in the layout passed in.
    view = Utils.findRequiredView(source, R.id.mBtnGender, "method 'onClick'");
    view2131296582 = view;
    // The debouncing listener ignores further clicks briefly after one is handled, so a quick
    // double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBtnAddress, "method 'onClick'");
    view2131296578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBtnAccount, "method 'onClick'");
    view2131296577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBtnPhone, "method 'onClick'");
    view2131296584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBtnEmail, "method 'onClick'");
    view2131296581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBtnLogout, "method 'onClick'");
    view2131296583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBtnEdit, "method 'onClick'");
    view2131296580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws here instead of dereferencing view fields that the first call already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the anonymous class that captured the fragment; the view
    // reference is then released as well.
    view2131296582.setOnClickListener(null);
    view2131296582 = null;
    view2131296578.setOnClickListener(null);
    view2131296578 = null;
    view2131296577.setOnClickListener(null);
    view2131296577 = null;
    view2131296584.setOnClickListener(null);
    view2131296584 = null;
    view2131296581.setOnClickListener(null);
    view2131296581 = null;
    view2131296583.setOnClickListener(null);
    view2131296583 = null;
    view2131296580.setOnClickListener(null);
    view2131296580 = null;
  }
}
