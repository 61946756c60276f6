/*
 * Binds a mixed list of route header rows and order rows for a RecyclerView, choosing each row's
 * layout through the item types registered at construction. convert dispatches on the entity
 * subclass. Headers get the router id and an optional stop name with its divider. Order rows go
 * through bindOrderItem for the id, status badge, address and masked phone number. Badge colors
 * come from statusColors, keyed by the numeric delivery status, and phone masking keeps only the
 * last visibleDigits characters.
 */
package com.dalveren.spx.delivery.ui.adapter

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalveren.spx.base.constant.AppEnvironment
import com.dalveren.spx.delivery.ColorRes
import com.dalveren.spx.delivery.LayoutIds
import com.dalveren.spx.delivery.ViewIds
import com.dalveren.spx.delivery.bean.map.ViewAllOrdersEntity
import com.dalveren.spx.delivery.bean.map.ViewAllOrdersHeaderEntity
import com.dalveren.spx.delivery.bean.map.ViewAllOrdersItemEntity
import com.dalveren.spx.delivery.bean.map.ViewAllOrdersItemType
import com.dalveren.spx.delivery.utils.DeliveryOrderUtils

class ViewAllOrdersAdapter(allOrdersEntities: List<ViewAllOrdersEntity>) :
    BaseMultiItemQuickAdapter<ViewAllOrdersEntity, BaseViewHolder>(allOrdersEntities) {
    /**
     * Number of trailing characters that maskPhoneNumber leaves readable.
     */
    private val visibleDigits = 3
    
    // delivery order status -> (text color, background color)
    private val statusColors = hashMapOf(
        3 to arrayOf(
            ColorRes.color_FF9900,
            ColorRes.color_fff8db
        ),
        2 to arrayOf(
            ColorRes.color_3274f7,
            ColorRes.color_f0f7ff
        ),
        4 to arrayOf(
            ColorRes.color_19BC5C,
            ColorRes.color_EBFCEF
        )
    )

    /**
     * Maps each item type reported by the entities to its row layout, so header rows and detail
     * rows inflate different views.
     */
    init {
        addItemType(ViewAllOrdersItemType.ITEM_TYPE_HEADER,
            LayoutIds.item_view_all_orders_header
        )
        addItemType(ViewAllOrdersItemType.ITEM_TYPE_ITEM,
            LayoutIds.item_view_all_orders_detail
        )
    }

    override fun convert(holder: BaseViewHolder, entity: ViewAllOrdersEntity?) {
        if (entity is ViewAllOrdersHeaderEntity) {
            holder.setText(ViewIds.tv_router_id, entity.routerId)
            // A blank stop name (empty or whitespace only) hides both the name and the divider,
            // leaving the router id alone. The else branch must make both visible again because a
            // holder can be reused from a row that hid them.
            if (entity.stopName.isBlank()) {
                holder.setVisible(ViewIds.tv_stop_name, false)
                holder.setVisible(ViewIds.v_divier, false)
            } else {
                holder.setVisible(ViewIds.tv_stop_name, true)
                holder.setText(ViewIds.tv_stop_name, entity.stopName)
                holder.setVisible(ViewIds.v_divier, true)
            }
        }

        if (entity is ViewAllOrdersItemEntity) {
            bindOrderItem(holder, entity)
        }
    }

    fun bindOrderItem(holder: BaseViewHolder, entity: ViewAllOrdersItemEntity) {
        val context = holder.itemView.context
        holder.getView<TextView>(
            ViewIds.tv_order_id
        ).text = entity.orderId

        // The badge is reset to visible first, since a reused holder may still be GONE from an
        // earlier row that had no status.
        holder.getView<TextView>(
            ViewIds.tv_order_status
        ).visibility = View.VISIBLE
        
        entity.deliveryOrderStatus?.let { order ->
            statusColors[order.toInt()]?.let {
                // The cast requires tv_order_status to have a GradientDrawable background, and
                // setColor recolors that drawable in place.
                holder.getView<TextView>(
                    ViewIds.tv_order_status
                ).apply {
                    (background as GradientDrawable).apply {
                        holder.getView<TextView>(ViewIds.tv_order_status).setTextColor(
                            resources.getColor(it[0])
                        )
                        setColor(resources.getColor(it[1]))
                    }
                }
            }
            holder.getView<TextView>(
                ViewIds.tv_order_status
            ).text = DeliveryOrderUtils.getStatusText(context, order.toInt())
        } ?: holder.getView<TextView>(ViewIds.tv_order_status).apply {
            visibility = View.GONE
        }
        holder.getView<TextView>(
            ViewIds.tv_address
        ).text = entity.receiverAddress
        // With no phone number, cl_phone_number is hidden. The row is shown
        // only on variant J.
        entity.phoneNumber?.let {
            holder.getView<View>(ViewIds.cl_phone_number).visibility =
                if (AppEnvironment.isVariantJ()) View.VISIBLE else View.GONE
            holder.getView<TextView>(ViewIds.tv_phone_number).text = maskPhoneNumber(it)
        } ?: holder.getView<View>(ViewIds.cl_phone_number).apply {
            visibility = View.GONE
        }
    }

    fun maskPhoneNumber(phoneNumber: String): String {
        // This default applies when the number is shorter than visibleDigits, so none of its
        // digits are shown.
        var maskedPhoneNumber = "**** "

        if (phoneNumber.length >= visibleDigits) {
            // For "5551234" this takes "234" and returns "**** 234", while "12" skips this branch
            // and returns "**** ".
            val lastThreeDigits = phoneNumber.substring(phoneNumber.length - visibleDigits)
            maskedPhoneNumber = "**** $lastThreeDigits"
        }
        return maskedPhoneNumber
    }
}
