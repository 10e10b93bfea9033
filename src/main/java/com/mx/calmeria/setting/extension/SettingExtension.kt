/*
 * Extension functions on SettingFragment that open the profile-editing dialogs and pickers for
 * birthday, city, avatar image, cropping and logout confirmation. The date, city and logout
 * helpers report back through the callbacks they are given. openAlbum and startCrop launch other
 * screens whose results come back to the fragment's onActivityResult, under ALBUM_REQUEST and
 * under UCrop's own request code.
 */
package com.mx.calmeria.setting.extension

import android.Manifest
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.widget.DatePicker

import com.mx.calmeria.R
import com.mx.calmeria.setting.SettingFragment
import com.mx.calmeria.setting.TEMPORARY_PATH
import com.mx.calmeria.utils.Glide4Engine
import com.yalantis.ucrop.UCrop
import com.yanzhenjie.permission.AndPermission
import com.zaaach.citypicker.CityPicker
import com.zaaach.citypicker.adapter.OnPickListener
import com.zaaach.citypicker.model.City
import com.zaaach.citypicker.model.HotCity
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy

import java.io.File
import java.util.Calendar

//相册
const val ALBUM_REQUEST = 16

// 生日
fun SettingFragment.showDatePick(callBack: (DatePicker, Int, Int, Int) -> Unit) {
    // The dialog starts on today's date, taken from this calendar.
    val now = Calendar.getInstance()
    // The callback receives the month zero-based, as Calendar uses it, so a pick of 1 March
    // arrives as month 2.
    val dialog = DatePickerDialog(this.context, DatePickerDialog.OnDateSetListener { picker, year, month, dayOfMonth ->
        callBack(picker, year, month, dayOfMonth)
    }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH))
    dialog.show()
}

//选择城市
fun SettingFragment.showPickCity(pick: (City?) -> Unit) {
    // Five fixed hot cities appear above the full list; the dialog is attached to the fragment's
    // child fragment manager.
    CityPicker.getInstance()
            .setFragmentManager(this.childFragmentManager)
            .enableAnimation(true)
            .setHotCities(
                    arrayListOf(
                            HotCity("北京", "北京", "101010100")
                            , HotCity("上海", "上海", "101020100")
                            , HotCity("广州", "广东", "101280101")
                            , HotCity("深圳", "广东", "101280601")
                            , HotCity("杭州", "浙江", "101210101"))
            )
            .setOnPickListener(object : OnPickListener {
                override fun onPick(position: Int, data: City?) {
                    // The picked city may be null, so the callback must handle null.
                    pick(data)
                }

                // Left empty, so tapping locate triggers nothing here.
                override fun onLocate() {
                }
            }).show()

}

fun SettingFragment.openAlbum() {
    // Matisse opens only after both storage permissions are granted; otherwise the denial dialog
    // is shown instead.
    AndPermission.with(this)
            .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .onGranted {
                // The user can pick one image or take a photo, and the result returns under
                // ALBUM_REQUEST (16).
                Matisse.from(this)
                        .choose(MimeType.ofImage())
                        .theme(R.style.CustomMatisse)
                        .countable(false)
                        .capture(true)
                        .captureStrategy(
                                CaptureStrategy(true, "com.dlvip289.dc.fileProvider"))
                        .maxSelectable(1)
                        .gridExpectedSize(resources.getDimensionPixelSize(R.dimen.grid_expected_size))
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)
                        .imageEngine(Glide4Engine())
                        .forResult(ALBUM_REQUEST)
            }.onDenied {
                val builder = AlertDialog.Builder(this.mContext)
                builder.setIcon(android.R.drawable.ic_dialog_alert)
                builder.setTitle("系统提醒")
                // The message is built from the app name resource, followed by the
                // storage-permission question.
                builder.setMessage(resources.getString(R.string.app_name) + "需要使用存储权限,是否允许")
                builder.setPositiveButton("确定") { di, _ ->
                    di.dismiss()
                    // Opens the general system settings screen, not this app's own permission
                    // page.
                    startActivity(Intent(Settings.ACTION_SETTINGS))//跳转到系统设置
                }
                builder.setNegativeButton("取消") { di, _ -> di.dismiss() }
                builder.create().show()
            }.start()


}

/**
 * 退出登录的确认框
 */
fun SettingFragment.logout(confirm:()->Unit) {
    val builder = AlertDialog.Builder(this.mContext)
    builder.setIcon(android.R.drawable.ic_dialog_alert)
    builder.setTitle("系统提醒")
    builder.setMessage("是否注销当前用户")
    builder.setPositiveButton("确定") { di, _ ->
        di.dismiss()
        // confirm runs only on the positive button, after the dialog is dismissed; cancelling
        // simply closes it.
        confirm()
    }
    builder.setNegativeButton("取消") { di, _ -> di.dismiss() }
    builder.create().show()
}

//剪切图片
fun SettingFragment.startCrop(uri: Uri) {
    // Each crop gets a new output file named by the current millisecond time, for example
    // 1700000000000.jpg inside TEMPORARY_PATH.
    val destination = File(TEMPORARY_PATH, "${System.currentTimeMillis()}.jpg")
    val file = destination.parentFile
    // The folder is created if missing, so UCrop has a parent directory to write into.
    if (!file.exists()) {
        file.mkdirs()
    }
    val uCrop = UCrop.of(uri, Uri.fromFile(destination))
    val options = UCrop.Options()
    options.setCircleDimmedLayer(true)
    options.setHideBottomControls(true)
    options.setFreeStyleCropEnabled(false)
    // The comparison is strict, so API 23 itself takes the else branch and gets a black status
    // bar.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
        options.setStatusBarColor(mContext.resources.getColor(R.color.colorPrimary))
        options.setToolbarColor(mContext.resources.getColor(R.color.colorPrimary))
    } else {
        options.setStatusBarColor(mContext.resources.getColor(R.color.colorBlack))
        options.setToolbarColor(mContext.resources.getColor(R.color.colorPrimary))
    }
    options.setToolbarWidgetColor(mContext.resources.getColor(R.color.white))

    options.setShowCropGrid(false)
    options.setShowCropFrame(false)
    uCrop.withOptions(options)
    uCrop.withAspectRatio(16f, 9f)//比例
    // The cropped image is scaled down to fit within 1440 by 900 pixels.
    uCrop.withMaxResultSize(1440, 900)
    uCrop.useSourceImageAspectRatio()
    // Passing the fragment sends the crop result to its onActivityResult.
    uCrop.start(mContext, this)
}
