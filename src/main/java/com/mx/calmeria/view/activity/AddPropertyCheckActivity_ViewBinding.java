/*
 * Binds the views of an AddPropertyCheckActivity to its fields and sends clicks on eight views to
 * the activity's single onClick(View) method. The constructor looks up each id under a source view
 * (the window's decor view by default), casts the view when the activity has a field for it, keeps
 * a reference to each clickable view, and attaches a debouncing listener. unbind reverses this by
 * nulling the activity's fields and detaching every listener. It works only once per instance,
 * because it clears the target before anything else.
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

public class AddPropertyCheckActivity_ViewBinding implements Unbinder {
  private AddPropertyCheckActivity target;

  /**
   * Each click-view field is kept only so unbind can remove its listener; the back and submit
   * views have no field on the activity, so these are the sole references to them.
   */
  private View nameClickView;

  private View userClickView;

  private View typeClickView;

  private View hubClickView;

  private View hubTypeClickView;

  private View hubLocationClickView;

  private View backClickView;

  private View submitClickView;

  @UiThread
  public AddPropertyCheckActivity_ViewBinding(AddPropertyCheckActivity target) {
    // Searches the whole window decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPropertyCheckActivity_ViewBinding(final AddPropertyCheckActivity target, View source) {
    this.target = target;

    View view;
    // The title is bound without a listener, which is why it has no matching click-view field.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    // The quoted description is what ButterKnife puts in its error when the id is missing or the
    // view has the wrong type.
    view = Utils.findRequiredView(source, R.id.addpropertycheck_name, "field 'name' and method 'onClick'");
    target.name = Utils.castView(view, R.id.addpropertycheck_name, "field 'name'", EditText.class);
    nameClickView = view;
    // The debouncing listener filters rapid repeat clicks before doClick forwards the view, so
    // onClick can tell which of the eight views fired by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.addpropertycheck_user, "field 'user' and method 'onClick'");
    target.user = Utils.castView(view, R.id.addpropertycheck_user, "field 'user'", TextView.class);
    userClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.addpropertycheck_type, "field 'type' and method 'onClick'");
    target.type = Utils.castView(view, R.id.addpropertycheck_type, "field 'type'", TextView.class);
    typeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.addpropertycheck_hub, "field 'hub' and method 'onClick'");
    target.hub = Utils.castView(view, R.id.addpropertycheck_hub, "field 'hub'", TextView.class);
    hubClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.addpropertycheck_hubType, "field 'hubType' and method 'onClick'");
    target.hubType = Utils.castView(view, R.id.addpropertycheck_hubType, "field 'hubType'", TextView.class);
    hubTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.addpropertycheck_hubLocation, "field 'hubLocationTxt' and method 'onClick'");
    target.hubLocationTxt = Utils.castView(view, R.id.addpropertycheck_hubLocation, "field 'hubLocationTxt'", TextView.class);
    hubLocationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Back is bound for clicks only; the activity has no field for it, so nothing is cast.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Submit also goes to the same onClick, so that method must branch on the view id to tell
    // submit from the input fields.
    view = Utils.findRequiredView(source, R.id.addpropertycheck_submit, "method 'onClick'");
    submitClickView = view;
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
    AddPropertyCheckActivity target = this.target;
    // A second unbind hits this guard because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases the views, so any later use of them in the activity
    // gets a NullPointerException.
    target.mTitle = null;
    target.name = null;
    target.user = null;
    target.type = null;
    target.hub = null;
    target.hubType = null;
    target.hubLocationTxt = null;

    // Detaching each listener removes the anonymous listener's reference to the activity held by
    // the view.
    nameClickView.setOnClickListener(null);
    nameClickView = null;
    userClickView.setOnClickListener(null);
    userClickView = null;
    typeClickView.setOnClickListener(null);
    typeClickView = null;
    hubClickView.setOnClickListener(null);
    hubClickView = null;
    hubTypeClickView.setOnClickListener(null);
    hubTypeClickView = null;
    hubLocationClickView.setOnClickListener(null);
    hubLocationClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}
