/*
 * Builds a path to a "temporary" folder under the external storage root, computed once.
 */
@file:JvmName("SettingFragmentKt")

package com.mx.calmeria.setting

import android.os.Environment

import java.io.File

val TEMPORARY_PATH = Environment.getExternalStorageDirectory().absolutePath + File.separator + "com.dlvip289.dc" + File.separator + "temporary"
