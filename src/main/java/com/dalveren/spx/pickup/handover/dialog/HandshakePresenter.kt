/*
 * Turns a scan into a handover task request. An empty or null scan asks the server to create a new
 * pickup handover task, and any other scan is sent as the id of a task to update. Each call
 * cancels the previous request, shows loading, and moves results to the main thread. There, the
 * companion's static handlers hide loading, report timing and errors, and pass the task id with
 * its validation info to the view's showValidateResult. The id travels in a shared Ref, so the
 * create handler can swap the scanned value for the server-issued id before the view sees it.
 */
package com.dalveren.spx.pickup.handover.dialog

import android.app.Activity
import android.text.TextUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dalveren.sc.common.bean.Result
import com.dalveren.sc.common.util.DisposableUtils
import com.dalveren.sc.logger.api.Logger2
import com.dalveren.spx.base.common.ApiErrorHelper
import com.dalveren.spx.pickup.bean.handover.CreateHandoverTaskBean
import com.dalveren.spx.pickup.bean.handover.CreateHandoverTaskParams
import com.dalveren.spx.pickup.bean.handover.HandoverDetailBean
import com.dalveren.spx.pickup.bean.handover.HandoverProcessBean
import com.dalveren.spx.pickup.bean.handover.HandoverValidateInfo
import com.dalveren.spx.pickup.bean.handover.UpdateHandoverTaskParams
import com.dalveren.spx.pickup.handover.common.contract.BaseHandoverListPresenter
import com.dalveren.spx.pickup.network.NetworkManager
import com.dalveren.spx.pickup.utils.PickupUtils
import com.dalveren.sc.tracing.CachingTracer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref

class HandshakePresenter : BaseHandoverListPresenter() {

    /**
     * Holds the latest scan request so the next scan can cancel it. The same disposable is also
     * handed to addDisposables.
     */
    private var disposable: Disposable? = null

    override fun handleScan(scanStr: String?, activity: Activity?) {
        // When PatchProxy reports the call as supported through changeQuickRedirect, the redirect
        // has handled it and the method returns. The same guard opens every method in this class.
        if (PatchProxy.proxy(arrayOf<Any?>(scanStr, activity), this, changeQuickRedirect, false, 25940, arrayOf(String::class.java, Activity::class.java), Void.TYPE).isSupported) return
        // Start time for the create-task success and failure reports; only the create path's
        // handlers read it.
        val startTime = CachingTracer.getCurrent()!!.now()
        mView.setLoading(true)

        // If input is given, update the current task
        // If empty, create a new task every time
        val taskId = Ref.ObjectRef<String>()
        // A null scan becomes an empty id. On strict success the create handler overwrites it with
        // the server's id.
        taskId.element = scanStr ?: ""
        // Cancel the previous request so only the latest scan's callbacks reach the mView.
        DisposableUtils.dispose(disposable)
        // TextUtils.isEmpty treats null and empty alike, so both take the create branch.
        disposable = if (TextUtils.isEmpty(scanStr)) {
            // Create path: only a strict success reaches the view. Failures and errors are only
            // logged and reported, and doFinally still clears loading in every case.
            NetworkManager.getInstance().getShortTimeoutService().createHandoverTask(CreateHandoverTaskParams.createPickupTask())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally { hideLoadingAfterCreate(this) }
                    .subscribe({ createTaskResult: Result<CreateHandoverTaskBean> -> onCreateResult(taskId, startTime, this, createTaskResult) }) { error: Throwable? -> onCreateError(this, startTime, error) }
        } else {
            // Update path: the view is told in every outcome. It gets null validation info when
            // the call errors or is not a strict success, and the fragment's showValidateResult
            // treats null as passed.
            NetworkManager.getInstance().getShortTimeoutService().handoverUpdateTaskMeta(UpdateHandoverTaskParams(scanStr))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally { hideLoadingAfterUpdate(this) }
                    .subscribe({ searchTaskResult: Result<HandoverProcessBean> -> onUpdateResult(this, taskId, searchTaskResult) }) { error: Throwable? -> onUpdateError(this, taskId, error) }
        }
        // Also registered with the base presenter through addDisposables, besides being kept in
        // the field for cancelling.
        addDisposables(disposable!!)
    }

    override fun submitHandover(handoverDetailBean: HandoverDetailBean, handoverType: Int, handoverStatus: Int, handoverTaskId: Int, showPopup: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>(handoverDetailBean, handoverType, handoverStatus, handoverTaskId, showPopup), this, changeQuickRedirect, false, 25941, arrayOf(HandoverDetailBean::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType), Void.TYPE).isSupported) return
        // Type, status and id are not used here; only the detail and popup flag reach the mView.
        mView.showHandoverDetail(handoverDetailBean, showPopup)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        private fun hideLoadingAfterCreate(mPresenter: HandshakePresenter) {
            if (PatchProxy.proxy(arrayOf(mPresenter), null, changeQuickRedirect, true, 25942, arrayOf(HandshakePresenter::class.java), Void.TYPE).isSupported) return
            mPresenter.mView.setLoading(false)
        }

        /**
         * Receives the same Ref that handleScan filled, so writing element here changes the id the
         * view receives.
         */
        private fun onCreateResult(taskId: Ref.ObjectRef<String>, startTime: Long, mPresenter: HandshakePresenter, createTaskResult: Result<CreateHandoverTaskBean>) {
            if (PatchProxy.proxy(arrayOf(taskId, startTime, mPresenter, createTaskResult), null, changeQuickRedirect, true, 25943, arrayOf(Ref.ObjectRef::class.java, java.lang.Long.TYPE, HandshakePresenter::class.java, Result::class.java), Void.TYPE).isSupported) return
            // Any result that is not a strict success is logged, reported with its retcode and
            // passed to ApiErrorHelper, and the view is not called.
            if (createTaskResult.isStrictSuccess) {
                // Replaces the empty scanned id, so both the success report and the view get the
                // id the server issued.
                taskId.element = createTaskResult.data.handoverTaskId
                val handoverValidateInfo = createTaskResult.data.handoverValidateInfo

                PickupUtils.reportCreateTaskSuccess(taskId.element, startTime)
                mPresenter.mView.showValidateResult(taskId.element, handoverValidateInfo)
            } else {
                Logger2.info(mPresenter.tag, "create handshake task failed: " + createTaskResult.message)
                PickupUtils.reportCreateTaskFailure(createTaskResult.retcode, startTime)
                ApiErrorHelper.reportResult(createTaskResult)
            }
        }

        private fun onCreateError(mPresenter: HandshakePresenter, startTime: Long, error: Throwable?) {
            if (PatchProxy.proxy(arrayOf(mPresenter, java.lang.Long.valueOf(startTime), error), null, changeQuickRedirect, true, 25944, arrayOf(HandshakePresenter::class.java, java.lang.Long.TYPE, Throwable::class.java), Void.TYPE).isSupported) return
            Logger2.warn(mPresenter.tag, "create handshake task error: ", error)
            // A thrown error carries no retcode, so a network error code derived from the
            // throwable is reported in its place.
            PickupUtils.reportCreateTaskFailure(ApiErrorHelper.getNetworkErrorCode(error!!), startTime)
            ApiErrorHelper.showThrowable(error)
        }

        private fun hideLoadingAfterUpdate(mPresenter: HandshakePresenter) {
            if (PatchProxy.proxy(arrayOf(mPresenter), null, changeQuickRedirect, true, 25945, arrayOf(HandshakePresenter::class.java), Void.TYPE).isSupported) return
            mPresenter.mView.setLoading(false)
        }

        private fun onUpdateResult(mPresenter: HandshakePresenter, taskId: Ref.ObjectRef<String>, searchTaskResult: Result<HandoverProcessBean>) {
            if (PatchProxy.proxy(arrayOf(mPresenter, taskId, searchTaskResult), null, changeQuickRedirect, true, 25946, arrayOf(HandshakePresenter::class.java, Ref.ObjectRef::class.java, Result::class.java), Void.TYPE).isSupported) return
            var handoverValidateInfo: HandoverValidateInfo? = null
            if (searchTaskResult.isStrictSuccess) {
                handoverValidateInfo = searchTaskResult.data.handoverValidateInfo
            }
            // The scanned id is passed back unchanged, since the update call does not return a new
            // one.
            mPresenter.mView.showValidateResult(taskId.element, handoverValidateInfo)
        }

        private fun onUpdateError(mPresenter: HandshakePresenter, taskId: Ref.ObjectRef<String>, error: Throwable?) {
            if (PatchProxy.proxy(arrayOf(mPresenter, taskId, error), null, changeQuickRedirect, true, 25947, arrayOf(HandshakePresenter::class.java, Ref.ObjectRef::class.java, Throwable::class.java), Void.TYPE).isSupported) return
            Logger2.warn(mPresenter.tag, "search handshake task error: ", error)
            // Errors still reach the view, with null info, after the warn log.
            mPresenter.mView.showValidateResult(taskId.element, null)
        }
    }
}
