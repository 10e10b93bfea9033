package com.mx.calmeria.view.activity;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.lorbeto.activitys.BasicActivity;

import com.mx.calmeria.R;
import com.mx.calmeria.utils.ToastUtils;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.yanzhenjie.permission.AndPermission;

/**
 * Purchase-inbound screen, the counterpart of PropertyOutawayActivity. Scanning asks for the camera
 * first, and submit shows a toast.
 */
public class PropertyPutawayActivity extends BasicActivity {

    @Override
    protected int getContentViewID() {
        return R.layout.activity_putaway;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("采购入库");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void ResumeEvent() {

    }

    @Override
    protected void initEvent() {
        View.OnClickListener listener = this::onClick;
        findViewById(R.id.iv_back).setOnClickListener(listener);
        findViewById(R.id.putaway_scan1).setOnClickListener(listener);
        findViewById(R.id.putaway_submit).setOnClickListener(listener);
    }

    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.putaway_scan1://扫描
                AndPermission.with(this)
                        .permission(Manifest.permission.CAMERA)
                        .onGranted(permissions -> startActivityForResult(new Intent(PropertyPutawayActivity.this, CaptureActivity.class), 0x00))
                        .onDenied(permissions -> ToastUtils.T("请先打开相机权限"))
                        .start();
                break;
            case R.id.putaway_submit://提交
                ToastUtils.T("请添加要入库的序列号");
                break;
        }
    }
}
