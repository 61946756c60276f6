package com.dalveren.spx.delivery.locker.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.tabs.TabLayoutMediator
import com.dalveren.sc.common.bean.Result
import com.dalveren.sc.logger.api.Logger
import com.dalveren.spx.base.bean.delivery.LockerDetailBean
import com.dalveren.spx.base.ui.activity.BaseViewBindingDetailLoadingActivity
import com.dalveren.spx.delivery.databinding.ActivityLockerGroupProcessBinding
import com.dalveren.spx.delivery.locker.adapter.LockerGroupProcessTabAdapter
import com.dalveren.spx.delivery.locker.adapter.LockerNumberInfoAdapter
import com.dalveren.spx.delivery.locker.data.LockerGroupTabInfo
import com.dalveren.spx.delivery.locker.data.LockerOrderNumInfo
import com.dalveren.spx.delivery.locker.viewmodel.LockerGroupProcessViewModel
import io.reactivex.Single

/**
 * Abstract base class for locker group process pages.
 *
 * Provides reusable functionality for:
 * - Loading locker detail data from ViewModel
 * - Setting up RecyclerView for order number info display
 * - Setting up ViewPager2 + TabLayout for group list
 * - Wiring the loading/refresh layout
 *
 * Subclasses only need to provide:
 * - [buildNumberInfos] to customize the order number info items
 * - [getTabItems] to define the tab list
 * - [setupFooter] and [setupToolbar] for page-specific views
 * - [getLogTag] for logging
 */
abstract class AbsLockerGroupProcessActivity : BaseViewBindingDetailLoadingActivity<LockerDetailBean,
    ActivityLockerGroupProcessBinding>() {

    protected val viewModel: LockerGroupProcessViewModel by viewModels()

    private val numberInfoAdapter = LockerNumberInfoAdapter()

    override fun onDataLoaded(data: LockerDetailBean) {
    }

    override fun requestData(): Single<Result<LockerDetailBean>> {
        return viewModel.fetchLockerDetailSingle()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the "locker_detail_info" extra is missing, the page shows an error and finishes
        // before any views are set up or observers are added.
        val lockerDetailBean = intent.getSerializableExtra("locker_detail_info") as LockerDetailBean?
        if (lockerDetailBean == null) {
            showInternalErrorAndFinish()
            return
        }
        setupViews()
        observeViewModel()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only hides the loading state. The new intent's extras are not read.
        dismissLoading()
    }

    // region Abstract methods

    abstract fun buildNumberInfos(data: LockerDetailBean): List<LockerOrderNumInfo>

    abstract fun getTabItems(): List<LockerGroupTabInfo>

    abstract fun setupFooter()

    abstract fun setupToolbar()

    abstract fun getLogTag(): String

    // endregion

    /**
     * Set up toolbar, order number list, tabs, footer and the loading layout.
     */
    fun setupViews() {
        // Column count, page limit and tab titles each call getTabItems separately, so it must
        // return the same list every time.
        setupToolbar()
        setupRecyclerView()
        setupTabs()
        setupFooter()
        initLoadingHelper(
            getBinding().swipeRefreshLayout,
            null,
            getBinding().swipeRefreshLayout
        )
    }

    /**
     * Initialize order number info RecyclerView.
     */
    open fun setupRecyclerView() {
        getBinding().lockerOrderNumList.run {
            // There is one grid column per tab. An empty tab list gives a span count of 0, which
            // GridLayoutManager rejects.
            layoutManager = GridLayoutManager(this@AbsLockerGroupProcessActivity, getTabItems().size)
            adapter = numberInfoAdapter
        }
    }

    /**
     * Initialize ViewPager2 + TabLayout for the group list.
     *
     * Uses [getTabItems] to determine tabs.
     */
    fun setupTabs() {
        val tabAdapter = LockerGroupProcessTabAdapter(this, getTabItems())
        getBinding().viewPager.run {
            adapter = tabAdapter
            // Keeps every tab page alive. An empty tab list gives a limit of 0, which ViewPager2
            // rejects.
            offscreenPageLimit = getTabItems().size
        }

        TabLayoutMediator(
            getBinding().tabLayout,
            getBinding().viewPager
        ) { tab, position ->
            tab.text = getTabItems()[position].title
        }.attach()
    }

    /**
     * Observe ViewModel LiveData for data updates and loading state.
     */
    open fun observeViewModel() {
        // Every emission rebuilds the number info list. Observers stop with this activity's
        // lifecycle.
        viewModel.getLockerDetailData().observe(this) { data ->
            updateOrderNumberInfo(data)
        }

        viewModel.getLoadingState().observe(this) { isLoading ->
            setLoadingVisible(isLoading)
        }
    }

    /**
     * Update order number info list from data.
     * Subclasses override [buildNumberInfos] to supply their own items.
     */
    fun updateOrderNumberInfo(data: LockerDetailBean) {
        val numberInfos: List<LockerOrderNumInfo> = buildNumberInfos(data)

        Logger.info(getLogTag(), "update order number info: $numberInfos")
        // Replaces the whole list each time rather than merging with the earlier items.
        numberInfoAdapter.setNewData(numberInfos)
    }
}
