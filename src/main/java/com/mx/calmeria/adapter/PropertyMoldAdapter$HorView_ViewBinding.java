/*
 * Fills the image and four text fields of a PropertyMoldAdapter.HorView from its row view and
 * nulls them on unbind. The holder's ButterKnife.bind call builds it, using the ids from the
 * @BindView annotations.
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

public class PropertyMoldAdapter$HorView_ViewBinding implements Unbinder {
  private PropertyMoldAdapter.HorView target;

  @UiThread
  public PropertyMoldAdapter$HorView_ViewBinding(PropertyMoldAdapter.HorView target, View source) {
    this.target = target;

    // Each lookup is required. A missing id, or a view of the wrong type, makes
    // findRequiredViewAsType throw with the quoted field description.
    target.img = Utils.findRequiredViewAsType(source, R.id.propertymold_item_img, "field 'img'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.propertymold_item_title, "field 'title'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.propertymold_item_subtitle, "field 'subTitle'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.propertymold_item_price, "field 'price'", TextView.class);
    target.hub = Utils.findRequiredViewAsType(source, R.id.propertymold_item_hub, "field 'hub'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyMoldAdapter.HorView target = this.target;
    // Once target is null, any further unbind call throws instead of clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.title = null;
    target.subTitle = null;
    target.price = null;
    target.hub = null;
  }
}
