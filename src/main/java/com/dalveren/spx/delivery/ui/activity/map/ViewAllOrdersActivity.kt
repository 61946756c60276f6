/*
 * Shows a scrolling list of orders for one stop, for a list of stops, or for a list of order
 * stops. Callers start it through the companion helpers, which pack the stops into intent extras.
 * onCreate unpacks them, picks a builder from the kind of data, and fills the orders list with
 * header and item rows. Only after that does it hand the list to the adapter. Each lifecycle
 * callback is wrapped by begin and end tracker calls.
 */
package com.dalveren.spx.delivery.ui.activity.map

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalveren.apm.core.activity.ActivityLifecycleManager
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity
import com.dalveren.spx.delivery.DeliveryStringIds
import com.dalveren.spx.delivery.bean.map.BaseStopBean
import com.dalveren.spx.delivery.bean.map.OrderStopBean
import com.dalveren.spx.delivery.bean.map.StopBean
import com.dalveren.spx.delivery.bean.map.ViewAllOrdersEntity
import com.dalveren.spx.delivery.bean.map.ViewAllOrdersHeaderEntity
import com.dalveren.spx.delivery.bean.map.ViewAllOrdersItemEntity
import com.dalveren.spx.delivery.constant.StopTypeEnum
import com.dalveren.spx.delivery.databinding.ActivityViewAllOrdersBinding
import com.dalveren.spx.delivery.ui.adapter.ViewAllOrdersAdapter
import kotlin.jvm.JvmStatic

class ViewAllOrdersActivity : BaseViewBindingActivity<ActivityViewAllOrdersBinding>() {

    /**
     * Filled once in onCreate before setupRecyclerView reads it, and the adapter receives this
     * same list.
     */
    private var orders: MutableList<ViewAllOrdersEntity>? = null


    companion object {
        /**
         * Java callers can reach this as a static method, while the list variant has no such
         * annotation.
         */
        @JvmStatic
        fun startWithStop(context: Context, stop: BaseStopBean?, themeColor: Int) {
            val intent = Intent(context, ViewAllOrdersActivity::class.java).apply {
                putExtra("stop", stop)
                putExtra("theme_color", themeColor)
            }
            context.startActivity(intent)
        }

        fun startWithStopList(context: Context, stopList: List<BaseStopBean>?, themeColor: Int) {
            val intent = Intent(context, ViewAllOrdersActivity::class.java).apply {
                // The extra needs an ArrayList, so any list is copied into one. A null list puts a
                // null extra, which onCreate treats as absent; it then finds no "stop" extra
                // either and leaves the screen empty.
                putParcelableArrayListExtra("stop_list", stopList?.let { ArrayList(it) })
                putExtra("theme_color", themeColor)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Begin and end tracker calls wrap super and all setup, so the tracker sees the span of
        // the whole creation.
        ActivityLifecycleManager.createBegin(this)
        super.onCreate(savedInstanceState)

        val stopList = intent.getParcelableArrayListExtra<BaseStopBean>("stop_list")
        orders = mutableListOf()
        if (stopList != null) {
            // The first element alone decides the layout: order stops give flat item rows, stops
            // give route-grouped rows, and an empty list or any other type adds nothing.
            val firstEntity = stopList.firstOrNull()
            if (firstEntity is OrderStopBean) {
                orders?.addAll(buildOrderItems(stopList))
            } else if (firstEntity is StopBean) {
                orders?.addAll(buildStopListEntities(stopList))
            }
        } else {
            // Used only when no list extra exists, and the extra is read as a StopBean.
            val stop = intent.getParcelableExtra<StopBean>("stop")
            if (stop != null) {
                orders?.addAll(buildStopEntities(stop))
            }
        }

        // Must follow the fill above, since the adapter is given the list in its current state.
        setupRecyclerView()
        ActivityLifecycleManager.createEnd(this)
    }

    public override fun onStart() {
        ActivityLifecycleManager.startBegin(this)
        super.onStart()
        ActivityLifecycleManager.startEnd(this)
    }

    public override fun onResume() {
        ActivityLifecycleManager.resumeBegin(this)
        super.onResume()
        ActivityLifecycleManager.resumeEnd(this)
    }

    public override fun onRestart() {
        ActivityLifecycleManager.restartBegin(this)
        super.onRestart()
        ActivityLifecycleManager.restartEnd(this)
    }

    private fun buildOrderItems(stopList: List<BaseStopBean>?): List<ViewAllOrdersEntity> {
        val orders: MutableList<ViewAllOrdersEntity> = mutableListOf()
        if (stopList == null) return orders
        // Elements that are not OrderStopBean are skipped, so a mixed list yields fewer rows than
        // stops.
        stopList.forEach {
            if (it is OrderStopBean) {
                orders.add(ViewAllOrdersItemEntity.from(it))
            }
        }
        return orders
    }

    private fun buildStopEntities(stop: StopBean?): List<ViewAllOrdersEntity> {
        val orders: MutableList<ViewAllOrdersEntity> = mutableListOf()
        if (stop == null) return orders
        // One header for the stop, then one item per delivery order; a null order list gives the
        // header alone.
        orders.add(ViewAllOrdersHeaderEntity(stop.routeId, buildStopTitle(stop)))
        stop.deliveryOrderBeanList?.forEach {
            orders.add(ViewAllOrdersItemEntity.from(it))
        }
        return orders
    }

    private fun buildStopListEntities(stopList: List<BaseStopBean>?): List<ViewAllOrdersEntity> {
        val orders: MutableList<ViewAllOrdersEntity> = mutableListOf()
        if (stopList == null) return orders
        // Grouping compares only with the previous stop, so routes A, A, B give header A, two
        // items, header B, one item, while A, B, A gives three headers.
        var currentRouteId = ""
        stopList.forEach {
            if (it is StopBean) {
                // A header row precedes each new route
                if (it.routeId != currentRouteId) {
                    orders.add(ViewAllOrdersHeaderEntity(it.routeId, buildStopTitle(it)))
                    currentRouteId = it.routeId
                }
                orders.add(ViewAllOrdersItemEntity.from(it))
            }
        }
        return orders
    }

    private fun buildStopTitle(stop: StopBean?): String {
        // Only stops of the STOP type get the formatted sequence title with their name; other
        // types and a null stop get no title text.
        return if (stop?.type == StopTypeEnum.STOP.stopType) {
            getString(DeliveryStringIds.stop_sequence, stop.stopName)
        } else ""
    }

    private fun setupRecyclerView() {
        // orders is non-null here because onCreate assigns it before calling this.
        val adapter = ViewAllOrdersAdapter(orders!!)
        binding!!.recyclerview.layoutManager = LinearLayoutManager(this)
        binding!!.recyclerview.adapter = adapter
    }
}
