/*
 * Local login screen that checks the typed phone and password against values kept in shared
 * preferences through SPUtils. initData() seeds a stored phone and password when no phone is
 * stored yet, and prefills the fields when the "save" flag is set. A matching login sets
 * "isLogin", stores the remember-password choice and finishes the screen, and the back key is
 * swallowed, so this screen closes only through a successful login.
 */
package com.mx.calmeria.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorbeto.activitys.BasicActivity;
import cn.lorbeto.utils.SPUtils;
import cn.lorbeto.utils.SysUtils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mx.calmeria.R;

public class PhoneLoginActivity extends BasicActivity {
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.et_phone)
    EditText mPhoneEdit;
    @BindView(R.id.et_pwd)
    EditText mPwdEdit;
    @BindView(R.id.cb_save_pwd)
    CheckBox cbSavePwd;
    @BindView(R.id.iv_logo)
    RoundedImageView iv_logo;//图标

    @Override
    protected int getContentViewID() {
        return R.layout.activity_phone_login;
    }

    @Override
    protected void initView() {
        mTitle.setText("登录");
        findViewById(R.id.iv_back).setVisibility(View.INVISIBLE);//隐藏回退按钮
        iv_logo.setImageResource(SysUtils.getPackageIcon(this));//设置LOGO
    }

    @Override
    protected void initData() {
        String phone = (String) SPUtils.get(this,"phone","");
        // The stored phone is read before seeding, so on a first run the local phone stays empty;
        // that is harmless because "save" is still false and nothing is prefilled.
        if(TextUtils.isEmpty(phone)){//为空则赋值,第一次使用
            SPUtils.put(this,"phone","13123456789");//初始化手机号
            SPUtils.put(this,"pwd","123456");//初始化密码
        }
        // "save" defaults to false and is written only after a successful login, so prefilling
        // needs at least one earlier login with the box checked.
        boolean save = (boolean) SPUtils.get(this,"save",false);
        if(save){//记住了密码
            mPhoneEdit.setText(phone);
            mPhoneEdit.setSelection(mPhoneEdit.getText().length());//光标移到尾部
            mPwdEdit.setText("123456");
            mPwdEdit.setSelection(6);
        }

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void ResumeEvent() {

    }

    @Override
    public void onBackPressed() {
        //禁止返回
    }

    @OnClick(R.id.bt_phone_login)
    public void onPhoneLogin() {
        // Empty input gets the same message as a mismatch, and the stored values are not read at
        // all.
        if(TextUtils.isEmpty(mPhoneEdit.getText().toString())
                || TextUtils.isEmpty(mPwdEdit.getText().toString())){
            Toast.makeText(PhoneLoginActivity.this,"账号或密码错误!!!",Toast.LENGTH_SHORT).show();
            return;
        }
        String phone = (String) SPUtils.get(this,"phone","");
        String pwd = (String) SPUtils.get(this,"pwd","");
       // Both values must match exactly; no trimming is done, so a trailing space in either field
       // fails.
       if (TextUtils.equals(phone,mPhoneEdit.getText().toString())
               && TextUtils.equals(pwd,mPwdEdit.getText().toString())){
           //账号密码正确
           SPUtils.put(this,"isLogin",true);//登录成功
           // Written only on success, so changing the checkbox takes effect at the next successful
           // login.
           SPUtils.put(this,"save",cbSavePwd.isChecked());//记住密码
           Toast.makeText(PhoneLoginActivity.this,"登录成功!!!",Toast.LENGTH_SHORT).show();
           finish();
       }else{
           Toast.makeText(PhoneLoginActivity.this,"账号或密码错误!!!",Toast.LENGTH_SHORT).show();
       }
    }
}
