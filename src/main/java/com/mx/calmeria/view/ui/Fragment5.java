/*
 * Shows the fragment5 layout through BaseFragment, with no view setup, data loading or click
 * handling of its own.
 */
package com.mx.calmeria.view.ui;

import com.mx.calmeria.R;
import com.mx.calmeria.view.base.BaseFragment;

public class Fragment5 extends BaseFragment {
    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment5;
    }

    @Override
    protected void setUpView() {

    }

    @Override
    protected void setUpData() {

    }
}
