/*
 * Screen for a customer report, with a date choice, start and end dates, and a client choice.
 * initData loads all CustomerBean rows asynchronously and keeps those that are not marked as
 * customers and have a name. The client button offers them in a menu, or shows a toast while none
 * have been loaded. Event() receives ADD_PROPERTY_SAVE events: a String payload fills the date
 * label, and a CustomerBean payload fills the client label. The subscription is made in
 * ResumeEvent and removed in onPause, so these two calls must stay paired. The start and end
 * pickers write their dates straight into their labels.
 */
package com.mx.calmeria.view.activity;

import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorbeto.activitys.BasicActivity;

import com.mx.calmeria.R;
import com.mx.calmeria.bean.EventBean;
import com.mx.calmeria.bean.EventType;
import com.mx.calmeria.bean.db.CustomerBean;
import com.mx.calmeria.utils.DataUtils;
import com.mx.calmeria.utils.DialogUtils;
import com.mx.calmeria.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.litepal.LitePal;
import org.litepal.crud.callback.FindMultiCallback;

public class PropertyClientActivity extends BasicActivity {

    @BindView(R.id.tv_title)
    TextView mTitle;

    @BindView(R.id.propertyvalidity_date)
    TextView date;
    @BindView(R.id.tv_date_start)
    TextView startTime;
    @BindView(R.id.tv_date_end)
    TextView endTime;
    @BindView(R.id.propertyvalidity_client)
    TextView client;

    /**
     * Stays empty until the async query returns, so a tap on the client view before then shows the
     * toast.
     */
    List<CustomerBean> customerBeanList;


    @Override
    protected void initView() {
        mTitle.setText("客户报表");
    }

    @Override
    protected void initData() {
        // The list is created before the query starts, so onClick can read its size at any time
        // without a null check.
        customerBeanList = new ArrayList<>();

        LitePal.findAllAsync(CustomerBean.class).listen(new FindMultiCallback() {
            @Override
            public <T> void onFinish(List<T> rows) {
                if (rows != null) {
                    customerBeanList.clear();
                    for (int i = 0; i < rows.size(); i++) {
                        CustomerBean customerBean = (CustomerBean) rows.get(i);
                        // Beans with isCustomer() true or a null or empty name are left out of the
                        // menu.
                        if (!customerBean.isCustomer()&&!TextUtils.isEmpty(customerBean.getName())) {
                            customerBeanList.add(customerBean);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void ResumeEvent() {
        // EventBus rejects registering the same subscriber twice, so each register here has to be
        // matched by the unregister in onPause.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering on pause means events posted while the screen is paused are not delivered
        // to it.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void Event(EventBean bean) {
        // Only ADD_PROPERTY_SAVE is handled, and only String or CustomerBean payloads are handled.
        if (bean.getEventType() == EventType.ADD_PROPERTY_SAVE) {
            Object obj = bean.getObj();
            if (obj instanceof String) {
                date.setText((String) obj);
            } else if (obj instanceof CustomerBean) {
                CustomerBean customerBean = (CustomerBean) obj;
                client.setText(customerBean.getName());
            }
        }
    }


    @Override
    protected void initEvent() {

    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_propertyclient;
    }

    @OnClick({R.id.iv_back, R.id.propertyvalidity_date, R.id.tv_date_start, R.id.tv_date_end, R.id.propertyvalidity_client})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.propertyvalidity_date:
                // The array from getLatelyDate1 is wrapped as a list for the menu.
                DialogUtils.showTypeMenu(this, Arrays.asList(DataUtils.getLatelyDate1()));
                break;
            case R.id.tv_date_start:
                // The picker opens at today's date. Calendar.MONTH is zero-based, which is what
                // DatePickerDialog expects.
                Calendar startCalendar = Calendar.getInstance();
                DatePickerDialog start = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                        int year = datePicker.getYear();
                        // DatePicker months are zero-based
                        int month = datePicker.getMonth() + 1;
                        int day = datePicker.getDayOfMonth();
                        // The text is not zero-padded. For example, a picker month index of 2 and
                        // day 5 become "year-3-5".
                        startTime.setText(year + "-" + month + "-" + day);
                    }
                }, startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH), startCalendar.get(Calendar.DATE));
                start.show();
                break;
            case R.id.tv_date_end:
                Calendar endCalendar = Calendar.getInstance();
                DatePickerDialog end = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                        int year = datePicker.getYear();
                        // DatePicker months are zero-based
                        int month = datePicker.getMonth() + 1;
                        int day = datePicker.getDayOfMonth();
                        // This is written the same way as the start date, without padding.
                        endTime.setText(year + "-" + month + "-" + day);
                    }
                }, endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH), endCalendar.get(Calendar.DATE));
                end.show();
                break;
            case R.id.propertyvalidity_client:
                // The menu is shown only when at least one matching bean was loaded.
                if (customerBeanList.size()>0){
                    DialogUtils.showTypeMenu(this, customerBeanList);
                }else {
                    ToastUtils.T("请先添加客户");
                }
                break;
            default:
                break;
        }
    }
}
