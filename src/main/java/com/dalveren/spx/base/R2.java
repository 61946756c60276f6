// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.base;

public final class R2 {
    public static final class id {
        public static final int cb_buyer_info = R.id.cb_buyer_info;
        public static final int cb_seller_info = R.id.cb_seller_info;
        public static final int cl_support = R.id.cl_support;
        public static final int common_title = R.id.common_title;
        public static final int container_buyer_info_more = R.id.container_buyer_info_more;
        public static final int container_seller_info_more = R.id.container_seller_info_more;
        public static final int empty_layout = R.id.empty_layout;
        public static final int iv_buyer_msg = R.id.iv_buyer_msg;
        public static final int iv_buyer_phone = R.id.iv_buyer_phone;
        public static final int iv_buyer_route = R.id.iv_buyer_route;
        public static final int iv_close_support = R.id.iv_close_support;
        public static final int iv_contact = R.id.iv_contact;
        public static final int iv_empty = R.id.iv_empty;
        public static final int iv_seller_msg = R.id.iv_seller_msg;
        public static final int iv_seller_phone = R.id.iv_seller_phone;
        public static final int iv_seller_route = R.id.iv_seller_route;
        public static final int ll_btn = R.id.ll_btn;
        public static final int tv_buyer_address = R.id.tv_buyer_address;
        public static final int tv_buyer_distance = R.id.tv_buyer_distance;
        public static final int tv_buyer_name = R.id.tv_buyer_name;
        public static final int tv_cod_amount = R.id.tv_cod_amount;
        public static final int tv_cod_amount_hint = R.id.tv_cod_amount_hint;
        public static final int tv_compensation = R.id.tv_compensation;
        public static final int tv_empty = R.id.tv_empty;
        public static final int tv_negative = R.id.tv_negative;
        public static final int tv_parcel_dimension = R.id.tv_parcel_dimension;
        public static final int tv_parcel_weight = R.id.tv_parcel_weight;
        public static final int tv_positive = R.id.tv_positive;
        public static final int tv_redeliver = R.id.tv_redeliver;
        public static final int tv_seller_address = R.id.tv_seller_address;
        public static final int tv_seller_distance = R.id.tv_seller_distance;
        public static final int tv_seller_name = R.id.tv_seller_name;
        public static final int tv_spx_tnno = R.id.tv_spx_tnno;
        public static final int tv_status_header = R.id.tv_status_header;
    }
}
