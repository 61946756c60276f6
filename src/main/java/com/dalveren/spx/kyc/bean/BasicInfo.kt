package com.dalveren.spx.kyc.bean

/**
 * Sentinel for no date; check for it before using a value as a date.
 */
const val NO_DATE = -1L
