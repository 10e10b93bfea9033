/*
 * Reuses the outbound scan screen by subclassing it and overrides only the title and the submit
 * button's message. Every other click is handled by the parent.
 */
package com.mx.calmeria.view.activity;

import android.view.View;

import com.mx.calmeria.R;
import com.mx.calmeria.utils.ToastUtils;

/**
 * Purchase-inbound screen, the counterpart of PropertyOutawayActivity: the same scan behind the
 * camera permission, with its own title and submit message.
 */
public class PropertyPutawayActivity extends PropertyOutawayActivity {

    @Override
    protected void initView() {
        mTitle.setText("采购入库");
    }

    @Override
    public void onClick(View view) {
        // Submit only shows the prompt. All other ids, including the scan, fall through to the
        // parent.
        if (view.getId() == R.id.outaway_submit) {
            ToastUtils.T("请添加要入库的序列号");
        } else {
            super.onClick(view);
        }
    }
}
