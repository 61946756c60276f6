// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.merge;

public final class MergeLayouts {
    public static final int activity_merge_pickup_return_home = R.layout.activity_merge_pickup_return_home;
    public static final int activity_merge_return_detail = R.layout.activity_merge_return_detail;
    public static final int fragment_ended_task_list = R.layout.fragment_ended_task_list;
    public static final int fragment_handover_tab = R.layout.fragment_handover_tab;
    public static final int fragment_merge_pickup_return_task_list = R.layout.fragment_merge_pickup_return_task_list;
    public static final int fragment_pickup_to_handover_task_list = R.layout.fragment_pickup_to_handover_task_list;
    public static final int item_merge_pickup_return_task_list = R.layout.item_merge_pickup_return_task_list;
    public static final int item_merge_stop_header = R.layout.item_merge_stop_header;
    public static final int item_merge_trip_header = R.layout.item_merge_trip_header;
    public static final int item_pickup_return_tag = R.layout.item_pickup_return_tag;
    public static final int item_pickup_to_handover_task = R.layout.item_pickup_to_handover_task;
    public static final int item_return_order_list = R.layout.item_return_order_list;
    public static final int item_return_receiver_detail = R.layout.item_return_receiver_detail;
    public static final int merge_ended_task_item_bottom = R.layout.merge_ended_task_item_bottom;
    public static final int merge_pickup_return_item_date = R.layout.merge_pickup_return_item_date;
    public static final int merge_todo_task_item_bottom = R.layout.merge_todo_task_item_bottom;
    public static final int return_detail_header = R.layout.return_detail_header;
    public static final int stub_ended_dropdown_views = R.layout.stub_ended_dropdown_views;
}
