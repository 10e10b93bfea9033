/*
 * Wires a PandianInsertActivity to its layout by finding each required view by id, storing it in
 * the activity's fields and attaching click listeners that forward to the activity's handlers.
 * Each lookup throws when its id is missing from the source tree or the view has the wrong type,
 * so the constructor needs the activity's content view already in place. The staff, storage, type
 * and location text views and the submit button all call one handler, onViewClicked(View), which
 * gets the clicked view so it can tell them apart by id, while the back icon calls onBack().
 * unbind() undoes all of this and may run only once.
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

public class PandianInsertActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind() can clear the activity's fields; it is null after unbind() has run, which
     * is how a second call is detected.
     */
    private PandianInsertActivity target;

    /**
     * Each of these fields keeps a clickable view only so unbind() can remove its listener; the
     * back icon and submit button have no activity field of their own.
     */
    private View viewTvStaff;
    private View viewTvStorage;
    private View viewTvType;
    private View viewTvLocation;
    private View viewIvBack;
    private View viewBtSubmit;

    @UiThread
    public PandianInsertActivity_ViewBinding(PandianInsertActivity target) {
        // Searches from the window's decor view, so any view in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PandianInsertActivity_ViewBinding(final PandianInsertActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        // One lookup serves both the field and the click binding, and the description names both
        // so the error for a missing view says what needed it.
        view = Utils.findRequiredView(source, R.id.tv_staff, "field 'tvStaff' and method 'onViewClicked'");
        target.tvStaff = Utils.castView(view, R.id.tv_staff, "field 'tvStaff'", TextView.class);
        viewTvStaff = view;
        // Debounced listener: after a click, further debounced clicks are ignored until the main
        // thread re-enables them, so a quick double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_storage, "field 'tvStorage' and method 'onViewClicked'");
        target.tvStorage = Utils.castView(view, R.id.tv_storage, "field 'tvStorage'", TextView.class);
        viewTvStorage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
        target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
        viewTvType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
        target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
        viewTvLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The back icon is bound only for its click and is not stored on the activity.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onViewClicked'");
        viewBtSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PandianInsertActivity target = this.target;
        // A second unbind() throws here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.etName = null;
        target.tvStaff = null;
        target.tvStorage = null;
        target.tvType = null;
        target.tvLocation = null;

        // Removing each listener drops the anonymous class that captured the activity, so the
        // views no longer keep it reachable.
        viewTvStaff.setOnClickListener(null);
        viewTvStaff = null;
        viewTvStorage.setOnClickListener(null);
        viewTvStorage = null;
        viewTvType.setOnClickListener(null);
        viewTvType = null;
        viewTvLocation.setOnClickListener(null);
        viewTvLocation = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewBtSubmit.setOnClickListener(null);
        viewBtSubmit = null;

    }
}
