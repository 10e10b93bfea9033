/*
 * Binds PhoneLoginActivity's five annotated view fields and sends the login button's clicks to
 * onPhoneLogin(). By default the lookups search the window's decor view and throw if an id is
 * missing or a view has the wrong class, so the layout must hold all six ids. unbind() runs once,
 * nulling the fields and detaching the button's listener.
 */
package com.mx.calmeria.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mx.calmeria.R;

public class PhoneLoginActivity_ViewBinding implements Unbinder {
    private PhoneLoginActivity target;

    /**
     * Kept only so unbind() can detach the login button's listener; the activity has no field for
     * this button.
     */
    private View viewBtPhoneLogin;

    @UiThread
    public PhoneLoginActivity_ViewBinding(PhoneLoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhoneLoginActivity_ViewBinding(final PhoneLoginActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        target.mPhoneEdit = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mPhoneEdit'", EditText.class);
        target.mPwdEdit = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mPwdEdit'", EditText.class);
        target.cbSavePwd = Utils.findRequiredViewAsType(source, R.id.cb_save_pwd, "field 'cbSavePwd'", CheckBox.class);
        // The layout's view must be a RoundedImageView, or this typed lookup throws.
        target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", RoundedImageView.class);
        view = Utils.findRequiredView(source, R.id.bt_phone_login, "method 'onPhoneLogin'");
        viewBtPhoneLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPhoneLogin();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PhoneLoginActivity target = this.target;
        // The target is nulled just below, so a repeat call finds null here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mPhoneEdit = null;
        target.mPwdEdit = null;
        target.cbSavePwd = null;
        target.iv_logo = null;

        // Detaching the listener releases the anonymous class that captured the activity.
        viewBtPhoneLogin.setOnClickListener(null);
        viewBtPhoneLogin = null;

    }
}
