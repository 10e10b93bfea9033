/*
 * Stock-in or stock-out screen: the "in" intent extra (true by default) selects the purchase-in
 * rows or the sales-out row and the matching title. Tapping any of the three rows asks for camera
 * permission and then starts a barcode scan activity for a result. onActivityResult only shows a
 * message for the scan outcome, and submit only asks the user to scan. initView must run before
 * initData, because the title depends on the isInStorage flag that initView sets.
 */
package com.mx.calmeria.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorbeto.activitys.BasicActivity;

import com.mx.calmeria.R;
import com.mx.calmeria.utils.ToastUtils;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.yanzhenjie.permission.AndPermission;

public class ConsumeIoActivity extends BasicActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.ll_in_number)
    LinearLayout llInNumber;
    @BindView(R.id.ll_in_hub)
    LinearLayout llInHub;
    /**
     * 出库编号
     */
    @BindView(R.id.ll_out_number)
    LinearLayout llOutNumber;

    /**
     * True when the "in" extra is missing, so the screen opens in purchase-in mode by default.
     */
    private boolean isInStorage;

    @Override
    protected int getContentViewID() {
        return R.layout.activity_consume_io;
    }

    @Override
    protected void ResumeEvent() {

    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void initView() {
        isInStorage = getIntent().getBooleanExtra("in", true);
        // The two rows for stock-in and the one row for stock-out are mutually exclusive, so
        // exactly one mode's rows are shown.
        llInNumber.setVisibility(isInStorage ? View.VISIBLE : View.GONE);
        llInHub.setVisibility(isInStorage ? View.VISIBLE : View.GONE);
        llOutNumber.setVisibility(isInStorage ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initData() {
        if (isInStorage) {
            tvTitle.setText("采购入库");
        } else {
            tvTitle.setText("销售出库");
        }
    }

    /**
     * Shared by the scan launch and the result check, so the two must stay equal.
     */
    private static final int SCAN_REQUEST = 0x123;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SCAN_REQUEST) {
            // A scan that returns no intent or no extras is ignored without any message.
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // result_type 1: scan succeeded, 2: decoding failed
            if (bundle.getInt("result_type") == 1) {
                Toast.makeText(this, "该订单不存在", Toast.LENGTH_LONG).show();
            } else if (bundle.getInt("result_type") == 2) {
                Toast.makeText(this, "解析失败", Toast.LENGTH_LONG).show();
            }
        }
    }

    @OnClick(R.id.iv_back)
    public void onBack() {
        finish();
    }

    @OnClick({R.id.bt_submit, R.id.ll_out_number, R.id.ll_in_number, R.id.ll_in_hub})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_submit:
                // Submit performs no storage action here; it only shows a prompt.
                Toast.makeText(this, "请扫描添加订单", Toast.LENGTH_LONG).show();
                break;
            case R.id.ll_in_number:
            case R.id.ll_out_number:
            case R.id.ll_in_hub:
                // All three rows do the same thing: with permission granted the scanner starts
                // under SCAN_REQUEST, and if it is denied a toast asks the user to enable the
                // camera.
                AndPermission.with(this).permission("android.permission.CAMERA").onGranted(
                        permissions -> startActivityForResult(new Intent(this, CaptureActivity.class), SCAN_REQUEST)
                ).onDenied(permissions -> ToastUtils.T("请先打开相机权限")).start();
                break;
            default:
                break;
        }
    }
}
