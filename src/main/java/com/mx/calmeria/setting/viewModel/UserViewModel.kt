/*
 * Bridges the UI to UserProvider: fetch and update run asynchronously and post successful results
 * into the provider's LiveData, which userInfo exposes.
 */
package com.mx.calmeria.setting.viewModel

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.ViewModel
import android.util.Log
import com.mx.calmeria.setting.entity.UserInfo
import com.mx.calmeria.setting.provider.UserProvider
import javax.inject.Inject

class UserViewModel @Inject constructor(private var userProvider: UserProvider): ViewModel(){

    val userInfo: LiveData<UserInfo>
        get() = userProvider.observeUserInfo()

    fun fetchUserInfo(phone: String) {
        userProvider.fetchUserInfo(phone)
            .subscribe({
                // postValue because this runs on an io thread; an empty Maybe posts nothing.
                userProvider.observeUserInfo().postValue(it)
            },{it.printStackTrace()})
    }

    fun updateUserInfo(user: UserInfo) {
        userProvider.updateUserInfo(user).subscribe({
            // Posts only when save reports true.
            if (it) userProvider.observeUserInfo().postValue(user)
        }, {
            Log.e(javaClass.simpleName, it.message)
            it.printStackTrace()
        })
    }
}
