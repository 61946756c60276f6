/*
 * Turns one tracked event into a path node whose equality depends on the event's content, not on
 * its random id. The constructor keeps either the position fields or the page fields, plus
 * targetType and hashes of the maps, and equals and hashCode compare exactly those. That lets
 * UserPathManager recognise a return to an earlier page. toRecord turns the node into the
 * PreSource attached to later events.
 */
package com.dalveren.userpath

import com.dalveren.ubt.model.PreSource
import com.dalveren.ubt.model.UbtEvent
import java.util.UUID

class UserPathNode(model: UbtEvent) {
    /**
     * A random UUID followed by the epoch milliseconds, so equal pages still get distinct ids. It
     * is left out of equals and hashCode.
     */
    val nodeId: String = buildString {
        append(UUID.randomUUID().toString())
        append(System.currentTimeMillis().toString())
    }
    var record: PreSource? = null
    var isRevisit: Boolean = false // 是否回退

    private var pageType: String? = null
    private var pageSection: String? = null
    private var targetType: String? = null

    private var positionId: String? = null
    private var trackerId: Long? = null
    private var targetTypeExt: String? = null

    private var dataHash: Int = 0
    private var targetPropertyHash: Int = 0
    private var targetPropertyExtHash: Int = 0

    init {
        // Works on a copy, so the event keeps view_common while identity ignores it. A null map
        // and an empty map both hash to 0.
        val dataFiltered = (model.data ?: mutableMapOf()).toMutableMap().apply {
            remove("view_common") // 移除 view_common 参数
        }
        dataHash = dataFiltered.hashCode()
        targetType = model.targetType

        // If either positionId or trackerId is set, the node is keyed by the position, tracker and
        // target fields, and pageType and pageSection stay null. Otherwise only the page fields
        // are kept.
        if (model.positionId != null || model.trackerId != null) {
            positionId = model.positionId
            trackerId = model.trackerId
            targetTypeExt = model.targetTypeExt
            targetPropertyHash = model.targetProperty?.hashCode() ?: 0
            targetPropertyExtHash = model.targetPropertyExt?.hashCode() ?: 0
        } else {
            pageType = model.pageType
            pageSection = model.pageSection
        }
    }

    fun toRecord(): PreSource {
        return PreSource(
            current_id = nodeId,
            page_type = pageType,
            page_section = pageSection,
            target_type = targetType,
            position_id = positionId,
            tracker_id = trackerId,
            target_type_ext = targetTypeExt,
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as UserPathNode
        if (pageType != other.pageType) return false
        if (pageSection != other.pageSection) return false
        if (targetType != other.targetType) return false
        if (dataHash != other.dataHash) return false
        if (positionId != other.positionId) return false
        if (trackerId != other.trackerId) return false
        if (targetPropertyHash != other.targetPropertyHash) return false
        if (targetPropertyExtHash != other.targetPropertyExtHash) return false
        if (targetTypeExt != other.targetTypeExt) return false
        return true
    }

    /**
     * Uses the same fields as equals with multiplier 31. Because record and isRevisit are
     * excluded, setting them does not change a node's key in indexByHash.
     */
    override fun hashCode(): Int {
        var result = pageType?.hashCode() ?: 0
        result = 31 * result + (pageSection?.hashCode() ?: 0)
        result = 31 * result + (targetType?.hashCode() ?: 0)
        result = 31 * result + dataHash
        result = 31 * result + targetPropertyHash
        result = 31 * result + (positionId?.hashCode() ?: 0)
        result = 31 * result + (trackerId?.hashCode() ?: 0)
        result = 31 * result + (targetTypeExt?.hashCode() ?: 0)
        result = 31 * result + targetPropertyExtHash
        return result
    }
}
