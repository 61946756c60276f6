/*
 * Holds one smart-sort delivery group as a Room row keyed by group id, with its cards kept in a
 * single column through CardInfoConverter. Server groups enter through create, and cards are built
 * either from a server card plus its display order or from a bare order. Groups and cards both
 * sort by their integer sequence. reindexCards rewrites card sequences to match list positions.
 * toGroupingSequenceBean turns the group and its cards into to-do grouping beans, using the
 * display name rather than the stored one.
 */
package com.dalveren.spx.delivery.sort.bean

import android.view.View
import androidx.room.ColumnInfo
import androidx.room.Dao
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.google.gson.annotations.SerializedName
import com.dalveren.sc.common.util.AppContextHolder
import com.dalveren.sc.store.db.base.BaseDao
import com.dalveren.spx.base.bean.delivery.DeliveryLockerGroupBean
import com.dalveren.spx.base.bean.delivery.DeliveryOrderGroupBean
import com.dalveren.spx.base.bean.delivery.DeliveryPersistentEntity
import com.dalveren.spx.base.bean.delivery.ExpressDisplayBean
import com.dalveren.spx.base.bean.delivery.ItemData
import com.dalveren.spx.base.bean.sequence.DeliveryTodoSequenceBean
import com.dalveren.spx.delivery.DeliveryStringIds
import com.dalveren.spx.delivery.bean.grouping.TodoGroupingSequenceBean
import com.dalveren.spx.delivery.sort.CardInfoConverter
import com.dalveren.spx.delivery.sort.SmartSortManager

@Entity(tableName = "smart_sequence_group_bean")
@TypeConverters(CardInfoConverter::class)
class SmartSequenceGroupBean : Comparable<SmartSequenceGroupBean>, DeliveryPersistentEntity, ItemData {

    companion object {
        // 远程数据需要转换成本地数据
        fun create(sequence: Int, group: SmartSequenceResp.Group): SmartSequenceGroupBean {
            // originalGroupName and originalIndex are set from the same inputs as groupName and
            // sequence, so they keep the server values if those two vars are changed later.
            return SmartSequenceGroupBean().apply {
                groupId = group.id
                groupName = group.name

                // 记录从Server传过来的groupName
                originalGroupName = group.name

                // DefaultGroup为后台返回的，需要写入
                defaultGroup = group.isDefaultGroup
                this.sequence = sequence
                originalIndex = sequence
                // The driver id is read once at creation, so the group stays tied to whichever
                // user was current when it was built.
                driverId = SmartSortManager.instance.getUserId()
            }
        }
    }

    /**
     * 组名
     */
    @ColumnInfo(name = "group_name")
    var groupName = ""

    /**
     * 原始组名
     */
    @ColumnInfo(name = "original_group_name")
    var originalGroupName = ""

    /**
     * 默认组Flag，若为true，则组名应该采用`delivery_default_group_name`
     */
    @ColumnInfo(name = "is_default_group")
    @get:JvmName("isDefaultGroup")
    var defaultGroup = false

    /**
     * 本地组Flag
     */
    @ColumnInfo(name = "is_local_group")
    @get:JvmName("isLocalGroup")
    var localGroup = false

    /**
     * 组排序
     */
    @ColumnInfo(name = "sequence")
    var sequence = 0

    /**
     * 原始排序
     */
    @ColumnInfo(name = "original_index")
    var originalIndex = 0

    /**
     * The group id is the primary key, so each group id maps to a single row.
     */
    @ColumnInfo(name = "group_id")
    @PrimaryKey
    var groupId = ""

    @ColumnInfo(name = "card_info_list")
    var cardInfoList: MutableList<CardInfo> = mutableListOf()

    @ColumnInfo(name = "driver_id")
    var driverId = 0L
    
    @Ignore
    var selected: Boolean = false
    
    @Ignore
    var pending: Boolean = false
    
    @Ignore
    private var itemVisibility = View.VISIBLE

    override fun getVisibility() = itemVisibility

    override fun setVisibility(visibility: Int) {
        itemVisibility = visibility
    }

    fun getCardCount() = cardInfoList.size

    /**
     * Gives one entry per card, with null where no order has been attached to that card.
     */
    fun getOrders(): List<ExpressDisplayBean?> = cardInfoList.map { it.order } 

    /**
     * Returns null both for an index outside the list and for a card that has no attached order.
     */
    fun getOrderAt(index: Int) = cardInfoList.getOrNull(index)?.order

    /**
     * groupName receives the display name and recommendGroupName receives the server name; card
     * sequences are taken as stored, so call reindexCards first if list positions should be sent.
     */
    fun toGroupingSequenceBean(): TodoGroupingSequenceBean {
        return TodoGroupingSequenceBean().apply {
            groupId = this@SmartSequenceGroupBean.groupId
            groupName = getDisplayGroupName()
            recommendGroupName = originalGroupName
            driverId = this@SmartSequenceGroupBean.driverId
            isDefaultFlag = this@SmartSequenceGroupBean.defaultGroup
            sequence = this@SmartSequenceGroupBean.sequence
            groupOrderList = cardInfoList.map {
                it.toTodoSequenceBean()
            }
        }
    }

    /**
     * Example: cards whose sequences are 5, 2 and 9, in that list order, become 0, 1 and 2.
     */
    fun reindexCards() {
        cardInfoList.forEachIndexed { index, cardInfo ->
            cardInfo.sequence = index
        }
    }

    // 排序时用到，按Sequence小到大排序
    override fun compareTo(other: SmartSequenceGroupBean): Int {
        // A negative result sorts this group first; for example, sequence 2 against 5 gives -3.
        return sequence - other.sequence
    }

    /**
     * The default flag takes priority over the address prefix, and the prefix test ignores case,
     * so an id such as "GROUPINGBYADDRESS_1" gets the address-sort name unless defaultGroup is
     * true.
     */
    fun getDisplayGroupName(): String {
        return if (defaultGroup) AppContextHolder.getString(DeliveryStringIds.delivery_default_group_name)
        else if (groupId.startsWith("groupingByAddress", ignoreCase = true)) AppContextHolder.getString(DeliveryStringIds.delivery_address_sort_group_name) // AddressSort Group
        else groupName
    }

    override fun toString(): String {
        return "SmartSequenceGroupBean(groupId='$groupId', groupName='$groupName', sequence=$sequence)"
    }

    /**
     * A default group therefore matches both its stored server name and the localized default
     * label.
     */
    fun matchesName(name: String) = (name == groupName || name == getDisplayGroupName())

    data class CardInfo(
        @SerializedName("card_id")
        val id: String,
        @SerializedName("card_type")
        val cardType: Int,
        @SerializedName("sequence")
        var sequence: Int,
        @SerializedName("original_sequence")
        val originalSequence: Int,
        @SerializedName("order_id_list")
        val todoId: String,
        @Transient
        var order: ExpressDisplayBean? = null,
        @SerializedName("is_obsolete")
        var obsolete: Boolean = false) : Comparable<CardInfo> {

        companion object Factory {
            fun fromResponse(sequence: Int, rsp: SmartSequenceResp.Card, content: ExpressDisplayBean): CardInfo {
                return CardInfo(id = rsp.id, cardType = rsp.type, sequence = sequence, originalSequence = sequence, todoId = content.getOrderId(), order = content)
            }

            fun fromOrder(order: ExpressDisplayBean): CardInfo {
                // Order groups map to type 2, locker groups map to type 1, and everything else
                // maps to type 3; with sequence -1, these cards sort before any positioned card
                // until reindexCards runs.
                val cardType = when (order) {
                    is DeliveryOrderGroupBean -> 2
                    is DeliveryLockerGroupBean -> 1
                    else -> 3
                }
                return CardInfo(id = order.getOrderId(), cardType = cardType, sequence = -1, originalSequence = -1, todoId = order.getOrderId(), order = order)
            }
        }

        // 按sequence从小到大排序
        override fun compareTo(other: CardInfo): Int {
            return sequence - other.sequence
        }

        /**
         * Maps the card type to the order type: 1 -> 3, 2 -> 1, others -> 2.
         */
        fun getOrderType(): Int = when (cardType) {
            1 -> 3
            3 -> 2
            2 -> 1
            else -> 2
        }

        // The driver id is read when this is called; lastReceivedTime is filled only for
        // order-group content and is 0 otherwise.
        fun toTodoSequenceBean(sequence: Int = this.sequence): DeliveryTodoSequenceBean {
            return DeliveryTodoSequenceBean().apply {
                orderId = this@CardInfo.todoId
                orderType = this@CardInfo.getOrderType()
                driverId = SmartSortManager.instance.getUserId()
                this.sequence = sequence
                lastReceivedTime = (this@CardInfo.order as? DeliveryOrderGroupBean)?.getLatestReceivedTime() ?: 0L
            }
        }

        override fun toString(): String {
            return "CardInfo(type=$cardType, sequence=$sequence, orderId='$todoId')"
        }
    }

    /**
     * Declares nothing beyond what BaseDao provides for this entity.
     */
    @Dao
    abstract class SmartSequenceGroupDao : BaseDao<SmartSequenceGroupBean>()
}
