/*
 * Connects a PropertyClientActivity to its layout. The constructor finds the title and four
 * clickable labels under a root view and stores them in the activity's fields. It wires those four
 * labels and the back view so that their clicks reach the activity's single onClick(View) through
 * debouncing listeners. Each clickable view is also kept privately so unbind() can detach it.
 * unbind() clears the fields and all five listeners, and it may run only once.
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

public class PropertyClientActivity_ViewBinding implements Unbinder {
    /**
     * This is null after unbind(), which is how a second unbind() call is detected.
     */
    private PropertyClientActivity target;

    private View dateClickView;
    private View startClickView;
    private View endClickView;
    private View clientClickView;
    private View backClickView;

    @UiThread
    public PropertyClientActivity_ViewBinding(PropertyClientActivity target) {
        // Without a given root, the lookup searches the activity's whole window through its decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PropertyClientActivity_ViewBinding(final PropertyClientActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        // Each of these four views is both a field and a click source. It is found once and then
        // cast, and the cast throws if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.propertyvalidity_date, "field 'date' and method 'onClick'");
        target.date = Utils.castView(view, R.id.propertyvalidity_date, "field 'date'", TextView.class);
        dateClickView = view;
        // Every listener forwards to the same onClick, which chooses its action from the clicked
        // view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_date_start, "field 'startTime' and method 'onClick'");
        target.startTime = Utils.castView(view, R.id.tv_date_start, "field 'startTime'", TextView.class);
        startClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_date_end, "field 'endTime' and method 'onClick'");
        target.endTime = Utils.castView(view, R.id.tv_date_end, "field 'endTime'", TextView.class);
        endClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.propertyvalidity_client, "field 'client' and method 'onClick'");
        target.client = Utils.castView(view, R.id.propertyvalidity_client, "field 'client'", TextView.class);
        clientClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Back has no activity field, so the private reference is its only handle for unbind().
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backClickView = view;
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
        PropertyClientActivity target = this.target;
        // A repeated unbind() fails here, before it could use the already nulled view references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from reaching views after unbinding.
        target.mTitle = null;
        target.date = null;
        target.startTime = null;
        target.endTime = null;
        target.client = null;

        // Each listener is removed before the reference is dropped, so no view keeps a listener
        // that holds the activity.
        dateClickView.setOnClickListener(null);
        dateClickView = null;
        startClickView.setOnClickListener(null);
        startClickView = null;
        endClickView.setOnClickListener(null);
        endClickView = null;
        clientClickView.setOnClickListener(null);
        clientClickView = null;
        backClickView.setOnClickListener(null);
        backClickView = null;
    }
}
