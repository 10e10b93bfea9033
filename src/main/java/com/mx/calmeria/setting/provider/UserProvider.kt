/*
 * Contract for user info: lookup by phone, a save reporting success, and shared LiveData for the
 * current user.
 */
package com.mx.calmeria.setting.provider

import android.arch.lifecycle.MutableLiveData
import com.mx.calmeria.setting.entity.UserInfo
import io.reactivex.Maybe
import io.reactivex.Single

interface UserProvider {

    fun observeUserInfo(): MutableLiveData<UserInfo>

    fun fetchUserInfo(phone:String): Maybe<UserInfo>

    fun updateUserInfo(userInfo: UserInfo): Single<Boolean>
}
