/*
 * Shows the smart-sort list of delivery groups, backed by a SmartSequenceViewModel shared at
 * activity scope. onViewCreated builds the adapter and RecyclerView, starts observing, then
 * requests the first load, so every later group emission replaces the adapter data, stops the
 * refresh spinner and redraws the sticky header. Users can flip groups open or shut, long-press
 * headers or children to drag them, and pull to refresh. Loading state drives a lazily created
 * dialog that stays hidden during a pull-to-refresh. A phone-selection receiver supplied by the
 * adapter lives from view creation to onDestroyView, and EventBus events either mark a shipment
 * contacted or reload the cards.
 */
package com.dalveren.spx.delivery.sort

import android.app.Dialog
import android.content.Context
import android.content.BroadcastReceiver
import android.content.IntentFilter
import io.reactivex.disposables.Disposable
import android.os.Bundle
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dalveren.sc.common.bean.CheckedItem
import com.dalveren.sc.common.bean.event.BaseEvent
import com.dalveren.spx.base.bean.delivery.ExpressDisplayEntity
import com.dalveren.spx.base.bean.delivery.SearchDisplayEntity
import com.dalveren.spx.base.contract.SearchViewUpdates
import com.dalveren.spx.base.event.TabUpdateEvent
import com.dalveren.spx.base.event.TitleVisibleEvent
import com.dalveren.spx.base.ui.fragment.BaseViewBindingFragment
import com.dalveren.spx.base.utils.ToastUtils
import com.dalveren.spx.delivery.ColorRes2
import com.dalveren.spx.delivery.DeliveryStringIds
import com.dalveren.spx.delivery.DrawableRes2
import com.dalveren.spx.delivery.LayoutIds
import com.dalveren.spx.delivery.StyleIds
import com.dalveren.spx.delivery.ViewIds
import com.dalveren.spx.delivery.bean.grouping.GroupingOrderDisplayEntity
import com.dalveren.spx.delivery.bean.grouping.TodoGroupingSequenceBean
import com.dalveren.spx.delivery.contract.GroupingListView
import com.dalveren.spx.delivery.contract.GroupingViewHelper
import com.dalveren.spx.delivery.databinding.FragmentSmartSequenceListBinding
import com.dalveren.spx.delivery.helper.RecyclerItemDragHelper
import com.dalveren.spx.delivery.sort.group.GroupEditPresenter
import com.dalveren.spx.delivery.widget.FixLinearLayoutManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 智能排序：分组列表页。
 *
 * 特性：
 * - 支持下拉刷新与分组吸顶；
 * - 支持分组展开/收起与长按拖动排序。
 */
class SmartSequenceFragment : BaseViewBindingFragment<FragmentSmartSequenceListBinding>(), GroupingListView,
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * Scoped to the host activity, so other fragments of that activity see the same group list and
     * loading state.
     */
    private val viewModel by activityViewModels<SmartSequenceViewModel>()

    override fun addDisposable(unsubscribe: Disposable) {
        super.addDisposable(unsubscribe)
    }
    private lateinit var adapter: SmartSequenceAdapter
    private lateinit var dragHelper: RecyclerItemDragHelper
    private var receiver: BroadcastReceiver? = null
    private var loadingDialog: Dialog? = null

    override fun onVisible() {
        super.onVisible()
        // 可见后延迟 300ms 再同步分组数据
        lifecycleScope.launch {
            // Runs in lifecycleScope, so the job is cancelled if the fragment is destroyed during
            // the delay; each onVisible starts its own job, so quick visibility changes can queue
            // several syncs.
            delay(300)
            viewModel.syncGroupListFromCache()
        }
    }

    override fun setLoadingVisible2(loading: Boolean) {
        val activity = getActivity() ?: return
        // Skips dialog work once the activity is finishing.
        if (!activity.isFinishing) {
            val dlg = loadingDialog
            if (loading) {
                // The dialog is created once and reused; the user can dismiss it with back but not
                // by tapping outside it.
                if (dlg == null) {
                    val newDialog = Dialog(activity, StyleIds.LoadingDialog)
                    newDialog.setContentView(LayoutInflater.from(activity).inflate(LayoutIds.dialogview, null))
                    newDialog.setCanceledOnTouchOutside(false)
                    newDialog.setCancelable(true)
                    newDialog.show()
                    loadingDialog = newDialog
                }
                val current = loadingDialog
                // A freshly created dialog is already showing, so this branch only re-shows a
                // reused dialog that was dismissed earlier, for example by back.
                if ((current == null || !current.isShowing) && loadingDialog != null) {
                    loadingDialog?.show()
                }
            } else if (dlg != null && dlg.isShowing) {
                loadingDialog?.dismiss()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        GroupEditPresenter(requireActivity())
        // The adapter receives the ViewModel directly, so the adapter can act on it without going
        // through this fragment.
        adapter = SmartSequenceAdapter(requireActivity(), viewModel)
        initRecyclerView()
        observeViewModel()
        viewModel.loadGroupList()
    }

    private fun vibrate2() {
        val vibrator = requireActivity().getSystemService("vibrator") as Vibrator
        vibrator.vibrate(40L)
    }

    private fun initRecyclerView() {
        val rv: RecyclerView = binding.recyclerView
        rv.layoutManager = FixLinearLayoutManager(activity)
        rv.adapter = adapter
        // With no item animator, updateGroups and group flips redraw rows without change
        // animations.
        rv.itemAnimator = null

        // The drag helper takes the swipe layout as well as the list, and the same helper is
        // passed to the sticky header.
        dragHelper = RecyclerItemDragHelper(binding.recyclerView, binding.swipeRefreshLayout)
        val stickyView: View? = findView(ViewIds.group_sticky_layout)
        binding.stickyHeader.attach(
            dragHelper,
            binding.recyclerView,
            stickyView,
        )

        binding.swipeRefreshLayout.apply {
            setSize(SwipeRefreshLayout.LARGE)
            setColorSchemeResources(ColorRes2.colorPrimary, ColorRes2.colorAccent, ColorRes2.colorPrimaryDark)
            // Pull-to-refresh only triggers when the RecyclerView cannot scroll further up.
            setScrollUpChild(binding.recyclerView)
            isEnabled = true
            isRefreshing = false
            setOnRefreshListener(this@SmartSequenceFragment)
            val offset = progressViewEndOffset
            if (offset != 0) {
                setProgressViewOffset(false, progressViewStartOffset, progressViewEndOffset)
            }
        }

        // A plain header tap toggles that group between expanded and collapsed.
        adapter.setOnHeaderClickListener { _, _, groupPosition: Int ->
            adapter.applyGroupAction(groupPosition, SmartSequenceAdapter.GroupAction.FLIP)
        }
        adapter.setOnChildLongClickListener {
                _,
                holder,
                _,
                _,
            ->
            if (holder.itemViewType != 102) {
                vibrate2()
                dragHelper.startDrag(holder, false)
            }
            true
        }
        adapter.setOnHeaderLongClickListener {
                _,
                holder,
                groupPosition: Int,
            ->
            if (adapter.isGroupExpanded(groupPosition)) {
                adapter.applyGroupAction(groupPosition, SmartSequenceAdapter.GroupAction.COLLAPSE)
            }
            vibrate2()
            dragHelper.startDrag(holder, true)
            true
        }
        // 注册选择电话的广播
        receiver = adapter.getTodoCallPhoneReceiver()
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from reaching this receiver; the
        // registration is paired with the unregister in onDestroyView.
        requireActivity().registerReceiver(
            receiver,
            IntentFilter("com.dalveren.fms.choose.phone"),
            Context.RECEIVER_NOT_EXPORTED,
        )
    }

    private fun observeViewModel() {
        viewModel.getGroupList().observe(viewLifecycleOwner) {
            // Any group emission ends the pull-to-refresh spinner, whether the refresh or another
            // load produced it.
            binding.swipeRefreshLayout.isRefreshing = false
            val groups = it
            adapter.updateGroups(groups)
            binding.stickyHeader.refresh()
        }
        viewModel.getLoading().observe(viewLifecycleOwner) {
            // Hiding always passes through, but showing is suppressed while the spinner is active.
            // For example, loading=true during a pull-to-refresh shows no dialog, while
            // loading=false dismisses any dialog that is open.
            if (!it || !binding.swipeRefreshLayout.isRefreshing) {
                setLoadingVisible2(it)
            }
        }
        viewModel.getPendingCount().observe(viewLifecycleOwner) {
            // Only a positive count, while the fragment is visible, produces the toast; the count
            // is formatted into the hint string.
            if (it > 0 && isVisible) {
                ToastUtils.showIconToast(
                    DrawableRes2.ic_loading_notice,
                    getString(DeliveryStringIds.smart_sort_fail_count_hint, it),
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // 解注册广播，避免内存泄漏
        receiver?.let { context?.unregisterReceiver(it) }
        // Clearing the reference makes the next setLoadingVisible2(true) create a fresh dialog for
        // the new view.
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(entity: BaseEvent?) {
        super.onMessageEvent(entity)
        // For this event, the event title is passed to the adapter as the shipment id.
        if (entity is TitleVisibleEvent) {
            val shipmentId = entity.title
            adapter.markContacted(shipmentId, entity.isVisible)
        } else if (entity is TabUpdateEvent) {
            // A tab update reloads the cards through the same call that pull-to-refresh uses.
            viewModel.refreshCardByTodoList()
        }
    }

    /**
     * The view-contract methods from here on only forward their arguments, with this fragment, to
     * GroupingViewHelper or SearchViewUpdates and add no logic of their own.
     */
    override fun showTodoGroupings(items: List<TodoGroupingSequenceBean>) = GroupingViewHelper.clearGroupingList(this, items)
    override fun showGroupDetail(groupId: String, needPrePickCheck: Boolean, forcePreCheckTip: Boolean) =
        GroupingViewHelper.updateGroupingHeader(this, groupId, needPrePickCheck, forcePreCheckTip)
    override fun showCheckedOrders(fromExpressDetail: Boolean, imgUrl: String, currentPage: Int, status: Int,
        bundle: List<CheckedItem<GroupingOrderDisplayEntity>>, showEmailType: Boolean) =
        GroupingViewHelper.renderGroupingPage(this, fromExpressDetail, imgUrl, currentPage, status, bundle, showEmailType)
    override fun setSelectedTab(tabIndex: Int) = GroupingViewHelper.setTabIndex(this, tabIndex)
    override fun appendExpressList(mTodoIndex: Int, listScanFirst: List<ExpressDisplayEntity>, needHide: Boolean) =
        GroupingViewHelper.updateGroupingCount(this, mTodoIndex, listScanFirst, needHide)
    override fun updateCheckedItems(oldList: List<CheckedItem<GroupingOrderDisplayEntity>>, position: Int, sendEvent: Boolean) =
        GroupingViewHelper.notifyGroupingChanged(this, oldList, position, sendEvent)
    override fun showExpressDetailItem(orderScanSource: ExpressDisplayEntity) = GroupingViewHelper.showExpressDetail(this, orderScanSource)
    override fun showPendingGroupings(fastScanLiveData: List<TodoGroupingSequenceBean>) =
        GroupingViewHelper.showUnselectedOrders(this, fastScanLiveData)
    override fun updateGroupingStatus(moduleName: String, isPrePickFinish: Boolean) =
        GroupingViewHelper.showToast(this, moduleName, isPrePickFinish)
    override fun showRecommendGroups(result: List<TodoGroupingSequenceBean>) = GroupingViewHelper.showSelectedOrders(this, result)
    override fun showProgress(isReset: Boolean) = SearchViewUpdates.showEmpty(this, isReset)
    override fun hideProgress(isReset: Boolean) = SearchViewUpdates.showLoading(this, isReset)
    override fun showLoadError(isReset: Boolean) = SearchViewUpdates.hideLoading(this, isReset)
    override fun showSearchResults(isReset: Boolean, keyword: String, itemCount: Int, items: List<SearchDisplayEntity>) =
        SearchViewUpdates.showSearchPage(this, isReset, keyword, itemCount, items)

    override fun onRefresh() {
        // The spinner is set on by hand and cleared by the group-list observer when the refreshed
        // data arrives.
        binding.swipeRefreshLayout.isRefreshing = true
        viewModel.refreshCardByTodoList()
    }
}
