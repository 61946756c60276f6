// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.wallet;

public final class WalletDrawables {
    public static final int bg_bank_logo_bca = R.drawable.bg_bank_logo_bca;
    public static final int bg_bank_logo_bri = R.drawable.bg_bank_logo_bri;
    public static final int bg_bank_logo_common = R.drawable.bg_bank_logo_common;
    public static final int bg_bank_logo_mandiri = R.drawable.bg_bank_logo_mandiri;
    public static final int bg_bank_logo_seabank = R.drawable.bg_bank_logo_seabank;
    public static final int bg_bank_logo_uob = R.drawable.bg_bank_logo_uob;
    public static final int ic_arrow_down = R.drawable.ic_arrow_down;
    public static final int ic_arrow_up = R.drawable.ic_arrow_up;
    public static final int ic_bank_logo_bca = R.drawable.ic_bank_logo_bca;
    public static final int ic_bank_logo_common = R.drawable.ic_bank_logo_common;
    public static final int ic_bank_logo_seabank = R.drawable.ic_bank_logo_seabank;
    public static final int ic_bank_logo_uob = R.drawable.ic_bank_logo_uob;
    public static final int ic_info_24_dark = R.drawable.ic_info_24_dark;
}
