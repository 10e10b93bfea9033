/*
 * Screen for creating, viewing or editing one consumable record stored with LitePal. initView
 * reads the "id" and "edit" intent extras. initData loads the record asynchronously when the id is
 * positive, and bindBeanData then chooses the title, the button visibility and the field contents.
 * save validates the form and writes either the loaded bean or a new one. The image is picked with
 * Matisse, and the result path is kept in imgPath so that it is stored on the next save.
 */
package com.mx.calmeria.view.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorbeto.activitys.BasicActivity;

import com.bumptech.glide.Glide;
import com.mx.calmeria.R;
import com.mx.calmeria.bean.db.ConsumeBean;
import com.mx.calmeria.utils.Glide4Engine;
import com.mx.calmeria.utils.ImageUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.litepal.LitePal;
import org.litepal.crud.callback.FindCallback;
import org.litepal.crud.callback.SaveCallback;

public class ConsumeDetailActivity extends BasicActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * 姓名
     */
    @BindView(R.id.et_name)
    EditText etName;
    /**
     * 图片
     */
    @BindView(R.id.iv_img)
    ImageView ivImg;
    /**
     * 组织
     */
    @BindView(R.id.et_organization)
    EditText etOrganization;
    /**
     * 规格
     */
    @BindView(R.id.et_standard)
    EditText etStandard;
    /**
     * 数量
     */
    @BindView(R.id.et_count)
    EditText etCount;
    /**
     * 安全库存上限
     */
    @BindView(R.id.et_max_count)
    EditText etMaxCount;
    /**
     * 安全库存下限
     */
    @BindView(R.id.et_min_count)
    EditText etMinCount;
    /**
     * 备注
     */
    @BindView(R.id.et_remark)
    EditText etRemark;

    @BindView(R.id.bt_print)
    Button btPrint;
    @BindView(R.id.bt_distribution)
    Button btDistribution;
    @BindView(R.id.bt_save)
    Button btSave;
    @BindView(R.id.bt_delete)
    Button btDelete;

    /**
     * Taken from the "edit" extra; when a record is loaded it picks edit mode (true) or read-only
     * detail mode (false) in bindBeanData.
     */
    private boolean isEdit;

    /**
     * Defaults to -1 when the extra is absent; initData loads only when id > 0, so both -1 and 0
     * open the screen in create mode.
     */
    private int id = -1;
    /**
     * Shared by the picker launch in onViewClicked and the check in onActivityResult, so the two
     * must stay equal.
     */
    private static final int REQUEST_CODE = 1;

    /**
     * Null means a new record is being created; otherwise it is the loaded row, which save updates
     * in place.
     */
    private ConsumeBean bean;
    /**
     * Image path saved with the record; replaced by the loaded record's image in bindBeanData or
     * by a picker result.
     */
    private String imgPath = "";

    @Override
    protected int getContentViewID() {
        return R.layout.activity_consume_detail;
    }

    @Override
    protected void ResumeEvent() {
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void initView() {
        // Missing extras give -1 and false, which together mean create mode.
        id = getIntent().getIntExtra("id", -1);
        isEdit = getIntent().getBooleanExtra("edit", false);

        etName.setEnabled(null == bean || isEdit);
        etOrganization.setEnabled(null == bean || isEdit);
        etStandard.setEnabled(null == bean || isEdit);
        etCount.setEnabled(null == bean || isEdit);
        etMaxCount.setEnabled(null == bean || isEdit);
        etMinCount.setEnabled(null == bean || isEdit);
        etRemark.setEnabled(null == bean || isEdit);
        ivImg.setClickable(null == bean || isEdit);
    }

    @Override
    protected void initData() {
        if (id > 0) {
            // The callback fills bean and then binds; if the lookup yields null, bindBeanData
            // falls through to create mode.
            LitePal.findAsync(ConsumeBean.class, id).listen(new FindCallback() {
                @Override
                public <T> void onFinish(T t) {
                    bean = (ConsumeBean) t;
                    bindBeanData();
                }
            });
        } else {
            // No id to load, so bind at once with bean still null.
            bindBeanData();
        }
    }

    private void bindBeanData() {
        // Create mode: only save stays visible among the four buttons.
        if (null == bean) {
            tvTitle.setText("耗材创建");
            btPrint.setVisibility(View.GONE);
            btDistribution.setVisibility(View.GONE);
            btDelete.setVisibility(View.GONE);
        } else {
            // Print and distribution are hidden in every mode; delete is visible only in detail
            // mode, never while creating or editing.
            if (isEdit) {
                tvTitle.setText("耗材修改");

                btPrint.setVisibility(View.GONE);
                btDistribution.setVisibility(View.GONE);
                btDelete.setVisibility(View.GONE);
            } else {
                tvTitle.setText("耗材详情");

                btPrint.setVisibility(View.GONE);
                btDistribution.setVisibility(View.GONE);
                btDelete.setVisibility(View.VISIBLE);
            }

            // Copied so that a save without picking a new image keeps the existing image path.
            imgPath = bean.getImage();
            etName.setText(bean.getName());
            etOrganization.setText(bean.getOrganization());
            etStandard.setText(bean.getStandard());
            // Numbers are written as text so that save can parse them back with Integer.parseInt.
            etCount.setText(String.valueOf(bean.getCount()));
            etMaxCount.setText(String.valueOf(bean.getMaxCount()));
            etMinCount.setText(String.valueOf(bean.getMinCount()));
            etRemark.setText(bean.getRemark());

            Glide.with(this).load(bean.getImage()).into(ivImg);
        }
    }

    /**
     * Checks run in order: numbers that parse, name, then negative values, then count against the
     * upper limit, then lower limit against upper limit. The first failure shows a toast and
     * nothing is saved.
     */
    private void save() {
        String name = etName.getText().toString();

        int count;
        int maxCount;
        int minCount;
        // An empty or non-numeric value shows a message instead of saving.
        try {
            // Besides empty or non-numeric text, values outside int range such as 3000000000 also
            // throw and are rejected here.
            count = Integer.parseInt(etCount.getText().toString());
            maxCount = Integer.parseInt(etMaxCount.getText().toString());
            minCount = Integer.parseInt(etMinCount.getText().toString());
        } catch (NumberFormatException e) {
            Toast.makeText(this, "请输入正确的数值!!!", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, "姓名不能为空!!!", Toast.LENGTH_SHORT).show();
            return;
        }
        // Any single negative value blocks the save, e.g. count 2, max 5, min -1.
        if (count < 0 || minCount < 0 || maxCount < 0) {
            Toast.makeText(this, "数值不能小于0!!!", Toast.LENGTH_SHORT).show();
            return;
        }

        // Strict comparison: count 5 with max 3 is rejected, while count 3 with max 3 passes.
        if (count > maxCount) {
            Toast.makeText(this, "标准包装数量大于安全库存上限!!!", Toast.LENGTH_SHORT).show();
            return;
        }

        // Min 4 with max 3 is rejected; equal limits are allowed.
        if (minCount > maxCount) {
            Toast.makeText(this, "安全库存下限大于安全库存上限!!!", Toast.LENGTH_SHORT).show();
            return;
        }

        // Reusing the loaded bean makes saveAsync update that row rather than insert a second one.
        ConsumeBean consumeBean = null == bean ? new ConsumeBean() : bean;
        // The number is regenerated from the current time, to the second, on every save, so an
        // edit also replaces it.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        consumeBean.setName(name)
                .setNumber(format.format(new Date()))
                .setOrganization(etOrganization.getText().toString())
                .setStandard(etStandard.getText().toString())
                .setCount(count)
                .setMaxCount(maxCount)
                .setMinCount(minCount)
                .setRemark(etRemark.getText().toString())
                .setImage(imgPath)
                .saveAsync()
                .listen(new SaveCallback() {
                    @Override
                    public void onFinish(boolean success) {
                        // Only a successful write closes the screen; on failure the form stays
                        // filled so the user can retry.
                        if (success) {
                            finish();
                        } else {
                            Toast.makeText(ConsumeDetailActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @OnClick(R.id.iv_back)
    public void onBack() {
        finish();
    }

    @OnClick({R.id.bt_save, R.id.bt_print, R.id.bt_delete, R.id.bt_distribution, R.id.iv_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_save:
                save();
                break;
            case R.id.bt_print:
                Toast.makeText(this, "未实现", Toast.LENGTH_SHORT).show();
                break;
            case R.id.bt_distribution:
                Toast.makeText(this, "未实现", Toast.LENGTH_SHORT).show();
                break;
            case R.id.bt_delete:
                // Delete runs synchronously and only when a record was loaded, which matches
                // delete being visible only in detail mode.
                if (null != bean) {
                    bean.delete();
                    finish();
                }
                break;
            case R.id.iv_img:
                // Opens the image picker with at most one selection and camera capture enabled
                // through the given file provider authority; the result arrives in
                // onActivityResult under REQUEST_CODE.
                Matisse.from(this)
                        .choose(MimeType.ofImage())
                        .theme(R.style.CustomMatisse)
                        .countable(false)
                        .capture(true)
                        .captureStrategy(new CaptureStrategy(true, "com.dlvip289.dc.fileProvider"))
                        .maxSelectable(1)
                        .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)
                        .imageEngine(new Glide4Engine())
                        .forResult(REQUEST_CODE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored, leaving imgPath unchanged.
        if (resultCode == RESULT_OK && REQUEST_CODE == requestCode) {
            // Only the first Uri is read, which is enough because maxSelectable is 1.
            Uri mUri = Matisse.obtainResult(data).get(0);
            // The content Uri is turned into a file path, which is both shown with Glide and
            // stored by the next save.
            imgPath = ImageUtils.getRealPathFromUri(this, mUri);
            Glide.with(this).load(imgPath).into(ivImg);
        }
    }
}
