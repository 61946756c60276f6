/*
 * A bottom sheet that lets the user tick several strings from a list and hands the ticked ones
 * back to a listener. newInstance puts the title, the options, the preselected options and the NA
 * flag into the arguments. onCreate reads them back before onViewCreated builds the rows, so
 * setupViews always sees the parsed values. Ticking the "NA" row unticks and disables every other
 * row, and unticking it enables them again. Confirm passes the adapter's checked list and its
 * exclusive flag to the listener set through setOnConfirmListener, then dismisses.
 */
package com.dalveren.spx.kyc.basicinfo.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dalveren.sc.common.bean.CheckedItem
import com.dalveren.sc.common.widget.adapter.MultiChoiceAdapter
import com.dalveren.sc.logger.api.Logger
import com.dalveren.spx.kyc.LayoutRes2
import com.dalveren.spx.kyc.ResourceIds
import com.dalveren.spx.kyc.ViewIds
import com.dalveren.spx.kyc.databinding.FragmentMultipleChoiceBinding

class CnhObservationChoiceBottomDialogFragment : BottomSheetDialogFragment() {

    private lateinit var mBinding: FragmentMultipleChoiceBinding
    private lateinit var adapter: ChoiceAdapter
    private var title: String? = null
    /**
     * Both lists stay null until readArguments runs, and if either one is missing the sheet shows
     * no rows.
     */
    private var listContent: List<String>? = null
    private var selectedListContent: List<String>? = null
    private var confirmListener: OnConfirmListener? = null
    /**
     * When true, rows start disabled unless they are preselected, and the adapter starts in
     * exclusive mode.
     */
    private var naChoice = false
    companion object Factory {
        fun newInstance(
            title: String,
            list: ArrayList<String>,
            selectedText: ArrayList<String>,
            isNaChoice: Boolean
        ): CnhObservationChoiceBottomDialogFragment {
            // These keys must match the ones read in readArguments, or the fields keep their
            // defaults.
            val args = Bundle()
            args.putString("title", title)
            args.putStringArrayList("list_content", list)
            args.putStringArrayList("selected_list_content", selectedText)
            args.putBoolean("is_na_choice", isNaChoice)
            val fragment = CnhObservationChoiceBottomDialogFragment()
            fragment.arguments = args
            return fragment
        }

        private fun onConfirmClick(
            fragment: CnhObservationChoiceBottomDialogFragment,
            @Suppress("UNUSED_PARAMETER") view: View
        ) {
            Logger.log("CnhObservationChoice", "checkedItemList:${fragment.adapter.checkedItemList}")
            // If no listener was set, nothing is delivered but the sheet still dismisses.
            fragment.confirmListener?.onConfirm(fragment.adapter.checkedItemList, fragment.adapter.exclusive)
            fragment.dismiss()
        }

        private fun onCancelClick(
            fragment: CnhObservationChoiceBottomDialogFragment,
            @Suppress("UNUSED_PARAMETER") view: View
        ) {
            fragment.dismiss()
        }

        // Checking "NA" locks and clears the other options; unchecking it re-enables them
        private fun onMultiCheckedChanged(
            fragment: CnhObservationChoiceBottomDialogFragment,
            text: String?,
            position: Int,
            checked: Boolean
        ) {
            // The match is exact and case-sensitive, and only the row whose text is "NA" changes
            // the other rows.
            if ("NA" != text) return
            if (checked) {
                fragment.adapter.uncheckOthers(position)
            } else {
                fragment.adapter.enableAll()
            }
        }
    }
    private fun setupViews() {
        mBinding.titleText.text = title
        mBinding.closeIcon.setOnClickListener { onCancelClick(this, it) }
        val items = listContent
        val selected = selectedListContent

        // For example, items ["A","NA","B"] with selected ["NA"] and naChoice true give A
        // disabled, NA enabled and checked, and B disabled.
        val items1 = if (items != null && selected != null) {
            buildItems(items, selected, naChoice)
        } else {
            emptyList<ChoiceItem>()
        }
        mBinding.confirmButton.setOnClickListener { onConfirmClick(this, it) }
        adapter = ChoiceAdapter(items1).apply {
            // The starting exclusive value comes from the arguments, and the NA handler changes it
            // later through uncheckOthers or enableAll.
            exclusive = naChoice
            setOnMultiCheckedChangeListener { text, position, checked, _, _ ->
                onMultiCheckedChanged(this@CnhObservationChoiceBottomDialogFragment, text, position, checked)
            }
        }
        mBinding.recyclerView.adapter = adapter
    }

    private fun buildItems(
        items: List<String>,
        selected: List<String>,
        isNaChoice: Boolean
    ): List<ChoiceItem> {
        val result = ArrayList<ChoiceItem>()
        items.forEach { text ->
            val item = ChoiceItem(text, selected.contains(text))
            // With isNaChoice false every row is enabled. With it true, only rows reported as
            // default-checked stay enabled.
            item.enabled = !isNaChoice || item.isDefaultChecked()
            result.add(item)
        }
        return result
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to be called before the dialog is created, so it runs here in onCreate and
        // not in a later callback.
        setStyle(STYLE_NORMAL, ResourceIds.TransparentBottomSheetDialogStyle)
        readArguments()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without a parent, and the dialog window supplies the container.
        mBinding = FragmentMultipleChoiceBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    fun interface OnConfirmListener {
        fun onConfirm(checkedItemList: MutableList<String>, exclusive: Boolean)
    }

    fun setOnConfirmListener(listener: OnConfirmListener) {
        confirmListener = listener
    }

    inner class ChoiceItem(model: String, isChecked: Boolean) : CheckedItem<String>(model, isChecked) {
        var enabled = true
    }

    override fun onStart() {
        super.onStart()
        val bottomSheet = dialog as? BottomSheetDialog
        // The sheet opens fully expanded, and skipCollapsed makes a downward drag hide it instead
        // of stopping at a collapsed height.
        bottomSheet?.behavior?.apply {
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    class ChoiceAdapter(checkedItemList: List<ChoiceItem>) :
        MultiChoiceAdapter<String>(LayoutRes2.item_bottom_dialog_multiple_choice, checkedItemList) {

        /**
         * Readable everywhere but set only within the module. It records whether the NA row has
         * locked out the others.
         */
        var exclusive: Boolean = false
            internal set

        override fun getCheckBox(holder: BaseViewHolder): CompoundButton? {
            return holder?.getView<CheckBox>(ViewIds.checkbox)
        }

        @SuppressLint("NotifyDataSetChanged")
        fun uncheckOthers(selectedPos: Int) {
            // Every ChoiceItem other than selectedPos is unchecked and disabled. Since any row may
            // change, the whole list is redrawn.
            data.forEachIndexed { index, item ->
                if (item is ChoiceItem && index != selectedPos) {
                    item.enabled = false
                    item.changeCurrentChecked(false)
                }
            }
            exclusive = true
            notifyDataSetChanged()
        }

        @SuppressLint("NotifyDataSetChanged")
        fun enableAll() {
            // Only the enabled flags are restored, and rows cleared by uncheckOthers stay
            // unchecked.
            data.forEach { item ->
                (item as? ChoiceItem)?.enabled = true
            }
            exclusive = false
            notifyDataSetChanged()
        }

        override fun convert(viewHolder: BaseViewHolder, item: CheckedItem<String>?) {
            // Rows without a checkbox or whose item is not a ChoiceItem are left unbound.
            val checkbox = viewHolder.getView<CheckBox>(ViewIds.checkbox) ?: return
            val choiceItem = item as? ChoiceItem ?: return
            checkbox.text = choiceItem.model
            checkbox.isChecked = choiceItem.isCurrentChecked
            // Disabling the checkbox keeps the user from ticking other options while NA is
            // checked.
            checkbox.isEnabled = choiceItem.enabled
        }
    }

    private fun readArguments() {
        // With no arguments the fields keep their defaults: a null title, no rows and naChoice
        // false.
        arguments?.run {
            title = getString("title")
            listContent = getStringArrayList("list_content")
            selectedListContent = getStringArrayList("selected_list_content")
            naChoice = getBoolean("is_na_choice", false)
        }
    }
}
