// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.base;

public final class StringRes2 {
    public static final int combined = R.string.combined;
    public static final int combined_order = R.string.combined_order;
    public static final int free_pick = R.string.free_pick;
    public static final int maximum_photo = R.plurals.maximum_photo;
    public static final int p2p_format_auto_accept_distance = R.string.p2p_format_auto_accept_distance;
    public static final int p2p_hint_single_assign_auto_accepted = R.string.p2p_hint_single_assign_auto_accepted;
    public static final int p2p_hint_stacking_assign_auto_accepted = R.string.p2p_hint_stacking_assign_auto_accepted;
    public static final int p2p_notify_body_auto_accepted = R.string.p2p_notify_body_auto_accepted;
    public static final int p2p_notify_body_free_pick = R.string.p2p_notify_body_free_pick;
    public static final int p2p_notify_body_single_assign = R.string.p2p_notify_body_single_assign;
    public static final int p2p_notify_body_stacking_assign = R.string.p2p_notify_body_stacking_assign;
    public static final int p2p_notify_title_auto_accepted = R.string.p2p_notify_title_auto_accepted;
    public static final int p2p_notify_title_free_pick = R.string.p2p_notify_title_free_pick;
    public static final int p2p_notify_title_single_assign = R.string.p2p_notify_title_single_assign;
    public static final int p2p_notify_title_stacking_assign = R.string.p2p_notify_title_stacking_assign;
    public static final int single_assignment = R.string.single_assignment;
}
