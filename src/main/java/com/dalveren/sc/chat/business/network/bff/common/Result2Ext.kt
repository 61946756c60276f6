package com.dalveren.sc.chat.business.network.bff.common

/**
 * The data of a success, or null for an error.
 */
fun <T> Result2<T>.getResult(): T? = when (this) {
    is Result2.Success -> data
    is Result2.Error -> null
}
