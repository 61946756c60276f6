/*
 * Each ticket status entry fixes a string resource id, a numeric style and a time range at
 * declaration.
 */
package com.dalveren.spx.home.biz.pnr.model

import androidx.annotation.IdRes
import com.dalveren.spx.home.HomeStringIds

enum class PnrTicketStatusInfo private constructor(
        timeRange: Int,
        stringId: Int,
        style: Int
) {
    LESS_THAN_ONE_HOUR(1, HomeStringIds.pnr_ticket_pending_status_hours, 0),
    LESS_THAN_SIX_HOURS(6, HomeStringIds.pnr_ticket_pending_status_hours, 0),
    LESS_THAN_TWELVE_HOURS(12, HomeStringIds.pnr_ticket_pending_status_hours, 0),
    LESS_THAN_TWENTY_FOUR_HOURS(24, HomeStringIds.pnr_ticket_pending_status_hours, 0),
    /**
     * timeRange restarts at 2 and pairs with the days string, so the number alone does not give
     * the span.
     */
    LESS_THAN_TWO_DAYS(2, HomeStringIds.pnr_ticket_pending_status_days, 1),
    LESS_THAN_THREE_DAYS(3, HomeStringIds.pnr_ticket_pending_status_days, 1),
    LESS_THAN_FOUR_DAYS(4, HomeStringIds.pnr_ticket_pending_status_days, 1),
    LESS_THAN_FIVE_DAYS(5, HomeStringIds.pnr_ticket_pending_status_days, 1),
    /**
     * Shares timeRange 5 and style 1 with LESS_THAN_FIVE_DAYS; only the string id differs.
     */
    MORE_THAN_FIVE_DAYS(5, HomeStringIds.pnr_ticket_pending_status_over_five_days, 1),
    SUBMITTED(0, HomeStringIds.status_submitted, 2),
    SUBMITTED_BY_AGENCY(0, HomeStringIds.status_submitted_by_agency, 2),
    OVERDUE(0, HomeStringIds.status_overdue, 3),
    CANCELLED(0, HomeStringIds.cancelled, 4),
    /**
     * EMPTY holds 0 in all three fields, including the string id.
     */
    EMPTY(0, 0, 0);

    @get:IdRes
    val stringId: Int

    val style: Int

    val timeRange: Int

    /**
     * The constructor parameters are plain values, not properties, so init copies them into the
     * declared vals.
     */
    init {
        this.timeRange = timeRange
        this.stringId = stringId
        this.style = style
    }
}
