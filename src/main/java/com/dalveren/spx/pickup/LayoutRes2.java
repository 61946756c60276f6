// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.pickup;

public final class LayoutRes2 {
    public static final int framgent_quick_pickup_task_list = R.layout.framgent_quick_pickup_task_list;
    public static final int item_normal_pickup_to_order = R.layout.item_normal_pickup_to_order;
    public static final int item_pickup_home_entry_new = R.layout.item_pickup_home_entry_new;
    public static final int item_pickup_task_general_header = R.layout.item_pickup_task_general_header;
    public static final int item_pup_order_shop_info = R.layout.item_pup_order_shop_info;
    public static final int item_quick_pickup_item = R.layout.item_quick_pickup_item;
    public static final int item_quick_pickup_order = R.layout.item_quick_pickup_order;
    public static final int item_quick_pickup_task_general = R.layout.item_quick_pickup_task_general;
    public static final int pickup_activity_batch_confirm_pickup = R.layout.pickup_activity_batch_confirm_pickup;
    public static final int pickup_activity_batch_weigh = R.layout.pickup_activity_batch_weigh;
    public static final int pickup_activity_pickup_scan_and_weigh = R.layout.pickup_activity_pickup_scan_and_weigh;
    public static final int pickup_fragment_scan_weigh_confirm = R.layout.pickup_fragment_scan_weigh_confirm;
    public static final int stub_guide_quick_pickup = R.layout.stub_guide_quick_pickup;
}
