/*
 * Assigns codes 1 to 7 to ads entry points, read through getValue, in the same order and numbering
 * as AdsEntrance; no constant uses code 0.
 */
package com.dalveren.protocol.ads.action;

import com.squareup.wire.ProtoEnum;

public enum AdsEntryPoint implements ProtoEnum {
    EP_KEYWORD_SEARCH        (1),
    EP_SIMILAR_ITEM          (2),
    EP_DAILY_DISCOVERY       (3),
    EP_YOU_MAY_ALSO_LIKE     (4),
    EP_SHOP                  (5),
    EP_HOMEPAGE_BANNER       (6),
    EP_FRUIT_GAME            (7);

    public final int value;

    private AdsEntryPoint(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
