/*
 * Codes for functionSupportType; 0, meaning neither, has no constant.
 */
@file:JvmName("VehicleTypeInfoKt")

package com.dalveren.spx.kyc.bean

/**
 *  功能类型，可用来判断流程中的功能
 */
const val ONLY_DELIVERY = 1

const val ONLY_PICKUP = 2

const val BOTH_DELIVERY_PICKUP = 3
