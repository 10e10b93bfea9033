/*
 * Collects a customer or supplier record from a form and saves it asynchronously with LitePal.
 * initView reads the customer flag once and sets the title to match. save reads every field
 * through text, checks the name, builds a CustomerBean and closes the screen only when the save
 * reports success, so a failed save keeps the typed data on screen.
 */
package com.mx.calmeria.view.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import cn.lorbeto.activitys.BasicActivity;

import com.mx.calmeria.R;
import com.mx.calmeria.bean.db.CustomerBean;
import com.mx.calmeria.utils.ToastUtils;

import org.litepal.crud.callback.SaveCallback;

/**
 * Form for a new customer ("customer" extra true) or supplier (false); the "id" extra becomes its
 * parentId. The name is required.
 */
public class CustomerEditActivity extends BasicActivity {
    /**
     * Read once in initView and used for both the title and the saved bean's customer flag.
     */
    private boolean customer;

    @Override
    protected int getContentViewID() {
        return R.layout.activity_customer_edit;
    }

    @Override
    protected void initView() {
        // Defaults to true, so an intent without the extra opens the customer form.
        customer = getIntent().getBooleanExtra("customer", true);
        ((TextView) findViewById(R.id.tv_title)).setText(customer ? "客户新增" : "供应商新增");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.bt_submit).setOnClickListener(v -> save());
    }

    @Override
    protected void ResumeEvent() {
    }

    /**
     * The text is trimmed, so a name of only spaces counts as empty in save.
     */
    private String text(int id) {
        return ((EditText) findViewById(id)).getText().toString().trim();
    }

    private void save() {
        String name = text(R.id.et_name);
        if (TextUtils.isEmpty(name)) {
            ToastUtils.T("请输入名称");
            return;
        }
        // Every optional field is stored as trimmed text, which may be empty. A missing "id" extra
        // gives parentId 0.
        CustomerBean bean = new CustomerBean()
                .setCustomer(customer)
                .setParentId(getIntent().getIntExtra("id", 0))
                .setOrganization(text(R.id.et_organization))
                .setName(name)
                .setPhone(text(R.id.et_phone))
                .setAddress(text(R.id.et_address))
                .setFax(text(R.id.et_fax))
                .setEmail(text(R.id.et_email))
                .setTaxNum(text(R.id.et_tax_num))
                .setBank(text(R.id.et_bank))
                .setAccount(text(R.id.et_account))
                .setRemark(text(R.id.et_remark));
        // On success the screen closes. On failure the form stays filled so the user can try
        // again.
        bean.saveAsync().listen(new SaveCallback() {
            @Override
            public void onFinish(boolean success) {
                if (success) {
                    finish();
                } else {
                    ToastUtils.T("保存失败");
                }
            }
        });
    }
}
