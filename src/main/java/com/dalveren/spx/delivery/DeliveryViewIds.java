// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.delivery;

public final class DeliveryViewIds {
    public static final int btn_confirm = R.id.btn_confirm;
    public static final int btn_delivered = R.id.btn_delivered;
    public static final int fragment_container = R.id.fragment_container;
    public static final int iv_close = R.id.iv_close;
    public static final int iv_msg_dot = R.id.iv_msg_dot;
    public static final int iv_next = R.id.iv_next;
    public static final int iv_phone = R.id.iv_phone;
    public static final int iv_phone_dot = R.id.iv_phone_dot;
    public static final int iv_route = R.id.iv_route;
    public static final int iv_sp_order_tips = R.id.iv_sp_order_tips;
    public static final int layout_delivered_button = R.id.layout_delivered_button;
    public static final int layout_select_target_group = R.id.layout_select_target_group;
    public static final int ll_btn = R.id.ll_btn;
    public static final int ll_todo_btn_container = R.id.ll_todo_btn_container;
    public static final int popup_bubble = R.id.popup_bubble;
    public static final int replace_view = R.id.replace_view;
    public static final int rl_msg = R.id.rl_msg;
    public static final int rl_phone = R.id.rl_phone;
    public static final int scrollView = R.id.scrollView;
    public static final int tv_3pl_tn = R.id.tv_3pl_tn;
    public static final int tv_address = R.id.tv_address;
    public static final int tv_call_tag = R.id.tv_call_tag;
    public static final int tv_delivery_window = R.id.tv_delivery_window;
    public static final int tv_door_tag = R.id.tv_door_tag;
    public static final int tv_group_scan_hint = R.id.tv_group_scan_hint;
    public static final int tv_locker_tag = R.id.tv_locker_tag;
    public static final int tv_msg2 = R.id.tv_msg2;
    public static final int tv_name = R.id.tv_name;
    public static final int tv_negative = R.id.tv_negative;
    public static final int tv_order_id = R.id.tv_order_id;
    public static final int tv_positive = R.id.tv_positive;
    public static final int tv_return_tag = R.id.tv_return_tag;
    public static final int tv_single_order_id = R.id.tv_single_order_id;
    public static final int tv_sp_order_prompt = R.id.tv_sp_order_prompt;
    public static final int tv_sp_tag = R.id.tv_sp_tag;
    public static final int tv_title = R.id.tv_title;
    public static final int txt_buyer_addr = R.id.txt_buyer_addr;
    public static final int txt_buyer_name = R.id.txt_buyer_name;
    public static final int txt_buyer_phone = R.id.txt_buyer_phone;
    public static final int txt_order_id = R.id.txt_order_id;
}
