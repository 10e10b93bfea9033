/*
 * Shows one stored PropertyCheck record and lets the user delete it or mark it as checked.
 * initData reads the "name" extra from the launching intent, runs an async LitePal query for the
 * first row with that name, keeps the result in propertyCheck and fills the eight labels. Both
 * buttons work on that kept record and close the screen only after their async database call
 * reports back. Until the query has returned a row, clicks do nothing.
 */
package com.mx.calmeria.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorbeto.activitys.BasicActivity;

import com.mx.calmeria.R;
import com.mx.calmeria.bean.db.PropertyCheck;
import com.mx.calmeria.utils.ToastUtils;

import org.litepal.LitePal;
import org.litepal.crud.callback.FindCallback;
import org.litepal.crud.callback.SaveCallback;
import org.litepal.crud.callback.UpdateOrDeleteCallback;

public class PropertyCheckActivity extends BasicActivity {

    @BindView(R.id.propertycheck_item_name)
    TextView name;
    @BindView(R.id.propertycheck_item_user)
    TextView user;
    @BindView(R.id.propertycheck_item_check)
    TextView check;
    @BindView(R.id.propertycheck_item_hub)
    TextView hub;
    @BindView(R.id.propertycheck_item_date)
    TextView date;
    @BindView(R.id.propertycheck_item_type)
    TextView type;
    @BindView(R.id.propertycheck_item_hutType)
    TextView hubType;
    @BindView(R.id.propertycheck_item_hubLocation)
    TextView hubLocation;

    /**
     * Stays null until the async lookup in initData finds a row, and onClick relies on that to
     * ignore clicks.
     */
    PropertyCheck propertyCheck;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        String checkName = getIntent().getStringExtra("name");
        LitePal.where("name = ?", checkName).findFirstAsync(PropertyCheck.class).listen(new FindCallback() {
            @Override
            public <T> void onFinish(T t) {
                // If no row matches the name, the labels keep their layout text and propertyCheck
                // stays null.
                if (t != null) {
                    propertyCheck = (PropertyCheck) t;

                    name.setText(propertyCheck.getName());
                    user.setText(propertyCheck.getUser());
                    check.setText("需盘点总数："+propertyCheck.getTotalCheck());
                    hub.setText(propertyCheck.getHubName());
                    hubType.setText(propertyCheck.getHubTypeName());
                    hubLocation.setText(propertyCheck.getHubLocationName());
                    type.setText(propertyCheck.getPropertyName());
                    date.setText(propertyCheck.getDate());
                }
            }
        });
    }

    @Override
    protected void ResumeEvent() {

    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.propertycheck_item_delete, R.id.propertycheck_item_submit})
    public void onClick(View v) {
        // Nothing to delete or check until a stored record has been loaded.
        if (propertyCheck == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.propertycheck_item_delete:
                // The screen closes when the delete finishes, whatever rowsAffected is, including
                // 0.
                propertyCheck.deleteAsync().listen(new UpdateOrDeleteCallback() {
                    @Override
                    public void onFinish(int rowsAffected) {
                        finish();
                    }
                });
                break;
            case R.id.propertycheck_item_submit:
                // The checked flag is set on the in-memory record before saving, so if the save
                // fails the object still holds true while the screen stays open.
                propertyCheck.setCheck(true);
                // LitePal's saveOrUpdate with a condition updates the rows whose name equals this
                // record's name, or inserts the record when none match.
                propertyCheck.saveOrUpdateAsync("name = ?", propertyCheck.getName()).listen(new SaveCallback() {
                    @Override
                    public void onFinish(boolean success) {
                        if (success) {
                            // Only a successful save closes the screen; a failure shows a toast
                            // and leaves it open for another try.
                            finish();
                        }else ToastUtils.T("操作失败");
                    }
                });
                break;
            default:
                break;

        }
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_setpropertycheck;
    }

}
