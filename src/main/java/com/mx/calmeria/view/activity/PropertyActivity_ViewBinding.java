/*
 * Connects PropertyActivity to its views by filling five fields from the layout and giving three
 * views debounced click listeners. The edit row and the classify row both call
 * onViewClicked(View), which tells them apart by id, and the back icon calls onBack(). The
 * classify row and back icon are bound only for clicks and have no field in the activity. Every
 * lookup must succeed, so the layout needs each id used here, and unbind() clears fields and
 * listeners exactly once.
 */
package com.mx.calmeria.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mx.calmeria.R;

public class PropertyActivity_ViewBinding implements Unbinder {
    private PropertyActivity target;

    /**
     * These views are held only so unbind() can remove their listeners.
     */
    private View viewLlEdit;
    private View viewLlClassify;
    private View viewIvBack;

    @UiThread
    public PropertyActivity_ViewBinding(PropertyActivity target) {
        // Uses the decor view as the search root, so the lookups cover the activity's whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PropertyActivity_ViewBinding(final PropertyActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
        // llEdit is both a field and a click target, so one lookup is cast and also gets a
        // listener; PropertyActivity sets this row to GONE for top-level items, and a GONE view
        // receives no clicks.
        view = Utils.findRequiredView(source, R.id.ll_edit, "field 'llEdit' and method 'onViewClicked'");
        target.llEdit = Utils.castView(view, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
        viewLlEdit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvClassify = Utils.findRequiredViewAsType(source, R.id.tv_classify, "field 'tvClassify'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        // The classify row needs only the click binding; its text view is bound separately as
        // tvClassify.
        view = Utils.findRequiredView(source, R.id.ll_classify, "method 'onViewClicked'");
        viewLlClassify = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PropertyActivity target = this.target;
        // The target is nulled right after this check, so a second unbind() throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.llHeader = null;
        target.llEdit = null;
        target.tvClassify = null;
        target.recyclerView = null;

        // Removing each listener releases the anonymous class that captured the activity.
        viewLlEdit.setOnClickListener(null);
        viewLlEdit = null;
        viewLlClassify.setOnClickListener(null);
        viewLlClassify = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;

    }
}
