/*
 * Fills the five text fields of a PropertyCheckAdapter.HorView from its row view and nulls them on
 * unbind. The holder's constructor builds it through ButterKnife.bind, using the ids in the
 * @BindView annotations.
 */
package com.mx.calmeria.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mx.calmeria.R;

public class PropertyCheckAdapter$HorView_ViewBinding implements Unbinder {
  private PropertyCheckAdapter.HorView target;

  @UiThread
  public PropertyCheckAdapter$HorView_ViewBinding(PropertyCheckAdapter.HorView target,
      View source) {
    this.target = target;

    // Each lookup is required. If the id is absent under source or points to the wrong view type,
    // findRequiredViewAsType throws, and the quoted field description appears in the message.
    target.name = Utils.findRequiredViewAsType(source, R.id.propertycheck_item_name, "field 'name'", TextView.class);
    target.user = Utils.findRequiredViewAsType(source, R.id.propertycheck_item_user, "field 'user'", TextView.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.propertycheck_item_check, "field 'check'", TextView.class);
    target.uncheck = Utils.findRequiredViewAsType(source, R.id.propertycheck_item_uncheck, "field 'uncheck'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.propertycheck_item_date, "field 'date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyCheckAdapter.HorView target = this.target;
    // A null target means the bindings are already cleared, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.user = null;
    target.check = null;
    target.uncheck = null;
    target.date = null;
  }
}
