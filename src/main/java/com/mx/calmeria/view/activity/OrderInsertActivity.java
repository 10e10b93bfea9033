/*
 * Collects an order's name, number and two counterpart parties, then stores them as an OrderBean
 * in the background. The integer type passed in the launching Intent drives the whole screen:
 * initData relabels the two party rows from it, the two picker dialogs choose their item source
 * from it, and save derives the order state from it. Tapping a party row opens a cached
 * single-choice dialog that writes the chosen text into that row, and save reads these rows back,
 * so both parties must be picked before submit succeeds. A successful save posts an event bus
 * notice and closes the screen.
 */
package com.mx.calmeria.view.activity;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorbeto.activitys.BasicActivity;

import com.mx.calmeria.R;
import com.mx.calmeria.bean.EventBean;
import com.mx.calmeria.bean.EventType;
import com.mx.calmeria.bean.db.OrderBean;
import com.mx.calmeria.utils.DataUtils;
import com.mx.calmeria.utils.DialogUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.litepal.crud.callback.SaveCallback;

public class OrderInsertActivity extends BasicActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_from_title)
    TextView tvFromTitle;
    @BindView(R.id.tv_from_content)
    TextView tvFromContent;
    @BindView(R.id.tv_to_title)
    TextView tvToTitle;
    @BindView(R.id.tv_to_content)
    TextView tvToContent;

    /**
     * Order title taken from the launching Intent; it is shown in the header and copied into the
     * saved order.
     */
    private String title;//标题
    /**
     * Order kind, expected 0 to 3; it is 0 when the Intent carries no "type" extra.
     */
    private int type;//类型
    private String formworkId;//模板id
    private String formworkImage;//模板图片

    /**
     * Each dialog is built on its first tap and reused, so its item list is read only once per
     * screen and later changes to the source list are not seen.
     */
    private AlertDialog fromContentDialog;//选择来源内容窗
    private AlertDialog toContentDialog;//选择去向内容窗

    @Override
    protected void initView() {
        title = getIntent().getStringExtra("title");
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        tvTitle.setText(String.format("%s单创建", title));

        // The label pairs are 0 purchaser to supplier, 1 salesperson to customer, 2 supplier to
        // purchaser, and 3 customer to salesperson; any other value leaves the layout's own labels
        // in place.
        switch (type) {
            case 0:
                tvFromTitle.setText("采购人");
                tvToTitle.setText("供应商");
                break;
            case 1:
                tvFromTitle.setText("销售人");
                tvToTitle.setText("客户");
                break;
            case 2:
                tvFromTitle.setText("供应商");
                tvToTitle.setText("采购人");
                break;
            case 3:
                tvFromTitle.setText("客户");
                tvToTitle.setText("销售人");
                break;
        }
    }

    @Override
    protected void ResumeEvent() {

    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_order_insert;
    }

    @OnClick(R.id.iv_back)
    public void onBack() {
        finish();
    }

    @OnClick({R.id.tv_from_content, R.id.tv_to_content, R.id.tv_formwork, R.id.bt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_from_content://来自哪里
                showFromContentDialog();
                break;
            case R.id.tv_to_content://销售到哪个客户等等
                showToContentDialog();
                break;
            case R.id.bt_submit:
                save();
                break;
        }
    }

    /**
     * 保存
     */
    private void save() {
        String name = etName.getText().toString();
        // The party labels are read back from the views so the saved titles match what initData
        // showed for this type.
        final String fromTitle = tvFromTitle.getText().toString();
        final String fromContent = tvFromContent.getText().toString();
        final String toTitle = tvToTitle.getText().toString();
        String toContent = tvToContent.getText().toString();

        // The checks run in the order name, source, destination; the first empty one shows a toast
        // naming the missing party and stops the save.
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, "名称不能为空!!!", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(fromContent)) {
            Toast.makeText(this, "请选择" + fromTitle, Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(toContent)) {
            Toast.makeText(this, "请选择" + toTitle, Toast.LENGTH_SHORT).show();
            return;
        }

        final OrderBean orderBean = new OrderBean();
        // The order number is the current local time to the second, giving 14 digits; two saves
        // within the same second get the same number.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        // The state is purchasing for types 0 and 2 and selling for every other type, including
        // values outside 0 to 3.
        orderBean.setType(type).setTitle(title).setFormworkId(formworkId).setFormworkImage(formworkImage)
                .setOrderNum(format.format(new Date())).setNumber(etNumber.getText().toString()).setName(name)
                .setFromTitle(fromTitle).setFromContent(fromContent)
                .setToTitle(toTitle).setToContent(toContent)
                .setState(type == 0 || type == 2 ? "采购中" : "销售中");
        // On success it posts ORDER_EDIT_SAVE with no payload so listeners can refresh, then
        // closes; on failure the screen stays open with its input for another try.
        orderBean.saveAsync().listen(new SaveCallback() {//异步保存
            @Override
            public void onFinish(boolean success) {
                if (success) {
                    EventBus.getDefault().post(new EventBean(EventType.ORDER_EDIT_SAVE, null));
                    finish();
                } else {
                    Toast.makeText(OrderInsertActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 弹窗选择来源内容
     */
    private void showFromContentDialog() {
        // The source list is staff for types 0 and 1, suppliers for type 2, and customers for 3
        // and any other value.
        if (fromContentDialog == null) {
            final String[] items;
            switch (type) {
                case 0:
                case 1:
                    items = DataUtils.getStaff();
                    break;
                case 2:
                    items = DataUtils.getSupplier(this);
                    break;
                default:
                    items = DataUtils.getCustomer(this);
                    break;
            }
            // A null list leaves the dialog unbuilt, so nothing shows now and the next tap repeats
            // the lookup.
            if (items == null) {
                return;
            }
            fromContentDialog = DialogUtils.getSingleChoiceDialog(this, "请选择", items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // items is captured as final, so which indexes the same array the dialog
                    // displays.
                    tvFromContent.setText(items[which]);
                }
            });
        }
        fromContentDialog.show();
    }

    /**
     * 弹窗选择去向内容--->商品供应给哪个客户，采购自哪个供应商等
     */
    private void showToContentDialog() {
        if (toContentDialog == null) {
            final String[] items;
            // The destination list is suppliers for type 0, staff for types 2 and 3, and customers
            // for 1 and any other value; together with the source switch, each side matches its
            // label from initData.
            switch (type) {
                case 0:
                    items = DataUtils.getSupplier(this);
                    break;
                case 2:
                case 3:
                    items = DataUtils.getStaff();
                    break;
                default:
                    items = DataUtils.getCustomer(this);
                    break;
            }
            if (items == null) {
                return;
            }
            toContentDialog = DialogUtils.getSingleChoiceDialog(this, "请选择", items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    tvToContent.setText(items[which]);
                }
            });
        }
        toContentDialog.show();
    }
}
