/*
 * Connects a PropertyCheckActivity to its layout. The constructor finds the eight label views
 * under a root and stores them in the activity's fields. It then wires the submit and delete views
 * so that their clicks reach the activity's onClick(View) through debouncing listeners. unbind()
 * clears those fields and both listeners, and it may run only once.
 */
package com.mx.calmeria.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mx.calmeria.R;

public class PropertyCheckActivity_ViewBinding implements Unbinder {
    /**
     * This is null after unbind(), which is how a repeated unbind() call is detected.
     */
    private PropertyCheckActivity target;

    private View submitView;
    private View deleteView;

    @UiThread
    public PropertyCheckActivity_ViewBinding(PropertyCheckActivity target) {
        // By default the views are looked up in the activity's whole window, through its decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PropertyCheckActivity_ViewBinding(final PropertyCheckActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if an id is missing or the view is not a TextView, so the
        // activity never gets a null label.
        target.name = Utils.findRequiredViewAsType(source, R.id.propertycheck_item_name, "field 'name'", TextView.class);
        target.user = Utils.findRequiredViewAsType(source, R.id.propertycheck_item_user, "field 'user'", TextView.class);
        target.check = Utils.findRequiredViewAsType(source, R.id.propertycheck_item_check, "field 'check'", TextView.class);
        target.hub = Utils.findRequiredViewAsType(source, R.id.propertycheck_item_hub, "field 'hub'", TextView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.propertycheck_item_date, "field 'date'", TextView.class);
        target.type = Utils.findRequiredViewAsType(source, R.id.propertycheck_item_type, "field 'type'", TextView.class);
        target.hubType = Utils.findRequiredViewAsType(source, R.id.propertycheck_item_hutType, "field 'hubType'", TextView.class);
        target.hubLocation = Utils.findRequiredViewAsType(source, R.id.propertycheck_item_hubLocation, "field 'hubLocation'", TextView.class);
        // Submit and delete take clicks only and have no activity field. The private reference is
        // kept only so unbind() can detach the listener.
        view = Utils.findRequiredView(source, R.id.propertycheck_item_submit, "method 'onClick'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both buttons share one handler, and onClick uses the view id to decide between
                // delete and submit.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.propertycheck_item_delete, "method 'onClick'");
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        PropertyCheckActivity target = this.target;
        // A second unbind() fails here, before it could touch the already nulled view references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name = null;
        target.user = null;
        target.check = null;
        target.hub = null;
        target.date = null;
        target.type = null;
        target.hubType = null;
        target.hubLocation = null;

        // Listeners are removed before the references are dropped, so the views no longer keep the
        // activity reachable.
        submitView.setOnClickListener(null);
        submitView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
