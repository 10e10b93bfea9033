/*
 * LitePal-persisted user profile in which every field has a default; phone is a unique column, so
 * two stored rows cannot share a number.
 */
package com.mx.calmeria.setting.entity

import org.litepal.annotation.Column
import org.litepal.crud.LitePalSupport

data class UserInfo(
        var avatar: String = "",
        var gender: Gender = Gender.NONE,
        var address: String = "北京 北京",
        var birthDay: String = "1990-01-01",
        var account: String = "",
        @Column(defaultValue = "unknown", unique = true)
        var phone: String = "13123456789",
        var email: String = ""
):LitePalSupport()
