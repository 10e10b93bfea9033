/*
 * Collects input for a new PropertyMold record and saves it through LitePal. initData loads all
 * PropertyBean and CustomerBean rows asynchronously into two lists, keeping only rows that have a
 * name. Clicking the category or supplier field opens DialogUtils.showTypeMenu with the matching
 * list. Event takes EventBean objects from EventBus and stores a PropertyBean or CustomerBean
 * payload as the current choice, showing its name. Submit checks the name, category and supplier,
 * defaults an empty price to 0, and finishes the activity once the asynchronous save reports
 * success.
 */
package com.mx.calmeria.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorbeto.activitys.BasicActivity;

import com.mx.calmeria.R;
import com.mx.calmeria.bean.EventBean;
import com.mx.calmeria.bean.db.CustomerBean;
import com.mx.calmeria.bean.db.PropertyBean;
import com.mx.calmeria.bean.db.PropertyMold;
import com.mx.calmeria.utils.DialogUtils;
import com.mx.calmeria.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;
import org.litepal.crud.callback.FindMultiCallback;
import org.litepal.crud.callback.SaveCallback;

/**
 * 资产模板  创建
 */
public class AddPropertyActivity extends BasicActivity{

    @BindView(R.id.addproperty_edit1)
    EditText etName;
    @BindView(R.id.addproperty_edit2)
    EditText etUnit;
    @BindView(R.id.addproperty_edit3)
    EditText etPrice;
    @BindView(R.id.addproperty_edit4)
    TextView tvType;
    @BindView(R.id.addproperty_edit5)
    EditText etModel;
    @BindView(R.id.addproperty_edit6)
    TextView tvSupplier;
    @BindView(R.id.addproperty_edit7)
    EditText etRemark;
    @BindView(R.id.tv_title)
    TextView mTitle;

    /**
     * Both stay null until Event receives a matching payload, and submit refuses to save while
     * either is null.
     */
    PropertyBean propertyBean;
    CustomerBean customerBean;

    /**
     * Filled only by the asynchronous queries in initData. Until a query finishes, its list is
     * empty, so a click shows the "add first" toast even when rows exist.
     */
    List<PropertyBean> typeList;
    List<CustomerBean> customerBeanList;

    @Override
    protected int getContentViewID() {
        return R.layout.activity_addproperty;
    }

    @Override
    protected void initView() {
        mTitle.setText("资产模板创建");
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        // The lists are created before the queries start, so the callbacks and the click handlers
        // never meet a null list.
        typeList = new ArrayList<>();
        customerBeanList = new ArrayList<>();

        //查询出所有分类
        LitePal.findAllAsync(PropertyBean.class).listen(new FindMultiCallback() {
            @Override
            public <T> void onFinish(List<T> t) {
                // A null result leaves the list empty. Rows with an empty name are skipped, so the
                // picker never offers a blank entry.
                if (t != null){
                    for (int j = 0; j < t.size(); j++) {
                        PropertyBean bean = (PropertyBean) t.get(j);
                        if (!TextUtils.isEmpty(bean.getName())) {
                            typeList.add(bean);
                        }
                    }
                }
            }
        });
        //查询出所有供应商
        LitePal.findAllAsync(CustomerBean.class).listen(new FindMultiCallback() {
            @Override
            public <T> void onFinish(List<T> t) {
                if (t != null){
                    for (int j = 0; j < t.size(); j++) {
                        CustomerBean bean = (CustomerBean) t.get(j);
                        if (!TextUtils.isEmpty(bean.getName())){
                            customerBeanList.add(bean);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void ResumeEvent() {
        // Paired with unregister in onPause, so this activity receives events only between resume
        // and pause.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.iv_back, R.id.addproperty_complite, R.id.addproperty_edit4,R.id.addproperty_edit6})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.addproperty_edit4: {
                // An empty category list stops the click here with a toast, and no menu opens.
                if (typeList.size() <= 0){
                    ToastUtils.T("请先添加资产分类");
                    return;
                }
                //选择资产分类
                DialogUtils.showTypeMenu(AddPropertyActivity.this,typeList);
                break;
            }
            case R.id.addproperty_edit6: {
                //选择供应商
                if (customerBeanList.size() <= 0){
                    ToastUtils.T("请先添加供应商");
                    return;
                }
                DialogUtils.showTypeMenu(AddPropertyActivity.this,customerBeanList);
                break;
            }
            case R.id.addproperty_complite: {
                //创建
                String name = etName.getText().toString();
                String unit = etUnit.getText().toString();
                String price = etPrice.getText().toString();
                String model = etModel.getText().toString();
                String remarks = etRemark.getText().toString();

                // The checks run in a fixed order (name, then category, then supplier), and only
                // the first failure is reported.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.T("请先输入名称");
                    return;
                }

                if (propertyBean == null) {
                    ToastUtils.T("请先选择类别");
                    return;
                }

                if (customerBean == null) {
                    ToastUtils.T("请先选择供应商");
                    return;
                }

                // A blank price becomes "0" so that the parse below succeeds. For example, an
                // empty field saves a price of 0, while "12.5" fails the parse and shows the price
                // toast.
                if (TextUtils.isEmpty(price)) {
                    price = "0";
                }

                PropertyMold propertyMold = new PropertyMold();
                // Both the id and the name of the supplier and of the category are copied onto the
                // record at creation time.
                propertyMold.setCustomerId(customerBean.getId());
                propertyMold.setCustomerName(customerBean.getName());
                propertyMold.setPropertyId(propertyBean.getId());
                propertyMold.setPropertyName(propertyBean.getName());
                propertyMold.setName(name);
                propertyMold.setModel(model);
                // The price is a whole number; other text keeps the form open with a message.
                try {
                    propertyMold.setPrice(Integer.parseInt(price));
                } catch (NumberFormatException e) {
                    ToastUtils.T("请输入正确的价格");
                    return;
                }
                propertyMold.setUnit(unit);
                propertyMold.setRemark(remarks);
                // The save runs asynchronously. The activity closes only on success; on failure it
                // stays open with the input intact and shows a toast.
                propertyMold.saveAsync().listen(new SaveCallback() {
                    @Override
                    public void onFinish(boolean success) {
                        if (success){
                            AddPropertyActivity.this.finish();
                        }else {
                            ToastUtils.T("创建失败");
                        }
                    }
                });
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventBean eventBean) {
        Object obj = eventBean.getObj();
        if (obj instanceof PropertyBean){
            propertyBean = (PropertyBean) obj;
            tvType.setText(propertyBean.getName());
        }else if (obj instanceof CustomerBean){
            customerBean = (CustomerBean) obj;
            tvSupplier.setText(customerBean.getName());
        }
    }
}
