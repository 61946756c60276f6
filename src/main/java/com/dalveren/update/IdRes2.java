// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.update;

public final class IdRes2 {
    public static final int cl_scroll = R.id.cl_scroll;
    public static final int divider = R.id.divider;
    public static final int divider2 = R.id.divider2;
    public static final int divider3 = R.id.divider3;
    public static final int divider_button = R.id.divider_button;
    public static final int ll_cancel = R.id.ll_cancel;
    public static final int ll_confirm = R.id.ll_confirm;
    public static final int ll_download_container = R.id.ll_download_container;
    public static final int ll_ok = R.id.ll_ok;
    public static final int npb = R.id.npb;
    public static final int progress_bar = R.id.progress_bar;
    public static final int rl_ignore = R.id.rl_ignore;
    public static final int sv_container = R.id.sv_container;
    public static final int tv_button2 = R.id.tv_button2;
    public static final int tv_button3 = R.id.tv_button3;
    public static final int tv_cancel = R.id.tv_cancel;
    public static final int tv_confirm = R.id.tv_confirm;
    public static final int tv_downgrade = R.id.tv_downgrade;
    public static final int tv_download_process = R.id.tv_download_process;
    public static final int tv_ignore = R.id.tv_ignore;
    public static final int tv_message = R.id.tv_message;
    public static final int tv_more_tip = R.id.tv_more_tip;
    public static final int tv_title = R.id.tv_title;
    public static final int tv_update = R.id.tv_update;
    public static final int tv_update_info = R.id.tv_update_info;
    public static final int tv_update_later = R.id.tv_update_later;
    public static final int tv_update_now = R.id.tv_update_now;
    public static final int tv_version = R.id.tv_version;
    public static final int tv_version_size = R.id.tv_version_size;
    public static final int view_bg = R.id.view_bg;
    public static final int view_top_bg = R.id.view_top_bg;
}
