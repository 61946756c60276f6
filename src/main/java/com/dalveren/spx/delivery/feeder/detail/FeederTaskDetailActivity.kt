/*
 * Shows one feeder handover task. onCreate reads a mode flag and a task bean from the intent,
 * fills the header from the bean, then fetches the task detail by task id on the IO dispatcher and
 * switches back to the main thread to render it or report the error. renderTaskDetail turns the
 * returned order lists into pager pages and decides between a single list title and a tab strip.
 * The mode flag is shared state read by both render methods, so it is assigned before
 * renderContent runs.
 */
package com.dalveren.spx.delivery.feeder.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayoutMediator
import com.dalveren.apm.core.activity.ActivityLifecycleManager
import com.dalveren.sc.logger.api.Logger2
import com.dalveren.spx.base.common.ApiErrorHelper
import com.dalveren.spx.base.feature.share.ShareHelper
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity
import com.dalveren.spx.delivery.DeliveryStringIds
import com.dalveren.spx.delivery.databinding.ActivityFeederTaskDetailBinding
import com.dalveren.spx.delivery.feeder.api.FeederOrderSnapshot
import com.dalveren.spx.delivery.feeder.api.HandoverTaskBean
import com.dalveren.spx.delivery.network.NetworkServices
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FeederTaskDetailActivity : BaseViewBindingActivity<ActivityFeederTaskDetailBinding>() {

    //是否为待交接任务
    private var isToHandover = true

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleManager.createBegin(this)
        super.onCreate(savedInstanceState)
        // Defaults to true when the extra is missing, so a caller that omits it gets the
        // to-handover layout.
        isToHandover = intent.getBooleanExtra("is_to_handover", true)
        // Without a bean extra nothing is rendered and no request is made, leaving the layout's
        // defaults on screen.
        intent.getParcelableExtra<HandoverTaskBean>("task_bean")?.let { renderContent(it) }
        ActivityLifecycleManager.createEnd(this)
    }

    override fun onStart() {
        ActivityLifecycleManager.startBegin(this)
        super.onStart()
        ActivityLifecycleManager.startEnd(this)
    }

    override fun onRestart() {
        ActivityLifecycleManager.restartBegin(this)
        super.onRestart()
        ActivityLifecycleManager.restartEnd(this)
    }

    override fun onResume() {
        ActivityLifecycleManager.resumeBegin(this)
        super.onResume()
        ActivityLifecycleManager.resumeEnd(this)
    }

    private fun renderContent(bean: HandoverTaskBean) {
        viewBinding.commonTitle.setCenterTitle(if (isToHandover) DeliveryStringIds.feeder_title_to_handover else DeliveryStringIds.feeder_title_handed_over)
        viewBinding.tvAtNumber.text = bean.taskId
        viewBinding.tvDriverName.text = getString(DeliveryStringIds.feeder_driver_name, bean.driverLabel)
        viewBinding.tvOrderCount.text = getString(DeliveryStringIds.feeder_order_count, bean.totalNumber)

        // Tied to lifecycleScope so the request is cancelled with the activity; views are only
        // touched inside the Main context below.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val taskDetail = NetworkServices.getInstance().feederApi.getAtTaskDetail(bean.taskId)
                withContext(Dispatchers.Main) {
                    // Only a strict success renders; any other result goes to reportResult and the
                    // lists stay empty.
                    if (taskDetail.isStrictSuccess()) {
                        renderTaskDetail(taskDetail.data)
                    } else {
                        ApiErrorHelper.reportResult(taskDetail)
                    }
                }
            } catch (t: Exception) {
                withContext(Dispatchers.Main) {
                    ApiErrorHelper.showThrowable(t)
                }
                Logger2.error("FeederTaskDetailActivity", "renderContent: ", t)
            }
        }
    }

    private fun renderTaskDetail(taskDetail: FeederOrderSnapshot) {
        // The button shows only in to-handover mode with a phone number, while the listener is
        // attached whenever a number exists, even if the button is hidden.
        viewBinding.tvCall.isVisible =
            isToHandover && taskDetail.driverPhone.isNotEmpty()
        if (taskDetail.driverPhone.isNotEmpty()) {
            viewBinding.tvCall.setOnClickListener(
                onCallClick(
                    this,
                    taskDetail.driverPhone
                )
            )
        }

        // Both modes show the same formatted timestamp, only with a different label.
        val handoverTimeRes =
            if (isToHandover) DeliveryStringIds.feeder_received_time else DeliveryStringIds.feeder_handover_time
        viewBinding.tvHandoverTime.text =
            getString(handoverTimeRes, taskDetail.formattedLastReceiveTime)

        val pageTitles = mutableListOf<String>()
        val pageContents =
            mutableListOf<List<@JvmSuppressWildcards FeederOrderSnapshot.DeliveryOrderItem>>()

        // The add order fixes the page order, and titles and contents stay index-aligned for the
        // mediator. To-receive and to-handover pages appear only in to-handover mode; handed-over
        // appears in both. Example: to-handover mode with 3 to-receive, 0 to-handover and 2
        // handed-over orders gives two pages and therefore tabs.
        taskDetail.toAcceptOrderList?.takeIf { it.isNotEmpty() && isToHandover }?.let {
            pageTitles.add(getString(DeliveryStringIds.feeder_to_receive, it.size))
            pageContents.add(it)
        }
        taskDetail.toHandoverOrderList?.takeIf { it.isNotEmpty() && isToHandover }?.let {
            pageTitles.add(getString(DeliveryStringIds.feeder_to_handover, it.size))
            pageContents.add(it)
        }
        taskDetail.handedOverOrderList?.takeIf { it.isNotEmpty() }?.let {
            pageTitles.add(getString(DeliveryStringIds.feeder_handed_over, it.size))
            pageContents.add(it)
        }

        val adapter = TaskDetailPagerAdapter()
        viewBinding.viewPager.adapter = adapter
        adapter.setPages(pageContents)
        // The list title is shown only for exactly one page; with zero pages neither title nor
        // tabs show, and getOrNull avoids an index error.
        viewBinding.tvListTitle.isVisible = pageTitles.size == 1
        viewBinding.tvListTitle.text =
            if (isToHandover) pageTitles.getOrNull(0)
            else getString(DeliveryStringIds.title_order_list)

        // Tabs appear only for two or more pages, and each tab takes the title at its position.
        viewBinding.tabLayout.isVisible = pageTitles.size > 1
        if (viewBinding.tabLayout.isVisible) {
            TabLayoutMediator(
                viewBinding.tabLayout,
                viewBinding.viewPager
            ) { tab, position ->
                tab.text = pageTitles.getOrNull(position)
            }.attach()
        }
    }

    companion object {

        /**
         * The extra keys must match the ones read in onCreate, or the defaults apply and nothing
         * renders.
         */
        fun start(context: Context, isToHandover: Boolean, item: HandoverTaskBean) {
            context.startActivity(
                Intent(context, FeederTaskDetailActivity::class.java)
                    .putExtra(
                        "is_to_handover", isToHandover
                    )
                    .putExtra(
                        "task_bean", item
                    )
            )
        }

        /**
         * Builds a listener that captures the activity and number and hands them to ShareHelper on
         * each click.
         */
        private fun onCallClick(activity: Activity, phoneNumber: String) = View.OnClickListener {
            ShareHelper.sharePhoneFromActivity(activity, phoneNumber)
        }
    }
}
