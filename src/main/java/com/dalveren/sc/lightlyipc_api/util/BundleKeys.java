/*
 * Key names shared by bundle packing and reading; indexed keys append the parameter position.
 */
package com.dalveren.sc.lightlyipc_api.util;

public class BundleKeys {

    public static String paramCountKey = "param_count";
    public static String paramTypeKeyPrefix = "param_type_";
    public static String paramKeyPrefix = "param_";
    public static String resultKey = "result";
}
