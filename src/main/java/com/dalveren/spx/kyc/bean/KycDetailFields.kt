package com.dalveren.spx.kyc.bean

/**
 * Function codes are 0x0 and 0x2; none is defined for 1.
 */
const val FUNCTION_DELIVERY = 0x0

const val FUNCTION_PICKUP = 0x2


const val MALE = 0x1

const val FEMALE = 0x2


const val GRAY_CAR_PLATE = 1

const val RED_CAR_PLATE = 2


const val NATIONAL = 1

const val FOREIGNER = 2
