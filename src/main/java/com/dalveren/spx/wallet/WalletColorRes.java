// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.wallet;

public final class WalletColorRes {
    public static final int background_color = R.color.background_color;
    public static final int bank_bca_card_bg_color = R.color.bank_bca_card_bg_color;
    public static final int bank_bri_card_bg_color = R.color.bank_bri_card_bg_color;
    public static final int bank_common_card_bg_color = R.color.bank_common_card_bg_color;
    public static final int bank_mandiri_card_bg_color = R.color.bank_mandiri_card_bg_color;
    public static final int bank_sea_card_bg_color = R.color.bank_sea_card_bg_color;
    public static final int bank_uob_card_bg_color = R.color.bank_uob_card_bg_color;
    public static final int black = R.color.black;
    public static final int color_19BC5C = R.color.color_19BC5C;
    public static final int color_97A0AD = R.color.color_97A0AD;
    public static final int color_E3E6E9 = R.color.color_E3E6E9;
    public static final int color_EE4D2D = R.color.color_EE4D2D;
    public static final int color_F6F7F8 = R.color.color_F6F7F8;
    public static final int font_color = R.color.font_color;
    public static final int font_color_second = R.color.font_color_second;
    public static final int green_deep = R.color.green_deep;
    public static final int green_light = R.color.green_light;
    public static final int incentive_color_3 = R.color.incentive_color_3;
    public static final int locker_redelivery_message_color = R.color.locker_redelivery_message_color;
    public static final int notification_content_color = R.color.notification_content_color;
    public static final int orange_brand = R.color.orange_brand;
    public static final int text_color_performance_c = R.color.text_color_performance_c;
}
