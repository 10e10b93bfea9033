/*
 * Screen with back, scan and submit buttons. Scan asks for camera permission and then opens
 * CaptureActivity with request code 0x00, while submit only shows a toast.
 */
package com.mx.calmeria.view.activity;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorbeto.activitys.BasicActivity;

import com.mx.calmeria.R;
import com.mx.calmeria.utils.ToastUtils;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.yanzhenjie.permission.AndPermission;

public class PropertyOutawayActivity extends BasicActivity {
    @BindView(R.id.tv_title)
    TextView mTitle;

    @Override
    protected int getContentViewID() {
        return R.layout.activity_outaway;
    }

    @Override
    protected void initView() {
        mTitle.setText("销售出库");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void ResumeEvent() {

    }

    @Override
    protected void initEvent() {

    }


    /**
     * Clicks arrive through the binding class's debounced listeners.
     */
    @OnClick({R.id.iv_back, R.id.outaway_scan1, R.id.outaway_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.outaway_scan1://扫描
                // If the user denies camera permission, a toast is shown and the scanner does not
                // open.
                AndPermission.with(this)
                        .permission(Manifest.permission.CAMERA)
                        .onGranted(permissions -> startActivityForResult(new Intent(PropertyOutawayActivity.this, CaptureActivity.class), 0x00))
                        .onDenied(permissions -> ToastUtils.T("请先打开相机权限"))
                        .start();
                break;
            case R.id.outaway_submit://提交
                // Shows the toast on every press; no other data is checked or sent.
                ToastUtils.T("请添加要出库的序列号");
                break;
        }
    }
}
