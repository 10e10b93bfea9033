package com.mx.calmeria.setting.entity

/**
 * NONE is the default gender of a new UserInfo.
 */
enum class Gender{
    LADY,     //女士
    GENTLEMAN,//绅士
    NONE      //未知
}
