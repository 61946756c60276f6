/*
 * Marker annotation kept only in source and absent from compiled class files.
 */
package com.dalveren.spx.kyc.bean

@Retention(AnnotationRetention.SOURCE)
annotation class CarPlateType
