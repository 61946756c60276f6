/*
 * Shows a proof-upload screen for a pickup task with up to two pages: a pickup proof page (POP)
 * and an on-hold proof page (POOH), each a fragment. start packs the task model, the matched
 * on-hold reasons and counts into an Intent, and onCreate reads them back. If the model or its
 * proof rule is absent, onCreate goes to the error path instead of building the views. On confirm,
 * remark, photos and on-hold entries are read from ProofUploadViewModel and copied into the task
 * model, which is then passed to PickupTaskUpdatePresenter; results return through the
 * HandShakeView callbacks. Each resume shows a tip dialog unless one of the task's pickup IDs is
 * already stored in preferences.
 */
package com.dalveren.spx.pickup.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.collection.ArraySet
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.reflect.TypeToken
import com.dalveren.android.picturepicker.ThumbnailViewManager
import com.dalveren.apm.core.activity.ActivityLifecycleManager
import com.dalveren.sc.common.util.AppContextHolder
import com.dalveren.sc.common.util.JsonUtils
import com.dalveren.sc.common.util.PreferenceUtils
import com.dalveren.sc.logger.api.Logger2
import com.dalveren.spx.base.bean.config.IProofRule
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity
import com.dalveren.spx.base.utils.LanguageUtils
import com.dalveren.spx.pickup.R
import com.dalveren.spx.pickup.bean.PickupOnHoldReasonInfo
import com.dalveren.spx.pickup.bean.PickupOnHoldReasonList
import com.dalveren.spx.pickup.bean.handover.HandShakeSuccessInfo
import com.dalveren.spx.pickup.contract.HandShakeView
import com.dalveren.spx.pickup.contract.HandShakeViewHelper
import com.dalveren.spx.pickup.contract.presenter.PickupTaskUpdatePresenter
import com.dalveren.spx.pickup.databinding.ActivityProofUploadBinding
import com.dalveren.spx.pickup.model.HandShakeHandoverModel
import com.dalveren.spx.pickup.model.PickupPickupTaskModel
import com.dalveren.spx.pickup.ui.activity.take.PickupTaskSignResultActivity
import com.dalveren.spx.pickup.ui.fragment.proof.PoohUploadFragment
import com.dalveren.spx.pickup.ui.fragment.proof.PopUploadFragment
import com.dalveren.spx.ui.widget.dialog.FluentDialog
import java.util.LinkedList
import kotlin.properties.Delegates

@Suppress("UNCHECKED_CAST")
class PickupProofUploadActivity :
    BaseViewBindingActivity<ActivityProofUploadBinding>(), HandShakeView {

    /**
     * Takes both page count and page fragments from one TabConfig, so pages line up with the
     * titles that setupTabs reads from the same TabConfig.
     */
    class ProofUploadTabAdapter(
        activity: FragmentActivity,
        private val info: TabConfig,
    ) : FragmentStateAdapter(activity) {

        override fun getItemCount(): Int {
            return info.getTabCount()
        }

        /**
         * FragmentStateAdapter calls this whenever a page needs a fragment, and each call builds a
         * new instance rather than reusing one.
         */
        override fun createFragment(position: Int): Fragment {
            return info.getFragmentForTab(position)
        }

    }

    /**
     * 一维 Map, Key 为 tab 索引, Value 为 tab 类型
     * 类型: 1 为 POP 录入 2 为 POOH 录入
     */
    class TabConfig(
        private val mapTabInfo: Map<Int, Int>,
        private val popRule: IProofRule,
        private val onHoldReasonList: PickupOnHoldReasonList,
    ) {

        /**
         * 获取 tab 数量
         */
        fun getTabCount(): Int {
            return mapTabInfo.size
        }

        /**
         * 获取 tab 标题
         */
        fun getTabTitle(position: Int): String {
            // Any type other than 1, including a missing key, gets the on-hold title.
            return when (mapTabInfo[position]) {
                1 -> {
                    AppContextHolder.getString(R.string.pickup)
                }

                else -> {
                    AppContextHolder.getString(R.string.on_hold)
                }
            }
        }

        /**
         * 获取指定索引的 fragment 实例
         */
        fun getFragmentForTab(position: Int): Fragment {
            // Lookup uses the position as a map key. When only the on-hold tab exists the map is
            // {1=2}, so position 0 finds null and the else branch still returns the POOH fragment,
            // which keeps the single-tab case right.
            return when (mapTabInfo[position]) {
                1 -> {
                    PopUploadFragment.newInstance(popRule)
                }
                else -> {
                    PoohUploadFragment.newInstance(onHoldReasonList)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun start(
            context: Context,
            model: PickupPickupTaskModel,
            matchedOnHoldReasonList: ArrayList<PickupOnHoldReasonInfo>,
            totalPickupCount: Int,
            totalOnHoldCount: Int,
            actualPickupCount: Int,
        ) {
            // These extra keys must match the ones read in onCreate and readTaskModelFromIntent.
            // The reason list is wrapped in PickupOnHoldReasonList so that it travels as one
            // serializable extra.
            val intent = Intent(context, PickupProofUploadActivity::class.java).apply {
                putExtra("pickup_task_model", model)
                putExtra("key_matched_on_hold_reason_list", PickupOnHoldReasonList(matchedOnHoldReasonList))
                putExtra("key_total_pickup_count", totalPickupCount)
                putExtra("key_total_on_hold_count", totalOnHoldCount)
                putExtra("key_actual_pickup_count", actualPickupCount)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Activity-scoped through viewModels(); its submittable, remark, photoList and onHoldList are
     * what the confirm button reads.
     */
    private val proofViewModel: ProofUploadViewModel by viewModels()

    // 是否使用英文
    private var mIsUsingEnglish by Delegates.notNull<Boolean>()

    /**
     * Set only through readTaskModelFromIntent and resolveProofRule during onCreate; reading one
     * before it is set throws UninitializedPropertyAccessException.
     */
    private lateinit var mPickupTaskModel: PickupPickupTaskModel
    private lateinit var mProofRule: IProofRule
    private lateinit var mMatchedOnHoldReasonList: PickupOnHoldReasonList
    // 实际揽收的包裹数
    private var actualPickupCount: Int = 0

    /**
     * Attached in setupViews and detached in onDestroy.
     */
    private val proofPresenter: PickupTaskUpdatePresenter = PickupTaskUpdatePresenter()

    override fun onHandShakeSuccess(
        handOverModel: HandShakeHandoverModel,
        result: HandShakeSuccessInfo?,
    ) {
        HandShakeViewHelper.onHandShakeSuccess(this, handOverModel, result)
    }

    /**
     * Opens the sign result screen and closes this one, so going back does not return to the
     * upload form.
     */
    override fun onHandShakeFailed() {
        PickupTaskSignResultActivity.launch(this)
        finish()
    }

    override fun showError(message: String?) {
        HandShakeViewHelper.showError(this, message)
    }

    override fun showTip(message: String) {
        HandShakeViewHelper.showTip(this, message)
    }

    override fun setRefreshing(refreshing: Boolean) {
        HandShakeViewHelper.setRefreshing(this, refreshing)
    }

    /**
     * Unlike the other callbacks, loading shows on the confirm button itself, and the button
     * cannot be clicked while it spins.
     */
    override fun showLoading(show: Boolean) {
        binding.tvConfirm.setRefreshing(show)
        binding.tvConfirm.isClickable = !show
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The begin and end calls wrap the whole method body, including super.onCreate.
        ActivityLifecycleManager.createBegin(this)
        super.onCreate(savedInstanceState)
        ThumbnailViewManager.getInstance().getThumbnailView(this)

        mIsUsingEnglish = LanguageUtils.isEnglish()

        binding.commonTitle.setCenterTitle(R.string.proof_upload)
        // onHoldReasonList 表单会用到
        mMatchedOnHoldReasonList = intent?.getSerializableExtra("key_matched_on_hold_reason_list") as PickupOnHoldReasonList?
            ?: PickupOnHoldReasonList(emptyList())
        intent?.getIntExtra("key_total_pickup_count", 0)
        intent?.getIntExtra("key_total_on_hold_count", 0)
        // Only the actual pickup count is kept. It defaults to 0 when absent, and 0 makes
        // needsRemark false, so the pickup tab is left out.
        intent?.getIntExtra("key_actual_pickup_count", 0)?.also { actualPickupCount = it }

        // The order of the checks matters: resolveProofRule reads mPickupTaskModel, which is set
        // only when readTaskModelFromIntent returns true.
        if (!readTaskModelFromIntent(intent) || resolveProofRule() == null) {
            showInternalErrorAndFinish()
        } else {
            setupViews()
        }
        ActivityLifecycleManager.createEnd(this)
    }

    /**
     * 配置视图
     */
    private fun setupViews() {
        // Reached only on the success path of onCreate.
        proofPresenter.attachView(this)
        setupTabs()
        // The confirm button's enabled state follows each value that submittable emits while this
        // activity is active.
        proofViewModel.submittable.observe(this) {
            binding.tvConfirm.isEnabled = it
        }
        binding.tvConfirm.setOnClickListener {
            commitOrNavigateToNextPage()
        }
    }

    /**
     * 设置 tab 相关的 fragment
     */
    private fun setupTabs() {
        // Keys are fixed positions, 0 for pickup and 1 for on-hold, and values are tab types. With
        // both needed the map is {0=1, 1=2} and the strip shows two tabs.
        val tabTypeList = mutableMapOf<Int, Int>()
        if (needsRemark()) {
            tabTypeList[0] = 1
        }
        if (hasOnHoldRemarkReason()) {
            tabTypeList[1] = 2
        }
        // With zero or one tab the strip is hidden; with zero the pager has no pages at all.
        if (tabTypeList.size <= 1) {
            // 不需要 tab 情况下不需要展示 tab
            binding.tabLayout.visibility = View.GONE
        } else {
            binding.tabLayout.visibility = View.VISIBLE
        }

        val tabInfo = TabConfig(mapTabInfo = tabTypeList, popRule = mProofRule, onHoldReasonList = mMatchedOnHoldReasonList)
        val tabAdapter = ProofUploadTabAdapter(this, tabInfo)
        binding.viewPager.adapter = tabAdapter
        // Keeps every page alive off screen so both fragments stay created while switching.
        // coerceAtLeast(1) is needed because ViewPager2 rejects 0 as a limit.
        binding.viewPager.offscreenPageLimit = tabInfo.getTabCount().coerceAtLeast(1)

        // Titles come per position from the same TabConfig that the adapter uses.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = tabInfo.getTabTitle(position)
        }.attach()
    }

    override fun onDestroy() {
        super.onDestroy()
        proofPresenter.detachView()
    }

    override fun onResume() {
        ActivityLifecycleManager.resumeBegin(this)
        super.onResume()
        // Runs on every resume; once this task's IDs have been stored, later resumes return early.
        showUploadTipsDialog()
        ActivityLifecycleManager.resumeEnd(this)
    }

    override fun onRestart() {
        ActivityLifecycleManager.restartBegin(this)
        super.onRestart()
        ActivityLifecycleManager.restartEnd(this)
    }

    override fun onStart() {
        ActivityLifecycleManager.startBegin(this)
        super.onStart()
        ActivityLifecycleManager.startEnd(this)
    }

    private fun readTaskModelFromIntent(intent: Intent?): Boolean {
        // A missing extra leaves mPickupTaskModel unset and returns false.
        val model = intent?.getSerializableExtra("pickup_task_model") as PickupPickupTaskModel?
        if (model != null) {
            mPickupTaskModel = model
        }
        return model != null
    }

    private fun resolveProofRule(): IProofRule? {
        // Sets mProofRule only when the model carries a rule; the caller treats null as fatal.
        return mPickupTaskModel.proofRule?.also { mProofRule = it }
    }

    private fun needsRemark(): Boolean {
        // 1. 备注要求必须有实际的揽收包裹
        return mProofRule.needRemarkProcess() && actualPickupCount > 0
    }

    private fun hasOnHoldRemarkReason(): Boolean {
        // 2. onReasons 需要有需要 remark 的 onHold 原因
        return mMatchedOnHoldReasonList.list.any {
            it.needRemarkProcess()
        }
    }

    /**
     * Changes mPickupTaskModel in place. Each click overwrites remark, extra photos and on-hold
     * entries with the view model's current values before calling the presenter.
     */
    private fun commitOrNavigateToNextPage() {
        // TextUtils.isEmpty is true for both null and "", so an empty remark is stored as null and
        // never as an empty string.
        if (!TextUtils.isEmpty(proofViewModel.remark)) {
            mPickupTaskModel.apply {
                remark = proofViewModel.remark
            }
        } else {
            mPickupTaskModel.apply {
                remark = null
            }
        }
        // for pop, extra
        mPickupTaskModel.extraPhotos = ArrayList(proofViewModel.photoList)
        Logger2.info("PickupProofUploadActivity", "commitOrNavigateToNextPage extra photos:${mPickupTaskModel.extraPhotos}")
        // 对于 pooh, 需要 onHoldProofInfoList
        mPickupTaskModel.onHoldProofInfoList = proofViewModel.onHoldList
        Logger2.info("PickupProofUploadActivity", "commitOrNavigateToNextPage onHoldProofInfoList${mPickupTaskModel.onHoldProofInfoList}")
        // pickupTask 提交接口
        proofPresenter.onPickupTask(mPickupTaskModel, false)
    }

    /**
     * A named subclass keeps List<String> as a full generic type for Gson, which a plain class
     * reference could not carry.
     */
    class PickupIdListTypeToken : TypeToken<List<String>>()

    private fun showUploadTipsDialog() {
        val preferenceKey = "key_pickup_proof_upload_dialog"
        /**
         * The stored value is the JSON list of pickup IDs written below; a null result counts as
         * none shown yet.
         */
        val preferenceStr = PreferenceUtils.getString(this, preferenceKey, null)
        val showListPickupId = JsonUtils.fromJson<List<String>>(
            preferenceStr,
            PickupIdListTypeToken().type,
        )
        // 如果 包含 pickupId 就不展示弹窗
        if (showListPickupId != null && containsPickupId(showListPickupId)) {
            return
        }
        // tip 提示
        FluentDialog(this, R.layout.dialog_notify_normal_new)
            .setViewVisibility(R.id.tv_title, View.GONE)
            .setViewVisibility(R.id.tv_cancel, View.GONE)
            .setTextResource(
                R.id.tv_message,
                R.string.pick_up_upload_screenshots_tips_redirect,
            )
            .setTextColorById(R.id.tv_message, R.color.notification_title_color)
            .setTextResource(R.id.tv_confirm, R.string.got_it)
            .bindDismissClick(R.id.tv_confirm, null)
            .show()
        // 本次展示的 pickupId 列表
        val newPickupIdListSorted = mPickupTaskModel.pickupIdList ?: listOf()
        // 更新展示过的列表
        if (showListPickupId == null) {
            // Each ID is pushed to the front, so the task list's last ID ends up first. Once the
            // size passes 1000 the tail entry is dropped, capping the list at 1000.
            val lastSevenList = LinkedList<String>()
            newPickupIdListSorted.forEach {
                lastSevenList.addFirst(it)
                if (lastSevenList.size > 1000) {
                    lastSevenList.removeLast()
                }
            }
            PreferenceUtils.putString(this, preferenceKey, JsonUtils.toJson(lastSevenList))
        } else {
            // Puts this task's IDs ahead of the stored ones; for example, stored [a,b] with task
            // [c,d] becomes [d,c,a,b], trimmed from the tail past 1000.
            val lastSevenList = LinkedList(showListPickupId)
            newPickupIdListSorted.forEach { lastSevenList.remove(it) }
            newPickupIdListSorted.forEach {
                lastSevenList.addFirst(it)
                if (lastSevenList.size > 1000) {
                    lastSevenList.removeLast()
                }
            }
            PreferenceUtils.putString(this, preferenceKey, JsonUtils.toJson(lastSevenList))
        }
    }

    /**
     * True when any of this task's pickup IDs is in the stored list.
     */
    private fun containsPickupId(list: List<String>): Boolean {
        // 使用 Set 加速查找
        val listSet = ArraySet(list)
        // A task with no pickup IDs matches nothing, so the dialog keeps appearing for it.
        val pickupId = mPickupTaskModel.pickupIdList ?: emptyList()
        return pickupId.any { listSet.contains(it) }
    }

}
