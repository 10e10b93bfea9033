/*
 * Lists the stored PropertyMold templates that have a non-empty name and lets the user narrow them
 * by name or by type, open AddPropertyActivity, or fill the search box from a scanned code.
 * initData builds the type menu and an empty adapter. The query in ResumeEvent fills allList and
 * then reapplies the current search text. Text changes drive searchData, and type choices arrive
 * through EventBus and drive sortData. Each filter starts again from allList, so a type filter
 * replaces a keyword filter and the reverse.
 */
package com.mx.calmeria.view.activity;

import android.Manifest;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorbeto.activitys.BasicActivity;

import com.mx.calmeria.R;
import com.mx.calmeria.adapter.PropertyMoldAdapter;
import com.mx.calmeria.bean.EventBean;
import com.mx.calmeria.bean.db.PropertyBean;
import com.mx.calmeria.bean.db.PropertyMold;
import com.mx.calmeria.utils.DialogUtils;
import com.mx.calmeria.utils.ToastUtils;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;
import org.litepal.crud.callback.FindMultiCallback;

public class PropertyMoldActivity extends BasicActivity {

    /**
     * Set by Event to the chosen type; the local in initData that shares this name does not touch
     * it.
     */
    PropertyBean propertyBean;
    /**
     * Rows on screen, given to the adapter; filters empty and refill it in place before notifying
     * the adapter.
     */
    List<PropertyMold> list;
    /**
     * Complete set of loaded records with a non-empty name, which both filters start from.
     */
    List<PropertyMold> allList;
    /**
     * Type menu entries; the "全部" sentinel with id 0 always comes first and means "no type
     * filter".
     */
    List<PropertyBean> typeList;
    @BindView(R.id.propertymold_listview)
    ListView listView;
    PropertyMoldAdapter adapter;
    /**
     * Request code shared by the scan launch and onActivityResult.
     */
    private static final int SCAN_REQUEST = 291;
    @BindView(R.id.propertymold_search)
    EditText search;
    @BindView(R.id.tv_title)
    TextView mTitle;

    @Override
    protected int getContentViewID() {
        return R.layout.activity_propertymold;
    }

    @Override
    protected void initView() {
        mTitle.setText("资产模板列表");
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change refilters, including text set from a scan result.
                searchData(String.valueOf(s));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        // The sentinel goes in before the async query, so loaded types always follow it.
        typeList = new ArrayList<>();
        PropertyBean propertyBean = new PropertyBean();
        propertyBean.setName("全部");
        propertyBean.setId(0);
        typeList.add(propertyBean);
        // Types load after initData returns; entries with an empty name are left out of the menu.
        LitePal.findAllAsync(PropertyBean.class)
                .listen(new FindMultiCallback() {
                    @Override
                    public <T> void onFinish(List<T> t) {
                        if (t != null) {
                            for (int i = 0; i < t.size(); i++) {
                                PropertyBean data = (PropertyBean) t.get(i);
                                if (!TextUtils.isEmpty(data.getName())) {
                                    typeList.add(data);
                                }
                            }
                        }
                    }
                });

        // Filled only by the ResumeEvent query; until then both filters return without changes
        // because allList is empty.
        list = new ArrayList<>();
        allList = new ArrayList<>();
        adapter = new PropertyMoldAdapter(this, list);
        listView.setAdapter(adapter);
    }

    /**
     * Keeps records whose name contains the keyword, case-sensitive: with "pump", "Pump" and
     * "hose", the keyword "ump" keeps "pump" and "Pump", while "pu" keeps only "pump". An empty
     * keyword restores all rows.
     */
    void searchData(String keyword) {
        if (allList.size() > 0) {
            list.clear();
            if (TextUtils.isEmpty(keyword)) {
                list.addAll(allList);
            } else {
                for (int i = 0; i < allList.size(); i++) {
                    PropertyMold property = allList.get(i);
                    // Names in allList are non-empty, so getName() here is never null.
                    if (property.getName().contains(keyword)) {
                        list.add(property);
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Exact match on the trimmed type name, e.g. "A " equals " A". typeName must not be null.
     */
    void sortData(String typeName) {
        if (allList.size() > 0) {
            list.clear();
            // Choosing the sentinel shows all rows again and discards any active keyword filter.
            if (typeName.equals("全部")) {
                list.addAll(allList);
            } else {
                for (int i = 0; i < allList.size(); i++) {
                    PropertyMold property = allList.get(i);
                    if (property.getPropertyName().trim().equals(typeName.trim())) {
                        list.add(property);
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Subscribes for type events on resume; onPause unsubscribes, and EventBus throws if the same
     * subscriber registers twice.
     */
    @Override
    protected void ResumeEvent() {
        EventBus.getDefault().register(this);

        // Runs on every resume, so records added in AddPropertyActivity appear on return. The
        // reset drops the current type filter; the search box text (typed or scanned) applies
        // again.
        LitePal.findAllAsync(PropertyMold.class)
                .listen(new FindMultiCallback() {
                    @Override
                    public <T> void onFinish(List<T> t) {
                        if (t != null) {
                            // Cleared first so that records are not listed twice after several
                            // resumes.
                            allList.clear();
                            for (int i = 0; i < t.size(); i++) {
                                PropertyMold data = (PropertyMold) t.get(i);
                                if (!TextUtils.isEmpty(data.getName())) {
                                    allList.add(data);
                                }
                            }
                            // Needed when no record remains: searchData returns early on an empty
                            // allList, so this reset is what empties the screen.
                            list.clear();
                            list.addAll(allList);
                            adapter.notifyDataSetChanged();
                            searchData(search.getText().toString());
                        }
                    }
                });
    }

    /**
     * Type events posted while paused are not delivered here.
     */
    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * One handler for back, add, type menu and scan, reached through the debounced listeners in
     * the binding class.
     */
    @OnClick({R.id.iv_back, R.id.propertymold_type, R.id.propertymold_scan, R.id.propertymold_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.propertymold_add://添加
                // This screen's query runs again on return, so new records show then.
                startActivity(new Intent(this, AddPropertyActivity.class));
                break;
            case R.id.propertymold_type://类型
                if (typeList.size() <= 0) {
                    ToastUtils.T("请先添加资产分类");
                    return;
                }
                DialogUtils.showTypeMenu(this, typeList);
                break;
            case R.id.propertymold_scan://扫描
                // The camera permission is requested first. The scan result returns with request
                // code SCAN_REQUEST.
                AndPermission.with(this)
                        .permission(Manifest.permission.CAMERA)
                        .onGranted(permissions -> startActivityForResult(new Intent(PropertyMoldActivity.this, CaptureActivity.class), SCAN_REQUEST))
                        .onDenied(permissions -> ToastUtils.T("请先打开相机权限"))
                        .start();
                break;
        }
    }

    /**
     * Runs on the main thread. Only a PropertyBean payload changes the filter; its name goes to
     * sortData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventBean event) {
        Object obj = event.getObj();
        if (obj instanceof PropertyBean) {
            propertyBean = (PropertyBean) obj;
            sortData(propertyBean.getName());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // result_type 1 is a decoded code; its text (result_string) becomes the search.
        if (requestCode == SCAN_REQUEST && resultCode == RESULT_OK && data != null
                && data.getIntExtra("result_type", 0) == 1) {
            // Setting the text triggers the TextWatcher, so the scanned text filters the list at
            // once.
            search.setText(data.getStringExtra("result_string"));
        }
    }
}
