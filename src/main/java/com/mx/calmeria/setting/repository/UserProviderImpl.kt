/*
 * Reads and saves UserInfo rows through LitePal on the io scheduler and holds the LiveData that
 * the view model posts results into; it never posts to it itself.
 */
package com.mx.calmeria.setting.repository

import android.arch.lifecycle.MutableLiveData
import android.util.Log
import com.mx.calmeria.setting.entity.UserInfo
import com.mx.calmeria.setting.provider.UserProvider
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.litepal.LitePal
import java.util.NoSuchElementException

class UserProviderImpl: UserProvider {

    val mInfo = MutableLiveData<UserInfo>()

    override fun fetchUserInfo(phone:String): Maybe<UserInfo> {
        // observeOn moves the flatMap body, including the query, onto an io thread, once
        // subscribed.
        return Maybe.just(phone).observeOn(Schedulers.io()).flatMap {
            var info:UserInfo? = null
            try {
                info = LitePal.where("phone = ?", it).find(UserInfo::class.java).first()
            }catch (e:Exception){
                // No stored row: fall back to a default user only if it matches the requested phone
                if (e is NoSuchElementException){
                    // Only first()'s empty-list message takes the fallback; other errors are
                    // rethrown to the subscriber's error callback.
                    if (e.message == "List is empty."){
                        info =  UserInfo()
                        if (info.phone != phone) info = null
                    }else{
                        throw e
                    }
                }else {
                    throw e
                }
            }
            // No user for this phone completes the Maybe empty.
            if (info == null) Maybe.empty() else Maybe.just(info)
        }
    }

    override fun observeUserInfo(): MutableLiveData<UserInfo> = mInfo

    override fun updateUserInfo(userInfo: UserInfo): Single<Boolean> {
        return Single.just(userInfo).observeOn(Schedulers.io()).map {
            Log.e(javaClass.simpleName,it.isSaved.toString())
            // save() returns LitePal's success flag as the Single's value; the log records whether
            // the row was already stored.
            it.save()
        }
    }
}
