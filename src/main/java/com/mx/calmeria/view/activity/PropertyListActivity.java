/*
 * Shows the stored PropertyMold records that have a non-empty name, and narrows them by keyword or
 * by type. initData seeds the type menu and binds an empty adapter. Each ResumeEvent reloads
 * allList from LitePal and reapplies the search text. Typing in the search box or returning from a
 * scan runs searchData. Picking a type arrives as an EventBus event and runs sortData. Both
 * filters rebuild the shown list from allList on their own, so the one that runs last decides what
 * is on screen.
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

public class PropertyListActivity extends BasicActivity {

    /**
     * Type last received through Event; the local of the same name in initData is a separate
     * variable.
     */
    PropertyBean propertyBean;
    /**
     * Rows currently shown, passed to the adapter; every filter empties and refills it in place,
     * then notifies the adapter.
     */
    List<PropertyMold> list;
    /**
     * Every loaded record with a non-empty name; both filters read from it and never change it.
     */
    List<PropertyMold> allList;
    /**
     * Entries for the type menu; index 0 is always the "全部" entry with id 0, which sortData treats
     * as "show all".
     */
    List<PropertyBean> typeList;
    @BindView(R.id.propertymold_listview)
    ListView listView;
    PropertyMoldAdapter adapter;
    /**
     * Links the scan launched in onClick to the check in onActivityResult.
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
        // This screen uses the same layout as PropertyMoldActivity, so the add button there is
        // hidden here.
        findViewById(R.id.propertymold_add).setVisibility(View.GONE);
        mTitle.setText("资产列表");
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, including the setText in onActivityResult, so a scanned code
                // filters the list the same way typed text does.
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
        // The sentinel is added before the async load, so it stays first whatever order the stored
        // types come back in.
        typeList = new ArrayList<>();
        PropertyBean propertyBean = new PropertyBean();
        propertyBean.setName("全部");
        propertyBean.setId(0);
        typeList.add(propertyBean);
        // The query finishes after initData returns, so a type menu opened very early may hold
        // only the sentinel; types with an empty name are skipped.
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

        // Both lists start empty and stay empty until the ResumeEvent query fills allList.
        list = new ArrayList<>();
        allList = new ArrayList<>();
        adapter = new PropertyMoldAdapter(this, list);
        adapter.setNoMold(true);
        listView.setAdapter(adapter);
    }

    /**
     * Substring filter on the name, case-sensitive: with names "abc", "xab" and "b", the keyword
     * "ab" keeps "abc" and "xab". An empty keyword shows every row. If allList is empty nothing
     * changes.
     */
    void searchData(String keyword) {
        if (allList.size() > 0) {
            list.clear();
            if (TextUtils.isEmpty(keyword)) {
                list.addAll(allList);
            } else {
                for (int i = 0; i < allList.size(); i++) {
                    PropertyMold property = allList.get(i);
                    // getName() cannot be null here because only non-empty names enter allList.
                    if (property.getName().contains(keyword)) {
                        list.add(property);
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Keeps records whose type name equals typeName after trimming both sides, e.g. " A " matches
     * "A". typeName must be non-null.
     */
    void sortData(String typeName) {
        if (allList.size() > 0) {
            list.clear();
            // The sentinel name restores every row; this also drops any keyword filter that
            // searchData applied.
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
     * The register here pairs with the unregister in onPause; EventBus rejects a second
     * registration of the same subscriber, so the two calls must stay balanced.
     */
    @Override
    protected void ResumeEvent() {
        EventBus.getDefault().register(this);
        // Reloads on every resume. The reset at the end drops any active type filter, and the
        // search box text (typed or scanned) applies again.
        LitePal.findAllAsync(PropertyMold.class)
                .listen(new FindMultiCallback() {
                    @Override
                    public <T> void onFinish(List<T> t) {
                        if (t != null) {
                            // Cleared before the refill so that repeated resumes do not duplicate
                            // rows.
                            allList.clear();
                            for (int i = 0; i < t.size(); i++) {
                                PropertyMold data = (PropertyMold) t.get(i);
                                if (!TextUtils.isEmpty(data.getName())) {
                                    allList.add(data);
                                }
                            }
                            // This reset is needed when allList ends up empty: searchData then
                            // returns without touching list, and list must still be emptied.
                            list.clear();
                            list.addAll(allList);
                            adapter.notifyDataSetChanged();
                            searchData(search.getText().toString());
                        }
                    }
                });
    }

    /**
     * While paused the screen receives no type events, so a selection made elsewhere at that time
     * is not applied.
     */
    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles back, the type menu and the scanner; clicks arrive through the binding class.
     */
    @OnClick({R.id.iv_back, R.id.propertymold_type, R.id.propertymold_scan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.propertymold_type://类型
                if (typeList.size() <= 0) {
                    ToastUtils.T("请先添加资产分类");
                    return;
                }
                DialogUtils.showTypeMenu(this, typeList);
                break;
            case R.id.propertymold_scan://扫描

                // The scanner starts only after camera permission is granted; a denial only shows
                // a toast.
                AndPermission.with(this)
                        .permission(Manifest.permission.CAMERA)
                        .onGranted(permissions -> startActivityForResult(new Intent(PropertyListActivity.this, CaptureActivity.class), SCAN_REQUEST))
                        .onDenied(permissions -> ToastUtils.T("请先打开相机权限"))
                        .start();

                break;
        }
    }

    /**
     * Delivered on the main thread, where the adapter can be updated. Payloads that are not a
     * PropertyBean are ignored.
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
            // setText fires the TextWatcher, which passes the scanned text to searchData.
            search.setText(data.getStringExtra("result_string"));
        }
    }
}
