/*
 * Basic data tab. Six entries open asset categories, the customer or supplier form, or hub
 * dialogs. Adding a warehouse opens the hub dialog directly. Adding a storage type or location
 * first loads every HubBean or HubTypeBean and lets the user pick a parent through showTypeMenu;
 * the flow continues when an ADD_PROPERTY_SAVE event carrying that parent arrives, which opens the
 * hub dialog with its id. The EventBus subscription lasts only from onStart to onStop, so an event
 * posted while the fragment is stopped is not handled.
 */
package com.mx.calmeria.view.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.lorbeto.utils.SysUtils;

import com.mx.calmeria.R;
import com.mx.calmeria.bean.EventBean;
import com.mx.calmeria.bean.EventType;
import com.mx.calmeria.bean.db.HubBean;
import com.mx.calmeria.bean.db.HubTypeBean;
import com.mx.calmeria.utils.DialogUtils;
import com.mx.calmeria.utils.ToastUtils;
import com.mx.calmeria.view.activity.CustomerEditActivity;
import com.mx.calmeria.view.activity.PropertyActivity;
import com.mx.calmeria.view.base.BaseFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;
import org.litepal.crud.callback.FindMultiCallback;

/**
 * Basic data tab: asset categories, warehouses with their storage types and locations, customers
 * and suppliers. A warehouse or storage type picked from showTypeMenu arrives as EventBean 4.
 */
public class Fragment3 extends BaseFragment {

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment3;
    }

    @Override
    protected void setUpView() {
    }

    @Override
    protected void setUpData() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // One listener serves all six entries, and onViewClicked switches on the view id.
        View.OnClickListener listener = this::onViewClicked;
        int[] ids = {R.id.fragment3_property, R.id.fragment3_hub, R.id.fragment3_hub_type,
                R.id.fragment3_location, R.id.fragment3_customer, R.id.fragment3_supplier};
        for (int id : ids) {
            view.findViewById(id).setOnClickListener(listener);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pairs with unregister in onStop. EventBus throws if the same subscriber registers twice
        // without unregistering.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode lets the dialog be shown from here, whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean event) {
        // Events of other types also reach this subscriber and are ignored.
        if (event.getEventType() != EventType.ADD_PROPERTY_SAVE) {
            return;
        }
        Object obj = event.getObj();
        // A HubBean parent leads to adding a storage type under its hub id, and a HubTypeBean
        // parent to adding a location under its type id. Any other object is ignored.
        if (obj instanceof HubBean) {
            DialogUtils.showAddHub(getMContext(), "仓库类别", ((HubBean) obj).getHubId());
        } else if (obj instanceof HubTypeBean) {
            DialogUtils.showAddHub(getMContext(), "库位", ((HubTypeBean) obj).getHubTypeId());
        }
    }

    private void onViewClicked(View view) {
        // Only the property, customer and supplier cases use the bundle.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.fragment3_property:
                bundle.putBoolean("top", true);
                bundle.putInt("id", 1);
                bundle.putString("title", "资产分类");
                SysUtils.startActivity(getMContext(), PropertyActivity.class, bundle);
                break;
            case R.id.fragment3_hub:
                // No parent id is passed here, unlike the event path, which passes the picked
                // parent's id.
                DialogUtils.showAddHub(getMContext(), "仓库新增", null);
                break;
            case R.id.fragment3_hub_type:
                pick(HubBean.class, "请先添加仓库");
                break;
            case R.id.fragment3_location:
                pick(HubTypeBean.class, "请先添加仓库类别");
                break;
            case R.id.fragment3_customer:
                bundle.putBoolean("customer", true);
                SysUtils.startActivity(getMContext(), CustomerEditActivity.class, bundle);
                break;
            case R.id.fragment3_supplier:
                bundle.putBoolean("customer", false);
                SysUtils.startActivity(getMContext(), CustomerEditActivity.class, bundle);
                break;
        }
    }

    /**
     * Loads every row of cls and offers them in the type menu, or shows empty when there is none.
     */
    private void pick(Class<?> cls, String empty) {
        LitePal.findAllAsync(cls).listen(new FindMultiCallback() {
            @Override
            public <T> void onFinish(List<T> list) {
                // The load is asynchronous, so the fragment may be detached by the time it
                // finishes. In that case nothing is shown.
                if (getMContext() == null || !isAdded()) {
                    return;
                }
                // An empty table shows the given message, for example 请先添加仓库 when no warehouse
                // exists yet.
                if (list == null || list.isEmpty()) {
                    ToastUtils.T(empty);
                    return;
                }
                DialogUtils.showTypeMenu(getMContext(), list);
            }
        });
    }
}
