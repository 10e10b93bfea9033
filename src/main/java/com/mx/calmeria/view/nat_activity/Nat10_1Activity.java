/*
 * Hosts a bottom tab bar over one content frame. Tab 0 shows a page fragment chosen from the
 * launching intent's layout id, and the other four tabs show fixed fragments. Creation injects
 * Dagger dependencies and sends users without a stored login flag to PhoneLoginActivity. The
 * BasicActivity hooks then build the view, fill the tab bar and register for EventBus. Tab taps
 * swap the frame's fragment through switchFragment, a posted String either starts an apk update or
 * opens RnMainActivity, and the back key asks for confirmation before closing every activity
 * registered with the application.
 */
package com.mx.calmeria.view.nat_activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorbeto.activitys.BasicActivity;
import cn.lorbeto.activitys.RnMainActivity;
import cn.lorbeto.marqueeLabBar.UpdateManager;
import cn.lorbeto.utils.SPUtils;
import cn.lorbeto.utils.SysUtils;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.mx.calmeria.MainApplication;
import com.mx.calmeria.R;
import com.mx.calmeria.bean.TabEntity;
import com.mx.calmeria.setting.SettingFragment;
import com.mx.calmeria.utils.DialogUtils;
import com.mx.calmeria.view.DialogCallBack;
import com.mx.calmeria.view.activity.PhoneLoginActivity;
import com.mx.calmeria.view.base.BaseFragment;
import com.mx.calmeria.view.ui.Fragment1;
import com.mx.calmeria.view.ui.Fragment10_1;
import com.mx.calmeria.view.ui.Fragment10_2;
import com.mx.calmeria.view.ui.Fragment10_3;
import com.mx.calmeria.view.ui.Fragment2;
import com.mx.calmeria.view.ui.Fragment3;
import com.mx.calmeria.view.ui.Fragment4;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Nat10_1Activity extends BasicActivity implements HasSupportFragmentInjector {
    /**
     * Icons for tabs without web images; initTab reads icons[i] for every title, so the title
     * array may hold at most five entries.
     */
    int[] icons = new int[]{
            R.mipmap.icon1, R.mipmap.icon2, R.mipmap.icon3, R.mipmap.icon4, R.mipmap.icon5
    };
    String[] mTitles;
    ArrayList<CustomTabEntity> mTabEntity = new ArrayList<>();
    @BindView(R.id.main_tablayout)
    CommonTabLayout tabLayout;
    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;
    /**
     * Typed as BaseFragment because initView may store any of four fragment classes here; it is
     * the page for tab 0.
     */
    BaseFragment fragment1;
    Fragment2 fragment2;
    Fragment3 fragment3;
    Fragment4 fragment4;
    SettingFragment fragment5;

    @Override
    protected void ResumeEvent() {

    }

    /**
     * Receives every String posted on EventBus while this activity is registered, on the main
     * thread. A value ending in .apk goes to UpdateManager as the download URL; any other value
     * opens RnMainActivity and closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(String url) {
        if (url.endsWith(".apk")) {
            UpdateManager updateManager = new UpdateManager(this);
            updateManager.setUrl(url);
            updateManager.update();
        } else {
            SysUtils.startActivity(this, RnMainActivity.class, null);
            finish();
        }
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_nat1;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // The intent extra picks tab 0's page. For example, fragment10_2 selects Fragment10_2,
        // while fragment10_8 (also the default when the extra is absent) or any other id falls
        // through to a Fragment1 that inflates that layout.
        int layoutRes = getIntent().getIntExtra("layoutRes", R.layout.fragment10_8);
        switch (layoutRes) {
            case R.layout.fragment10_1:
                fragment1 = new Fragment10_1();
                break;
            case R.layout.fragment10_2:
                fragment1 = new Fragment10_2();
                break;
            case R.layout.fragment10_3:
                fragment1 = new Fragment10_3();
                break;
            default:
                fragment1 = Fragment1.newInstance(layoutRes);
        }
        fragment2 = new Fragment2();
        fragment3 = new Fragment3();
        fragment4 = new Fragment4();
        fragment5 = SettingFragment.newInstance();
        // Added without a back stack entry, so it is the frame's base content until a tab switch
        // replaces it.
        getSupportFragmentManager().beginTransaction().add(R.id.content_frame, fragment1).commit();
        // Registering under the class name lets killAllActivity in onBackPressed finish this
        // screen with the others.
        MainApplication.getInstance().addActivity(getClass().getName(), this);

    }

    @Override
    protected void initData() {
        initTab();
    }

    @Override
    protected void initEvent() {
        // Paired with the unregister in onDestroy; EventBus throws if the same subscriber
        // registers twice, so this must run once per instance.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds one tab entity per title and appends to mTabEntity without clearing it. With an empty
     * imageurls string, tabs use the bundled icons. Otherwise the string, after its braces are
     * stripped, is a comma list holding every unselected image name first and then every selected
     * one, each prefixed with a fixed server path. With five titles, tab 2 uses entry 2 unselected
     * and entry 7 selected, so the list needs at least ten entries.
     */
    void initTab() {
        mTitles = getResources().getStringArray(R.array.tabs_arry);
        String imageurls = getString(R.string.imageurls).trim();
        if (TextUtils.isEmpty(imageurls)) {
            tabLayout.setWeb(false);
            for (int i = 0; i < mTitles.length; i++) {
                mTabEntity.add(new TabEntity(mTitles[i], icons[i], "", ""));
            }
        } else {
            tabLayout.setWeb(true);
            imageurls = imageurls.replace("{", "").replace("}", "");
            String[] split = imageurls.split(",");
            for (int i = 0; i < mTitles.length; i++) {
                String unselect = "http://203.0.113.1/img/" + split[i];
                String select = "http://203.0.113.1/img/" + split[mTitles.length + i];
                mTabEntity.add(new TabEntity(mTitles[i], 0, select, unselect));
            }
        }
        tabLayout.setTabData(mTabEntity);
        tabLayout.setCurrentTab(0);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switchFragment(position);
            }

            @Override
            public void onTabReselect(int position) {
                // Only reselecting tab 1 repeats its transaction; reselecting any other tab does
                // nothing.
                if (position == 1)
                    switchFragment(position);
            }
        });
    }

    /**
     * Replaces the frame's fragment with the instance for the tab index and records the
     * transaction on the back stack; indexes outside 0 to 4 are ignored. The same instances are
     * reused, so their fields persist across switches. onBackPressed never calls super, so the
     * back key does not pop these entries.
     */
    void switchFragment(int position) {
        switch (position) {
            case 0:
                getSupportFragmentManager().beginTransaction().replace(R.id.content_frame,
                        fragment1).addToBackStack(null).commit();
                break;
            case 1:
                getSupportFragmentManager().beginTransaction().replace(R.id.content_frame,
                        fragment2).addToBackStack(null).commit();
                break;
            case 2:
                getSupportFragmentManager().beginTransaction().replace(R.id.content_frame,
                        fragment3).addToBackStack(null).commit();
                break;
            case 3:
                getSupportFragmentManager().beginTransaction().replace(R.id.content_frame,
                        fragment4).addToBackStack(null).commit();
                break;
            case 4:
                getSupportFragmentManager().beginTransaction().replace(R.id.content_frame,
                        fragment5).addToBackStack(null).commit();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The callback given to the confirmation dialog closes all registered activities and then
        // this one.
        DialogUtils.showHitDialog(this, "确认退出应用？", "取消", "确定", new DialogCallBack() {
            @Override
            public void callback(View view) {
                MainApplication.getInstance().killAllActivity();
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);// 写在super上面
        // 在这里处理跳转
        boolean isLogin = (Boolean) SPUtils.get(this, "isLogin", false);
        if (!isLogin) {
            SysUtils.startActivity(this, PhoneLoginActivity.class, null);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
}
