/*
 * Collects a text remark and extra photos as proof for putting locker orders on hold, built on the
 * shared add-remark screen. The caller passes a LockerOnHoldModel under the "locker_on_hold_model"
 * extra. The same key is read to validate the intent, to supply the proof rule and, in setupViews,
 * to hand the model to LockerOnHoldViewModel. Submitting writes the user's input into that
 * view-model copy and asks the view model to update the hold, while its loading LiveData drives
 * the submit loading state.
 */
package com.dalveren.spx.delivery.locker.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.activity.viewModels
import com.dalveren.spx.base.bean.config.IProofRule
import com.dalveren.spx.base.manager.RemoteConfigManager
import com.dalveren.spx.base.model.LockerOnHoldModel
import com.dalveren.spx.base.model.UpdateOnHoldModel
import com.dalveren.spx.base.ui.activity.recipient.BaseAddRemarkActivity
import com.dalveren.spx.base.utils.ToastUtils
import com.dalveren.spx.delivery.R
import com.dalveren.spx.delivery.locker.viewmodel.LockerOnHoldViewModel

class LockerOnHoldAddRemarkActivity : BaseAddRemarkActivity() {

    private val viewModel by viewModels<LockerOnHoldViewModel>()

    companion object {

        @JvmStatic
        fun start(context: Context, lockerOnHoldModel: LockerOnHoldModel) {
            Intent(context, LockerOnHoldAddRemarkActivity::class.java).apply {
                putExtra(
                    "locker_on_hold_model",
                    lockerOnHoldModel
                )
            }.run {
                context.startActivity(this)
            }
        }
    }

    override fun isIntentValid(intent: Intent?): Boolean {
        val model = intent?.getSerializableExtra(
            "locker_on_hold_model"
        ) as LockerOnHoldModel?
        return model != null
    }

    override fun createProofRule(): IProofRule? {
        // The LockerOnHoldModel is read through its UpdateOnHoldModel type, and null is returned
        // when the extra is missing.
        val model: UpdateOnHoldModel? = intent?.getSerializableExtra(
            "locker_on_hold_model"
        ) as LockerOnHoldModel?
        return model?.proofRule
    }

    override fun setupViews() {
        super.setupViews()
        viewModel.lockerOnHoldModel =
            intent?.getSerializableExtra("locker_on_hold_model") as LockerOnHoldModel
        titleBar.setCenterTitle(R.string.on_hold_proof)
        setTransferFileEnabled(RemoteConfigManager.getInstance().isEpodStorageImproved)
        viewModel.loading.observe(this) { applyLoadingState(it) }
    }

    override fun submitRemark() {
        // An empty input leaves any remark already on the model as it was instead of clearing it.
        if (!TextUtils.isEmpty(remarkInput.text)) {
            viewModel.lockerOnHoldModel.remark = remarkInput.text.toString()
        }
        if (extraPhotoInfos.isNotEmpty()) {
            // Copied into a new list so that later changes to extraPhotoInfos don't alter the
            // model.
            viewModel.lockerOnHoldModel.setExtraPhotos(ArrayList(extraPhotoInfos))
        }
        // The callback given to updateOnHold shows the count toast and then opens the locker
        // delivery process screen.
        viewModel.updateOnHold { showSuccessAndExit() }
    }

    private fun applyLoadingState(loading: Boolean) {
        setSubmitLoading(loading)
    }

    private fun showSuccessAndExit() {
        // onHoldCount from the view model fills the count placeholder in the success message.
        ToastUtils.showIconToast(
            R.drawable.ic_success_white,
            getString(
                R.string.delivery_on_hold_x_orders_successfully,
                viewModel.onHoldCount
            )
        )
        LockerDeliveryProcessActivity.start(this)
    }

    private fun setTransferFileEnabled(enabled: Boolean) {
        showImagesLayout.setTransferFile(enabled)
    }
}
