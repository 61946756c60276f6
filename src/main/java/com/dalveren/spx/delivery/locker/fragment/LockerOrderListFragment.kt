/*
 * Shows one paged list of locker orders, whose kind is set by an integer page type supplied when
 * the fragment is created. newInstance stores the page type and divider flag in the arguments
 * bundle, and onCreate copies them into not-null delegates before initView builds the adapter.
 * Each page is fetched through the activity-scoped LockerGroupProcessViewModel, which also tells
 * the list when to reload.
 */
package com.dalveren.spx.delivery.locker.fragment

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import com.dalveren.sc.common.bean.PagingBean
import com.dalveren.sc.common.bean.Result
import com.dalveren.sc.common.helper.paging.PagingLoadHelper
import com.dalveren.sc.logger.api.Logger2
import com.dalveren.spx.base.ui.fragment.BaseViewBindingPagingFragment
import com.dalveren.spx.delivery.LayoutIds
import com.dalveren.spx.delivery.databinding.FragmentLockerOrderListBinding
import com.dalveren.spx.delivery.locker.adapter.LockerOrderInfoAdapter
import com.dalveren.spx.delivery.locker.data.LockerOrderInfo
import com.dalveren.spx.delivery.locker.viewmodel.LockerGroupProcessViewModel
import io.reactivex.Single
import kotlin.jvm.JvmStatic
import kotlin.properties.Delegates

class LockerOrderListFragment :
    BaseViewBindingPagingFragment<LockerOrderInfo, FragmentLockerOrderListBinding>() {

    /**
     * The delegates are kept as fields so onCreate can assign them through setValue while the
     * properties stay read-only; reading either property before onCreate throws
     * IllegalStateException.
     */
    private val pageTypeDelegate = Delegates.notNull<Int>()
    private val showDividerDelegate = Delegates.notNull<Boolean>()

    private val mPageType by pageTypeDelegate
    private val mShowDivider by showDividerDelegate

    lateinit var mAdapter: LockerOrderInfoAdapter
    /**
     * Scoped to the host activity, so the parent page and every list fragment in it share this one
     * view model instance.
     */
    private val viewModel by activityViewModels<LockerGroupProcessViewModel>()

    companion object {
        private const val TAG = "LockerOrderListFragment"
        private const val KEY_PAGE_TYPE = "key_locker_order_page_type"
        private const val KEY_SHOW_DIVIDER = "key_show_divider"

        @JvmStatic
        fun newInstance(pageType: Int, showDivider: Boolean): LockerOrderListFragment {
            return LockerOrderListFragment().apply {
                Bundle().also {
                    it.putInt(KEY_PAGE_TYPE, pageType)
                    it.putBoolean(KEY_SHOW_DIVIDER, showDivider)
                    this.arguments = it
                }
            }
        }
    }

    override fun initView() {
        super.initView()
        mAdapter = LockerOrderInfoAdapter(mShowDivider)
        initPagingHelper(binding.swipeRefresh, binding.orderList, mAdapter)
        // The parent page asks this list to reload
        viewModel.getFetchLoading().observe(this) {
            // Only a true emission triggers a reload; false values are ignored.
            if (it) {
                Logger2.info(TAG, "pending update or force refresh form parent page!")
                this.refreshPaging()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the page type falls back to 0 and the divider to false.
        pageTypeDelegate.setValue(
            this,
            this::mPageType,
            arguments?.getInt(KEY_PAGE_TYPE) ?: 0
        )
        showDividerDelegate.setValue(
            this,
            this::mShowDivider,
            arguments?.getBoolean(KEY_SHOW_DIVIDER) ?: false
        )
    }

    override fun loadPagingBean(
        page: Int,
        pageSize: Int,
        refresh: Boolean,
    ): Single<Result<PagingBean<LockerOrderInfo>>> {
        // The refresh flag is not passed on, so a request depends only on page, pageSize and
        // mPageType.
        return viewModel.fetchPageByType(page, pageSize, mPageType)
    }

    override fun configurePagingHelper(builder: PagingLoadHelper.Builder<LockerOrderInfo>) {
        builder.setLayoutResId(LayoutIds.layout_locker_empty_view)
        builder.setCheckEmpty(false)
    }
}
