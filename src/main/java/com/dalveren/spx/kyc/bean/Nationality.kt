/*
 * Declares a marker annotation that is kept only in source.
 */
package com.dalveren.spx.kyc.bean

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
annotation class Nationality
