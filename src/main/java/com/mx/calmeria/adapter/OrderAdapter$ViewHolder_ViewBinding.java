/*
 * Fills the six view fields of an OrderAdapter.ViewHolder from its inflated row view, then clears
 * them again on unbind. The holder's ButterKnife.bind call builds this object, and each field is
 * matched to the layout id named in its @BindView annotation.
 */
package com.mx.calmeria.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mx.calmeria.R;

public class OrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderAdapter.ViewHolder target;

  @UiThread
  public OrderAdapter$ViewHolder_ViewBinding(OrderAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup must find a view of the stated type under source. If it does not,
    // findRequiredViewAsType throws, and the quoted field description goes into the message.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvStaffTitle = Utils.findRequiredViewAsType(source, R.id.tv_staff_title, "field 'tvStaffTitle'", TextView.class);
    target.tvStaffContent = Utils.findRequiredViewAsType(source, R.id.tv_staff_content, "field 'tvStaffContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAdapter.ViewHolder target = this.target;
    // A null target means unbind has already run, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.tvName = null;
    target.tvState = null;
    target.tvNumber = null;
    target.tvStaffTitle = null;
    target.tvStaffContent = null;
  }
}
