/*
 * Shows delivery orders as collapsible, draggable groups, binding each group header, sticky header
 * and order row from a list of SmartSequenceGroupBean that updateGroups replaces wholesale. A
 * group's pending flag is its expanded state, and getChildCount, isGroupExpanded, the expand icon
 * and the backgrounds all read it. Drag callbacks turn flat adapter positions into group and child
 * indexes and pass them to SmartSequenceViewModel, which owns the reordering. A popup on each
 * header opens rename and delete dialogs or the move-orders-in screen, and each of these closes
 * the popup through the shared popupWindow field. Row content is drawn by one lazily built
 * NewExpressListAdapter.
 */
package com.dalveren.spx.delivery.sort

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dalveren.sc.common.util.ViewUtils
import com.dalveren.sc.common.widget.listener.SimpleTextWatcher
import com.dalveren.spx.base.bean.delivery.DeliveryUniqueInfo
import com.dalveren.spx.base.event.ExpressNumsEntity
import com.dalveren.spx.base.ui.adapter.GroupedRecyclerViewAdapter
import com.dalveren.spx.base.ui.adapter.holder.BaseDragViewHolder
import com.dalveren.spx.base.utils.ToastUtils
import com.dalveren.spx.base.widget.ShadowDrawable
import com.dalveren.spx.delivery.R
import com.dalveren.spx.delivery.sort.bean.SmartSequenceGroupBean
import com.dalveren.spx.delivery.sort.group.GroupSortCallback
import com.dalveren.spx.delivery.ui.activity.GroupDetailListActivity
import com.dalveren.spx.delivery.ui.adapter.NewExpressListAdapter
import com.dalveren.spx.delivery.widget.StickyHeaderLayout
import com.dalveren.spx.ui.widget.PdaTextView
import com.dalveren.spx.ui.widget.dialog.FluentDialog
import com.dalveren.spx.ui.widget.dialog.InputDialog
import com.dalveren.userguide.UserGuide
import com.dalveren.userguide.bubble.BubbleOffset
import com.dalveren.userguide.model.BubbleConfig
import org.greenrobot.eventbus.EventBus

@SuppressLint("StringFormatInvalid")
class SmartSequenceAdapter(
    private val activity: Activity,
    private val viewModel: SmartSequenceViewModel,
) : GroupedRecyclerViewAdapter(activity), GroupSortCallback {

    /**
     * Backing list read by every bind and count method; only updateGroups replaces its contents,
     * while other methods change the beans in place.
     */
    private val groups = mutableListOf<SmartSequenceGroupBean>()
    /**
     * Built on the first child bind or receiver request and then reused for every order row, so
     * the recommend type and order-info settings apply once.
     */
    private val expressListAdapterLazy = lazy {
        NewExpressListAdapter(0, activity).apply {
            setRecommendType(2)
            setHideOrderInfo(false)
        }
    }
    private var stickyHeader: StickyHeaderLayout? = null
    /**
     * Holds the most recent group popup so the rename, delete and move-in actions can close it;
     * each new popup replaces the previous reference.
     */
    private var popupWindow: PopupWindow? = null

    fun updateGroups(list: List<SmartSequenceGroupBean>) {
        groups.clear()
        groups.addAll(list)
        refreshAllData()
        if (SmartSortManager.isOfflineModeEnabled()) {
            val entity = ExpressNumsEntity()
            entity.todoNums = SmartSortManager.totalOrderCount.toString()
            EventBus.getDefault().post(entity)
        }
    }

    override fun getHeaderType(): Int = 0

    /**
     * An empty group's child slot gets type 5 in place of the base type 3, so getLayoutId inflates
     * the no-order placeholder for it.
     */
    override fun getItemViewType(position: Int): Int {
        val type = super.getItemViewType(position)
        if (type == 3) {
            val groupIndex = getGroupPositionForPosition(position)
            val group = groups.getOrNull(groupIndex)
            if (group?.cardInfoList?.isEmpty() == true) {
                return 5
            }
        }
        return type
    }

    override fun getLayoutId(viewType: Int): Int {
        return if (viewType == 5) {
            R.layout.delivery_grouping_no_order_view
        } else {
            super.getLayoutId(viewType)
        }
    }

    /**
     * Returns early when either view is missing or the group index is out of range. The title uses
     * a 1-based index, so group 0 shows as item 1.
     */
    override fun bindStickyHeader(parent: FrameLayout?, header: View?, groupIndex: Int) {
        if (parent == null || header == null) {
            return
        }
        val group = groups.getOrNull(groupIndex) ?: return
        // Keeps only the first StickyHeaderLayout parent seen; later calls do not replace it.
        if (stickyHeader == null && parent is StickyHeaderLayout) {
            stickyHeader = parent
        }
        header.findViewById<TextView>(R.id.tv_sticky_group_title)!!
            .text = mContext.getString(
                R.string.indexed_name,
                groupIndex + 1,
                group.getDisplayGroupName(),
            )
        val editView = header.findViewById<View>(R.id.iv_sticky_group_edit)!!
        editView.setOnClickListener {
            showGroupPopup(group, editView, true)
        }
    }

    /**
     * Binds title, order count, icons and background for one group header and stores the group as
     * its drag data.
     */
    override fun bindGroupHeader(holder: BaseDragViewHolder, groupIndex: Int) {
        val group = groups.getOrNull(groupIndex) ?: return
        val displayTitle = mContext.getString(
            R.string.indexed_name,
            groupIndex + 1,
            group.getDisplayGroupName(),
        )
        holder.setText(R.id.tv_group_name, displayTitle)
        val orderCount = group.getCardCount()
        val orderText = mContext.resources.getQuantityString(
            R.plurals.ss_order_count,
            orderCount,
            orderCount,
        )
        holder.setText(R.id.tv_group_order_quantity, orderText)
        // Default groups get the empty-group icon and the only visible recommend icon.
        val iconRes = if (group.defaultGroup) {
            R.drawable.ic_empty_group
        } else {
            R.drawable.ic_no_empty_group
        }
        holder.setImageResource(R.id.iv_group_icon, iconRes)
        holder.setImageResource(
            R.id.iv_expand_more,
            if (group.pending) {
                R.drawable.ic_group_expand_less
            } else {
                R.drawable.ic_group_expand_more
            },
        )
        // Expanded groups use a top-rounded background so the header joins the child rows below
        // it; collapsed groups use a fully rounded one. A selected group adds the stroke variant
        // in both cases.
        val headerBg = if (group.pending) {
            if (group.selected) {
                R.drawable.bg_white_top_radius_8_with_stroke_803274f7
            } else {
                R.drawable.bg_white_top_radius_8
            }
        } else {
            if (group.selected) {
                R.drawable.bg_white_rect_radius_8_with_stroke_803274f7
            } else {
                R.drawable.bg_white_rect_radius_8_without_stroke
            }
        }
        holder.getView<View>(R.id.group_header_layout).setBackgroundResource(headerBg)
        val editView = holder.getView<View>(R.id.iv_enter_group)
        editView.setOnClickListener {
            showGroupPopup(group, editView, false)
        }
        val recommendView = holder.getView<View>(R.id.iv_recommend_group)
        recommendView.visibility = if (group.defaultGroup) View.VISIBLE else View.GONE
        recommendView.setOnClickListener {
            showRecommendGuide(recommendView)
        }
        holder.setDragData(group)
        holder.itemView.visibility = group.getVisibility()
    }

    override fun bindGroupFooter(holder: BaseDragViewHolder, groupIndex: Int) = Unit

    /**
     * Draws one child row. An expanded group with no cards still has one child (see
     * getChildCount), and that row is the placeholder offering to move orders in.
     */
    override fun bindChildViewHolder(holder: BaseDragViewHolder?, groupIndex: Int, childIndex: Int) {
        if (holder == null) {
            return
        }
        val group = groups.getOrNull(groupIndex) ?: return
        if (group.getCardCount() <= 0) {
            val bgRes = when {
                group.selected -> R.drawable.bg_white_bottom_radius_8_with_stroke_803274f7
                else -> R.drawable.bg_white_bottom_radius_8
            }
            holder.getView<View>(R.id.group_no_order_layout).setBackgroundResource(bgRes)
            holder.getView<View>(R.id.tv_move_orders_in).setOnClickListener {
                moveOrdersIn(group)
            }
            return
        }
        // Tags the order with this group's name before the row is converted.
        val express = group.getOrderAt(childIndex) ?: return
        express.setReportGroupName(group.groupName)
        // Only the first row shows the top divider; every later row shows the inner divider.
        holder.setVisible(R.id.first_divider_line, childIndex == 0)
        holder.setVisible(R.id.divider_line, childIndex != 0)
        // With 3 cards, childIndex 2 is the last row and gets the bottom-rounded background that
        // closes the group's card; rows 0 and 1 get a plain or stroked rectangle.
        val isLastChild = childIndex == group.getCardCount() - 1
        val itemBg = when {
            isLastChild && group.selected -> R.drawable.bg_white_bottom_radius_8_with_stroke_803274f7
            isLastChild -> R.drawable.bg_white_bottom_radius_8
            group.selected -> R.drawable.bg_white_rect_with_stroke_803274f7
            else -> R.color.foreground_color
        }
        holder.getView<View>(R.id.ll_express_item).setBackgroundResource(itemBg)
        getExpressListAdapter().convert(holder, express)
        // A new floating view is inflated on every bind and is what the drag shows under the
        // finger; the address line is filled only when the receiver address is not empty.
        val dragView = LayoutInflater.from(mContext)
            .inflate(R.layout.delivery_grouping_drag_float_view, null)
        val receiverAddress: String = express.getReceiverAddress()
        if (receiverAddress.isNotEmpty()) {
            val floatAddressView = dragView.findViewById<TextView>(R.id.tv_float_address)!!
            floatAddressView.text = NewExpressListAdapter.assembleAddressInfo(
                mContext,
                floatAddressView,
                receiverAddress,
                ViewUtils.dp2px(mContext, 48F),
            )
        }
        holder.setDragData(express)
        holder.setDragView(dragView)
        holder.itemView.visibility = express.getVisibility()
    }

    /**
     * Flat positions are mapped to group indexes, so the view model swaps whole groups.
     */
    override fun onItemMoved(fromPosition: Int, toPosition: Int) {
        viewModel.swapGroups(
            getGroupPositionForPosition(fromPosition),
            getGroupPositionForPosition(toPosition),
        )
    }

    /**
     * Both child indexes are resolved against the group of fromPosition, so this path treats the
     * move as a swap inside one group.
     */
    override fun onRangeRemoved(fromPosition: Int, toPosition: Int) {
        val fromGroup = getGroupPositionForPosition(fromPosition)
        viewModel.swapOrderInGroup(
            groupIndex = fromGroup,
            order1Index = getChildPositionForPosition(fromGroup, fromPosition),
            order2Index = getChildPositionForPosition(fromGroup, toPosition),
        )
    }

    /**
     * Each end is resolved against its own group, so the order moves from one group and position
     * to another.
     */
    override fun onRangeInserted(fromPosition: Int, toPosition: Int) {
        val fromGroup = getGroupPositionForPosition(fromPosition)
        val toGroup = getGroupPositionForPosition(toPosition)
        viewModel.moveOrderAcrossGroup(
            group1Index = fromGroup,
            order1Index = getChildPositionForPosition(fromGroup, fromPosition),
            group2Index = toGroup,
            order2Index = getChildPositionForPosition(toGroup, toPosition),
        )
    }

    /**
     * Indexes the group list directly with the two given values. It always clears the old
     * selection and selects the new group only when the old item was not selected, then redraws
     * everything.
     */
    override fun onRangeChanged(fromPosition: Int, toPosition: Int, isOldItemSelected: Boolean) {
        val oldGroup = groups.getOrNull(fromPosition) ?: return
        val newGroup = groups.getOrNull(toPosition) ?: return
        oldGroup.selected = false
        newGroup.selected = !isOldItemSelected
        refreshAllData()
    }

    /**
     * Only positions whose view type is 1 can be selected.
     */
    override fun canSelect(position: Int): Boolean {
        return getItemViewType(position) == 1
    }

    override fun canDeselect(position: Int): Boolean {
        return isGroupExpanded(position)
    }

    /**
     * Collapsed groups have no children. Expanded groups have at least one, so 0 cards gives 1
     * placeholder row and 3 cards give 3 rows.
     */
    override fun getChildCount(groupIndex: Int): Int {
        val group = groups.getOrNull(groupIndex) ?: return 0
        return if (group.pending) {
            (group.getCardCount()).coerceAtLeast(1)
        } else {
            0
        }
    }

    override fun getGroupCount(): Int = groups.size

    override fun getItemLayoutId(): Int = R.layout.delivery_grouping_item_layout

    override fun getChildLayoutId(): Int = R.layout.delivery_grouping_child_layout

    override fun isHeaderEnabled(groupIndex: Int): Boolean = true

    override fun isGroupExpanded(groupIndex: Int): Boolean {
        return groups.getOrNull(groupIndex)?.pending == true
    }

    override fun isGroupPinned(groupIndex: Int): Boolean = false

    override fun getChildContentViewId(): Int = R.id.ll_express_item

    private fun getExpressListAdapter(): NewExpressListAdapter = expressListAdapterLazy.value

    /**
     * Works out the target state from the action: FLIP inverts the current pending flag. It does
     * nothing when the group is already in that state.
     */
    fun applyGroupAction(groupIndex: Int, action: GroupAction) {
        val group = groups.getOrNull(groupIndex) ?: return
        val targetExpanded = when (action) {
            GroupAction.COLLAPSE -> false
            GroupAction.EXPAND -> true
            GroupAction.FLIP -> !group.pending
        }
        if (group.pending == targetExpanded) {
            return
        }
        // pending is set before expandGroup or collapseGroup runs, so getChildCount and
        // isGroupExpanded already report the new state when it is called.
        group.pending = targetExpanded
        if (targetExpanded) {
            expandGroup(groupIndex)
        } else {
            collapseGroup(groupIndex)
        }
    }

    /**
     * Each call creates a new receiver from the shared row adapter.
     */
    fun getTodoCallPhoneReceiver(): BroadcastReceiver {
        return getExpressListAdapter().TodoCallPhoneReceiver()
    }

    fun markContacted(shipmentId: String, viaMessage: Boolean) {
        groups.forEach { group ->
            group.cardInfoList.filter { card ->
                card.todoId == shipmentId
            }.forEach { card ->
                val order = card.order as? DeliveryUniqueInfo ?: return@forEach
                if (viaMessage) {
                    order.setContactByMsg(true)
                } else {
                    order.setContactByPhone(true)
                }
            }
        }
    }

    /**
     * Rename and delete are hidden for the default group, so its popup offers only moving orders
     * in. The popup wraps its content and is focusable.
     */
    private fun showGroupPopup(
        group: SmartSequenceGroupBean,
        anchorView: View,
        isHeaderOperation: Boolean,
    ) {
        val popupView = LayoutInflater.from(mContext)
            .inflate(R.layout.delivery_grouping_popup_window, null)
        popupView.findViewById<View>(R.id.tv_rename)!!.apply {
            visibility = if (group.defaultGroup) View.GONE else View.VISIBLE
            setOnClickListener {
                showRenameDialog(group)
                SmartSequenceReporter.reportClick("recommend_sort", "rename")
            }
        }
        popupView.findViewById<View>(R.id.tv_delete)!!.apply {
            visibility = if (group.defaultGroup) View.GONE else View.VISIBLE
            setOnClickListener {
                showDeleteDialog(group)
                SmartSequenceReporter.reportClick("recommend_sort", "delete")
            }
        }
        popupView.findViewById<TextView>(R.id.tv_move_order_in)!!.setOnClickListener {
            moveOrdersIn(group)
        }
        ShadowDrawable.applyShadowBackground(
            popupView,
            ContextCompat.getColor(mContext, R.color.white),
            0,
            ContextCompat.getColor(mContext, R.color.pop_view_bg_shadow),
            mContext.resources.getDimensionPixelSize(R.dimen.common_space_4),
            0,
            0,
        )
        // From the sticky header the popup is raised by twice the anchor height, so a 40 px anchor
        // gives a y offset of -80; group headers use no offset.
        popupWindow = PopupWindow(popupView, -2, -2, true).also { window ->
            window.isOutsideTouchable = true
            window.showAsDropDown(
                anchorView,
                0,
                if (isHeaderOperation) {
                    -(2 * anchorView.height)
                } else {
                    0
                },
            )
        }
    }

    /**
     * Opens the rename dialog pre-filled with the current display name and closes the group popup.
     * Default groups cannot be renamed.
     */
    private fun showRenameDialog(group: SmartSequenceGroupBean) {
        if (group.defaultGroup) {
            return
        }
        InputDialog(mContext, R.layout.dialog_rename_sort_group).apply {
            setInputIds(R.id.edit_text1)
            val inputView = findViewById<EditText>(R.id.edit_text1)!!
            inputView.setText(group.getDisplayGroupName())
            val clearInputView = findViewById<View>(R.id.iv_clear_input)!!
            clearInputView.setOnClickListener {
                inputView.setText(null)
            }
            val errorInputTipTv = findViewById<TextView>(R.id.tv_input_hint)!!
            val confirmTv = findViewById<PdaTextView>(R.id.tv_confirm)!!
            // The watcher keeps the confirm color, clear button and error tip in step with the
            // text as it changes.
            inputView.addTextChangedListener(
                InputTextWatcher(
                    confirmTv,
                    this@SmartSequenceAdapter,
                    clearInputView,
                    errorInputTipTv,
                ),
            )
            // Blank or unchanged names return without closing the dialog. If another group already
            // has the name and the dialog is showing, the error tip appears. Names over 25
            // characters get a toast. Otherwise the dialog closes and only the renamed group's
            // header is redrawn, at the flat position of the index renameGroup returns.
            setConfirm(
                R.id.tv_confirm,
            ) { input ->
                val editName = input.getOrNull(0)
                // Blank input or the group's own name changes nothing
                if (editName.isNullOrBlank() || group.matchesName(editName)) {
                    return@setConfirm
                }
                val brotherGroup = groups.firstOrNull { it.matchesName(editName) }
                if (brotherGroup != null && isShowing) {
                    errorInputTipTv?.visibility = View.VISIBLE
                } else if (editName.length > 25) {
                    ToastUtils.showShortToast(R.string.text_grouping_create_folder_input_illeagal_tips)
                } else {
                    dismiss()
                    notifyItemChanged(
                        getGroupFlatPosition(
                            viewModel.renameGroup(
                                group = group,
                                newName = editName,
                            ),
                        ),
                    )
                }
            }
            bindDismissClick(R.id.tv_cancel, null)
            setCanceledOnTouchOutside(true)
            show()
        }
        // The popup closes right after the dialog is shown, whatever the user later does in the
        // dialog.
        popupWindow?.takeIf { it.isShowing }?.dismiss()
    }

    @SuppressLint("StringFormatInvalid")
    private fun showDeleteDialog(group: SmartSequenceGroupBean) {
        if (group.defaultGroup) {
            return
        }
        FluentDialog(mContext, R.layout.dialog_notify_normal_new).apply {
            setViewText(
                R.id.tv_title,
                mContext.getString(
                    R.string.delivery_group_delete_group_name,
                    group.getDisplayGroupName(),
                ),
            )
            setViewText(R.id.tv_cancel, mContext.getString(R.string.cancel))
            setViewText(R.id.tv_confirm, mContext.getString(R.string.confirm))
            bindDismissClick(R.id.tv_cancel, null)
            // The confirm button closes the dialog and then asks the view model to delete the
            // group.
            bindDismissClick(R.id.tv_confirm) {
                viewModel.deleteGroup(group)
            }
            // The default group's name is formatted into the message and then highlighted in the
            // title color.
            ViewUtils.highlightText(
                findViewById<TextView>(R.id.tv_message)!!,
                String.format(
                    mContext.getString(R.string.delivery_group_delete_message_title),
                    mContext.getString(R.string.delivery_default_group_name),
                ),
                mContext.getString(R.string.delivery_default_group_name),
                ContextCompat.getColor(mContext, R.color.notification_title_color),
                1,
            )
            setCanceledOnTouchOutside(false)
            show()
        }
        popupWindow?.takeIf { it.isShowing }?.dismiss()
    }

    /**
     * Shows a single black bubble with the default-group hint under the recommend icon. The
     * bubble's close icon is hidden and the bubble dismisses itself.
     */
    private fun showRecommendGuide(anchorView: View) {
        UserGuide.with(activity).apply {
            setKey("key_delivery_identification_group")
            addBubble(
                BubbleConfig.create().apply {
                    setLayout(R.layout.layout_simple_black_bubble, R.id.popup_bubble)
                    setCancelOnTouchOutside(false)
                    setAutoDismiss(true)
                    setOnBubbleViewListener { view, _ ->
                        view.findViewById<TextView>(R.id.tv_msg)!!.apply {
                            setText(R.string.default_group_hint)
                        }
                        view.findViewById<View>(R.id.iv_close)!!.visibility = View.GONE
                    }
                    setAnchor(
                        anchorView,
                        BubbleOffset(0, 1),
                        0,
                        8,
                    )
                },
            )
            setCancelable(true)
            show()
        }
    }

    /**
     * Flags the view model for refresh before starting the group detail screen for a result, then
     * closes the popup and reports the click.
     */
    private fun moveOrdersIn(group: SmartSequenceGroupBean) {
        viewModel.setNeedRefresh(true)
        GroupDetailListActivity.startForResult(
            activity,
            group.getDisplayGroupName(),
            group.groupId,
            false,
        )
        popupWindow?.takeIf { it.isShowing }?.dismiss()
        SmartSequenceReporter.reportClick("recommend_sort", "move_orders_in")
    }

    /**
     * Requested expanded state for applyGroupAction: FLIP inverts the current state.
     */
    enum class GroupAction {
        EXPAND,
        COLLAPSE,
        FLIP,
    }

    /**
     * Declared as a nested class, not an inner one, so it reaches the adapter's context through
     * the adapter passed in.
     */
    class InputTextWatcher(
        private val confirmView: PdaTextView,
        private val adapter: SmartSequenceAdapter,
        private val clearInputView: View,
        private val errorInputTipTv: TextView?,
    ) : SimpleTextWatcher {

        /**
         * Blank text, including spaces only, greys out confirm and hides the error tip. The clear
         * button shows for any non-empty text, so spaces alone show it while confirm stays grey.
         */
        override fun afterTextChanged(s: Editable?) {
            val confirmColorRes = if (s.isNullOrBlank()) {
                R.color.dialog_second_button_color
            } else {
                R.color.orange_light
            }
            confirmView.setTextColor(getContext(adapter).resources.getColor(confirmColorRes))
            clearInputView.visibility = if (s?.isNotEmpty() == true) View.VISIBLE else View.GONE
            if (s.isNullOrBlank()) {
                errorInputTipTv?.visibility = View.GONE
            }
        }
    }

    companion object {

        /**
         * Gives the nested watcher access to the adapter's context.
         */
        private fun getContext(adapter: SmartSequenceAdapter): Context = adapter.mContext
    }
}
