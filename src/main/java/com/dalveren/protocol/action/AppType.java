/*
 * Maps each app kind to a fixed protobuf integer code through Wire's ProtoEnum interface, so
 * getValue supplies the number written on the wire rather than relying on ordinals.
 */
package com.dalveren.protocol.action;

import com.squareup.wire.ProtoEnum;

public enum AppType implements ProtoEnum {
    APP_TYPE_NA(0),
    APP_TYPE_SHOPEE(1),
    APP_TYPE_SHOPEEPAY_MERCHANT(2),
    APP_TYPE_SHOPEE_LITE(3),
    APP_TYPE_SHOPEEFOOD_DRIVER(4),
    APP_TYPE_SHOPEEPAY_USER(5),
    APP_TYPE_SHOPEEEXPRESS_DRIVER(6),
    APP_TYPE_MITRA(7),
    APP_TYPE_SHOPEEEXPRESS_SELLER(8),
    APP_TYPE_SHOPEELOGISTICS_PORTAL(9),
    APP_TYPE_AIRPAY(10),
    APP_TYPE_SHOPEEFOOD_USER(11);
    
    /**
     * Each code here equals its constant's ordinal, 0 through 11.
     */
    public final int value;

    private AppType(int value) {
        this.value = value;
    }

    @Override // com.squareup.wire.ProtoEnum
    public int getValue() {
        return this.value;
    }
}
