// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.sc.leave;

public final class LeaveLayoutRes {
    public static final int dialog_notify_normal_new = R.layout.dialog_notify_normal_new;
    public static final int layout_empty_view = R.layout.layout_empty_view;
    public static final int leave_activity_apply = R.layout.leave_activity_apply;
    public static final int leave_activity_balance = R.layout.leave_activity_balance;
    public static final int leave_activity_detail = R.layout.leave_activity_detail;
    public static final int leave_activity_file_preview = R.layout.leave_activity_file_preview;
    public static final int leave_activity_history = R.layout.leave_activity_history;
    public static final int leave_activity_main = R.layout.leave_activity_main;
    public static final int leave_activity_notificaiton = R.layout.leave_activity_notificaiton;
    public static final int leave_date_time_filter_view = R.layout.leave_date_time_filter_view;
    public static final int leave_dialog_select_type = R.layout.leave_dialog_select_type;
    public static final int leave_dialog_upload_bottom = R.layout.leave_dialog_upload_bottom;
    public static final int leave_item_apply_detail = R.layout.leave_item_apply_detail;
    public static final int leave_item_apply_progress = R.layout.leave_item_apply_progress;
    public static final int leave_item_balance = R.layout.leave_item_balance;
    public static final int leave_item_single_text = R.layout.leave_item_single_text;
    public static final int leave_view_file_thumbnail = R.layout.leave_view_file_thumbnail;
}
