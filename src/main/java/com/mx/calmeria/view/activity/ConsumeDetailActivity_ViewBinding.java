/*
 * Binds the views of a ConsumeDetailActivity to its fields and wires clicks on six views to the
 * activity. The image and the four buttons go to onViewClicked(View), and back goes to onBack().
 * The constructor looks up each id under a source view (the decor view by default), casts it into
 * the matching field, keeps each clickable view, and attaches a debouncing listener. unbind nulls
 * the fields and detaches the listeners, and it can run only once per instance.
 */
package com.mx.calmeria.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mx.calmeria.R;

public class ConsumeDetailActivity_ViewBinding implements Unbinder {
  private ConsumeDetailActivity target;

  /**
   * These fields exist only so unbind can detach listeners; back has no field on the activity, so
   * backClickView is its only reference.
   */
  private View ivImgClickView;

  private View printClickView;

  private View distributionClickView;

  private View saveClickView;

  private View deleteClickView;

  private View backClickView;

  @UiThread
  public ConsumeDetailActivity_ViewBinding(ConsumeDetailActivity target) {
    // Looks up ids in the whole window decor view, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsumeDetailActivity_ViewBinding(final ConsumeDetailActivity target, View source) {
    this.target = target;

    View view;
    // The title and text fields get no listener; only views bound with @OnClick in the activity
    // have click-view fields.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // The image view is both a field and a click target, so it is fetched once, cast, and then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.iv_img, "field 'ivImg' and method 'onViewClicked'");
    target.ivImg = Utils.castView(view, R.id.iv_img, "field 'ivImg'", ImageView.class);
    ivImgClickView = view;
    // The listener passes the clicked view itself, and onViewClicked tells image, print,
    // distribution, save and delete apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etOrganization = Utils.findRequiredViewAsType(source, R.id.et_organization, "field 'etOrganization'", EditText.class);
    target.etStandard = Utils.findRequiredViewAsType(source, R.id.et_standard, "field 'etStandard'", EditText.class);
    target.etCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'etCount'", EditText.class);
    target.etMaxCount = Utils.findRequiredViewAsType(source, R.id.et_max_count, "field 'etMaxCount'", EditText.class);
    target.etMinCount = Utils.findRequiredViewAsType(source, R.id.et_min_count, "field 'etMinCount'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    // Print and distribution are bound even though bindBeanData always hides them, since the
    // layout must still contain them.
    view = Utils.findRequiredView(source, R.id.bt_print, "field 'btPrint' and method 'onViewClicked'");
    target.btPrint = Utils.castView(view, R.id.bt_print, "field 'btPrint'", Button.class);
    printClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_distribution, "field 'btDistribution' and method 'onViewClicked'");
    target.btDistribution = Utils.castView(view, R.id.bt_distribution, "field 'btDistribution'", Button.class);
    distributionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    saveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_delete, "field 'btDelete' and method 'onViewClicked'");
    target.btDelete = Utils.castView(view, R.id.bt_delete, "field 'btDelete'", Button.class);
    deleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Back calls the no-argument onBack, unlike the other five, so no view is passed on.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsumeDetailActivity target = this.target;
    // Because target is cleared first, calling unbind again throws here instead of touching views
    // that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the activity's view fields are null, so any later callback that uses them
    // fails.
    target.tvTitle = null;
    target.etName = null;
    target.ivImg = null;
    target.etOrganization = null;
    target.etStandard = null;
    target.etCount = null;
    target.etMaxCount = null;
    target.etMinCount = null;
    target.etRemark = null;
    target.btPrint = null;
    target.btDistribution = null;
    target.btSave = null;
    target.btDelete = null;

    // Removing each listener drops the anonymous listener's reference to the activity.
    ivImgClickView.setOnClickListener(null);
    ivImgClickView = null;
    printClickView.setOnClickListener(null);
    printClickView = null;
    distributionClickView.setOnClickListener(null);
    distributionClickView = null;
    saveClickView.setOnClickListener(null);
    saveClickView = null;
    deleteClickView.setOnClickListener(null);
    deleteClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
