package com.dalveren.spx.base.bean.chat

/**
 * Integer codes for three phone number kinds, from 0 to 2.
 */
object PhoneNumberType {
    const val MERCHANT = 0
    const val BUYER = 1
    const val ADDRESS = 2
}
