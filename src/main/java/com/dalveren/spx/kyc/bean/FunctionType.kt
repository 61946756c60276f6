/*
 * Declares a marker annotation that is kept only in source, not in bytecode.
 */
package com.dalveren.spx.kyc.bean

@Retention(AnnotationRetention.SOURCE)
annotation class FunctionType
