/*
 * Connects a PropertyCheckListActivity to its layout. The constructor looks up the list view and
 * the title under a root and stores them in the activity. It also sends clicks on the add and back
 * views to the activity's onClick(View) through debouncing listeners. unbind() clears the fields
 * and both listeners, and it may run only once.
 */
package com.mx.calmeria.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mx.calmeria.R;

public class PropertyCheckListActivity_ViewBinding implements Unbinder {
    /**
     * This is null after unbind(), which is how a second unbind() call is detected.
     */
    private PropertyCheckListActivity target;

    private View addView;
    private View backView;

    @UiThread
    public PropertyCheckListActivity_ViewBinding(PropertyCheckListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PropertyCheckListActivity_ViewBinding(final PropertyCheckListActivity target, View source) {
        this.target = target;

        View view;
        target.listView = Utils.findRequiredViewAsType(source, R.id.propertycheck_listview, "field 'listView'", ListView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        // Add and back take clicks only, so they are kept here just so unbind() can remove their
        // listeners.
        view = Utils.findRequiredView(source, R.id.propertycheck_add, "method 'onClick'");
        addView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = view;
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
        PropertyCheckListActivity target = this.target;
        // A repeated unbind() stops here, before it could call setOnClickListener on the already
        // nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.mTitle = null;

        // Each listener is removed before its reference is dropped, so the views no longer hold on
        // to the activity.
        addView.setOnClickListener(null);
        addView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
