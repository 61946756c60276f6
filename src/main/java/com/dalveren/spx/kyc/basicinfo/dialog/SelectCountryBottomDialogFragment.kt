/*
 * Shows a bottom sheet where the user picks one country from a searchable radio list. newInstance
 * stores the title, the country list and the selected name in the arguments, and onCreate reads
 * them back. onViewCreated builds a CountryAdapter with the matching country pre-checked. Typing
 * filters that adapter, and checking any row passes the country to the ConfirmListener and closes
 * the sheet.
 */
package com.dalveren.spx.kyc.basicinfo.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioButton
import androidx.appcompat.widget.SearchView
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dalveren.sc.common.bean.CheckedItem
import com.dalveren.sc.common.widget.adapter.SingleChoiceAdapter
import com.dalveren.spx.kyc.LayoutRes2
import com.dalveren.spx.kyc.ResourceIds
import com.dalveren.spx.kyc.ViewIds
import com.dalveren.spx.kyc.bean.CountryInfo
import com.dalveren.spx.kyc.databinding.FragmentSearchSingleChoiceBinding
import java.util.Locale

class SelectCountryBottomDialogFragment : BottomSheetDialogFragment() {

    private lateinit var mBinding: FragmentSearchSingleChoiceBinding
    private var title: String? = null
    private var countries: List<CountryInfo>? = null
    private var selectedText: String? = null
    private var listener: ConfirmListener? = null

    private fun initView() {
        mBinding.tvTitle.text = title
        mBinding.ivClose.setOnClickListener {
            dismiss()
        }

        // The pre-checked position is -1 when no country name matches selectedText exactly, so the
        // list then opens with nothing checked.
        val adapter = CountryAdapter(
            countries,
            findSelectedIndex(countries, selectedText)
        )
        // Picking a row confirms at once; there is no separate confirm button. With no listener
        // set, a pick only dismisses the sheet.
        adapter.setOnCheckedChangeListener { item, _ ->
            listener?.onConfirm(item)
            dismiss()
        }
        adapter.bindToRecyclerView(mBinding.recyclerview)
        // This layout appears when a search leaves no matching rows, or when the argument list is
        // empty.
        adapter.setEmptyView(LayoutRes2.layout_empty_view, mBinding.recyclerview)

        mBinding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                // An empty query goes to showAllItems rather than filter, so the full list returns
                // when the search box is cleared.
                if (!newText.isNullOrEmpty()) {
                    adapter.filter(newText)
                } else {
                    adapter.showAllItems()
                }
                // Returning false leaves the SearchView's default handling of the event in place.
                return false
            }

            override fun onQueryTextSubmit(query: String?) = false
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is created, for it to apply to the
        // sheet.
        setStyle(STYLE_NORMAL, ResourceIds.TransparentBottomSheetDialogStyle)
        readArguments()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentSearchSingleChoiceBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        (dialog as? BottomSheetDialog)?.behavior?.run {
            // Skipping the collapsed state means the sheet opens at full height and a drag down
            // dismisses it instead of stopping halfway. This runs in onStart because the dialog
            // exists by then.
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    fun setOnConfirmListener(listener: ConfirmListener) {
        this.listener = listener
    }

    /** Returns the position of the country whose name equals [selectedText], or -1. */
    private fun findSelectedIndex(list: List<CountryInfo?>?, selectedText: String?): Int {
        if (list != null) {
            for (i in list.indices) {
                list[i]?.run {
                    // The match is exact and case-sensitive, and the first hit wins. For names
                    // ["France", "Spain"], "Spain" gives 1 and "spain" gives -1.
                    if (this.getCountryName()?.equals(selectedText) == true) {
                        return i
                    }
                }
            }
        }
        return -1
    }

    private fun readArguments() {
        arguments?.let {
            title = it.getString("title")
            // A missing or wrongly typed list falls back to an empty list. If there are no
            // arguments at all, every field stays null.
            countries = it.getSerializable("list_content") as? MutableList<CountryInfo> ?: ArrayList()
            selectedText = it.getString("selected_text")
        }
    }

    /**
     * As a fun interface, a listener can be passed as a lambda.
     */
    fun interface ConfirmListener {
        fun onConfirm(country: CountryInfo)
    }

    class CountryAdapter(list: List<CountryInfo?>?, currentSelectedPosition: Int) :
        SingleChoiceAdapter<CountryInfo>(
            LayoutRes2.item_bottom_dialog_single_choice,
            list,
            currentSelectedPosition
        ) {
        /**
         * These are the unfiltered wrapped items, kept so that showAllItems can restore them after
         * a search.
         */
        val checkedItems =
            CheckedItem.generateSingleOrNoneCheckedList(list, currentSelectedPosition)
        private val filteredItems = ArrayList(checkedItems)

        override fun convert(viewHolder: BaseViewHolder, item: CheckedItem<CountryInfo>?) {
            val checkedTextView = viewHolder.getView<RadioButton>(ViewIds.compound_button)
            checkedTextView.text = item?.model?.getCountryName()
            checkedTextView.isChecked = item?.isCurrentChecked == true
        }

        override fun getCheckBox(helper: BaseViewHolder): CompoundButton? {
            return helper?.getView(ViewIds.compound_button)
        }

        fun showAllItems() {
            replaceData(checkedItems)
        }

        @SuppressLint("NotifyDataSetChanged")
        fun filter(originQuery: String) {
            // The list is cleared first so that results from an earlier query do not pile up.
            filteredItems.clear()

            if (originQuery.isNotEmpty()) {
                val locale = Locale.getDefault()
                // Both sides are lowercased with the default locale, which makes this a
                // case-insensitive substring match. For example, "ger" keeps "Germany" and
                // "Niger".
                val query = originQuery.lowercase(locale)
                if (checkedItems != null) {
                    for (checkedItem in checkedItems) {
                        val countryName = checkedItem.model?.getCountryName()
                        if (countryName?.lowercase(locale)?.contains(query) == true) {
                            filteredItems.add(checkedItem)
                        }
                    }
                }
            } else {
                filteredItems.addAll(checkedItems!!)
            }

            replaceData(filteredItems)
        }
    }

    companion object {
        /**
         * Values go into the arguments Bundle so they survive fragment recreation. The list is an
         * ArrayList so it can be stored as Serializable.
         */
        fun newInstance(
            title: String,
            list: ArrayList<CountryInfo>,
            selectedText: String
        ) = SelectCountryBottomDialogFragment().apply {
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putSerializable("list_content", list)
            bundle.putString("selected_text", selectedText)
            this.arguments = bundle
        }
    }
}
