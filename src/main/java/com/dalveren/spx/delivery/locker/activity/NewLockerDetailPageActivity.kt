/*
 * Shows the detail page for one locker group and lets the courier start a retrieval or delivery
 * task there. onCreate reads the group id and report group name from the intent and finishes with
 * an internal error if the id is empty. The base loading helper fetches data through requestData
 * and hands the result to onDataLoaded, which stores it, binds the name, address and counts, and
 * enables the start button. While the page is resumed, a 15 second timer calls showLoading on the
 * loading helper, and onPause stops it. A clickable span in the login guide text opens a dialog
 * that is created once and reused.
 */
package com.dalveren.spx.delivery.locker.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import com.dalveren.apm.core.activity.ActivityLifecycleManager
import com.dalveren.sc.common.bean.Result
import com.dalveren.sc.common.util.DisposableUtils
import com.dalveren.sc.logger.api.Logger2
import com.dalveren.spx.base.bean.delivery.LockerDetailBean
import com.dalveren.spx.base.map.MapNavigationSelectUtil
import com.dalveren.spx.base.ui.activity.BaseViewBindingDetailLoadingActivity
import com.dalveren.spx.delivery.ColorRes2
import com.dalveren.spx.delivery.DeliveryStringIds
import com.dalveren.spx.delivery.DrawableRes2
import com.dalveren.spx.delivery.LayoutIds
import com.dalveren.spx.delivery.ViewIds
import com.dalveren.spx.delivery.databinding.ActivityLockerDetailPageNewBinding
import com.dalveren.spx.delivery.helper.ExpressDisplayHelper
import com.dalveren.spx.delivery.locker.ListenerClickSpan
import com.dalveren.spx.delivery.locker.LockerClickListener
import com.dalveren.spx.delivery.network.NetworkServices
import com.dalveren.spx.ui.widget.dialog.FluentDialog
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class NewLockerDetailPageActivity : BaseViewBindingDetailLoadingActivity<LockerDetailBean, ActivityLockerDetailPageNewBinding>() {
    /**
     * Read from the intent in onCreate and sent to getLockerGroupDetail; a null or empty value
     * makes the page finish before any request is set up.
     */
    private var lockerGroupId: String? = ""
    private var reportGroupName: String? = ""
    /**
     * Stays null until the first successful load, and each reload replaces it with the newest
     * bean.
     */
    private var lockerDetail: LockerDetailBean? = null
    /**
     * Created in onResume and disposed in onPause, so at most one timer runs while the page is in
     * the foreground.
     */
    private var refreshDisposable: Disposable? = null
    private var loginGuideDialog: FluentDialog? = null

    companion object Launcher {
        private const val TAG = "NewLockerDetailPageActivity"

        const val KEY_LOCKER_GROUP_ID = "key_locker_group_id"
        const val KEY_LOCKER_REPORT_GROUP_NAME = "key_locker_report_group_name"

        /**
         * Both extras may be null; a null or empty group id leads to showInternalErrorAndFinish in
         * onCreate.
         */
        @JvmStatic
        fun launch(context: Context, lockerGroupId: String?, reportGroupName: String?) {
            context.startActivity(Intent(context, NewLockerDetailPageActivity::class.java).apply {
                putExtra(KEY_LOCKER_GROUP_ID, lockerGroupId)
                putExtra(KEY_LOCKER_REPORT_GROUP_NAME, reportGroupName)
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleManager.createBegin(this)
        super.onCreate(savedInstanceState)

        lockerGroupId = intent.getStringExtra(KEY_LOCKER_GROUP_ID)
        reportGroupName = intent.getStringExtra(KEY_LOCKER_REPORT_GROUP_NAME)
        // createEnd is still called on this early exit, so every createBegin has a matching end.
        if (TextUtils.isEmpty(lockerGroupId)) {
            showInternalErrorAndFinish()
            ActivityLifecycleManager.createEnd(this)
            return
        }

        // Kept disabled until onDataLoaded runs; otherwise openProcessPage would get a null detail
        // and fall through to the delivery branch.
        getBinding().btnLockerStartTask.isEnabled = false
        setStatusBarColor(ColorRes2.background_color)
        initLoadingHelper(getBinding().scrollView, null, getBinding().swipeRefreshLayout)

        setupLoginGuideText()
        ActivityLifecycleManager.createEnd(this)
    }

    override fun onResume() {
        ActivityLifecycleManager.resumeBegin(this)
        super.onResume()
        // Dispose any earlier timer first so that two onResume calls never leave two timers
        // running.
        DisposableUtils.dispose(refreshDisposable)
        // Periodic refresh every 15 seconds while the page is visible
        refreshDisposable = Flowable.interval(15, 15, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The first tick comes 15 seconds after onResume and then every 15 seconds, on the
                // main thread.
                Logger2.info(TAG, "auto trigger refresh after 15s")
                loadingHelper?.showLoading()
            }, {
                Logger2.warn(TAG, "refresh in time loop error: ", it)
            })
        ActivityLifecycleManager.resumeEnd(this)
    }

    override fun onPause() {
        super.onPause()
        // Stops the periodic refresh while the page is hidden; onResume starts a new timer.
        DisposableUtils.dispose(refreshDisposable)
        dismissLoading()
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

    override fun requestData(): Single<Result<LockerDetailBean>> {
        return NetworkServices.getInstance().deliveryService.getLockerGroupDetail(lockerGroupId)
    }

    override fun onDataLoaded(data: LockerDetailBean) {
        lockerDetail = data
        // The report group name from the intent is stored on the bean, so the process pages
        // receive it with the detail.
        lockerDetail?.setReportGroupName(reportGroupName)
        getBinding().btnLockerStartTask.isEnabled = true
        bindLockerDetail(data)
    }

    private fun setupLoginGuideText() {
        val text = getString(DeliveryStringIds.delivery_log_in_guideline)
        // The guideline phrase is formatted into the full sentence, and the span covers its first
        // case-sensitive match in that sentence.
        val wholeText = getString(DeliveryStringIds.delivery_please_log_in_to_locker_before_start, text)
        val wholeTextSpannableString = SpannableString(wholeText).apply {
            setSpan(
                ListenerClickSpan(
                    object : LockerClickListener {
                        override fun onClick(widget: View) {
                            showLoginGuideDialog()
                        }
                    }
                ),
                wholeText.indexOf(text, 0, false),
                wholeText.indexOf(text, 0, false) + text.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        getBinding().tvLoginGuide.apply {
            movementMethod = LinkMovementMethod.getInstance()
            // A transparent highlight stops the tapped link from flashing a background colour.
            highlightColor = ContextCompat.getColor(this@NewLockerDetailPageActivity, android.R.color.transparent)
            this.text = wholeTextSpannableString
        }
        getBinding().btnLockerStartTask.setOnClickListener {
            // Reads lockerDetail when the button is clicked, so the most recently loaded detail is
            // used.
            openProcessPage(lockerDetail)
        }
    }

    private fun bindLockerDetail(result: LockerDetailBean) {
        getBinding().bgOrderStatus.setBackgroundResource(DrawableRes2.bg_order_normal_gradient)
        getBinding().tvLockerName.text = result.lockerName
        getBinding().tvAddress.text = result.lockerAddress

        // The listener is set again on every bind and captures the newest result for the
        // navigation address.
        getBinding().ivMap.setOnClickListener {
            MapNavigationSelectUtil.forwardNaviMapByAddress(
                this@NewLockerDetailPageActivity,
                ExpressDisplayHelper.getLockerLocationText(result)
            )
        }

        getBinding().tvPendingRetrievalCount.text = result.pendingRetrievalStr
        getBinding().tvRetrievalCount.text = result.retrievedStr
        getBinding().tvPendingDeliveryCount.text = result.pendingDeliveryStr
        getBinding().tvDeliveredCount.text = result.deliveredStr
        getBinding().tvOnHoldCount.text = result.onHoldStr
    }

    private fun openProcessPage(lockerDetailBean: LockerDetailBean?) {
        // A true flag opens the retrieval flow; false or null opens the delivery flow.
        if (lockerDetailBean?.isPendingRetrieval == true) {
            LockerRetrievalProcessActivity.start(this, lockerDetail)
        } else {
            LockerDeliveryProcessActivity.launch(this, lockerDetail)
        }
    }

    private fun showLoginGuideDialog() {
        // If the dialog is already on screen, do nothing, so repeated taps don't show it again.
        loginGuideDialog?.let {
            if (it.isShowing) {
                return
            }
        }
        if (loginGuideDialog == null) {
            // The dialog is built on the first tap only and the same instance is shown afterwards,
            // with the close view bound through bindClickConfigurable.
            loginGuideDialog = FluentDialog(this, LayoutIds.dialog_locker_login_guide, -1).let {
                it.bindClickConfigurable(ViewIds.iv_close, null, true) as FluentDialog
            }
        }
        loginGuideDialog?.show()
    }

}
