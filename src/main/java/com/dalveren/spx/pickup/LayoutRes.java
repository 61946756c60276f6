// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.pickup;

public final class LayoutRes {
    public static final int activity_old_quick_pickup_signin_success = R.layout.activity_old_quick_pickup_signin_success;
    public static final int activity_old_quick_pickup_task_list = R.layout.activity_old_quick_pickup_task_list;
    public static final int activity_pickup_task_list = R.layout.activity_pickup_task_list;
    public static final int activity_quick_pickup_scan = R.layout.activity_quick_pickup_scan;
    public static final int activity_quick_pickup_task_detail = R.layout.activity_quick_pickup_task_detail;
    public static final int base_fragment_general_list = R.layout.base_fragment_general_list;
    public static final int fragment_old_pickup_phone_scan = R.layout.fragment_old_pickup_phone_scan;
    public static final int fragment_pickup_external_scan = R.layout.fragment_pickup_external_scan;
    public static final int fragment_pickup_phone_scan = R.layout.fragment_pickup_phone_scan;
}
