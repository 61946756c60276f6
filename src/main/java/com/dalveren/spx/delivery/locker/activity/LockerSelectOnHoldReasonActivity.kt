/*
 * Lets the user pick an on-hold reason for the selected locker entries and routes the choice
 * onward, with the reason list screen supplied by BaseSelectOnHoldReasonActivity. start packs the
 * selected entries, an on-hold path number and the locker detail into the intent; onCreate reads
 * them back and shows an internal error and finishes when the list is empty. Reasons come from
 * ConfigManager's on-hold model, and submitReason wraps the choice into a LockerOnHoldModel sent
 * to either the reattempt-time screen or the remark screen.
 */
package com.dalveren.spx.delivery.locker.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dalveren.sc.common.bean.Result
import com.dalveren.sc.logger.api.Logger2
import com.dalveren.spx.base.bean.config.OnHoldReasonItem
import com.dalveren.spx.base.bean.delivery.LockerDetailBean
import com.dalveren.spx.base.manager.ConfigManager
import com.dalveren.spx.base.model.LockerOnHoldModel
import com.dalveren.spx.base.ui.activity.recipient.BaseSelectOnHoldReasonActivity
import com.dalveren.spx.delivery.ui.activity.recipient.SelectReattemptTimeActivity
import io.reactivex.Single
import kotlin.jvm.JvmStatic

class LockerSelectOnHoldReasonActivity : BaseSelectOnHoldReasonActivity() {
    /**
     * Non-null after onCreate: a missing or empty extra becomes a fresh empty list.
     */
    private lateinit var selectedOnHoldList: ArrayList<String>
    private var lockerDetail: LockerDetailBean? = null
    /**
     * Defaults to 0 when the extra is absent; copied onto the model built in submitReason.
     */
    private var onHoldPath = 0

    companion object {
        private const val TAG = "LockerSelectOnHoldReasonActivity"
        /**
         * start and onCreate share these constants, so the extra keys always match;
         * EXTRA_LOCKER_DETAIL equals the key LockerRetrievalProcessActivity.start uses.
         */
        private const val KEY_ON_HOLD_PATH = "key_on_hold_path"
        private const val KEY_SELECTED_ON_HOLD_LIST = "key_selected_order_list"
        private const val EXTRA_LOCKER_DETAIL = "locker_detail_info"

        @JvmStatic
        fun start(
            context: Context,
            lockerDetail: LockerDetailBean,
            selectedOnHoldList: ArrayList<String>,
            onHoldPath: Int,
        ) {
            val intent = Intent(context, LockerSelectOnHoldReasonActivity::class.java)
            intent.putExtra(KEY_ON_HOLD_PATH, onHoldPath)
            intent.putExtra(KEY_SELECTED_ON_HOLD_LIST, selectedOnHoldList)
            intent.putExtra(EXTRA_LOCKER_DETAIL, lockerDetail)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.getStringArrayListExtra(KEY_SELECTED_ON_HOLD_LIST).also {
            selectedOnHoldList = if (it.isNullOrEmpty()) {
                ArrayList()
            } else {
                it
            }
        }
        onHoldPath = intent.getIntExtra(KEY_ON_HOLD_PATH, 0)
        lockerDetail = intent.getSerializableExtra(EXTRA_LOCKER_DETAIL) as LockerDetailBean
        Logger2.info(
            TAG,
            "start with selected on-hold list $selectedOnHoldList, on-hold path $onHoldPath, locker detail info $lockerDetail"
        )
        // An empty list leaves nothing to put on hold, and submitReason indexes element 0, so the
        // screen exits instead.
        if (selectedOnHoldList.isEmpty() || lockerDetail == null) {
            showInternalErrorAndFinish()
        }
    }

    override fun fetchOnHoldReasons(): Single<Result<List<OnHoldReasonItem>>> =
        ConfigManager.getInstance().getOnHoldModel0().fetch(5)

    override fun submitReason(selectedReasonItem: OnHoldReasonItem) {
        // The first entry serves as the primary item and the full list goes along with it; the
        // reason code and object come from the base class's selectedReason.
        val onHoldModel = LockerOnHoldModel(
            selectedOnHoldList[0],
            selectedOnHoldList,
            selectedReason.code,
            selectedReason
        ).apply {
            // The qualified this is needed because inside apply the bare name refers to the
            // model's own onHoldPath.
            this.onHoldPath = this@LockerSelectOnHoldReasonActivity.onHoldPath
        }
        // Reasons flagged isReattemptDisplay go to the reattempt-time screen together with the
        // locker detail; all others go straight to adding a remark.
        if (selectedReasonItem.isReattemptDisplay) {
            SelectReattemptTimeActivity.startLockerReattempt(this, onHoldModel, lockerDetail)
        } else {
            LockerOnHoldAddRemarkActivity.start(this, onHoldModel)
        }
    }
}
