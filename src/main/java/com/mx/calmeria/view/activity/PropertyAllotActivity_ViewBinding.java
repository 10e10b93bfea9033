/*
 * Connects a PropertyAllotActivity to its layout: the constructor finds each required view under a
 * root view, stores it in the activity's fields, and sends clicks on six views to the activity's
 * single onClick(View). The views that take clicks are also kept in private fields so unbind() can
 * detach their listeners later. unbind() is the reverse step. It clears the activity's fields and
 * every listener, and it may run only once per binding.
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

/**
 * 资产调出单 view
 */
public class PropertyAllotActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and set to null by unbind(), which is how a second unbind() call is
     * detected.
     */
    private PropertyAllotActivity target;

    private View allotManagerView;
    private View allotDateView;
    private View allotDisposeView;
    private View ivBackView;
    private View allotSubmitView;
    private View allotScanView;

    @UiThread
    public PropertyAllotActivity_ViewBinding(PropertyAllotActivity target) {
        // With no root given, the lookup searches the activity's whole window through its decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PropertyAllotActivity_ViewBinding(final PropertyAllotActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing under source, and the description string
        // names the field and method in that error, so binding fails at once instead of leaving a
        // null field.
        view = Utils.findRequiredView(source, R.id.allot_manager, "field 'allot_manager' and method 'onClick'");
        target.allot_manager = Utils.castView(view, R.id.allot_manager, "field 'allot_manager'", TextView.class);
        allotManagerView = view;
        // DebouncingOnClickListener drops quick repeat clicks and passes the rest to onClick with
        // the clicked view, so onClick must tell the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.allot_date, "field 'allot_date' and method 'onClick'");
        target.allot_date = Utils.castView(view, R.id.allot_date, "field 'allot_date'", TextView.class);
        allotDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.allot_dispose, "field 'allot_dispose' and method 'onClick'");
        target.allot_dispose = Utils.castView(view, R.id.allot_dispose, "field 'allot_dispose'", TextView.class);
        allotDisposeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These three views are only assigned to fields and get no click listener, so unbind()
        // only nulls them.
        target.allot_remark = Utils.findRequiredViewAsType(source, R.id.allot_remark, "field 'allot_remark'", EditText.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        target.allot_scanTxt = Utils.findRequiredViewAsType(source, R.id.allot_scanTxt, "field 'allot_scanTxt'", TextView.class);
        // Back, submit and scan are wired only for clicks and have no activity field, so the
        // private reference is the only handle unbind() has to remove their listeners.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.allot_submit, "method 'onClick'");
        allotSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.allot_scan, "method 'onClick'");
        allotScanView = view;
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
        PropertyAllotActivity target = this.target;
        // A second unbind() fails here instead of calling setOnClickListener on the view
        // references it has already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields stops it from reaching views after unbinding.
        target.allot_manager = null;
        target.allot_date = null;
        target.allot_dispose = null;
        target.allot_remark = null;
        target.mTitle = null;
        target.allot_scanTxt = null;

        // Each listener is removed before its reference is dropped, so the anonymous listeners,
        // which hold the activity, no longer stay reachable from the views.
        allotManagerView.setOnClickListener(null);
        allotManagerView = null;
        allotDateView.setOnClickListener(null);
        allotDateView = null;
        allotDisposeView.setOnClickListener(null);
        allotDisposeView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        allotSubmitView.setOnClickListener(null);
        allotSubmitView = null;
        allotScanView.setOnClickListener(null);
        allotScanView = null;
    }
}
