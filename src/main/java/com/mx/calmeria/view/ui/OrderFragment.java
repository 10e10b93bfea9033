/*
 * Lists stored orders for one main tab, split into two sub-tabs, and reloads them when an order
 * edit is saved. newInstance stores the main tab in the arguments and init reads it back.
 * setUpView attaches an OrderAdapter to the recycler, and setUpData selects the first sub-tab and
 * registers for EventBus events. Choosing a sub-tab, or receiving ORDER_EDIT_SAVE, maps the main
 * tab and sub-tab to an order type and runs an asynchronous LitePal query that feeds the adapter.
 */
package com.mx.calmeria.view.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mx.calmeria.R;
import com.mx.calmeria.adapter.OrderAdapter;
import com.mx.calmeria.bean.EventBean;
import com.mx.calmeria.bean.EventType;
import com.mx.calmeria.bean.db.OrderBean;
import com.mx.calmeria.view.base.BaseFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.litepal.LitePal;
import org.litepal.crud.callback.FindMultiCallback;

public class OrderFragment extends BaseFragment {

    @BindView(R.id.tv_tab1)
    TextView tvTab1;
    @BindView(R.id.tv_tab2)
    TextView tvTab2;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * The currently highlighted sub-tab. It stays null until the first clickTab call, and onEvent
     * uses it to reload the same sub-tab.
     */
    private TextView choiceTab;
    /**
     * Main tab index from the arguments: 0 selects one pair of order types, and any other value
     * selects the other pair.
     */
    private int mainTab;
    private OrderAdapter adapter;

    public static OrderFragment newInstance(int tab) {
        Bundle bundle = new Bundle();
        bundle.putInt("tab", tab);
        OrderFragment fragment = new OrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setLayoutResourceID() {
        // The five listed mainType values pick fragment_order1 and anything else picks
        // fragment_order. Both layouts need tv_tab1, tv_tab2 and recycler for the binding to
        // succeed.
        String mainType = getString(R.string.mainType);
        if (mainType.equals("t2nat10_2") || mainType.equals("t2nat10_4") || mainType.equals("t2nat10_6") || mainType.equals("t2nat10_8") || mainType.equals("t2nat10_10")) {
            return R.layout.fragment_order1;
        }
        return R.layout.fragment_order;
    }

    @Override
    protected void init() {
        super.init();
        // Defaults to 0 if the tab key is absent. getArguments must be non-null, which holds when
        // the fragment is built through newInstance.
        mainTab = getArguments().getInt("tab", 0);
    }

    @Override
    protected void setUpView() {
        adapter = new OrderAdapter();
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
    }

    @Override
    protected void setUpData() {
        clickTab(tvTab1);
        // Registered here and released in onDestroyView. EventBus rejects a second registration of
        // the same subscriber, so these two calls must stay paired.
        EventBus.getDefault().register(this);
    }

    /**
     * With the default thread mode, this handler runs on the thread that posted the event and
     * reloads whichever sub-tab is currently selected.
     */
    @Subscribe
    public void onEvent(EventBean eventBean) {
        // Only ORDER_EDIT_SAVE triggers a reload. Other event types are ignored here.
        if (eventBean.getEventType() == EventType.ORDER_EDIT_SAVE) {
            // 刷新数据
            updateData(choiceTab);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.tv_tab1, R.id.tv_tab2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tab1:
            case R.id.tv_tab2:
                clickTab((TextView) view);
                break;
        }
    }

    private void clickTab(TextView view) {
        // Clicking the tab that is already selected skips both restyling and reloading. Otherwise
        // the previous tab goes back to theme colors, the new tab turns white, and its orders are
        // loaded.
        if (view != choiceTab) {
            if (choiceTab != null) {
                choiceTab.setBackgroundColor(getResources().getColor(R.color.themeColor));
                choiceTab.setTextColor(getResources().getColor(R.color.titleColor));
            }
            view.setBackgroundColor(Color.WHITE);
            view.setTextColor(getResources().getColor(R.color.subtitleColor));
            updateData(view);
        }
        // Assigned after the comparison so the check above still sees the previous selection.
        choiceTab = view;
    }

    private void updateData(TextView choiceTab) {
        int type;
        // Type mapping: main tab 0 gives type 0 for tv_tab1 and type 2 for tv_tab2; any other main
        // tab gives 1 and 3. For example, mainTab 1 with tv_tab2 selected queries type 3.
        if (choiceTab.getId() == R.id.tv_tab1) {
            type = mainTab == 0 ? 0 : 1;
        } else {
            type = mainTab == 0 ? 2 : 3;
        }
        LitePal.where("type = ?", String.valueOf(type))
                .findAsync(OrderBean.class)
                .listen(new FindMultiCallback() {
                    @Override
                    public <T> void onFinish(List<T> t) {
                        // Replaces the adapter's data with the query result. The unchecked cast
                        // relies on the query being made for OrderBean.
                        adapter.setDatas((List<OrderBean>) t);
                    }
                });
    }
}
