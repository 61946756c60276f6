// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.base;

public final class BaseViewIds {
    public static final int btn_confirm = R.id.btn_confirm;
    public static final int iv_close = R.id.iv_close;
    public static final int tv_content = R.id.tv_content;
    public static final int tv_msg2 = R.id.tv_msg2;
    public static final int tv_sp_tag = R.id.tv_sp_tag;
    public static final int tv_title = R.id.tv_title;
}
