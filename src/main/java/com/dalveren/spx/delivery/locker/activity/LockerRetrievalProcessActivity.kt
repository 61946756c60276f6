/*
 * Drives the retrieval step of a locker group flow on top of AbsLockerGroupProcessActivity,
 * filling in the tabs, counters, footer buttons and toolbar that the base class asks for through
 * its overrides. The view model's pending-retrieval flag decides the footer: while it is true the
 * main button opens the scan screen, and once false it hands over to
 * LockerDeliveryProcessActivity. A toolbar overflow popup leads to an issue dialog whose skip
 * choice reports the locker through the view model and, in its callback, moves on to the delivery
 * step. Each hand-off passes the view model's current LockerDetailBean, and the delivery hand-off
 * also finishes this screen.
 */
package com.dalveren.spx.delivery.locker.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalveren.sc.common.base.utils.UiUtils
import com.dalveren.sc.common.util.AppContextHolder
import com.dalveren.sc.common.util.ViewUtils
import com.dalveren.spx.base.bean.delivery.LockerDetailBean
import com.dalveren.spx.base.widget.ShadowDrawable
import com.dalveren.spx.base.widget.popup.CustomPopWindow
import com.dalveren.spx.delivery.DimenRes
import com.dalveren.spx.delivery.DrawableRes2
import com.dalveren.spx.delivery.StringIds
import com.dalveren.spx.delivery.LayoutIds
import com.dalveren.spx.delivery.ViewIds
import com.dalveren.spx.delivery.locker.data.LockerGroupTabInfo
import com.dalveren.spx.delivery.locker.data.LockerOrderNumInfo
import com.dalveren.spx.ui.widget.dialog.FluentDialog
import kotlin.jvm.JvmStatic

class LockerRetrievalProcessActivity : AbsLockerGroupProcessActivity() {
    override fun getLogTag() = "LockerRetrievalProcessActivity"

    /**
     * Two tabs, pending and retrieved, titled with the same string resources that buildNumberInfos
     * uses for its counter labels.
     */
    override fun getTabItems(): List<LockerGroupTabInfo> {
        val tab1 = LockerGroupTabInfo(
            AppContextHolder.getString(StringIds.delivery_pending),
            3,
            false
        )
        val tab2 = LockerGroupTabInfo(
            AppContextHolder.getString(StringIds.locker_retrieved_tab_title),
            4,
            true
        )
        return listOf(tab1, tab2)
    }

    /**
     * Counters come straight from the bean: pendingRetrievalNumber under the pending label and
     * lockerRetrievalCount under the retrieved label, in the same order as the tabs.
     */
    override fun buildNumberInfos(bean: LockerDetailBean): List<LockerOrderNumInfo> {
        return listOf(
            LockerOrderNumInfo(
                bean.pendingRetrievalNumber,
                getString(StringIds.delivery_pending)
            ),
            LockerOrderNumInfo(
                bean.lockerRetrievalCount,
                getString(StringIds.locker_retrieved_tab_title)
            )
        )
    }

    /**
     * Only the starting footer state; updateRetrievalState later rewrites the positive button's
     * text, icon and click handler and the negative button's visibility each time the
     * pending-retrieval flag emits.
     */
    override fun setupFooter() {
        binding.positiveButton.setText(StringIds.delivery_finish_retrieval)
        binding.negativeButton.setText(StringIds.delivery_retrieve)
        val drawable = AppCompatResources.getDrawable(this, DrawableRes2.ic_scan_orange)
        binding.negativeButton.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
    }

    /**
     * Runs the base setup first, then only swaps in the retrieval tips text.
     */
    override fun setupRecyclerView() {
        super.setupRecyclerView()
        binding.processTips.setText(StringIds.delivery_locker_retrieval_tips)
    }

    override fun setupToolbar() {
        binding.title.setCenterTitle(StringIds.delivery_retrieval)
        binding.title.setRightImageResource(DrawableRes2.ic_more_vertical)
        binding.title.setShowRightImage(true)
        binding.title.setOnRightClickListener {
            showMoreMenu(it)
        }
    }

    /**
     * Keeps the base observers and adds two: each pending-retrieval emission re-runs
     * updateRetrievalState, and the report-loading value toggles the loading view.
     */
    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.getPendingRetrievalFlag().observe(this) {
            updateRetrievalState(it)
        }

        viewModel.getReportLoading().observe(this) {
            setLoadingVisible(it)
        }
    }

    /**
     * Reads the detail from the view model at click time, so the next screen gets the latest
     * value, possibly null; finish() drops this screen so Back does not return to retrieval.
     */
    private fun openDeliveryProcess() {
        LockerDeliveryProcessActivity.launch(this,
            viewModel.getLockerDetailData().value as LockerDetailBean?
        )
        finish()
    }

    /**
     * The delivery step opens only from reportLocker's callback, so navigation waits on that call
     * rather than happening on the tap itself.
     */
    private fun confirmSkipRetrieval() {
        viewModel.reportLocker {
            openDeliveryProcess()
        }
    }

    /**
     * Last issue dialog built; kept so a tap while it is still showing does not build a second
     * one.
     */
    private var dialog: FluentDialog? = null

    private fun showIssueDialog() {
        // A new dialog is built when none exists or the previous one is hidden; if one is already
        // showing it is kept and show() is called on it again.
        if (dialog == null || dialog?.isShowing == false) {
            dialog = FluentDialog(this, LayoutIds.dialog_locker_issue)
                .bindClickConfigurable(
                    ViewIds.tv_skip_retrieval,
                    {
                        // Skip reports the locker and then moves to delivery; the continue option
                        // gets no handler of its own.
                        confirmSkipRetrieval()
                    },
                    true
                )
                .bindClickConfigurable(ViewIds.tv_continue_retrieval, null, true)
        }
        dialog?.show()
    }

    private fun showMoreMenu(view: View) {
        val contentView = layoutInflater.inflate(LayoutIds.layout_skip_retrieval, null)
        // The popup content gets a white, shadowed background built in code, with both dp sizes
        // converted to pixels for this screen.
        ShadowDrawable.applyShadowBackground(
            contentView,
            Color.parseColor("#FFFFFFFF"),
            UiUtils.dpToPx(this, 4f),
            Color.parseColor("#30000000"),
            UiUtils.dpToPx(this, 4f),
            0,
            0
        )

        val clIssue = contentView.findViewById<ConstraintLayout>(ViewIds.csl_locker_issue)

        val popup = CustomPopWindow.PopupWindowBuilder(this)
            .setContentView(contentView)
            .setTransparentBackground(true)
            .build()
        // Placement uses TOP|END gravity with the horizontal margin as the x offset and the tapped
        // toolbar view's on-screen bottom as the y offset, so the menu sits below the icon near
        // the end edge.
        val xOff = resources.getDimensionPixelSize(DimenRes.activity_horizontal_margin)
        val yOff = ViewUtils.getBottomOnScreen(view)
        popup.showAtLocation(ViewUtils.findActivity(view), view, Gravity.TOP or Gravity.END, xOff, yOff)

        // Safe call: if the inflated layout lacks this row, the popup still shows but offers no
        // issue action. The popup is dismissed before the dialog opens so the two never overlap.
        clIssue?.setOnClickListener {
            popup.dismissPopup()
            showIssueDialog()
        }
    }

    /**
     * Example: true hides the negative button and turns the positive one into a white-icon
     * scan-to-retrieve button opening DeliveryGroupingLockerScanActivity; false shows the negative
     * scan button and restores the finish-retrieval button, which goes to the delivery step.
     */
    private fun updateRetrievalState(showScanToRetrieve: Boolean) {
        binding.negativeButton.visibility = if (showScanToRetrieve) View.GONE else View.VISIBLE
        // Set on every call even while the button is hidden, so it is ready when a later false
        // emission shows it.
        binding.negativeButton.setOnClickListener {
            DeliveryGroupingLockerScanActivity.launch(
                this,
                viewModel.getLockerDetailData().value as LockerDetailBean?,
                true
            )
        }
        if (showScanToRetrieve) {
            val drawable = AppCompatResources.getDrawable(this, DrawableRes2.ic_scan_white)
            binding.positiveButton.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
            binding.positiveButton.setText(StringIds.delivery_scan_to_retrieve)
            binding.positiveButton.setOnClickListener {
                DeliveryGroupingLockerScanActivity.launch(
                    this,
                    viewModel.getLockerDetailData().value as LockerDetailBean?,
                    true
                )
            }
        } else {
            // Clears the scan icon left by an earlier true state.
            binding.positiveButton.setCompoundDrawablesRelative(null, null, null, null)
            binding.positiveButton.setText(StringIds.delivery_finish_retrieval)
            binding.positiveButton.setOnClickListener {
                openDeliveryProcess()
            }
        }
    }

    companion object {
        /**
         * Stores the detail under locker_detail_info, the same key
         * LockerSelectOnHoldReasonActivity reads back with getSerializableExtra; a null bean is
         * stored as a null extra.
         */
        @JvmStatic
        fun start(context: Context, bean: LockerDetailBean?) {
            val intent = Intent(context, LockerRetrievalProcessActivity::class.java)
            intent.putExtra("locker_detail_info", bean)
            context.startActivity(intent)
        }
    }
}
