/*
 * Supplies fixed option lists and loads customer or supplier names from the LitePal CustomerBean
 * table, where a customer column value of 1 selects customers and 0 selects suppliers. The
 * synchronous getters return the names, or show a dialog offering to open CustomerEditActivity and
 * return null. The async variants query in the background, hand the filtered beans to a caller
 * Function, and show that same dialog only when gotoAdd is true.
 */
package com.mx.calmeria.utils;

import android.arch.core.util.Function;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.lorbeto.utils.SysUtils;

import com.mx.calmeria.bean.db.CustomerBean;
import com.mx.calmeria.view.DialogCallBack;
import com.mx.calmeria.view.activity.CustomerEditActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Nullable;

import org.litepal.LitePal;
import org.litepal.crud.callback.FindMultiCallback;

public class DataUtils {

    /**
     * Builds a new array on every call, so a caller may change it without affecting later calls.
     */
    public static String[] getStaff() {
        return new String[]{"张三", "李四", "王五", "赵六", "田七", "亢八"};
    }

    public static String[] getLatelyDate() {
        return new String[]{"一个月", "半个月", "一周"};
    }

    public static String[] getLatelyDate1() {
        return new String[]{"本年", "本月", "本周", "本日"};
    }

    /**
     * 客户名称列表，没有数据时提示前往添加并返回null
     */
    @Nullable
    public static String[] getCustomer(Context context) {
        // The query already filters on the customer column; the isCustomer check filters again in
        // memory, and blank names are dropped so the picker never lists an empty entry.
        List<CustomerBean> list = LitePal.where("customer = ?", "1").find(CustomerBean.class);
        ArrayList<String> names = new ArrayList<>();
        for (CustomerBean bean : list) {
            if (bean.isCustomer() && !TextUtils.isEmpty(bean.getName())) {
                names.add(bean.getName());
            }
        }
        // Empty means no rows or only blank names; either way the prompt is shown and null tells
        // the caller not to open a picker.
        if (names.isEmpty()) {
            DialogUtils.showHitDialog(context, "暂无数据是否前往添加?", "否", "是", new DialogCallBack() {
                @Override
                public void callback(View view) {
                    Bundle bundle = new Bundle();
                    // The edit screen gets id 1 and customer true; getSupplier passes false here,
                    // and that flag is the only difference between the two prompts.
                    bundle.putInt("id", 1);
                    bundle.putBoolean("customer", true);
                    SysUtils.startActivity(view.getContext(), CustomerEditActivity.class, bundle);
                }
            });
            return null;
        }
        // Passing a zero-length array lets toArray allocate a String[] of exactly the list's size.
        return names.toArray(new String[0]);
    }

    /**
     * 供应商名称列表，没有数据时提示前往添加并返回null
     */
    @Nullable
    public static String[] getSupplier(Context context) {
        // Mirror of getCustomer for rows whose customer column is 0 and whose isCustomer is false.
        List<CustomerBean> list = LitePal.where("customer = ?", "0").find(CustomerBean.class);
        ArrayList<String> names = new ArrayList<>();
        for (CustomerBean bean : list) {
            if (!bean.isCustomer() && !TextUtils.isEmpty(bean.getName())) {
                names.add(bean.getName());
            }
        }
        if (names.isEmpty()) {
            DialogUtils.showHitDialog(context, "暂无数据是否前往添加?", "否", "是", new DialogCallBack() {
                @Override
                public void callback(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", 1);
                    bundle.putBoolean("customer", false);
                    SysUtils.startActivity(view.getContext(), CustomerEditActivity.class, bundle);
                }
            });
            return null;
        }
        return names.toArray(new String[0]);
    }

    /**
     * Returns at once; the filtered list arrives later in onFinish, and function is called even
     * when the list is empty, so callers must handle an empty list.
     */
    public static void getAsyncCustomer(Context context, boolean gotoAdd, Function<ArrayList<CustomerBean>, Object> function) {
        LitePal.where("customer = ?", "1").findAsync(CustomerBean.class).listen(new FindMultiCallback() {
            @Override
            public <T> void onFinish(List<T> list) {
                ArrayList<CustomerBean> customers = new ArrayList<>();
                // The double cast is needed because onFinish is generic in T; the rows are
                // CustomerBean because the query was made for that class.
                for (CustomerBean bean : (List<CustomerBean>) (List) list) {
                    if (bean.isCustomer() && !TextUtils.isEmpty(bean.getName())) {
                        customers.add(bean);
                    }
                }
                // With gotoAdd false an empty list is delivered silently; with true the dialog is
                // shown and function still runs right after it.
                if (customers.isEmpty() && gotoAdd) {
                    DialogUtils.showHitDialog(context, "暂无数据是否前往添加?", "否", "是", view -> {
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", 1);
                        bundle.putBoolean("customer", true);
                        SysUtils.startActivity(view.getContext(), CustomerEditActivity.class, bundle);
                    });
                }
                // The value returned by apply is ignored.
                function.apply(customers);
            }
        });
    }

    /**
     * Same flow as getAsyncCustomer, but for rows with customer 0, and the add prompt passes
     * customer false.
     */
    public static void getAsyncSupplier(Context context, boolean gotoAdd, Function<ArrayList<CustomerBean>, Object> function) {
        LitePal.where("customer = ?", "0").findAsync(CustomerBean.class).listen(new FindMultiCallback() {
            @Override
            public <T> void onFinish(List<T> list) {
                ArrayList<CustomerBean> suppliers = new ArrayList<>();
                for (CustomerBean bean : (List<CustomerBean>) (List) list) {
                    if (!bean.isCustomer() && !TextUtils.isEmpty(bean.getName())) {
                        suppliers.add(bean);
                    }
                }
                if (suppliers.isEmpty() && gotoAdd) {
                    DialogUtils.showHitDialog(context, "暂无数据是否前往添加?", "否", "是", view -> {
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", 1);
                        bundle.putBoolean("customer", false);
                        SysUtils.startActivity(view.getContext(), CustomerEditActivity.class, bundle);
                    });
                }
                function.apply(suppliers);
            }
        });
    }

    public static String getDate(long time) {
        // A new formatter per call means no SimpleDateFormat instance is shared between threads;
        // it formats epoch milliseconds in the default time zone, e.g. 0 gives 1970/01/01 when
        // that zone is UTC.
        return new SimpleDateFormat("yyyy/MM/dd").format(new Date(time));
    }

}
