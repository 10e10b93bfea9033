/*
 * Fills the single title view of a TypeMenuAdapter.HorView from its row view and clears it on
 * unbind. The holder's ButterKnife.bind call builds it.
 */
package com.mx.calmeria.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mx.calmeria.R;

public class TypeMenuAdapter$HorView_ViewBinding implements Unbinder {
  private TypeMenuAdapter.HorView target;

  @UiThread
  public TypeMenuAdapter$HorView_ViewBinding(TypeMenuAdapter.HorView target, View source) {
    this.target = target;

    // If the view is absent or of the wrong type, this throws, with field 'title' named in the
    // message.
    target.title = Utils.findRequiredViewAsType(source, R.id.typemenu_item_title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeMenuAdapter.HorView target = this.target;
    // Clearing target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
