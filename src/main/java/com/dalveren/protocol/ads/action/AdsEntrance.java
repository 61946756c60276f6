/*
 * Assigns codes 1 to 7 to ads entrances, read through getValue. AdsEntryPoint uses the same codes
 * in the same order, and no constant has code 0.
 */
package com.dalveren.protocol.ads.action;

import com.squareup.wire.ProtoEnum;

/* 广告入口常量。 */
public enum AdsEntrance implements ProtoEnum {
    ENTRANCE_KEYWORD_SEARCH  (1),
    ENTRANCE_SIMILAR_ITEM    (2),
    ENTRANCE_DAILY_DISCOVERY (3),
    ENTRANCE_YOU_MAY_ALSO_LIKE (4),
    ENTRANCE_SHOP (5),
    ENTRANCE_HOMEPAGE_BANNER (6),
    ENTRANCE_FRUIT_GAME (7);

    public final int value;

    private AdsEntrance(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
