/*
 * Asset transfer form where the user picks a date, picks a manager and a dispose entry from a
 * staff menu, scans a code into the scan field and types a remark. Staff choices arrive later as
 * ADD_PROPERTY_SAVE EventBus events, and the isManager flag, set by whichever field opened the
 * menu, decides which text view gets the name. EventBus registration happens in ResumeEvent() and
 * is undone in onPause(), so only events posted while registered reach Event(). Scanning first
 * asks for camera permission, then starts the capture screen for a result whose text fills the
 * scan field. Submit checks that the manager and scan fields are filled in.
 */
package com.mx.calmeria.view.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorbeto.activitys.BasicActivity;

import com.mx.calmeria.R;
import com.mx.calmeria.bean.EventBean;
import com.mx.calmeria.bean.EventType;
import com.mx.calmeria.utils.DataUtils;
import com.mx.calmeria.utils.DialogUtils;
import com.mx.calmeria.utils.ToastUtils;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.yanzhenjie.permission.AndPermission;

import java.util.Arrays;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

//资产调拨
public class PropertyAllotActivity extends BasicActivity {

    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.allot_date)
    TextView allot_date;
    @BindView(R.id.allot_manager)
    TextView allot_manager;
    @BindView(R.id.allot_dispose)
    TextView allot_dispose;
    @BindView(R.id.allot_remark)
    EditText allot_remark;
    @BindView(R.id.allot_scanTxt)
    TextView allot_scanTxt;

    /**
     * Set just before the staff menu opens, so the ADD_PROPERTY_SAVE reply goes to the field that opened the
     * menu.
     */
    boolean isManager;//选择管理员时为true

    @Override
    protected int getContentViewID() {
        return R.layout.activity_allot;
    }

    @Override
    protected void initView() {
        mTitle.setText("资产调拨");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void ResumeEvent() {
        // Must stay paired with the unregister in onPause(); EventBus throws when an already
        // registered subscriber registers again, so each call must come after a matching
        // unregister.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // After this, a staff choice posted while the activity is paused is not delivered to it.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.iv_back, R.id.allot_date, R.id.allot_manager, R.id.allot_dispose, R.id.allot_submit, R.id.allot_scan})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.allot_date:
                Calendar cal = Calendar.getInstance();
                // The dialog opens on the current date taken from the calendar.
                DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                        // Reads the date from the picker instead of the callback arguments. The
                        // month is zero-based, so index 0 is shown as 1, and no part is
                        // zero-padded, so single-digit months and days show as one digit.
                        int y = datePicker.getYear();
                        int m = datePicker.getMonth() + 1;//月份从0开始
                        int d = datePicker.getDayOfMonth();
                        allot_date.setText(y + "-" + m + "-" + d);
                    }
                }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
                dialog.show();
                break;
            case R.id.allot_manager:
                // Both staff fields open the same list; only this flag tells the reply apart.
                isManager = true;
                DialogUtils.showTypeMenu(this, Arrays.asList(DataUtils.getStaff()));
                break;
            case R.id.allot_dispose:
                isManager = false;
                DialogUtils.showTypeMenu(this, Arrays.asList(DataUtils.getStaff()));
                break;
            case R.id.allot_scan:
                AndPermission.with(this)
                        .permission("android.permission.CAMERA")
                        .onGranted(permissions -> startActivityForResult(new Intent(this, CaptureActivity.class), 0))
                        .onDenied(permissions -> ToastUtils.T("请先打开相机权限"))
                        .start();
                break;
            case R.id.allot_submit:
                // The manager field is checked first, then the scan text, and only the first empty
                // one is reported.
                if (TextUtils.isEmpty(allot_manager.getText().toString())) {
                    ToastUtils.T("请添加管理员");
                } else if (TextUtils.isEmpty(allot_scanTxt.getText().toString())) {
                    ToastUtils.T("请添加库位");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scanner answers request code 0; result_type 1 carries the scanned text.
        if (requestCode == 0 && resultCode == RESULT_OK && data != null
                && data.getIntExtra("result_type", 0) == 1) {
            allot_scanTxt.setText(data.getStringExtra("result_string"));
        }
    }

    @Subscribe
    public void Event(EventBean bean) {
        // Any other event type matches no case and is ignored.
        switch (bean.getEventType()) {
            case EventType.ADD_PROPERTY_SAVE:
                if (isManager) {
                    // These events must carry a String, or this cast throws ClassCastException.
                    allot_manager.setText((String) bean.getObj());
                } else {
                    allot_dispose.setText((String) bean.getObj());
                }

                break;
        }
    }
}
