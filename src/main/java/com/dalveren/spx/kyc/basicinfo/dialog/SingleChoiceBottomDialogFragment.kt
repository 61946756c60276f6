/*
 * Shows a bottom sheet with a title and a single-choice list of strings. create writes the values
 * into the arguments, and onCreate reads them back. onViewCreated fills the title and binds the
 * list with the entry equal to selectedText already checked. Checking any row passes its text to
 * the listener from setOnConfirmListener and dismisses the sheet, and onStart opens the sheet
 * fully expanded.
 */
package com.dalveren.spx.kyc.basicinfo.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioButton
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dalveren.sc.common.bean.CheckedItem
import com.dalveren.sc.common.widget.adapter.SingleChoiceAdapter
import com.dalveren.spx.kyc.LayoutRes2
import com.dalveren.spx.kyc.ResourceIds
import com.dalveren.spx.kyc.ViewIds
import com.dalveren.spx.kyc.databinding.FragmentSingleChoiceBinding

class SingleChoiceBottomDialogFragment :
    BottomSheetDialogFragment() {

    companion object {

        private const val KEY_TITLE = "title"
        private const val KEY_LIST_CONTENT = "list_content"
        private const val KEY_SELECTED_TEXT = "selected_text"

        /**
         * The values go into the arguments bundle rather than fields, so a fragment rebuilt by the
         * framework keeps the same title, list and preselection.
         */
        fun create(
            title: String,
            list: ArrayList<String>,
            selectedText: String,
        ) = SingleChoiceBottomDialogFragment().apply {
            val bundle = Bundle()
            bundle.putString(KEY_TITLE, title)
            bundle.putStringArrayList(KEY_LIST_CONTENT, list)
            bundle.putString(KEY_SELECTED_TEXT, selectedText)
            arguments = bundle
        }
    }

    private lateinit var mBinding: FragmentSingleChoiceBinding

    private var title: String? = null

    private var listContent: List<String>? = null

    private var selectedText: String? = null

    /**
     * The listener lives only in this field, not in the arguments, so a rebuilt instance has none
     * until setOnConfirmListener is called again; the null-safe call then only dismisses.
     */
    private var confirmListener: OnConfirmListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // readArguments runs here so the fields are filled before setupViews reads them in
        // onViewCreated.
        setStyle(STYLE_NORMAL, ResourceIds.TransparentBottomSheetDialogStyle)
        readArguments()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        mBinding = FragmentSingleChoiceBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onStart() {
        super.onStart()
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            // A downward drag from the expanded sheet goes straight to hidden instead of stopping
            // at the collapsed height.
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun setupViews() {
        mBinding.tvTitle.text = title

        mBinding.ivClose.setOnClickListener { dismiss() }

        val adapter = ChoiceAdapter(
            listContent,
            findSelectedIndex(listContent, selectedText),
        )
        // Selecting a row confirms at once; the sheet has no separate confirm step.
        adapter.setOnCheckedChangeListener { item, _ ->
            confirmListener?.onConfirm(item)
            dismiss()
        }

        mBinding.recyclerview.adapter = adapter
    }

    fun setOnConfirmListener(listener: OnConfirmListener) {
        confirmListener = listener
    }

    /**
     * Returns the first index whose text equals selectedText, e.g. ["A","B","B"] with "B" gives 1.
     * A null list or no match gives -1, which the adapter receives as its checked position.
     */
    private fun findSelectedIndex(listContent: List<String>?, selectedText: String?): Int {
        listContent?.forEachIndexed { index, s ->
            if (s == selectedText) {
                return index
            }
        }
        return -1
    }

    private fun readArguments() {
        // Without arguments the fields stay null, so the title is empty and the adapter gets a
        // null list.
        val arguments = arguments ?: return
        title = arguments.getString(KEY_TITLE)
        listContent = arguments.getStringArrayList(KEY_LIST_CONTENT)
        selectedText = arguments.getString(KEY_SELECTED_TEXT)
    }

    private class ChoiceAdapter(
        list: List<String>?,
        checkedPosition: Int,
    ) : SingleChoiceAdapter<String>(LayoutRes2.item_bottom_dialog_single_choice, list, checkedPosition) {

        override fun convert(viewHolder: BaseViewHolder, item: CheckedItem<String>?) {
            val button = viewHolder.getView<RadioButton>(ViewIds.compound_button)
            button.text = item?.model
            // A null item shows no text and an unchecked button.
            button.isChecked = item?.isCurrentChecked ?: false
        }

        override fun getCheckBox(holder: BaseViewHolder): CompoundButton? {
            return holder?.getView(ViewIds.compound_button)
        }
    }

    fun interface OnConfirmListener {

        fun onConfirm(selectedText: String)
    }
}
