// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.codticket;

public final class DrawableRes2 {
    public static final int delivered_on_hold = R.drawable.delivered_on_hold;
    public static final int delivered_success = R.drawable.delivered_success;
    public static final int ic_cod_notice = R.drawable.ic_cod_notice;
    public static final int ic_payment_cancel = R.drawable.ic_payment_cancel;
    public static final int ic_payment_fail = R.drawable.ic_payment_fail;
    public static final int ic_payment_finish = R.drawable.ic_payment_finish;
    public static final int ic_payment_in_progress = R.drawable.ic_payment_in_progress;
    public static final int icon_arrow = R.drawable.icon_arrow;
    public static final int icon_radio_act = R.drawable.icon_radio_act;
    public static final int icon_radio_nor = R.drawable.icon_radio_nor;
}
