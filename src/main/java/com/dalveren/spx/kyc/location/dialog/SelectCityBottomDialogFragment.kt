/*
 * Shows a bottom-sheet dialog listing cities that the user can narrow with a search box and pick
 * from. After the view is created, the title is read from the arguments, the list and search box
 * are wired up, a city fetch is started on LocationViewModel, and the LiveData results and loading
 * flags are observed. Results flow from handleCityResult into CityAdapter.setCities, which builds,
 * sorts and keeps the full list that search filtering works from. Checking any city passes it to
 * the confirm listener and dismisses the dialog. Every method first calls PatchProxy.proxy and, if
 * that reports isSupported, returns its result instead of running the body.
 */
package com.dalveren.spx.kyc.location.dialog

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioButton
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dalveren.sc.common.bean.CheckedItem
import com.dalveren.sc.common.bean.Result
import com.dalveren.sc.common.widget.adapter.SingleChoiceAdapter
import com.dalveren.spx.kyc.LayoutRes
import com.dalveren.spx.kyc.ResourceIds
import com.dalveren.spx.kyc.ViewIds
import com.dalveren.spx.kyc.bean.CityInfo
import com.dalveren.spx.kyc.bean.GetCityParams
import com.dalveren.spx.kyc.bean.GetCityResp
import com.dalveren.spx.kyc.databinding.FragmentSearchSingleChoiceBinding
import com.dalveren.spx.kyc.location.LocationViewModel
import com.dalveren.spx.kyc.util.PathJoiner
import java.text.Collator
import java.util.Locale

class SelectCityBottomDialogFragment : BottomSheetDialogFragment() {
    /**
     * Holds the factory and the static event handlers; each handler takes the fragment as an
     * explicit parameter rather than using an instance receiver.
     */
    companion object FragmentFactory {
        /**
         * Used by the PatchProxy.proxy guards of the fragment and of its query listener; the
         * guards in CityAdapter read CityAdapter's own companion field instead.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        fun newInstance(title: String): SelectCityBottomDialogFragment {
            val result = PatchProxy.proxy(arrayOf<Any?>(title), this, changeQuickRedirect, false, 1959, arrayOf<Class<*>>(String::class.java), SelectCityBottomDialogFragment::class.java)
            if (result.isSupported) {
                return result.result as SelectCityBottomDialogFragment
            }
            // The title is written under the "title" key, which readArguments later reads back to
            // fill tvTitle.
            val args = Bundle().apply {
                putString("title", title)
            }
            return SelectCityBottomDialogFragment().apply {
                arguments = args
            }
        }

        private fun handleCityResult(fragment: SelectCityBottomDialogFragment, result: Result<GetCityResp>?) {
            if (PatchProxy.proxy(arrayOf<Any?>(fragment, result), null, changeQuickRedirect, true, 1979, arrayOf<Class<*>>(SelectCityBottomDialogFragment::class.java, Result::class.java), Void.TYPE).isSupported) {
                return
            }
            // Only a strict success with a non-null list replaces the shown cities; a failure, a
            // null result or a null list leaves the current list as it is.
            if (result?.isStrictSuccess() == true) {
                result.data?.list?.let {
                    fragment.searchResultAdapter.setCities(it)
                }
            }
        }

        private fun handleLoadingState(fragment: SelectCityBottomDialogFragment, loading: Boolean) {
            if (PatchProxy.proxy(arrayOf<Any?>(fragment, loading), null, changeQuickRedirect, true, 1980, arrayOf<Class<*>>(SelectCityBottomDialogFragment::class.java, Boolean::class.javaObjectType), Void.TYPE).isSupported) {
                return
            }
            // While loading is true, the progress bar is visible and the search box gets TYPE_NULL
            // so typing is blocked; when loading is false, the bar is removed from layout and
            // plain text input without suggestions comes back.
            fragment.mBinding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
            fragment.mBinding.searchView.inputType = if (loading) InputType.TYPE_NULL else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        }

        private fun onCloseClicked(fragment: SelectCityBottomDialogFragment, root: View) {
            if (PatchProxy.proxy(arrayOf<Any?>(fragment, root), null, changeQuickRedirect, true, 1977, arrayOf<Class<*>>(SelectCityBottomDialogFragment::class.java, View::class.java), Void.TYPE).isSupported) {
                return
            }
            fragment.dismiss()
        }

        private fun onCityItemChecked(fragment: SelectCityBottomDialogFragment, item: CityInfo, checked: Int) {
            if (PatchProxy.proxy(arrayOf<Any?>(fragment, item, java.lang.Integer.valueOf(checked)), null, changeQuickRedirect, true, 1978, arrayOf<Class<*>>(SelectCityBottomDialogFragment::class.java, CityInfo::class.java, java.lang.Integer.TYPE), Void.TYPE).isSupported) {
                return
            }
            // The listener is optional; when none has been set, checking a city only dismisses the
            // dialog.
            fragment.confirmListener?.onCityConfirmed(item)
            fragment.dismiss()
        }
    }

    /**
     * Assigned in onCreateView; the companion handlers read it, so they must not run before the
     * view exists.
     */
    private lateinit var mBinding: FragmentSearchSingleChoiceBinding
    private lateinit var searchResultAdapter: CityAdapter

    private var title: String? = null
    /**
     * Kept only in memory and not in the arguments bundle, so it has to be set with
     * setOnConfirmListener by whoever shows the dialog.
     */
    private var confirmListener: CityConfirmListener? = null

    /**
     * ViewModelProvider(this) scopes the view model to this fragment, so each dialog instance gets
     * its own LocationViewModel rather than sharing one with the host.
     */
    private val viewModelLazy: Lazy<LocationViewModel> = lazy {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1967, arrayOf<Class<*>>(), LocationViewModel::class.java)
        if (result.isSupported) {
            return@lazy result.result as LocationViewModel
        }
        ViewModelProvider(this).get(LocationViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 1969, arrayOf<Class<*>>(Bundle::class.java), Void.TYPE).isSupported) {
            return
        }
        super.onCreate(savedInstanceState)
        // setStyle must run here, before the dialog is built, so the transparent bottom-sheet
        // style takes effect.
        setStyle(STYLE_NORMAL, ResourceIds.TransparentBottomSheetDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val result = PatchProxy.proxy(arrayOf<Any?>(inflater, container, savedInstanceState), this, changeQuickRedirect, false, 1970, arrayOf<Class<*>>(LayoutInflater::class.java, ViewGroup::class.java, Bundle::class.java), View::class.java)
        if (result.isSupported) {
            return result.result as View
        }

        FragmentSearchSingleChoiceBinding.inflate(inflater).also {
            mBinding = it
        }
        return mBinding.root
    }

    override fun onStart() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1972, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        super.onStart()

        (dialog as? BottomSheetDialog)?.behavior?.apply {
            // Skipping the collapsed state and opening expanded shows the whole list at once, and
            // dragging down hides the sheet instead of stopping at a peek height.
            setSkipCollapsed(true)
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(view, savedInstanceState), this, changeQuickRedirect, false, 1971, arrayOf<Class<*>>(View::class.java, Bundle::class.java), Void.TYPE).isSupported) {
            return
        }
        super.onViewCreated(view, savedInstanceState)
        // Order matters: the title must be read before setupViews writes it into tvTitle, and
        // searchResultAdapter must be initialized before observers can deliver a city result to
        // handleCityResult.
        readArguments()
        setupViews()
        observeViewModel()
    }

    fun setOnConfirmListener(confirmListener: CityConfirmListener) {
        if (PatchProxy.proxy(arrayOf<Any?>(confirmListener), this, changeQuickRedirect, false, 1973, arrayOf<Class<*>>(CityConfirmListener::class.java), Void.TYPE).isSupported) {
            return
        }
        this.confirmListener = confirmListener
    }

    fun setupViews() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1975, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }

        mBinding.tvTitle.text = title

        mBinding.ivClose.setOnClickListener { view -> onCloseClicked(this, view) }

        // The adapter starts empty; the empty-view layout is shown until cities arrive, and again
        // whenever a search query matches nothing.
        searchResultAdapter = CityAdapter(ArrayList()).also {
            it.setOnCheckedChangeListener { item, checked ->
                onCityItemChecked(this@SelectCityBottomDialogFragment, item, checked)
            }
            it.bindToRecyclerView(mBinding.recyclerview)

            it.setEmptyView(LayoutRes.layout_empty_view, mBinding.recyclerview)
        }

        mBinding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false on submit leaves the SearchView's default submit handling in place,
            // since filtering already happens on each text change.
            override fun onQueryTextSubmit(query: String?): Boolean = false

            override fun onQueryTextChange(newText: String?): Boolean {
                val result = PatchProxy.proxy(arrayOf<Any?>(newText), this, changeQuickRedirect, false, 1966, arrayOf<Class<*>>(String::class.java), Boolean::class.java)
                if (result.isSupported) {
                    return result.result as Boolean
                }

                // A cleared box restores the full sorted list, and any other text filters it, so
                // the list follows every keystroke.
                if (!newText.isNullOrEmpty()) {
                    searchResultAdapter.filterByQuery(newText)
                } else {
                    searchResultAdapter.showAllItems()
                }
                return false
            }
        })

        // The fetch is started only after the adapter exists; its results come back through the
        // observers registered in observeViewModel.
        viewModel.fetchCities(GetCityParams(1, 99999))
    }

    fun observeViewModel() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1976, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }

        // Observing with viewLifecycleOwner removes both observers when the dialog's view is
        // destroyed.
        viewModel.getCityListResult().observe(viewLifecycleOwner) { result -> handleCityResult(this, result) }
        viewModel.getLoading().observe(viewLifecycleOwner) { loading -> handleLoadingState(this, loading) }
    }

    fun readArguments() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1974, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }

        // With no arguments bundle, title stays null and tvTitle is set to null text.
        arguments?.let {
            title = it.getString("title")
        }
    }

    /**
     * Each read goes through the PatchProxy guard and then the lazy delegate, so the
     * ViewModelProvider lookup happens only on the first access.
     */
    val viewModel: LocationViewModel
        get() {
            val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1968, arrayOf<Class<*>>(), LocationViewModel::class.java)
            if (result.isSupported) {
                return result.result as LocationViewModel
            }
            return viewModelLazy.value
        }

    /**
     * Receives the checked city; as a fun interface it can be passed as a lambda.
     */
    fun interface CityConfirmListener {
        fun onCityConfirmed(item: CityInfo)
    }

    /**
     * Keeps the full sorted city list in allItems and shows either all of it or a filtered copy of
     * it.
     */
    class CityAdapter(
        cities: List<CityInfo>,
    ) : SingleChoiceAdapter<CityInfo>(LayoutRes.item_bottom_dialog_single_choice, cities, -1) {
        override fun getCheckBox(helper: BaseViewHolder): CompoundButton? {
            val result = PatchProxy.proxy(arrayOf<Any?>(helper), this, changeQuickRedirect, false, 1961, arrayOf<Class<*>>(BaseViewHolder::class.java), CompoundButton::class.java)
            if (result.isSupported) {
                return result.result as CompoundButton?
            }
            // Returns the same compound_button view that convert fills, for SingleChoiceAdapter to
            // use as the item's check control.
            return helper?.getView(ViewIds.compound_button)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null

            fun compareByCombinedName(collator: Collator, o1: CityInfo?, o2: CityInfo?): Int {
                val result = PatchProxy.proxy(arrayOf<Any?>(collator, o1, o2), null, changeQuickRedirect, true, 1965, arrayOf<Class<*>>(Collator::class.java, CityInfo::class.java, CityInfo::class.java), Int::class.java)
                if (result.isSupported) {
                    return result.result as Int
                }
                // A null item or a null combinedName is compared as an empty string.
                return collator.compare(o1?.combinedName ?: "", o2?.combinedName ?: "")
            }
        }

        /**
         * The master list built by setCities; filtering always reads from it and never changes it.
         */
        private var allItems: List<CheckedItem<CityInfo>> = ArrayList()
        /**
         * Rebuilt on each filterByQuery call and handed to replaceData as the visible list.
         */
        private var filteredItems: MutableList<CheckedItem<CityInfo>> = ArrayList()

        override fun convert(helper: BaseViewHolder, item: CheckedItem<CityInfo>?) {
            if (PatchProxy.proxy(arrayOf<Any?>(helper, item), this, changeQuickRedirect, false, 1960, arrayOf<Class<*>>(BaseViewHolder::class.java, CheckedItem::class.java), Void.TYPE).isSupported) {
                return
            }
            helper.getView<RadioButton>(ViewIds.compound_button).also {
                // Items show the state-plus-city combinedName that setCities built, not the bare
                // name.
                it.text = item?.model?.combinedName
                it.isChecked = item?.isCurrentChecked == true
            }
        }

        fun showAllItems() {
            if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1963, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
                return
            }
            replaceData(allItems)
        }

        /** 大小写不敏感. */
        fun filterByQuery(originQuery: String) {
            if (PatchProxy.proxy(arrayOf<Any?>(originQuery), this, changeQuickRedirect, false, 1962, arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) {
                return
            }
            filteredItems.clear()
            // From the query listener this branch always has text, because an empty box calls
            // showAllItems instead.
            if (originQuery.isNotEmpty()) {
                val query = originQuery.lowercase(Locale.getDefault())
                for (item in allItems) {
                    // Matching compares against the lowercased city name, not combinedName, so
                    // state names are not searched; for example, "SÃO" becomes "são" and matches
                    // the name "São Paulo".
                    if (item.model?.name?.lowercase(Locale.getDefault())?.contains(query) == true) {
                        filteredItems.add(item)
                    }
                }
            } else {
                filteredItems.addAll(allItems)
            }
            replaceData(filteredItems)
        }

        fun setCities(cities: List<CityInfo?>) {
            if (PatchProxy.proxy(arrayOf<Any?>(cities), this, changeQuickRedirect, false, 1964, arrayOf<Class<*>>(List::class.java), Void.TYPE).isSupported) {
                return
            }
            val validCities = ArrayList<CityInfo?>()
            for (city in cities) {
                // The joined state and city name is trimmed and then becomes the display and sort
                // key.
                val combinedName = PathJoiner.instance.joinPaths(city?.stateName, city?.name)
                // Only cities with a non-blank display name are listed
                if (combinedName.trim().isNotEmpty()) {
                    city?.combinedName = combinedName.trim()
                    validCities.add(city)
                }
            }
            // Sorted by display name using Brazilian Portuguese collation
            val collator = Collator.getInstance(Locale("pt", "BR"))
            // The collator is created on each setCities call and shared by every comparison in
            // this sort.
            validCities.sortWith { o1, o2 -> compareByCombinedName(collator, o1, o2) }
            // A new check list replaces the old one on each fetch, so any check state from earlier
            // items is lost.
            allItems = CheckedItem.generateSingleOrNoneCheckedList<CityInfo>(validCities, -1)
            // filteredItems starts as a separate copy of allItems, so clearing it in filterByQuery
            // never empties the master list.
            filteredItems = ArrayList(allItems)
            replaceData(allItems)
        }
    }
}
