/*
 * Fills the six text fields of a PandianAdapter.ViewHolder from its row view and nulls them on
 * unbind. The holder's ButterKnife.bind call creates it, and each field is matched to the layout
 * id in its @BindView annotation.
 */
package com.mx.calmeria.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mx.calmeria.R;

public class PandianAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PandianAdapter.ViewHolder target;

  @UiThread
  public PandianAdapter$ViewHolder_ViewBinding(PandianAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup is required. A missing view, or one of the wrong type, makes
    // findRequiredViewAsType throw with the quoted field description in the message.
    target.tvSurname = Utils.findRequiredViewAsType(source, R.id.tv_surname, "field 'tvSurname'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvStaff = Utils.findRequiredViewAsType(source, R.id.tv_staff, "field 'tvStaff'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PandianAdapter.ViewHolder target = this.target;
    // Setting target to null first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSurname = null;
    target.tvName = null;
    target.tvDate = null;
    target.tvStaff = null;
    target.tvCount = null;
    target.tvState = null;
  }
}
