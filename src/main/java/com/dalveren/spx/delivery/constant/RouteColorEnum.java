/*
 * Assigns each route, by its zero-based sequence, one of nineteen pin style ids from StyleIds, so
 * route 0 draws yellow pins, route 1 pink and so on. In every constant routeSequence equals its
 * ordinal, from 0 through 18.
 */
package com.dalveren.spx.delivery.constant;

import androidx.annotation.IdRes;

import com.meituan.robust.ChangeQuickRedirect;
import com.dalveren.spx.delivery.StyleIds;

public enum RouteColorEnum {
    FIRST(0, StyleIds.IconPinYellow),
    SECOND(1, StyleIds.IconPinPink),
    THIRD(2, StyleIds.IconPinPurple),
    FORTH(3, StyleIds.IconPinGreen),
    FIFTH(4, StyleIds.IconPinBlue),
    SIXTH(5, StyleIds.IconPinC12),
    SEVENTH(6, StyleIds.IconPinC1),
    EIGHTH(7, StyleIds.IconPinC15),
    NINTH(8, StyleIds.IconPinC5),
    TENTH(9, StyleIds.IconPinC18),
    ELEVENTH(10, StyleIds.IconPinC8),
    TWELFTH(11, StyleIds.IconPinC2),
    THIRTEENTH(12, StyleIds.IconPinC11),
    FOURTEENTH(13, StyleIds.IconPinC17),
    FIFTEENTH(14, StyleIds.IconPinC20),
    SIXTEENTH(15, StyleIds.IconPinC13),
    SEVENTEENTH(16, StyleIds.IconPinC6),
    EIGHTEENTH(17, StyleIds.IconPinC16),
    NINETEENTH(18, StyleIds.IconPinC19);

    /**
     * Equals the routeSequence of SIXTH, the first constant whose pin uses an IconPinC style.
     */
    public static final int SMART_SEQUENCE_COLOR_BEGIN_INDEX = 5;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * index counts from 0
     */
    public final int routeSequence;
    @IdRes
    public final int routeStyleId;

    /**
     * No range or uniqueness check is made here; the distinct sequences come only from the
     * constant list above.
     */
    RouteColorEnum(int routeSequence, int routeStyleId) {
        this.routeSequence = routeSequence;
        this.routeStyleId = routeStyleId;
    }

    public int getRouteSequence() {
        return routeSequence;
    }

    public int getRouteStyleId() {
        return routeStyleId;
    }
}
