/*
 * Builds a PandianBean from a name, a staff member, a warehouse and an optional storage type and
 * location, then saves it in the background and closes the screen. The warehouse, type and
 * location pickers each run an asynchronous LitePal query on tap and show a freshly built
 * single-choice dialog with the results. Type and location are filtered by the chosen warehouse,
 * so the warehouse must be picked first. The shared state is selectHubBean, which carries the
 * warehouse id into later queries and the saved record, and the three isFind flags, which block a
 * second query while one is pending.
 */
package com.mx.calmeria.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorbeto.activitys.BasicActivity;

import com.google.android.gms.common.util.CollectionUtils;
import com.mx.calmeria.R;
import com.mx.calmeria.bean.db.HubBean;
import com.mx.calmeria.bean.db.HubLocation;
import com.mx.calmeria.bean.db.HubTypeBean;
import com.mx.calmeria.bean.db.PandianBean;
import com.mx.calmeria.utils.DataUtils;
import com.mx.calmeria.utils.DialogUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.litepal.LitePal;
import org.litepal.crud.callback.FindMultiCallback;

public class PandianInsertActivity extends BasicActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_staff)
    TextView tvStaff;
    @BindView(R.id.tv_storage)
    TextView tvStorage;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_location)
    TextView tvLocation;

    /**
     * Staff names are loaded once in initView, and the staff dialog indexes this same array.
     */
    private String[] items;

    /**
     * Day-resolution pattern used for the saved record's date.
     */
    private SimpleDateFormat dateFormat;

    /**
     * Each flag is set just after its query starts and reset when the callback runs, so taps made
     * while a query is pending do nothing.
     */
    boolean isFindStorage;
    /**
     * The chosen warehouse; it is null until the warehouse dialog is used, and the type and
     * location pickers and submit all need it.
     */
    HubBean selectHubBean;
    boolean isFindType;
    boolean isFindLocation;

    @Override
    protected void initView() {
        tvTitle.setText("新增盘点单");
        items = DataUtils.getStaff();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void ResumeEvent() {

    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_pandian_insert;
    }

    @OnClick(R.id.iv_back)
    public void onBack() {
        finish();
    }

    @OnClick({R.id.tv_staff, R.id.tv_storage, R.id.tv_type, R.id.tv_location, R.id.bt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_staff:
                // The staff dialog is built anew on every tap rather than cached.
                DialogUtils.getSingleChoiceDialog(this, "请选择", items, (dialog, which) -> tvStaff.setText(items[which])).show();
                break;
            case R.id.tv_storage:
                if(!isFindStorage) {
                    // All warehouses are queried on each tap, so warehouses added since the last
                    // tap appear.
                    LitePal.findAllAsync(HubBean.class).listen(new FindMultiCallback() {
                        @Override
                        public <T> void onFinish(List<T> list) {
                            // The flag is reset first so a later tap can query again even when the
                            // result is empty.
                            isFindStorage = false;
                            if (CollectionUtils.isEmpty(list)) {
                                Toast.makeText(PandianInsertActivity.this, "仓库列表为空!!!", Toast.LENGTH_SHORT).show();
                            } else {
                                // 只保留有名称的仓库，与名称列表一一对应
                                final List<HubBean> hubBeans = new ArrayList<>();
                                final List<String> names = new ArrayList<>();
                                for (HubBean hubBean : (List<HubBean>) list) {
                                    if (!TextUtils.isEmpty(hubBean.getName())) {
                                        hubBeans.add(hubBean);
                                        names.add(hubBean.getName());
                                    }
                                }
                                DialogUtils.getSingleChoiceDialog(PandianInsertActivity.this, "请选择", names.toArray(new String[0])
                                        , (dialog, which) -> {
                                            // which indexes names, and hubBeans was filled in the
                                            // same order; for example, if the second warehouse has
                                            // no name it is skipped, so index 1 refers to the
                                            // third warehouse in both lists.
                                            selectHubBean = hubBeans.get(which);
                                            tvStorage.setText(names.get(which));
                                            // Type and location picked before belong to the
                                            // old warehouse.
                                            tvType.setText("");
                                            tvLocation.setText("");
                                        }).show();
                            }
                        }
                    });
                }
                // This runs whether or not a query was started, keeping the flag true until the
                // pending callback clears it.
                isFindStorage=true;
                break;
            case R.id.tv_type:
                // The return leaves the handler before the flag is set, so a tap made after
                // picking a warehouse still queries.
                if(selectHubBean==null){
                    Toast.makeText(PandianInsertActivity.this, "请先选择盘点仓库!!!", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(!isFindType) {
                    // Types belong to the warehouse whose hubId equals their hubTypeFid.
                    LitePal.where("hubTypeFid = ?", selectHubBean.getHubId()).findAsync(HubTypeBean.class)
                            .listen(new FindMultiCallback() {
                                @Override
                                public <T> void onFinish(List<T> list) {
                                    isFindType = false;
                                    if (CollectionUtils.isEmpty(list)) {
                                        Toast.makeText(PandianInsertActivity.this, "存储类型列表为空!!!", Toast.LENGTH_SHORT).show();
                                    } else {
                                        final List<HubTypeBean> hubTypeBeans = (List<HubTypeBean>) list;
                                        final List<String> names = new ArrayList<>();
                                        for (HubTypeBean hubTypeBean : hubTypeBeans) {
                                            if (!TextUtils.isEmpty(hubTypeBean.getName())) {
                                                names.add(hubTypeBean.getName());
                                            }
                                        }
                                        // Only the names are kept, because the chosen type is
                                        // stored as text, not by id.
                                        DialogUtils.getSingleChoiceDialog(PandianInsertActivity.this, "请选择", names.toArray(new String[0])
                                                , (dialog, which) -> tvType.setText(names.get(which))).show();
                                    }
                                }
                            });
                }
                isFindType = true;
                break;
            case R.id.tv_location:
                if(selectHubBean==null){
                    Toast.makeText(PandianInsertActivity.this, "请先选择盘点仓库!!!", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(!isFindLocation) {
                    // Locations are matched on the storage types of the chosen warehouse.
                    LitePal.where("hubLocationFid in (select hubTypeId from HubTypeBean where hubTypeFid = ?)", selectHubBean.getHubId()).findAsync(HubLocation.class)
                            .listen(new FindMultiCallback() {
                                @Override
                                public <T> void onFinish(List<T> list) {
                                    isFindLocation = false;
                                    if (CollectionUtils.isEmpty(list)) {
                                        Toast.makeText(PandianInsertActivity.this, "库位列表为空!!!", Toast.LENGTH_SHORT).show();
                                    } else {
                                        final List<HubLocation> hubLocations = (List<HubLocation>) list;
                                        final List<String> names = new ArrayList<>();
                                        for (HubLocation hubLocation : hubLocations) {
                                            if (!TextUtils.isEmpty(hubLocation.getName())) {
                                                names.add(hubLocation.getName());
                                            }
                                        }
                                        // The chosen location is stored only by its name.
                                        DialogUtils.getSingleChoiceDialog(PandianInsertActivity.this, "请选择", names.toArray(new String[0])
                                                , (dialog, which) -> tvLocation.setText(names.get(which))).show();
                                    }
                                }
                            });
                }
                isFindLocation = true;
                break;
            case R.id.bt_submit:
                final String name = etName.getText().toString();
                final String staff = tvStaff.getText().toString();
                final String storage = tvStorage.getText().toString();

                // Only name, staff and warehouse are required; type and location may be saved as
                // empty strings.
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(this, "盘点单名称不能为空!!!", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(staff)) {
                    Toast.makeText(this, "请选择盘点人!!!", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(storage)) {
                    Toast.makeText(this, "请选择仓库!!!", Toast.LENGTH_SHORT).show();
                    return;
                }

                final PandianBean pandianBean = new PandianBean();
                // selectHubBean is non-null here because this code sets the storage text only in
                // the warehouse dialog, together with selectHubBean; a new record starts with
                // count 0/0 and the state "暂无盘点".
                pandianBean.setName(name).setStaff(staff).setStorage(storage).setStorageId(selectHubBean.getHubId())
                        .setType(tvType.getText().toString()).setLocation(tvLocation.getText().toString())
                        .setDate(dateFormat.format(new Date())).setCount("0/0").setState("暂无盘点");

                // No event is posted on success; on failure the screen stays open with its input
                // intact.
                pandianBean.saveAsync().listen(success -> {
                    if (success) {
                        finish();
                    } else {
                        Toast.makeText(PandianInsertActivity.this, "新增失败", Toast.LENGTH_SHORT).show();
                    }
                });
                break;
        }
    }
}
