/*
 * Builds and shows the app's dialogs: a loading dialog, a two-button prompt, a type menu,
 * single-choice alerts and an add form for warehouses, warehouse categories and storage locations.
 * showLoading, showHitDialog and showTypeMenu show their dialog and return it, showAddHub shows
 * its form and returns nothing, and getSingleChoiceDialog only creates an AlertDialog that the
 * caller must show. Results go out through a DialogCallBack, a DialogInterface listener, or
 * EventBus events: ADD_PROPERTY_SAVE from the type menu and HUB_SAVE after a successful LitePal
 * save. Screens must therefore be registered with the default EventBus to receive them.
 */
package com.mx.calmeria.utils;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.mx.calmeria.R;
import com.mx.calmeria.adapter.TypeMenuAdapter;
import com.mx.calmeria.bean.EventBean;
import com.mx.calmeria.bean.EventType;
import com.mx.calmeria.bean.db.HubBean;
import com.mx.calmeria.bean.db.HubLocation;
import com.mx.calmeria.bean.db.HubTypeBean;
import com.mx.calmeria.view.DialogCallBack;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.crud.callback.SaveCallback;

/**
 * dialog工具类
 */

public class DialogUtils {

    /**
     * 加载中
     */
    public static Dialog showLoading(Context context) {
        // The returned Dialog is the caller's handle for dismissing it once loading ends; outside
        // taps do not close it, but the back key is not disabled here.
        Dialog dialog = new Dialog(context, R.style.dialogStype);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }


    /**
     * 单次提示框
     * @param hint  提示文字
     * @param left  左侧按钮文字
     * @param right 右侧按钮文字
     */
    public static Dialog showHitDialog(final Context context, String hint, String left, String right, DialogCallBack dialogCallBack){
        // Final so that both click listeners below can dismiss this same dialog.
        final Dialog dialog = new Dialog(context,R.style.dialogStype);
        View view = LayoutInflater.from(context).inflate(R.layout.hit_dialog,null);
        TextView mTitle = view.findViewById(R.id.hit_dialog_title);
        TextView mLeft = view.findViewById(R.id.hit_dialog_cancle);
        TextView mRight = view.findViewById(R.id.hit_dialog_ok);
        mTitle.setText(hint);
        mLeft.setText(left);
        mRight.setText(right);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        // The left button only closes the dialog; dialogCallBack runs only from the right button,
        // so cancelling or pressing back never triggers it.
        mLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts a 300 ms alpha fade from 0 to 1 on the tapped button while the dialog
                // closes.
                ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f).setDuration(300).start();
                dialog.dismiss();
            }
        });
        mRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ObjectAnimator.ofFloat(v, View.ALPHA, 0f, 1f).setDuration(300).start();
                // Dismissing before the callback means a callback that starts another screen or
                // dialog does not leave this one open; the callback receives the button view,
                // whose context DataUtils uses to start an activity.
                dialog.dismiss();
                dialogCallBack.callback(v);
            }
        });
        return dialog;
    }

    /**
     * 类型选择菜单
     */
    public static Dialog showTypeMenu(Context context, List list) {
        Dialog dialog = new Dialog(context, R.style.dialogStype);
        ListView view = (ListView) LayoutInflater.from(context).inflate(R.layout.typemenu, null);
        // The raw list feeds both the adapter and the click handler, so the element at the tapped
        // position is posted unchanged as the event payload.
        view.setAdapter(new TypeMenuAdapter(context, list));
        dialog.setContentView(view);
        // Unlike the prompt above, an outside tap closes this menu, and no event is posted in that
        // case.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                dialog.dismiss();
                // Dismisses first, then posts list.get(i), the item at the tapped position, under
                // ADD_PROPERTY_SAVE.
                EventBus.getDefault().post(new EventBean(EventType.ADD_PROPERTY_SAVE, list.get(i)));
            }
        });

        return dialog;
    }


    /**
     * 获取单选框
     *
     * @param title   标题
     * @param items   类型数组
     * @return 单选对话框
     */

    public static AlertDialog getSingleChoiceDialog(Context context, String title, String[] items, DialogInterface.OnClickListener listener) {
        // Convenience overload with the first item preselected and the fixed cancel and confirm
        // labels.
        return getSingleChoiceDialog(context, title, items, 0, "取消", "确认", listener);
    }

    /**
     * @param title        标题
     * @param items        类型数组
     * @param defaultIndex 默认类型下标
     * @param cancelText   取消按钮文字
     * @param rightText    确认按钮文字
     * @return 单选对话框
     */
    public static AlertDialog getSingleChoiceDialog(Context context, String title, String[] items, int defaultIndex, String cancelText, String rightText, final DialogInterface.OnClickListener listener) {
        // A one-element array holds the latest choice, because the anonymous listeners cannot
        // reassign a local. If the user confirms without touching the list, defaultIndex is
        // reported.
        final int[] which = {defaultIndex};
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title)
                .setSingleChoiceItems(items, defaultIndex, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        which[0] = i;
                    }
                })
                .setNegativeButton(cancelText, null)
                .setPositiveButton(rightText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The positive button's own index i is ignored in favour of the tracked
                        // choice, e.g. items {A, B, C} with default 0 and a tap on C report 2; the
                        // negative button has no listener, so cancelling never calls listener.
                        listener.onClick(dialogInterface, which[0]);
                    }
                });
        // Created but not shown; the caller must call show().
        return builder.create();
    }

    /**
     * 获取仓库新增对话框
     */
    public static void showAddHub(Context context, String title, String fid) {
        // fid is stored through setHubTypeFid or setHubLocationFid by the category and location
        // branches; the warehouse branch does not use it.
        Dialog dialog = new Dialog(context, R.style.dialogStype);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_addhub, null);
        TextView titleView = view.findViewById(R.id.addhub_title);
        View hubIdItem = view.findViewById(R.id.addhub_item1);
        View hubNameItem = view.findViewById(R.id.addhub_item2);
        View typeIdItem = view.findViewById(R.id.addhub_item3);
        View typeNameItem = view.findViewById(R.id.addhub_item4);
        View locationIdItem = view.findViewById(R.id.addhub_item5);
        View locationNameItem = view.findViewById(R.id.addhub_item6);


        EditText hubIdEdit = view.findViewById(R.id.addhub_item1_edit);
        EditText hubNameEdit = view.findViewById(R.id.addhub_item2_edit);
        EditText typeIdEdit = view.findViewById(R.id.addhub_item3_edit);
        EditText typeNameEdit = view.findViewById(R.id.addhub_item4_edit);
        EditText locationIdEdit = view.findViewById(R.id.addhub_item5_edit);
        EditText locationNameEdit = view.findViewById(R.id.addhub_item6_edit);

        titleView.setText(title);
        // The title selects the mode and is compared again on submit, so the exact literal must be
        // passed; any other title keeps the layout's default visibility, and submit then saves
        // nothing but still dismisses.
        if (title.equals("仓库新增")) {
            hubIdItem.setVisibility(View.VISIBLE);
            hubNameItem.setVisibility(View.VISIBLE);
            typeIdItem.setVisibility(View.GONE);
            typeNameItem.setVisibility(View.GONE);
            locationIdItem.setVisibility(View.GONE);
            locationNameItem.setVisibility(View.GONE);
        } else if (title.equals("仓库类别")) {
            // Fields of the hidden groups are also disabled in this mode and the next; the
            // warehouse mode disables nothing.
            hubIdEdit.setEnabled(false);
            hubNameEdit.setEnabled(false);
            hubIdItem.setVisibility(View.GONE);
            hubNameItem.setVisibility(View.GONE);
            typeIdItem.setVisibility(View.VISIBLE);
            typeNameItem.setVisibility(View.VISIBLE);
            locationIdItem.setVisibility(View.GONE);
            locationNameItem.setVisibility(View.GONE);
        } else if (title.equals("库位")) {
            hubIdEdit.setEnabled(false);
            hubNameEdit.setEnabled(false);
            typeIdEdit.setEnabled(false);
            typeNameEdit.setEnabled(false);
            hubIdItem.setVisibility(View.GONE);
            hubNameItem.setVisibility(View.GONE);
            typeIdItem.setVisibility(View.GONE);
            typeNameItem.setVisibility(View.GONE);
            locationIdItem.setVisibility(View.VISIBLE);
            locationNameItem.setVisibility(View.VISIBLE);
        }

        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each branch checks the code and then the name, and returns on the first blank
                // one with a toast, which skips the dismiss below so the user can correct the
                // input.
                if (title.equals("仓库新增")) {
                    String id = hubIdEdit.getText().toString();
                    String name = hubNameEdit.getText().toString();
                    if (TextUtils.isEmpty(id)) {
                        ToastUtils.T("请先输入仓库编码");
                        return;
                    }
                    if (TextUtils.isEmpty(name)) {
                        ToastUtils.T("请先输入仓库名称");
                        return;
                    }
                    HubBean bean = new HubBean();
                    bean.setHubId(id);
                    bean.setName(name);
                    // The save is asynchronous and the dialog is dismissed right after, before it
                    // completes. On success, a HUB_SAVE event is posted so listeners can reload.
                    // On failure, only a toast is shown.
                    bean.saveAsync().listen(new SaveCallback() {
                        @Override
                        public void onFinish(boolean success) {
                            if (success) {
                                EventBus.getDefault().post(new EventBean(EventType.HUB_SAVE, null));
                            }else {
                                ToastUtils.T("新增失败");
                            }
                        }
                    });
                } else if (title.equals("仓库类别")) {
                    String id = typeIdEdit.getText().toString();
                    String name = typeNameEdit.getText().toString();
                    if (TextUtils.isEmpty(id)) {
                        ToastUtils.T("请先输入类别编号");
                        return;
                    }
                    if (TextUtils.isEmpty(name)) {
                        ToastUtils.T("请先输入类别名称");
                        return;
                    }
                    // Same flow as the warehouse branch, but the new category also records fid.
                    HubTypeBean bean = new HubTypeBean();
                    bean.setHubTypeId(id);
                    bean.setName(name);
                    bean.setHubTypeFid(fid);
                    bean.saveAsync().listen(new SaveCallback() {
                        @Override
                        public void onFinish(boolean success) {
                            if (success) {
                                EventBus.getDefault().post(new EventBean(EventType.HUB_SAVE, null));
                            }else {
                                ToastUtils.T("新增失败");
                            }
                        }
                    });
                } else if (title.equals("库位")) {
                    String id = locationIdEdit.getText().toString();
                    String name = locationNameEdit.getText().toString();
                    if (TextUtils.isEmpty(id)) {
                        ToastUtils.T("请先输入库位编号");
                        return;
                    }
                    if (TextUtils.isEmpty(name)) {
                        ToastUtils.T("请先输入库位名称");
                        return;
                    }
                    HubLocation bean = new HubLocation();
                    bean.setHubLoctionId(id);
                    bean.setName(name);
                    // The location records fid the same way the category does and reports through
                    // the same HUB_SAVE event, so listeners cannot tell the three kinds of save
                    // apart.
                    bean.setHubLocationFid(fid);
                    bean.saveAsync().listen(new SaveCallback() {
                        @Override
                        public void onFinish(boolean success) {
                            if (success) {
                                EventBus.getDefault().post(new EventBean(EventType.HUB_SAVE, null));
                            }else {
                                ToastUtils.T("新增失败");
                            }
                        }
                    });
                }

                // Reached after a save has started or when the title matched no mode; only the
                // validation returns above skip it.
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        // An outside tap closes the form and discards whatever was typed.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}
