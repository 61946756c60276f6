/*
 * Runs a one-to-one chat with a buyer: intent extras become a ChatInfo and a ChatRoomViewModel
 * whose LiveData streams drive the screen. Loading stays on until mChatReady (chat state READY or
 * ENDED) and mChatOrderReady (order list received) are both set; checkReadyAndFetchData then loads
 * messages, optional templates and order assigned times. Position 0 of the message list is the
 * newest item, and the scroll fields choose between auto-scrolling there and showing an unread tip
 * or back-to-bottom button. Send failures from ChatBadgeStore open a fallback contact dialog, and
 * photos come from camera or album after a permission request.
 */
package com.dalveren.spx.base.ui.activity.im

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.animation.RotateAnimation
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.hjq.permissions.XXPermissions
import com.dalveren.apm.core.activity.ActivityLifecycleManager
import com.dalveren.sc.cdiff_api.CDiff
import com.dalveren.sc.chat.BaseChatViewModel
import com.dalveren.sc.chat.badge.ChatBadgeStore
import com.dalveren.sc.chat.business.network.bff.models.ConvInfo
import com.dalveren.sc.chat.kit.ChatKit
import com.dalveren.sc.chat.message.ChatMessage
import com.dalveren.sc.chat.message.ChatTextMessage
import com.dalveren.sc.chat.ui.helper.ScrollType
import com.dalveren.sc.chat.ui.interfaces.LoadMoreFooter
import com.dalveren.sc.chat.ui.interfaces.DataChangedListener
import com.dalveren.sc.chat.ui.interfaces.ItemClickListener
import com.dalveren.sc.chat.ui.interfaces.ScrollListener
import com.dalveren.sc.common.base.utils.SCBaseLog
import com.dalveren.sc.common.bean.Result
import com.dalveren.sc.common.router.Router.navigation
import com.dalveren.sc.common.util.CameraUtils
import com.dalveren.spx.base.utils.KeyboardUtils
import com.dalveren.sc.common.widget.listener.SimpleTextWatcher
import com.dalveren.sc.logger.api.SCLogger
import com.dalveren.spx.base.R
import com.dalveren.spx.base.bean.chat.ChatInfo
import com.dalveren.spx.base.bean.config.MessageTemplateItem
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean
import com.dalveren.spx.base.bean.photo.ExtraPhotoInfoBean
import com.dalveren.spx.base.databinding.ActivityChatRoomBinding
import com.dalveren.spx.base.diff.IAppDiff
import com.dalveren.spx.base.event.KeyStringEvent
import com.dalveren.spx.base.feature.share.ShareHelper
import com.dalveren.spx.base.helper.click.ClickHelper
import com.dalveren.spx.base.helper.track.ChatTrack
import com.dalveren.spx.base.manager.ConfigManager
import com.dalveren.spx.base.model.config.MessageTemplateModel
import com.dalveren.spx.base.network.NetClient
import com.dalveren.spx.base.provider.IDeliveryProvider
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity
import com.dalveren.spx.base.ui.activity.PickAlbumImageActivity
import com.dalveren.spx.base.ui.activity.im.adapter.ChatTemplateAdapter
import com.dalveren.spx.base.ui.activity.im.view.ChatViewFactory
import com.dalveren.spx.base.ui.activity.im.view.LoadingFooterView
import com.dalveren.spx.base.ui.activity.viewmodel.ChatRoomViewModel
import com.dalveren.spx.base.ui.adapter.adapter.ChatOrderAdapter
import com.dalveren.spx.base.utils.ChatUtils
import com.dalveren.spx.base.utils.CollectionUtils
import com.dalveren.spx.base.utils.FileUtils
import com.dalveren.spx.base.utils.ToastUtils
import com.dalveren.spx.ui.widget.dialog.LayoutDialog
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.hjq.permissions.OnPermissionCallback
import com.dalveren.spx.base.StringResourceIds

/**
 * Receives the result of the camera-and-storage request: only when every permission is granted
 * does it open the album or the camera, chosen by isAlbum; a partial grant or a denial shows the
 * permission hint toast instead.
 */
class PermissionResultCallback(
    private val isAlbum: Boolean,
    private val activity: ChatRoomActivity
) : OnPermissionCallback {
    override fun onGranted(permissions: List<String>, all: Boolean) {
        if (all) {
            if (isAlbum) {
                activity.pickAlbumImage()
            } else {
                activity.takePhoto()
            }
        } else {
            ToastUtils.showShortToast(StringResourceIds.hint_permission)
        }
    }

    override fun onDenied(permissions: List<String>, never: Boolean) {
        ToastUtils.showShortToast(StringResourceIds.hint_permission)
    }
}

class ChatRoomActivity : BaseViewBindingActivity<ActivityChatRoomBinding>() {

    private var mChatInfo: ChatInfo? = null
    private var mViewModel: ChatRoomViewModel? = null
    /**
     * Set by a READY or ENDED chat state; together with mChatOrderReady it gates
     * checkReadyAndFetchData, and onDestroy reports stay time only when it is true.
     */
    private var mChatReady = false
    private var mChatEnd = false
    /**
     * Set once the order list stream emits, even with an empty or null list, so a buyer without
     * orders still unblocks loading.
     */
    private var mChatOrderReady = false
    private var mOrderId = ""
    private var mCanSelectTemplate = true
    private var mBuyerId: String? = null
    private var mBuyerName: String? = null
    private var mFromNavigation = false
    /**
     * Last load-more state from the view model; handleScrollType asks for older messages only
     * while it is FINISH_LOAD, so repeated top-scroll events during a load are ignored.
     */
    private var mLoadMoreState = BaseChatViewModel.ViewState.FINISH_LOAD
    private var mScrollType = ScrollType.SCROLL_TO_BOTTOM
    private var mIsSmoothScroll = false
    /**
     * Set after a back-to-bottom tap so scroll events from the smooth scroll do not bring the
     * back-to-bottom icon back; cleared when the list goes idle or the tip is hidden.
     */
    private var mIsLockScroll = false
    /**
     * True while the user is away from the newest message; it stops inserts and changes at
     * position 0 from pulling the list down, and sending or resending resets it.
     */
    private var mIsUserScrolled = false
    lateinit var mLoadingFooterView: LoadingFooterView
    lateinit var mTemplateAdapter: ChatTemplateAdapter
    lateinit var mOrderStatusAdapter: ChatOrderAdapter
    private var fallbackDialog: LayoutDialog? = null
    private var mEmotionIsShow = false
    private var mChatTemplateShow = false
    /**
     * Assigned only in takePhoto, so the camera result checks isInitialized before reading it.
     */
    private lateinit var mCaptureFile: File
    private var mChatOrderListHeaderIsShow = false
    /**
     * Null until the view model emits; fail counting, phone sharing, templates, contacting the
     * buyer and order reporting all read it, and some use only its first entry.
     */
    private var mChatOrderList: List<DeliveryOrderBean>? = null

    private val deliveryProvider: IDeliveryProvider = navigation(IDeliveryProvider::class.java)

    /**
     * Both counters hold a running failure count: mCurrentRequestFailCount is the latest value and
     * mLastRequestFailCount the value when the fallback last fired, so their difference is the
     * failures since then.
     */
    private var mLastRequestFailCount = 0
    private var mCurrentRequestFailCount = 0

    private val sendFailLimit = 3

    // 当前会话连续发送失败达到 sendFailLimit 次后，触发兜底联系方式弹窗
    private val sendFailBlock: (chatId: Long, failCount: Int) -> Unit = { chatId, failCount ->
        SCBaseLog.debug(
            "ChatRoomActivity",
            "send msg fail $chatId  sendFailcount  $failCount   current $mCurrentRequestFailCount last $mLastRequestFailCount chatId ${getChatId()}"
        )
        val noOrders = mChatOrderList?.isEmpty() ?: true
        val currentChatId = getChatId()
        if (currentChatId != null && chatId == currentChatId && !noOrders) {
            // Only failures in this conversation and while at least one order exists are counted.
            // Example: a stored count of 2 sets both counters to 2; three more failures take the
            // current count to 5, 5 - 2 = 3 reaches sendFailLimit, the fallback fires and the last
            // count becomes 5, so the next trigger is at 8.
            mCurrentRequestFailCount += 1
            if (mCurrentRequestFailCount - mLastRequestFailCount >= sendFailLimit) {
                SCBaseLog.debug("ChatRoomActivity", "send msg fail $mCurrentRequestFailCount $mLastRequestFailCount")
                mViewModel?.triggerFallback()
                mLastRequestFailCount = mCurrentRequestFailCount
            }
        }
    }

    /**
     * The more-panel icon turns from 0 to 45 degrees about its centre over 300 ms when the panel
     * opens, and back when it closes.
     */
    private val mOldZeroAngle = 0f
    private val mOldHundredAngle = 45f
    private val mPivotValue = 0.5f
    private val mAnimTime = 300L

    /**
     * Server time at onCreate; onDestroy reports the stay only when it is positive and the chat
     * became ready.
     */
    private var mEnterTime = 0L

    /**
     * Makes recordContactEventIfNeeded report order ids at most once per activity instance.
     */
    private var mSentSpeLog = false

    companion object Launcher {

        private const val KEY_BUYER_ID = "buyer_id"
        private const val KEY_BUYER_NAME = "buyer_name"
        private const val KEY_FROM_NAVIGATION = "key_from_navigation"
        private const val KEY_ORDER_ID = "chat_order_id"
        private const val KEY_CAN_SELECT_TEMPLATE = "can_select_template"

        /**
         * Tell the album picker result apart from the camera result in onActivityResult.
         */
        private const val REQUEST_CODE_DEFAULT_PICTURE = 100
        private const val REQUEST_CODE_MAKE_IMAGE = 101

        /**
         * 创建 Intent
         */
        fun createIntent(
            context: Context,
            buyerId: String,
            buyerName: String?,
            fromNavigation: Boolean,
            orderId: String,
            canSelectTemplate: Boolean = true
        ): Intent {
            val intent = Intent(context, ChatRoomActivity::class.java)
            intent.putExtra(KEY_BUYER_ID, buyerId)
            intent.putExtra(KEY_FROM_NAVIGATION, fromNavigation)
            intent.putExtra(KEY_ORDER_ID, orderId)
            // A null name is left out of the intent, so getStringExtra returns null and setTitle
            // leaves the title unchanged until the conversation info supplies a name.
            if (buyerName != null) {
                intent.putExtra(KEY_BUYER_NAME, buyerName)
            }
            intent.putExtra(KEY_CAN_SELECT_TEMPLATE, canSelectTemplate)
            return intent
        }

        /**
         * 打开页面
         */
        fun startAction(
            context: Context,
            buyerId: String,
            buyerName: String?,
            fromNavigation: Boolean,
            orderId: String,
            canSelectTemplate: Boolean = true
        ) {
            context.startActivity(
                createIntent(
                    context,
                    buyerId,
                    buyerName,
                    fromNavigation,
                    orderId,
                    canSelectTemplate
                )
            )
        }

        /**
         * Entry with only a buyer id: no name or order id, treated as opened from navigation,
         * templates allowed.
         */
        fun startAction(context: Context, buyerId: String) {
            startAction(context, buyerId, null, true, "")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleManager.createBegin(this)
        super.onCreate(savedInstanceState)
        // Taken before init so the reported stay covers setup and loading.
        mEnterTime = NetClient.getServerTime()
        init()
        ActivityLifecycleManager.createEnd(this)
    }

    override fun onRestart() {
        ActivityLifecycleManager.restartBegin(this)
        super.onRestart()
        ActivityLifecycleManager.restartEnd(this)
    }

    override fun onResume() {
        ActivityLifecycleManager.resumeBegin(this)
        super.onResume()
        ActivityLifecycleManager.resumeEnd(this)
    }

    override fun onStart() {
        ActivityLifecycleManager.startBegin(this)
        super.onStart()
        ActivityLifecycleManager.startEnd(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the registrations made in initSendFailCount and initListener.
        ChatBadgeStore.removeSendFailListener(sendFailBlock)
        EventBus.getDefault().unregister(this)
        KeyboardUtils.removeKeyboardListener(this.getWindow())
        if (mChatReady && mEnterTime > 0L) {
            mViewModel?.let {
                // The buyer id string is turned into a user id by ChatKit.toUserId, or 0 when
                // absent.
                ChatTrack.reportChatStay(
                    it.conversationId,
                    mBuyerId?.let { buyerId -> ChatKit.toUserId(buyerId) } ?: 0L,
                    mEnterTime,
                    mOrderId,
                    mChatOrderList
                )
            }
        }
    }

    /**
     * Delivered on the main thread; when the event value equals the first order's receiverId, the
     * view model is told the user messaged or called this buyer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: KeyStringEvent) {
        mChatOrderList?.let {
            if (event.value == it.getOrNull(0)?.receiverId) {
                mViewModel?.notifyChatSentMsgOrCall()
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Order matters: initIntentExtra creates the view model the observers need, initView creates
     * mLoadingFooterView and the adapters the handlers use, and initData runs last so the order
     * response reaches observers already in place.
     */
    fun init() {
        initIntentExtra()
        initView()
        observeViewModel()
        initListener()
        initData()
    }

    private fun observeOnly() {
        mViewModel?.error?.observe(this, Observer { exception -> onChatError(exception) })
        mViewModel?.errorMessage?.observe(this, Observer { text -> ToastUtils.showShortToast(text) })
        mViewModel?.convInfoLive?.observe(this, Observer { info -> onConvInfoChanged(info) })
    }

    private fun observeViewModel() {
        mViewModel?.messages?.observe(this, Observer { setNewMessages(it) })
        mViewModel?.viewState?.observe(this, Observer { onLoadMoreStateChanged(it) })
        mViewModel?.newMessage?.observe(this, Observer { onNewMessage(it) })
        mViewModel?.readOnly?.observe(this, Observer { })
        mViewModel?.chatState?.observe(this, Observer { onChatStateChanged(it) })
        mViewModel?.orderList?.observe(this, Observer { orders ->
            onOrderListChanged(
                orders
            )
        })
        // Any emission, whatever its value, hides the send bar and the loading indicator.
        mViewModel?.orderInfoError?.observe(this, Observer { isLoading -> onLoadingChanged(isLoading) })
        mViewModel?.showFailed?.observe(this, Observer { showFallback -> onFallbackChanged(showFallback) })
        mViewModel?.sendStatus?.observe(this, Observer { contactRecord ->
            onContactRecordChanged(
                contactRecord
            )
        })
        observeOnly()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onLoadingChanged(isLoading: Boolean?) {
        binding?.chatSendLayout?.visibility = View.GONE
        dismissLoading()
    }

    private fun onConvInfoChanged(it: ConvInfo) {
        val buyerName = it.buyerName
        // A blank name from the conversation info keeps the name already known.
        mBuyerName = if (buyerName.isBlank()) mBuyerName else buyerName
        setTitle()
    }

    private fun onNewMessage(msg: ChatMessage) {
        // At the bottom no tip is needed, because the list's insert callback scrolls to the new
        // message instead.
        if (mScrollType != ScrollType.SCROLL_TO_BOTTOM) {
            setUnreadMsgText(msg)
        }
    }

    private fun onLoadMoreStateChanged(it: BaseChatViewModel.ViewState) {
        mLoadMoreState = it
        SCBaseLog.debug("ChatRoomActivity", "loadMoreState $it")
        // Only the finished states hide the footer; a load still in progress leaves it visible.
        when (it) {
            BaseChatViewModel.ViewState.NO_MORE, BaseChatViewModel.ViewState.FINISH_LOAD ->
                mLoadingFooterView.setFooterVisibility(View.GONE)
            else -> return
        }
    }

    private fun onChatError(it: Exception) {
        SCBaseLog.warn(
            "ChatRoomActivity",
            "receive chatError: ${Log.getStackTraceString(it)} Thread ${Thread.currentThread()}"
        )
        ToastUtils.showShortToast(R.string.server_error)
        dismissLoading()
    }

    private fun onChatStateChanged(it: BaseChatViewModel.ChatState?) {
        // READ_ONLY only starts failure tracking and leaves the inputs as they are; READY enables
        // input and ENDED disables it, both marking the chat ready for checkReadyAndFetchData;
        // DELETED and INIT_FAILED close the screen.
        when (it) {
            BaseChatViewModel.ChatState.READ_ONLY -> {
                initSendFailCount()
            }
            BaseChatViewModel.ChatState.READY -> {
                binding?.chatInput?.isEnabled = true
                binding?.addChatFunctionIcon?.isEnabled = true
                binding?.chatTemplateIcon?.isEnabled = true
                binding?.chatSendIcon?.isEnabled = true
                binding?.chatSendLayout?.visibility = View.VISIBLE
                mChatReady = true
                checkReadyAndFetchData()
            }
            BaseChatViewModel.ChatState.ENDED -> {
                binding?.chatSendLayout?.visibility = View.GONE
                binding?.chatEndText?.visibility = View.VISIBLE
                binding?.chatInput?.isEnabled = false
                binding?.chatMultiFunctionLayout?.visibility = View.GONE
                binding?.chatTemplateList?.visibility = View.GONE
                mChatReady = true
                mChatEnd = true
                checkReadyAndFetchData()
            }
            BaseChatViewModel.ChatState.DELETED, BaseChatViewModel.ChatState.INIT_FAILED -> {
                finish()
            }
            else -> {
                SCBaseLog.warn("ChatRoomActivity", "Unexpected ChatState: $it")
            }
        }
    }

    private fun onOrderListChanged(orders: List<DeliveryOrderBean>?) {
        // The list is stored and mChatOrderReady set even when it is empty, so the readiness check
        // always advances.
        mChatOrderList = orders
        if (orders.isNullOrEmpty()) {
            binding?.orderList?.visibility = View.GONE
            binding?.chatOrderHeaderLayout?.visibility = View.GONE
        } else {
            ChatUtils.bindOrderHeader(
                this,
                orders,
                mOrderStatusAdapter,
                binding?.orderList,
                binding.chatOrderHeaderLayout,
                binding.spaceView,
                binding.orderListText
            ) {
                // 展开/收起订单列表
                binding.dropDownIcon.setImageResource(
                    if (mChatOrderListHeaderIsShow) R.drawable.ic_arrow_up_16 else R.drawable.ic_arrow_down_16
                )
                // The icon and visibility follow the flag before it is flipped: starting from
                // false, the first tap shows the down arrow and hides the list, the second shows
                // the up arrow and the list.
                if (mChatOrderListHeaderIsShow) {
                    binding?.orderList?.visibility = View.VISIBLE
                } else {
                    binding?.orderList?.visibility = View.GONE
                }
                mChatOrderListHeaderIsShow = !mChatOrderListHeaderIsShow
            }
        }
        mChatOrderReady = true
        checkReadyAndFetchData()
    }

    private fun onFallbackChanged(it: Boolean?) {
        // A false value is ignored; the dialog is built on the first true, with title and button
        // text picked by IAppDiff.supportWhatsAppShare(), and reused afterwards; a dialog already
        // on screen is not shown again.
        if (!it!!) {
            return
        }
        if (fallbackDialog == null) {

            val supportWa = CDiff.getInstance().getDiff(IAppDiff::class.java).supportWhatsAppShare()

            val titleRes = if (supportWa) R.string.chat_fallback_title_wa else R.string.chat_fallback_title
            val btnRes = if (supportWa) R.string.chat_fallback_btn_wa else R.string.chat_fallback_btn

            fallbackDialog = LayoutDialog(this@ChatRoomActivity, R.layout.dialog_chat_fallback)
                .setViewText(R.id.tv_content, titleRes)
                .setViewText(R.id.tv_confirm, btnRes)
                .setViewClickListener(R.id.tv_confirm) {
                    contactBuyer()
                }.setViewClickListener(R.id.tv_cancel, null)
        }
        if (fallbackDialog?.isShowing == true) {
            return
        }
        fallbackDialog?.show()
    }

    private fun onContactRecordChanged(contactRecord: Pair<*, Int>) {
        // Only a second component of 0 leads to the one-time order report; the first component is
        // unused.
        if (contactRecord.second == 0) {
            recordContactEventIfNeeded()
        }
    }

    private fun initIntentExtra() {
        mBuyerId = intent?.getStringExtra(KEY_BUYER_ID)
        mBuyerName = intent?.getStringExtra(KEY_BUYER_NAME)
        mFromNavigation = intent?.getBooleanExtra(KEY_FROM_NAVIGATION, false) ?: false
        if (mFromNavigation) {
            ChatTrack.reportEnterFromNavigation(null)
        }

        // An empty buyer id closes the screen before the view model is made, so mViewModel stays
        // null.
        if (mBuyerId.isNullOrEmpty()) {
            onIntentDataInvalid()
            return
        }
        mOrderId = intent?.getStringExtra(KEY_ORDER_ID) ?: ""
        mCanSelectTemplate = intent?.getBooleanExtra(KEY_CAN_SELECT_TEMPLATE, true) ?: true
        val chatInfo = ChatInfo(buyerId = mBuyerId!!, deliveryOrderId = mOrderId, bizId = 5)
        mChatInfo = chatInfo
        val viewModel = ChatRoomViewModel.obtain(this, chatInfo)
        mViewModel = viewModel
        // Registering the view model as a lifecycle observer lets it follow this activity's
        // lifecycle events.
        lifecycle.addObserver(viewModel)
    }

    /**
     * Without a buyer id there is no one to chat with, so the screen is closed.
     */
    private fun onIntentDataInvalid() {
        SCBaseLog.warn("ChatRoomActivity", "invalid intent data, buyerId=$mBuyerId")
        finish()
    }

    private fun initView() {
        // The footer built here also assigns mLoadingFooterView, which later handlers use.
        binding?.chatContentList?.setup(
            ChatViewFactory(),
            initListFooter(),
            null
        )
        setTitle()
        mTemplateAdapter = ChatTemplateAdapter()
        mTemplateAdapter.setOnItemClickListener { adapter, _, position ->
            val template = adapter?.getItem(position)
            if (template is MessageTemplateItem) {
                // The chosen template's text is added at the end of the input and the cursor moved
                // after it.
                binding?.chatInput?.append(template.formattedContent)
                binding?.chatInput?.setSelection(binding.chatInput.text.length)
            }
        }

        mTemplateAdapter.setToggleListener { item, _ ->
            // 收起其他已展开的模板
            val expandedIndex =
                mTemplateAdapter.data.indexOfFirst { (it as MessageTemplateItem).isTemplateExpand && it != item }
            if (expandedIndex != -1) {
                (mTemplateAdapter.data[expandedIndex] as MessageTemplateItem).isTemplateExpand =
                    false
                mTemplateAdapter.notifyItemChanged(expandedIndex)
            }
        }

        binding?.chatTemplateList?.adapter = mTemplateAdapter
        mOrderStatusAdapter = ChatOrderAdapter(this)
        mOrderStatusAdapter.bindToRecyclerView(binding?.orderList)
        initChatListener()
        // Stays up until dismissLoading runs from the readiness check, the template load, a chat
        // error or an order info error.
        showLoading(true)
    }

    private fun initListener() {
        binding?.chatSendIcon?.setOnClickListener { onSendClick() }
        binding?.chatInput?.addTextChangedListener(object : SimpleTextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                val isEmpty = s.isNullOrEmpty()
                // The send icon is hidden whenever the input is empty.
                binding?.chatSendIcon?.visibility = if (isEmpty) View.GONE else View.VISIBLE
            }
        })
        binding?.chatTemplateIcon?.setOnClickListener { toggleTemplatePanel() }
        binding?.addChatFunctionIcon?.setOnClickListener { toggleMorePanel() }
        binding?.cameraIcon?.setOnClickListener { requestPhotoPermission(true) }
        binding?.galleryIcon?.setOnClickListener { requestPhotoPermission(false) }
        val backToBottomListener = View.OnClickListener { scrollToLatestSmoothly() }
        // Single-click guarded; the back-to-bottom icon and the unread tip both scroll smoothly to
        // the newest message.
        ClickHelper.setOnSingleClickListener(binding?.backBottomIcon, backToBottomListener)
        ClickHelper.setOnSingleClickListener(binding?.unreadMsgText, backToBottomListener)
        KeyboardUtils.addKeyboardListener(this) { height -> onKeyboardVisibilityChanged(height) }
        EventBus.getDefault().register(this)
    }

    private fun setTitle() {
        if (mBuyerName != null) {
            binding.commonTitle.setCenterTitle(mBuyerName)
        }
    }

    private fun initChatListener() {
        binding?.chatContentList?.let {
            it.clickListener = object : ItemClickListener<ChatMessage> {
                override fun onItemClick(item: ChatMessage, type: Int) {
                    // For type 1 the message content serves as the request id of the pending
                    // message to cancel, and auto-scroll is re-enabled; type 2 shares the first
                    // order's receiver phone and notifies the view model; type 3 opens the buyer
                    // contact flow.
                    when (type) {
                        // 重发消息
                        1 -> {
                            SCBaseLog.debug(
                                "ChatRoomActivity",
                                "chat requestId:${item.content}"
                            )
                            mIsUserScrolled = false
                            mViewModel?.cancelPendingMsg(item.content)
                        }
                        2 -> {
                            val phone = mChatOrderList?.getOrNull(0)?.receiverPhone
                            ShareHelper.sharePhoneFromActivity(this@ChatRoomActivity, phone)
                            mViewModel?.notifyChatSentMsgOrCall()
                        }
                        3 -> contactBuyer()
                    }
                }
            }

            it.changedListener = object : DataChangedListener {
                override fun onItemChanged(position: Int) {
                    // Position 0 is the newest message; it is followed only if the user has not
                    // scrolled away.
                    if (position == 0 && !mIsUserScrolled) {
                        scrollToBottom()
                    }
                }

                override fun onItemInserted(position: Int) {
                    if (position == 0 && !mIsUserScrolled) {
                        scrollToBottom()
                    }
                }

                override fun onItemRemoved(position: Int) {
                }
            }

            it.scrollListener = object : ScrollListener {
                override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    newState: Int
                ) {
                    // State 0 is the idle scroll state; reaching it ends the lock set by a
                    // back-to-bottom tap.
                    if (newState == 0 && mIsLockScroll) {
                        mIsLockScroll = false
                    }
                }

                override fun onScroll(
                    scrollType: ScrollType
                ) {
                    // Any position other than the bottom counts as the user having scrolled away.
                    mIsUserScrolled = scrollType != ScrollType.SCROLL_TO_BOTTOM
                    handleScrollType(scrollType)
                }
            }
        }
    }

    //底部悬浮未读消息提示
    private fun setUnreadMsgText(msg: ChatMessage) {
        // Type 1 messages show the image placeholder string after the buyer's name; others show
        // their text.
        if (msg.type == 1) {
            binding?.unreadMsgText?.text = mBuyerName + ": " + getString(R.string.chat_hint_img_msg)
        } else {
            binding?.unreadMsgText?.text = mBuyerName + ": " + (msg as? ChatTextMessage)?.text
        }
        binding?.unreadMsgText?.visibility = View.VISIBLE
    }

    private fun scrollToBottom() {
        // mIsSmoothScroll is set only by scrollToLatestSmoothly and never cleared, so after the
        // first back-to-bottom tap every later auto-scroll is animated too.
        if (mIsSmoothScroll) {
            binding?.chatContentList?.smoothScrollToPosition(0)
        } else {
            binding?.chatContentList?.scrollToPosition(0)
        }

        // Resets the scroll state to bottom, which also hides the unread tip and back icon through
        // handleScrollType.
        mScrollType = ScrollType.SCROLL_TO_BOTTOM
        mIsUserScrolled = false
        handleScrollType(mScrollType)
    }

    private fun setNewMessages(list: List<ChatMessage>) {
        binding?.chatContentList?.submitMessages(list)
    }

    private fun loadLatestMessages() {
        mViewModel?.fetchMsg()
    }

    fun initListFooter(): LoadMoreFooter {
        mLoadingFooterView = LoadingFooterView()
        mLoadingFooterView.attach(this)
        mLoadingFooterView.setFooterVisibility(View.GONE)
        return mLoadingFooterView
    }

    /**
     * Opening the template panel hides the keyboard; either way the more panel is hidden and its
     * icon rotated back.
     */
    private fun toggleTemplatePanel() {
        if (mChatTemplateShow) {
            binding?.chatTemplateList?.visibility = View.GONE
        } else {
            KeyboardUtils.hideKeyboard(binding?.chatInput!!)
            binding?.chatTemplateList?.visibility = View.VISIBLE
        }
        binding?.chatMultiFunctionLayout?.visibility = View.GONE
        mChatTemplateShow = !mChatTemplateShow
        setMorePanelShow(false)
    }

    private fun toggleMorePanel() {
        // mEmotionIsShow is the open flag of the more panel; the template panel is always hidden
        // and its flag cleared here.
        if (mEmotionIsShow) {
            binding?.chatTemplateList?.visibility = View.GONE
            binding?.chatMultiFunctionLayout?.visibility = View.GONE
        } else {
            KeyboardUtils.hideKeyboard(binding?.chatInput!!)
            binding?.chatTemplateList?.visibility = View.GONE
            binding?.chatMultiFunctionLayout?.visibility = View.VISIBLE
        }
        setMorePanelShow(!mEmotionIsShow)
        mChatTemplateShow = false
    }

    private fun setMorePanelShow(isShow: Boolean) {
        // Skips the animation when the state does not change, keeping the icon angle in step with
        // the flag.
        if (mEmotionIsShow == isShow) {
            return
        }
        startMoreIconAnimation(isShow)
        mEmotionIsShow = isShow
    }

    private fun startMoreIconAnimation(isShow: Boolean) {
        // Pivot type 1 is Animation.RELATIVE_TO_SELF, so 0.5 on both axes is the icon's centre;
        // fillAfter keeps the final angle.
        val startAngle: RotateAnimation = when (isShow) {
            true -> RotateAnimation(
                mOldZeroAngle,
                mOldHundredAngle,
                1,
                mPivotValue,
                1,
                mPivotValue
            )
            false -> RotateAnimation(
                mOldHundredAngle,
                mOldZeroAngle,
                1,
                mPivotValue,
                1,
                mPivotValue
            )
        }
        startAngle.duration = mAnimTime
        startAngle.fillAfter = true
        binding.addChatFunctionIcon.startAnimation(startAngle)
    }

    private fun onSendClick() {
        val sendContent = binding?.chatInput?.text.toString()
        if (sendContent.isEmpty()) {
            return
        }
        // Cleared before sending so the text watcher hides the send icon right away.
        binding?.chatInput?.setText(null)
        sendText(sendContent)
    }

    private fun sendText(sendText: String) {
        mViewModel?.sendMsg(sendText)
        //发送消息后用户状态重置为下滑
        mIsUserScrolled = false
    }

    fun takePhoto() {

        // The file name joins the first order's shipmentId, or "0", with server time: shipment
        // "A1" at 1000 gives "A1_1000char_photo.jpg" in the image cache directory.
        val shipmentId = mChatOrderList?.getOrNull(0)?.shipmentId ?: "0"

        mCaptureFile = File(
            FileUtils.getImageCacheDir(this),
            shipmentId + "_" + NetClient.getServerTime() + "char_photo.jpg"
        )
        CameraUtils.takePhoto(
            this,
            mCaptureFile,
            REQUEST_CODE_MAKE_IMAGE
        )
    }

    fun pickAlbumImage() {
        PickAlbumImageActivity.start(this, 3, REQUEST_CODE_DEFAULT_PICTURE)
    }

    private fun requestPhotoPermission(showCamera: Boolean) {
        //申请相机权限，并在申请成功后打开相机或相册
        val permissions = XXPermissions.with(this@ChatRoomActivity)
        // Both camera and storage permission are asked for whether the camera or the album is
        // wanted.
        permissions.permission(Manifest.permission.CAMERA)
        permissions.permission(Manifest.permission.READ_EXTERNAL_STORAGE)
        permissions.request(PermissionResultCallback(!showCamera, this@ChatRoomActivity))
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onKeyboardVisibilityChanged(keyBoardHeight: Int) {
        val isKeyBoardVisible = KeyboardUtils.isKeyboardVisible(this@ChatRoomActivity)
        if (isKeyBoardVisible) {
            //隐藏菜单
            if (mChatTemplateShow) {
                binding?.chatTemplateList?.visibility = View.GONE
            }
            if (mEmotionIsShow) {
                binding?.chatMultiFunctionLayout?.visibility = View.GONE
            }
        } else {
            //显示菜单
            if (mChatTemplateShow) {
                binding?.chatTemplateList?.visibility = View.VISIBLE
            }
            if (mEmotionIsShow) {
                binding?.chatMultiFunctionLayout?.visibility = View.VISIBLE
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (requestCode == REQUEST_CODE_DEFAULT_PICTURE) {
            val extraPhotoInfoList =
                data?.getParcelableArrayListExtra<ExtraPhotoInfoBean>("result_path_info_list")
            if (!extraPhotoInfoList.isNullOrEmpty()) {
                sendImages(extraPhotoInfoList)
            }
        } else if (requestCode == REQUEST_CODE_MAKE_IMAGE) {
            // 确保在发送的时候 照片确实存在。
            if (::mCaptureFile.isInitialized && mCaptureFile.exists()) {
                val imagePath = mCaptureFile.absolutePath
                sendImages(listOf(ExtraPhotoInfoBean(imagePath)))
            }
        }
    }

    private fun sendImages(extraPhotoInfoList: List<ExtraPhotoInfoBean>) {
        // Each picture with a path becomes its own image message, sent as a file URI string, and
        // the list is set to follow new messages.
        mIsUserScrolled = false
        for (extraPhotoInfo in extraPhotoInfoList) {
            if (extraPhotoInfo.imagePath != null) {
                mViewModel?.sendImgMsg(Uri.fromFile(File(extraPhotoInfo.imagePath)).toString())
            }
        }
    }

    private fun hideUnreadTip() {
        binding?.unreadMsgText?.visibility = View.GONE
        binding?.backBottomIcon?.visibility = View.GONE
        mIsLockScroll = false
    }

    /**
     * At the top it asks for older messages only when no load is running, showing the footer
     * first; at the bottom it hides the tip; elsewhere it shows the back-to-bottom icon unless a
     * smooth scroll holds the lock.
     */
    private fun handleScrollType(scrollType: ScrollType) {
        mScrollType = scrollType
        when (scrollType) {
            ScrollType.SCROLL_TO_TOP -> {
                if (mLoadMoreState == BaseChatViewModel.ViewState.FINISH_LOAD) {
                    mLoadingFooterView.setFooterVisibility(View.VISIBLE)
                    mViewModel?.loadMore()
                }
            }
            ScrollType.SCROLL_TO_BOTTOM -> hideUnreadTip()
            else -> if (!mIsLockScroll) {
                binding?.backBottomIcon?.visibility = View.VISIBLE
            }
        }
    }

    private fun initData() {
        // Starts the order request whose result sets mChatOrderReady.
        mViewModel?.getChatOrderInfo(mBuyerId!!)
    }

    private fun loadTemplateConfig(templateConfig: MessageTemplateModel): SingleSource<Result<List<MessageTemplateItem>>> {
        // Non-empty cached templates are wrapped in a ready Single; otherwise the model fetches
        // them.
        val templateList = templateConfig.getCachedData() as List<MessageTemplateItem>?
        return if (!CollectionUtils.isEmpty(templateList)) {
            Single.just<Result<List<MessageTemplateItem>>>(Result(templateList))
        } else {
            templateConfig.fetch(6)
        }
    }

    private fun contactBuyer() {
        val orderList = mChatOrderList
        // With no orders a toast is shown instead of handing the orders to the delivery provider.
        if (orderList.isNullOrEmpty()) {
            ToastUtils.showShortToast(R.string.base_msg_invalid_phone_number)
        } else {
            deliveryProvider.bindDeliveryOrders(this, orderList)
        }
    }

    private fun scrollToLatestSmoothly() {
        mIsSmoothScroll = true
        hideUnreadTip()
        scrollToBottom()
        // Set after scrolling so events from the animated scroll do not show the back-to-bottom
        // icon again.
        mIsLockScroll = true
    }

    private fun recordContactEventIfNeeded() {
        SCLogger.info(
            "ChatRoomActivity",
            "recordContactEventIfNeeded chatReady=$mChatReady, orderReady=$mChatOrderReady, hasRecord=$mSentSpeLog"
        )

        // Reports once, after orders are ready, and only if there are orders or an order id.
        // Example: orders with shipments S1 and S2 give [S1, S2]; no orders but order id O9 give
        // [O9]; after a report mSentSpeLog blocks further ones.
        if (mChatOrderReady && !mSentSpeLog && (!CollectionUtils.isEmpty(mChatOrderList) || !TextUtils.isEmpty(
                mOrderId
            ))
        ) {

            val trackNumArray = ArrayList<String>()
            mChatOrderList?.forEach { order ->
                trackNumArray.add(order.shipmentId)
            }

            if (trackNumArray.isEmpty() && !TextUtils.isEmpty(mOrderId)) {
                trackNumArray.add(mOrderId)
            }

            // 数据上报
            if (trackNumArray.isNotEmpty()) {
                deliveryProvider.notifyOrderIds(trackNumArray, null, "com.dalveren.fms.in.app", true)
                mSentSpeLog = true
            }
        }
    }

    private fun initSendFailCount() {
        // The stored count for this conversation becomes the baseline for both counters, so
        // earlier failures never count toward the fallback; the listener is added only from the
        // READ_ONLY state.
        mCurrentRequestFailCount = ChatBadgeStore.getSendFailCount(getChatId() ?: 0L)
        mLastRequestFailCount = mCurrentRequestFailCount
        ChatBadgeStore.addSendFailListener(sendFailBlock)
    }

    /**
     * Null until the view model exists.
     */
    fun getChatId(): Long? {
        return mViewModel?.conversationId
    }

    private fun dismissLoading() {
        showLoading(false)
    }

    private fun checkReadyAndFetchData() {
        SCLogger.info(
            "ChatRoomActivity",
            "chatReadyAndFetchData mChatReady=$mChatReady mChatOrderReady=$mChatOrderReady mChatEnd=$mChatEnd"
        )
        // Runs its fetches on every call once both flags are true, so a later chat state or order
        // list emission repeats them; templates are skipped for ended chats or when disallowed,
        // and their panel opens automatically only when not opened from navigation.
        if (mChatReady && mChatOrderReady) {
            dismissLoading()
            loadLatestMessages()
            if (!mChatEnd && mCanSelectTemplate) {
                loadTemplates(!mFromNavigation)
            }
            syncOrderAssignedTimes()
        }
    }

    private fun loadTemplates(showPanel: Boolean) {
        val templateConfig = ConfigManager.getInstance().getContactConfigModelPickupTag()
        // defer makes the cache read happen at subscription on the io thread; autoDispose ends the
        // subscription with this activity's lifecycle, and loading is dismissed on success or
        // failure.
        Single.defer<Result<List<MessageTemplateItem>>> {
            loadTemplateConfig(templateConfig)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                dismissLoading()
            }
            .`as`(autoDispose())
            .subscribe(
                { onTemplatesLoaded(showPanel, it) },
                { onConfigError(it) }
            )
    }

    private fun onTemplatesLoaded(showPanel: Boolean, result: Result<List<MessageTemplateItem>>) {
        var showTemplateIcon = true
        if (result.isStrictSuccess()) {
            val templates = result.data!!
            // Empty orders or templates return early, leaving the template icon visibility as it
            // was; a non-strict result hides it.
            if (mChatOrderList.isNullOrEmpty() || templates.isEmpty()) {
                return
            }
            deliveryProvider.applyMessageTemplates(mChatOrderList!!, templates)
            mTemplateAdapter.replaceData(templates)
            if (showPanel) {
                // From a closed state, toggleMorePanel opens the more panel, then
                // toggleTemplatePanel opens the templates and closes the more panel again, so the
                // net result is the template panel open and the icon turned back.
                toggleMorePanel()
                toggleTemplatePanel()
            }
        } else {
            showTemplateIcon = false
        }
        binding?.chatTemplateIcon?.visibility =
            if (showTemplateIcon) View.VISIBLE else View.GONE
    }

    private fun onConfigError(it: Throwable) {
        SCBaseLog.error("get config error:", it)
        binding?.chatTemplateIcon?.visibility = View.GONE
    }

    private fun syncOrderAssignedTimes() {
        // Only orders in a chatable status are sent, mapped from order id to assigned time; a
        // repeated order id keeps the last time, and an empty map is not sent.
        val assignedTimes = HashMap<String, Long>()
        mChatOrderList?.let { orders ->
            for (order in orders) {
                if (ChatUtils.isChatableStatus(order.status)) {
                    assignedTimes.put(order.orderId, order.assignedTime)
                }
            }
            if (assignedTimes.isNotEmpty()) {
                mViewModel?.updateConversationOrderList(assignedTimes)
            }
        }
    }

}
