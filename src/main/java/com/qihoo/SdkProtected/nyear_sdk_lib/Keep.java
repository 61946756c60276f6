/*
 * Declares a memberless marker annotation; with no @Retention given, it defaults to class
 * retention.
 */
package com.qihoo.SdkProtected.nyear_sdk_lib;

public @interface Keep
{

}
