/*
 * Shows the signed-in user's profile and lets them edit gender, address, birthday and avatar. Once
 * the view exists, the title is read from the arguments, the view model's userInfo LiveData is
 * observed, and a fetch is started by the stored phone number; every emitted value repaints all
 * fields through update. Each edit changes the currently loaded UserInfo object in place and
 * passes it to updateUserInfo, so no edit does anything before a value has loaded. Injection in
 * onAttach must run before viewModel is first read, because the factory comes from injection.
 */
package com.mx.calmeria.setting

import android.app.Activity
import android.app.AlertDialog
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import butterknife.OnClick

import cn.lorbeto.utils.SPUtils
import cn.lorbeto.utils.SysUtils

import com.afollestad.materialdialogs.MaterialDialog
import com.bumptech.glide.request.RequestOptions
import com.jakewharton.rxbinding2.view.RxView
import com.mx.calmeria.R
import com.mx.calmeria.setting.entity.Gender
import com.mx.calmeria.setting.entity.UserInfo
import com.mx.calmeria.setting.extension.ALBUM_REQUEST
import com.mx.calmeria.setting.extension.openAlbum
import com.mx.calmeria.setting.extension.showDatePick
import com.mx.calmeria.setting.extension.startCrop
import com.mx.calmeria.setting.provider.AutoDisposeProvider
import com.mx.calmeria.setting.viewModel.UserViewModel
import com.mx.calmeria.utils.ImageUtils
import com.mx.calmeria.view.activity.PhoneLoginActivity
import com.mx.calmeria.view.base.BaseFragment
import com.uber.autodispose.AutoDispose
import com.yalantis.ucrop.UCrop
import com.zaaach.citypicker.CityPicker
import com.zaaach.citypicker.adapter.OnPickListener
import com.zaaach.citypicker.model.City
import com.zaaach.citypicker.model.HotCity
import com.zhihu.matisse.Matisse

import dagger.android.support.AndroidSupportInjection

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class SettingFragment : BaseFragment() {

    /**
     * Provides the scope that ends the click subscriptions made in onStart.
     */
    @Inject
    lateinit var scopeProvider: AutoDisposeProvider

    /**
     * Stays null until onAttach injects it, so viewModel must not be read before then.
     */
    @field:Inject
    @JvmField
    var mViewModelFactory: ViewModelProvider.Factory? = null

    /**
     * Created on first access, which is initData, after onAttach has injected the factory.
     */
    val viewModel: UserViewModel by lazy {
        ViewModelProviders.of(this, mViewModelFactory).get(UserViewModel::class.java)
    }

    /**
     * Built once, on first show; -1 means no item starts selected.
     */
    val dialog: MaterialDialog by lazy {
        MaterialDialog.Builder(mContext).title("请选择")
                .items(listOf("男", "女"))
                .itemsCallbackSingleChoice(-1, object : MaterialDialog.ListCallbackSingleChoice {
                    // Maps the tapped text to a Gender, so tapping "女" stores LADY and any text
                    // other than the two items stores NONE; returning true accepts the choice.
                    override fun onSelection(dialog: MaterialDialog?, itemView: View?, which: Int, text: CharSequence?): Boolean {
                        viewModel.userInfo.value?.let {
                            it.gender = when (text.toString().trim()) {
                                "男" -> Gender.GENTLEMAN
                                "女" -> Gender.LADY
                                else -> Gender.NONE
                            }
                            viewModel.updateUserInfo(it)
                        }
                        return true
                    }
                }).build()
    }

    /**
     * The title stored here under "title" is the one initView puts on screen.
     */
    companion object {
        @JvmStatic
        fun newInstance(): SettingFragment {
            return SettingFragment().apply {
                arguments = Bundle().apply {
                    putString("title", "个人信息")
                }
            }
        }
    }

    override fun setLayoutResourceID(): Int = R.layout.fragment5

    override fun setUpData() {}

    override fun setUpView() {}

    /**
     * The view must already exist here, because initView and initData both dereference view!!.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    private fun initView() {
        val mTextTitle = view!!.findViewById<TextView>(R.id.mTextTitle)
        // Missing arguments or a missing key leave the title empty.
        val title = arguments?.getString("title") ?: String()
        mTextTitle.text = title
    }

    private fun initData() {
        // Null emissions are skipped, so the fields keep their last values.
        viewModel.userInfo.observe(this, Observer {
            it?.let { mUserInfo ->
                update(mUserInfo)
            }
        })
        // The phone number comes from shared preferences under "phone", with a fixed default when
        // none is stored.
        viewModel.fetchUserInfo(SPUtils.get(mContext, "phone", "13123456789").toString())
    }

    /**
     * Runs on every emitted UserInfo and finds each view again on every call.
     */
    private fun update(userInfo: UserInfo) {
        val mGender = view!!.findViewById<TextView>(R.id.mGender)
        // Covers all three Gender cases, so NONE shows "未知".
        mGender.text = when (userInfo.gender) {
            Gender.GENTLEMAN -> "男"
            Gender.LADY -> "女"
            Gender.NONE -> "未知"
        }
        val avatar = userInfo.avatar
        val mAvatar = view!!.findViewById<ImageView>(R.id.mAvatar)
        // On a failed load, Glide shows the default avatar instead.
        val cropAvatarOptions = RequestOptions().error(R.mipmap.defau_avatar)
        loadCircleAvatar(mContext, avatar, mAvatar, cropAvatarOptions)

        view!!.findViewById<TextView>(R.id.mAddress).text = userInfo.address
        view!!.findViewById<TextView>(R.id.mBirthDay).text = userInfo.birthDay
        view!!.findViewById<TextView>(R.id.mAccount).text = userInfo.account
        view!!.findViewById<TextView>(R.id.mPhone).text = userInfo.phone
        view!!.findViewById<TextView>(R.id.mEmail).text = userInfo.email
    }

    /**
     * One handler for every listed button, which dispatches on the clicked view's id.
     */
    @OnClick(R.id.mBtnGender, R.id.mBtnAvatar, R.id.mBtnAddress, R.id.mBtnPhone, R.id.mBtnEmail, R.id.mBtnEdit, R.id.mBtnLogout)
    fun onClick(v: View) {
        when (v.id) {
            R.id.mBtnGender -> dialog.show()
            R.id.mBtnAvatar -> {
            }
            // The picker is offered five fixed hot cities, and the picked city is written back as
            // the address.
            R.id.mBtnAddress -> CityPicker.getInstance()
                    .setFragmentManager(childFragmentManager)
                    .enableAnimation(true)
                    .setHotCities(arrayListOf(
                            HotCity("北京", "北京", "101010100"),
                            HotCity("上海", "上海", "101020100"),
                            HotCity("广州", "广东", "101280101"),
                            HotCity("深圳", "广东", "101280601"),
                            HotCity("杭州", "浙江", "101210101")
                    ))
                    .setOnPickListener(object : OnPickListener {
                        override fun onLocate() {}

                        // A null city is ignored; picking the 杭州 hot city, for example, passes
                        // province 浙江 and then name 杭州 into the location format string.
                        override fun onPick(position: Int, city: City?) {
                            city?.let {
                                viewModel.userInfo.value?.let { info ->
                                    info.address = String.format(resources.getString(R.string.location), it.province, it.name)
                                    viewModel.updateUserInfo(info)
                                }
                            }
                        }
                    }).show()
            R.id.mBtnPhone -> {

            }
            R.id.mBtnEmail -> {

            }
            // Editing is not carried out; a toast is the only result.
            R.id.mBtnEdit -> Toast.makeText(mContext, "测试账号没有该权限!", Toast.LENGTH_SHORT).show()
            R.id.mBtnLogout -> AlertDialog.Builder(mContext).apply {
                setIcon(android.R.drawable.ic_dialog_alert)
                setTitle("系统提醒")
                setMessage("是否注销当前用户")
                // Confirming clears the "isLogin" flag and then opens the phone login screen.
                setPositiveButton("确定") { dialog, which ->
                    dialog.dismiss()
                    SPUtils.remove(mContext, "isLogin")
                    SysUtils.startActivity(mContext, PhoneLoginActivity::class.java, null)
                }
                setNegativeButton("取消") { dialog, _ ->
                    dialog.dismiss()
                }
                create().show()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK, such as a cancelled pick or crop, are ignored.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // picture chosen from the album
                ALBUM_REQUEST -> {
                    // Only the first selected item is used. Its crop result comes back under
                    // UCrop.REQUEST_CROP.
                    val path = Matisse.obtainResult(data)[0]
                    startCrop(path)
                }
                // cropped picture
                UCrop.REQUEST_CROP -> {
                    // The cropped image's Uri is turned into a file path, which becomes the new
                    // avatar and is saved.
                    data?.let {
                        viewModel.userInfo.value?.let { info ->
                            info.avatar = ImageUtils.getRealPathFromUri(context, UCrop.getOutput(it))
                            viewModel.updateUserInfo(info)
                        }
                    }
                }
            }
        }
    }

    /**
     * Both click streams keep only the first click in each one-second window and deliver it on the
     * main thread, so a double tap opens the album or date picker once.
     */
    override fun onStart() {
        super.onStart()
        // 添加点击事件防抖动处理
        RxView.clicks(view!!.findViewById<ImageView>(R.id.mAvatar))
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable<Any>(scopeProvider.of(this)))
                .subscribe(Consumer {
                    // The picked image returns through onActivityResult under ALBUM_REQUEST.
                    openAlbum()
                })
        RxView.clicks(view!!.findViewById<ConstraintLayout>(R.id.mBtnBirthDay))
                .observeOn(AndroidSchedulers.mainThread())
                .throttleFirst(1, TimeUnit.SECONDS)
                .`as`(AutoDispose.autoDisposable<Any>(scopeProvider.of(this)))
                .subscribe(Consumer {
                    // The picker's month is zero-based, hence month + 1; choosing 5 March 2000
                    // gives month 2, which is formatted as 2000, 3, 5 into the birthday string.
                    showDatePick { picker, year, month, day ->
                        viewModel.userInfo.value?.let { info ->
                            info.birthDay = String.format(mContext.resources.getString(R.string.birthDay), year, month + 1, day)
                            viewModel.updateUserInfo(info)
                        }
                    }
                })
    }

    /**
     * Injection here fills scopeProvider and the factory before any view callback can use them.
     */
    override fun onAttach(context: Context?) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
    }
}
