/*
 * Runs a dialog for entering a property category's code, name and fixed value, either as a new
 * child of the record with the given id or as an edit of that record. newInstance stores the id,
 * top and edit flags. onViewCreated then finds the views, reads the flags and loads the record in
 * initView, and fills the fields in initData. Submitting validates the three inputs, then either
 * updates the loaded record or saves a new child once its code is found unused. On success it
 * posts PROPERTY_EDIT_SAVE and dismisses the dialog.
 */
package com.mx.calmeria.view.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mx.calmeria.R;
import com.mx.calmeria.bean.EventBean;
import com.mx.calmeria.bean.EventType;
import com.mx.calmeria.bean.db.PropertyBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;
import org.litepal.crud.callback.FindMultiCallback;

/**
 * Dialog that creates or edits a PropertyBean. On success it posts PROPERTY_EDIT_SAVE and
 * dismisses itself.
 */
public class PropertyEditFragment extends DialogFragment implements View.OnClickListener {

    private LinearLayout llParentCode;
    private EditText etParentCode;
    private LinearLayout llParentName;
    private EditText etParentName;
    private LinearLayout llParentFixed;
    private EditText etParentFixed;
    private EditText etCode;
    private EditText etName;
    private EditText etFixed;
    private TextView tvCancel;
    private TextView tvSubmit;
    /**
     * The record loaded by id in initView. It is the record being edited when isEdit is true, and
     * otherwise the parent whose values fill the parent fields.
     */
    private PropertyBean bean;
    private int id;
    /**
     * When isTop or isEdit is true, the three parent rows are hidden.
     */
    private boolean isTop;
    private boolean isEdit;

    public static PropertyEditFragment newInstance(int id, boolean top, boolean edit) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putBoolean("top", top);
        bundle.putBoolean("edit", edit);
        PropertyEditFragment fragment = new PropertyEditFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The no-title feature must be requested before the dialog's content is set, which is why
        // this comes ahead of inflation.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(R.layout.fragment_edit_property, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first because it reads the arguments and loads bean, which initData
        // then reads.
        initView(view);
        initData();
    }

    protected void initView(View view) {
        llParentCode = view.findViewById(R.id.ll_parent_code);
        etParentCode = view.findViewById(R.id.et_parent_code);
        llParentName = view.findViewById(R.id.ll_parent_name);
        etParentName = view.findViewById(R.id.et_parent_name);
        llParentFixed = view.findViewById(R.id.ll_parent_fixed);
        etParentFixed = view.findViewById(R.id.et_parent_fixed);
        etCode = view.findViewById(R.id.et_code);
        etName = view.findViewById(R.id.et_name);
        etFixed = view.findViewById(R.id.et_fixed);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvSubmit = view.findViewById(R.id.tv_submit);

        tvCancel.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        // Without an id argument, the record with id 1 is loaded.
        id = getArguments().getInt("id", 1);
        isTop = getArguments().getBoolean("top", false);
        isEdit = getArguments().getBoolean("edit", false);
        // LitePal.find runs synchronously on the calling thread, so bean is ready before initData
        // uses it.
        bean = LitePal.find(PropertyBean.class, id);
        if (isTop || isEdit) {
            llParentCode.setVisibility(View.GONE);
            llParentName.setVisibility(View.GONE);
            llParentFixed.setVisibility(View.GONE);
        }
    }

    protected void initData() {
        // The parent fields are filled even when their rows are hidden.
        etParentCode.setText(bean.getCoding());
        etParentName.setText(bean.getName());
        etParentFixed.setText(bean.getFixed());
        if (isEdit) {
            etCode.setText(bean.getCoding());
            etName.setText(bean.getName());
            etFixed.setText(bean.getFixed());
            // Places each cursor at the end of its prefilled text.
            etCode.setSelection(bean.getCoding().length());
            etName.setSelection(bean.getName().length());
            etFixed.setSelection(bean.getFixed().length());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    private void submit() {
        String coding = etCode.getText().toString();
        String name = etName.getText().toString();
        String fixed = etFixed.getText().toString();

        // Fields are checked in the order code, name, fixed. Only the first empty one is reported,
        // and nothing is saved.
        if (TextUtils.isEmpty(coding)) {
            Toast.makeText(getContext(), "类别编码不能为空!!!", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(name)) {
            Toast.makeText(getContext(), "类别名称不能为空!!!", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(fixed)) {
            Toast.makeText(getContext(), "类别年限不能为空!!!", Toast.LENGTH_SHORT).show();
            return;
        }

        // Editing reuses the loaded record, so its id is kept. Creating makes a fresh record whose
        // parentId is the loaded record's id, so for a new entry the loaded record acts as the
        // parent.
        PropertyBean bean = this.isEdit ? this.bean : new PropertyBean().setParentId(this.bean.getId());
        bean.setCoding(coding).setName(name).setFixed(fixed);
        if (isEdit) {
            // updateAsync writes the changed fields to the row with the loaded id. When it
            // completes, the callback posts the edited bean and closes the dialog.
            bean.updateAsync(this.bean.getId())
                    .listen((result) -> {
                        EventBus.getDefault().post(new EventBean(EventType.PROPERTY_EDIT_SAVE, bean));
                        dismiss();
                    });
        } else {
            // a new category is only saved if no category with the same code exists
            LitePal.where("coding = ?", coding)
                    .findAsync(PropertyBean.class)
                    .listen(new FindMultiCallback() {
                        @Override public <T> void onFinish(List<T> t) {
                            // The query has no parent filter, so a code already used anywhere in
                            // the table blocks the save, not only among siblings. A match shows a
                            // duplicate-code toast and leaves the dialog open so the code can be
                            // changed.
                            if (t.isEmpty()) {
                                bean.saveAsync().listen(result -> {
                                    if (result) {
                                        // A newly created record is posted with a null payload,
                                        // whereas an edit posts the bean itself.
                                        EventBus.getDefault().post(new EventBean(EventType.PROPERTY_EDIT_SAVE, null));
                                        dismiss();
                                    } else {
                                        // A failed save shows an error toast, posts nothing and
                                        // keeps the dialog open.
                                        Toast.makeText(getContext(), "保存失败", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            } else Toast.makeText(getContext(), "该编号已存在", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }
}
