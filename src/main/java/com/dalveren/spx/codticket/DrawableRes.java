// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.codticket;

public final class DrawableRes {
    public static final int ic_prompt_pay_inside_logo = R.drawable.ic_prompt_pay_inside_logo;
    public static final int ic_qr_code_load_fail = R.drawable.ic_qr_code_load_fail;
}
