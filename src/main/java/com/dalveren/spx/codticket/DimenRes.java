// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.codticket;

public final class DimenRes {
    public static final int shopee_pay_qrcode_height = R.dimen.shopee_pay_qrcode_height;
    public static final int shopee_pay_qrcode_width = R.dimen.shopee_pay_qrcode_width;
}
