/*
 * Shows a full-height bottom sheet with a title and a date picker, preset from a timestamp passed
 * in its arguments. newInstance packs the title and timestamp into the arguments bundle, onCreate
 * reads them back, and onViewCreated fills the views and wires the buttons. Confirming reports the
 * picker's date to the listener and closes the sheet, while the close icon only dismisses it.
 */
package com.dalveren.spx.kyc.basicinfo.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dalveren.spx.kyc.ResourceIds
import com.dalveren.spx.kyc.databinding.FragmentCalendarBinding
import java.util.Calendar

class CalendarBottomDialogFragment : BottomSheetDialogFragment() {

    fun interface OnConfirmListener {
        fun onConfirm(timestamp: Long)
    }

    lateinit var mBinding: FragmentCalendarBinding
    private var title: String? = null
    /**
     * Epoch millis used to preset the picker, which stays 0 if no arguments are set.
     */
    private var timestamp: Long = 0
    private var listener: OnConfirmListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, ResourceIds.TransparentBottomSheetDialogStyle)
        // Runs before onCreateView, so setupViews can rely on title and timestamp already being
        // read.
        readArguments()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentCalendarBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        // Nothing to adjust unless the dialog is a BottomSheetDialog.
        val dialog = this.dialog as? BottomSheetDialog ?: return
        val behavior = dialog.behavior ?: return
        // 禁止中间状态，滑动时直接关闭
        behavior.skipCollapsed = true
        // 展开
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    fun setOnConfirmListener(listener: OnConfirmListener) {
        this.listener = listener
    }

    private fun readArguments() {
        arguments?.let {
            title = it.getString(EXTRA_TITLE)
            timestamp = it.getLong(EXTRA_TIMESTAMP)
        }
    }

    private fun setupViews() {
        mBinding.run {
            titleText.text = title
            closeIcon.setOnClickListener { dismiss() }
            confirmButton.setOnClickListener {
                // With a null listener the chosen date is dropped, but the sheet still closes.
                listener?.onConfirm(datePicker.getDate())
                dismiss()
            }
        }

        // 设置年月日
        Calendar.getInstance().run {
            // Splits the timestamp into date parts using the default time zone.
            timeInMillis = timestamp
            val day = get(Calendar.DAY_OF_MONTH)
            // Calendar.MONTH is zero-based, so a March timestamp gives 2 and is passed on as 3.
            val month = get(Calendar.MONTH) + 1
            val year = get(Calendar.YEAR)
            mBinding.datePicker.setDateParts(year, month, day)
        }
    }

    companion object {
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_TIMESTAMP = "timestamp"

        /**
         * The listener is not kept in arguments, so call setOnConfirmListener on each instance.
         */
        fun newInstance(title: String?, timestamp: Long): CalendarBottomDialogFragment {
            val bundle = Bundle().apply {
                putString(EXTRA_TITLE, title)
                putLong(EXTRA_TIMESTAMP, timestamp)
            }
            return CalendarBottomDialogFragment().apply { arguments = bundle }
        }
    }
}
