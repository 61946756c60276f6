/*
 * Annotation with no members that is kept only in source and dropped at compile time.
 */
package com.dalveren.spx.kyc.bean

@Retention(AnnotationRetention.SOURCE)
annotation class Gender
