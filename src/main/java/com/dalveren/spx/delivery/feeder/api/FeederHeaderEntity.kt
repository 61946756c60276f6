/*
 * List header row with a title. Its item type sets it apart from OnHoldOrderBean rows, and it
 * compares by title alone.
 */
package com.dalveren.spx.delivery.feeder.api

import com.dalveren.spx.base.bean.delivery.ExpressDisplayEntity

class FeederHeaderEntity(val title: String) : ExpressDisplayEntity {
    /**
     * Item type 5 marks header rows, and OnHoldOrderBean returns 6.
     */
    override fun getItemType(): Int {
        return 5
    }

    override fun toString(): String {
        return "FeederHeaderEntity(title=$title)"
    }

    override fun hashCode(): Int {
        return title.hashCode()
    }

    /**
     * Two headers with the same title are equal, which matches the hashCode taken from the title.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeederHeaderEntity) return false

        if (title != other.title) return false

        return true
    }
}
