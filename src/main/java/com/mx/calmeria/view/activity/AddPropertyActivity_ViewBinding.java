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

/**
 * Connects AddPropertyActivity's fields and click handlers to its layout; unbind undoes this.
 */
public class AddPropertyActivity_ViewBinding implements Unbinder {
  private AddPropertyActivity target;

  private View view2131296311;

  private View view2131296313;

  private View view2131296537;

  private View view2131296307;

  @UiThread
  public AddPropertyActivity_ViewBinding(AddPropertyActivity target) {
    // Looks up every view from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPropertyActivity_ViewBinding(final AddPropertyActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw if the id is missing from the layout or has the wrong type.
    // Every bound view must exist.
    target.edit1 = Utils.findRequiredViewAsType(source, R.id.addproperty_edit1, "field 'edit1'", EditText.class);
    target.edit2 = Utils.findRequiredViewAsType(source, R.id.addproperty_edit2, "field 'edit2'", EditText.class);
    target.edit3 = Utils.findRequiredViewAsType(source, R.id.addproperty_edit3, "field 'edit3'", EditText.class);
    view = Utils.findRequiredView(source, R.id.addproperty_edit4, "field 'edit4' and method 'onClick'");
    target.edit4 = Utils.castView(view, R.id.addproperty_edit4, "field 'edit4'", TextView.class);
    view2131296311 = view;
    // Debouncing drops a second click that arrives before the first is processed, which stops a
    // double create.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.edit5 = Utils.findRequiredViewAsType(source, R.id.addproperty_edit5, "field 'edit5'", EditText.class);
    view = Utils.findRequiredView(source, R.id.addproperty_edit6, "field 'edit6' and method 'onClick'");
    target.edit6 = Utils.castView(view, R.id.addproperty_edit6, "field 'edit6'", TextView.class);
    view2131296313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.edit7 = Utils.findRequiredViewAsType(source, R.id.addproperty_edit7, "field 'edit7'", EditText.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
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
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit1 = null;
    target.edit2 = null;
    target.edit3 = null;
    target.edit4 = null;
    target.edit5 = null;
    target.edit6 = null;
    target.edit7 = null;
    target.mTitle = null;

    // Listeners are cleared so the views stop holding the activity once bindings are released.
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
