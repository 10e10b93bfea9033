/*
 * Binds AddPropertyActivity's view fields to the views found under a root view, and routes clicks
 * on four views to the activity's onClick through DebouncingOnClickListener. Each required lookup
 * makes Butterknife throw if a view id is missing or the view has the wrong class, so the layout
 * must contain every bound id. unbind reverses all of this exactly once: it nulls the fields and
 * detaches the listeners.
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

public class AddPropertyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses the null value to reject a second call.
   */
  private AddPropertyActivity target;

  /**
   * These four fields hold the click-bound views, so that unbind can detach their listeners later.
   */
  private View view2131296311;

  private View view2131296313;

  private View view2131296537;

  private View view2131296307;

  @UiThread
  public AddPropertyActivity_ViewBinding(AddPropertyActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPropertyActivity_ViewBinding(final AddPropertyActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.addproperty_edit1, "field 'etName'", EditText.class);
    target.etUnit = Utils.findRequiredViewAsType(source, R.id.addproperty_edit2, "field 'etUnit'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.addproperty_edit3, "field 'etPrice'", EditText.class);
    // One lookup serves both the tvType field and the click listener. castView checks that the
    // view found is a TextView.
    view = Utils.findRequiredView(source, R.id.addproperty_edit4, "field 'tvType' and method 'onClick'");
    target.tvType = Utils.castView(view, R.id.addproperty_edit4, "field 'tvType'", TextView.class);
    view2131296311 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's re-enable
    // has run, which limits double taps. It then forwards the click to the shared onClick, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etModel = Utils.findRequiredViewAsType(source, R.id.addproperty_edit5, "field 'etModel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.addproperty_edit6, "field 'tvSupplier' and method 'onClick'");
    target.tvSupplier = Utils.castView(view, R.id.addproperty_edit6, "field 'tvSupplier'", TextView.class);
    view2131296313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.addproperty_edit7, "field 'etRemark'", EditText.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    // The back and submit views have no field, only a click listener, so they are kept solely in
    // the view fields for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.addproperty_complite, "method 'onClick'");
    view2131296307 = view;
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
    AddPropertyActivity target = this.target;
    // A second unbind throws instead of failing quietly on the already cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etUnit = null;
    target.etPrice = null;
    target.tvType = null;
    target.etModel = null;
    target.tvSupplier = null;
    target.etRemark = null;
    target.mTitle = null;

    // Each listener is cleared before its reference is dropped, so the views stop holding
    // listeners that call back into the activity.
    view2131296311.setOnClickListener(null);
    view2131296311 = null;
    view2131296313.setOnClickListener(null);
    view2131296313 = null;
    view2131296537.setOnClickListener(null);
    view2131296537 = null;
    view2131296307.setOnClickListener(null);
    view2131296307 = null;
  }
}
