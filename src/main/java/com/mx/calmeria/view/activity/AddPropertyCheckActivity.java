/*
 * Collects the fields of a new PropertyCheck and saves it through LitePal. Each time ResumeEvent
 * runs, it registers for EventBus and reloads all named PropertyBean and HubBean rows. Clicking a
 * selector view opens DialogUtils.showTypeMenu with the matching list. Event handles
 * ADD_PROPERTY_SAVE events and stores the payload by its class. Warehouse, storage type and
 * location form a chain: choosing a warehouse clears the later choices and loads that warehouse's
 * storage types, and choosing a storage type loads its locations. Submit checks every field in
 * order and finishes the activity after a successful asynchronous save.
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
import com.mx.calmeria.bean.EventType;
import com.mx.calmeria.bean.db.HubBean;
import com.mx.calmeria.bean.db.HubLocation;
import com.mx.calmeria.bean.db.HubTypeBean;
import com.mx.calmeria.bean.db.PropertyBean;
import com.mx.calmeria.bean.db.PropertyCheck;
import com.mx.calmeria.utils.DataUtils;
import com.mx.calmeria.utils.DialogUtils;
import com.mx.calmeria.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.litepal.LitePal;
import org.litepal.crud.callback.FindMultiCallback;
import org.litepal.crud.callback.SaveCallback;

/**
 * 创建资产盘点单
 */
public class AddPropertyCheckActivity extends BasicActivity{
    @BindView(R.id.addpropertycheck_name)
    EditText name;
    @BindView(R.id.addpropertycheck_user)
    TextView user;
    @BindView(R.id.addpropertycheck_type)
    TextView type;
    @BindView(R.id.addpropertycheck_hub)
    TextView hub;
    @BindView(R.id.addpropertycheck_hubType)
    TextView hubType;
    @BindView(R.id.addpropertycheck_hubLocation)
    TextView hubLocationTxt;
    @BindView(R.id.tv_title)
    TextView mTitle;

    /**
     * These hold the current choices. Event resets hubTypeBean and hubLocation whenever their
     * parent choice changes, so a stored storage type or location was picked under the current
     * warehouse.
     */
    HubBean hubBean;
    HubTypeBean hubTypeBean;
    HubLocation hubLocation;
    PropertyBean propertyBean;
    List<PropertyBean> propertyBeans;
    List<HubBean> hubBeans;
    /**
     * hubTypeBeans and hubLocations are filled only by the queries Event starts after a warehouse
     * or storage type is chosen.
     */
    List<HubTypeBean> hubTypeBeans;
    List<HubLocation> hubLocations;

    @Override
    protected int getContentViewID() {
        return R.layout.activity_addpropertycheck;
    }

    @Override
    protected void initView() {
        mTitle.setText("新增资产盘点单");
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        // Created once here. The queries in ResumeEvent and Event clear them and refill them in
        // place.
        propertyBeans = new ArrayList<>();
        hubBeans = new ArrayList<>();
        hubTypeBeans = new ArrayList<>();
        hubLocations = new ArrayList<>();
    }

    @Override
    protected void ResumeEvent() {
        // Registered on every resume and unregistered in onPause, so events are received only
        // while the screen is in front.
        EventBus.getDefault().register(this);
        //查询出所有分类
        LitePal.findAllAsync(PropertyBean.class).listen(new FindMultiCallback() {
            @Override
            public <T> void onFinish(List<T> t) {
                if (t != null) {
                    // The list is cleared only for a non-null result, so a null result keeps the
                    // previous contents instead of appending duplicates.
                    propertyBeans.clear();
                    for (int j = 0; j < t.size(); j++) {
                        PropertyBean bean = (PropertyBean) t.get(j);
                        if (!TextUtils.isEmpty(bean.getName())) {
                            propertyBeans.add(bean);
                        }
                    }
                }
            }
        });
        //查询出所有仓库
        LitePal.findAllAsync(HubBean.class).listen(new FindMultiCallback() {
            @Override
            public <T> void onFinish(List<T> t) {
                if (t != null) {
                    hubBeans.clear();
                    for (int j = 0; j < t.size(); j++) {
                        HubBean bean = (HubBean) t.get(j);
                        if (!TextUtils.isEmpty(bean.getName())) {
                            hubBeans.add(bean);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.iv_back, R.id.addpropertycheck_user, R.id.addpropertycheck_type, R.id.addpropertycheck_hub, R.id.addpropertycheck_hubType, R.id.addpropertycheck_hubLocation, R.id.addpropertycheck_submit, 2131296318})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.addpropertycheck_user: {
                //选择盘点人
                DialogUtils.showTypeMenu(AddPropertyCheckActivity.this, Arrays.asList(DataUtils.getStaff()));
                break;
            }
            case R.id.addpropertycheck_type: {
                //选择资产分类
                if (propertyBeans.size() <= 0) {
                    ToastUtils.T("请先添加资产类别");
                    return;
                }
                DialogUtils.showTypeMenu(AddPropertyCheckActivity.this, propertyBeans);
                break;
            }
            case R.id.addpropertycheck_hub: {
                //选择仓库
                if (hubBeans.size() <= 0) {
                    ToastUtils.T("请先添加仓库");
                    return;
                }
                DialogUtils.showTypeMenu(AddPropertyCheckActivity.this, hubBeans);
                break;
            }
            case R.id.addpropertycheck_hubType: {
                //选择存储类型
                if (hubBean == null) {
                    ToastUtils.T("请先选择仓库");
                    return;
                }
                if (hubTypeBeans == null || hubTypeBeans.size() <= 0) {
                    ToastUtils.T("请先添加仓库存储类型");
                    return;
                }
                DialogUtils.showTypeMenu(AddPropertyCheckActivity.this, hubTypeBeans);
                break;
            }
            case R.id.addpropertycheck_hubLocation: {
                //选择库位
                if (hubBean == null) {
                    ToastUtils.T("请先选择仓库");
                    return;
                }
                if (hubTypeBean == null) {
                    ToastUtils.T("请选择仓库存储类型");
                    return;
                }
                if (hubLocations == null || hubLocations.size() <= 0) {
                    ToastUtils.T("请先添加库位");
                    return;
                }
                DialogUtils.showTypeMenu(AddPropertyCheckActivity.this, hubLocations);
                break;
            }
            case R.id.addpropertycheck_submit: {
                //提交
                String mName = name.getText().toString();
                // The counter's name is read back from the text view, which holds only what Event
                // set from a String payload.
                String mUser = user.getText().toString();

                // The checks follow the screen's order (name, user, category, warehouse, storage
                // type, location), and only the first missing field is reported.
                if (TextUtils.isEmpty(mName)) {
                    ToastUtils.T("请输入盘点单名");
                    return;
                }
                if (TextUtils.isEmpty(mUser)) {
                    ToastUtils.T("请选择盘点人");
                    return;
                }
                if (propertyBean == null) {
                    ToastUtils.T("请选择资产类型");
                    return;
                }
                if (hubBean == null) {
                    ToastUtils.T("请选择仓库");
                    return;
                }
                if (hubTypeBean == null) {
                    ToastUtils.T("请选择存储类型");
                    return;
                }
                if (hubLocation == null) {
                    ToastUtils.T("请选择库位");
                    return;
                }

                PropertyCheck propertyCheck = new PropertyCheck();
                propertyCheck.setName(mName);
                propertyCheck.setUser(mUser);
                // The warehouse and storage type are stored by both id and name, the location by
                // name only. The property id comes from getCoding rather than a row id.
                propertyCheck.setHubId(hubBean.getHubId());
                propertyCheck.setHubName(hubBean.getName());
                propertyCheck.setHubTypeId(hubTypeBean.getHubTypeId());
                propertyCheck.setHubTypeName(hubTypeBean.getName());
                propertyCheck.setHubLocationName(hubLocation.getName());
                propertyCheck.setPropertyId(propertyBean.getCoding());
                propertyCheck.setPropertyName(propertyBean.getName());
                // The record is stamped with the current time, formatted by DataUtils.getDate.
                propertyCheck.setDate(DataUtils.getDate(System.currentTimeMillis()));
                // The save runs asynchronously. The screen closes only on success and otherwise
                // stays open with a toast.
                propertyCheck.saveAsync().listen(new SaveCallback() {
                    @Override
                    public void onFinish(boolean success) {
                        if (success) {
                            finish();
                        } else {
                            ToastUtils.T("新增失败");
                        }
                    }
                });
                break;
            }
        }
    }

    /**
     * Only ADD_PROPERTY_SAVE events are handled; all others are ignored. With no threadMode set, this runs
     * on the posting thread, so the view updates rely on events posted from the main thread.
     */
    @Subscribe
    public void Event(EventBean eventBean) {
        if (eventBean.getEventType() == EventType.ADD_PROPERTY_SAVE) {
            Object obj = eventBean.getObj();
            // The payload's class decides which choice is updated, and payloads of any other class
            // are ignored.
            if (obj instanceof PropertyBean) {
                propertyBean = (PropertyBean) obj;
                type.setText(propertyBean.getName());
            } else if (obj instanceof HubBean) {
                hubBean = (HubBean) obj;
                hub.setText(hubBean.getName());
                // The storage type and location picked before belong to the old warehouse.
                hubTypeBean = null;
                hubType.setText("");
                hubLocation = null;
                hubLocationTxt.setText("");

                // Loads the storage types whose hubTypeFid equals this warehouse's hubId. Named
                // rows replace hubTypeBeans only when the callback runs with a non-null result.
                LitePal.where("hubTypeFid = ? ", hubBean.getHubId())
                        .findAsync(HubTypeBean.class)
                        .listen(new FindMultiCallback() {
                            @Override
                            public <T> void onFinish(List<T> t) {
                                if (t != null) {
                                    hubTypeBeans.clear();
                                    for (int j = 0; j < t.size(); j++) {
                                        HubTypeBean bean = (HubTypeBean) t.get(j);
                                        if (!TextUtils.isEmpty(bean.getName())) {
                                            hubTypeBeans.add(bean);
                                        }
                                    }
                                }
                            }
                        });
            } else if (obj instanceof HubTypeBean) {
                hubTypeBean = (HubTypeBean) obj;
                hubType.setText(hubTypeBean.getName());
                // The location picked before belongs to the old storage type.
                hubLocation = null;
                hubLocationTxt.setText("");
                // Loads the locations whose hubLocationFid equals the chosen storage type's id.
                // Named rows replace hubLocations when the callback runs with a non-null result.
                LitePal.where("hubLocationFid = ?  ", hubTypeBean.getHubTypeId())
                        .findAsync(HubLocation.class)
                        .listen(new FindMultiCallback() {
                            @Override
                            public <T> void onFinish(List<T> t) {
                                if (t != null) {
                                    hubLocations.clear();
                                    for (int j = 0; j < t.size(); j++) {
                                        HubLocation bean = (HubLocation) t.get(j);
                                        if (!TextUtils.isEmpty(bean.getName())) {
                                            hubLocations.add(bean);
                                        }
                                    }
                                }
                            }
                        });
            } else if (obj instanceof HubLocation) {
                hubLocation = (HubLocation) obj;
                hubLocationTxt.setText(hubLocation.getName());
            } else if (obj instanceof String) {
                user.setText((String) obj);
            }
        }
    }


}
