/*
 * Holds the state of a proof upload screen: a photo list, an on-hold info list, a remark and two
 * enabled flags. Setting either flag recomputes submittable, a LiveData that is true only when
 * both flags are true. The update methods replace each list's contents and log the result, and
 * remark is stored with no side effect. Because the flag initializers bypass their setters,
 * submittable holds no value until a flag is first assigned or refreshSubmittable is called.
 */
package com.dalveren.spx.pickup.ui.activity

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dalveren.sc.logger.api.Logger2
import com.dalveren.spx.base.bean.photo.ExtraPhotoInfoBean
import com.dalveren.spx.base.bean.sync.PickupOnHoldInfo
import com.dalveren.spx.base.ui.activity.viewmodel.BaseViewModel

class ProofUploadViewModel(application: Application, stateHandle: SavedStateHandle) :
    BaseViewModel(application) {
    companion object {
        @kotlin.jvm.JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Any assignment, even of the current value, publishes a fresh submittable value. A supported
     * Robust patch skips both the store and the refresh.
     */
    var photoUploadEnabled: Boolean = true
    set(value) {
        if (PatchProxy.proxy(arrayOf<Any?>((if (value) 1 else 0).toByte()), this, changeQuickRedirect, false, 26024, arrayOf<Class<*>>(Boolean::class.java), Void.TYPE).isSupported) {
            return
        }
        field = value
        refreshSubmittable()
    }

    var onHoldInfoEnabled: Boolean = true
    set(value) {
        if (PatchProxy.proxy(arrayOf<Any?>((if (value) 1 else 0).toByte()), this, changeQuickRedirect, false, 26025, arrayOf<Class<*>>(Boolean::class.java), Void.TYPE).isSupported) {
            return
        }
        field = value
        refreshSubmittable()
    }

    /**
     * Left without an initial value; observers receive nothing until refreshSubmittable runs.
     */
    val submittable = MutableLiveData<Boolean>()

    var remark: String = ""
    set(value) {
        if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 26027, arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) {
            return
        }
        field = value
    }

    val photoList: ArrayList<ExtraPhotoInfoBean> = arrayListOf()
    val onHoldList: ArrayList<PickupOnHoldInfo> = arrayListOf()

    fun refreshSubmittable() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 26026, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        // Uses setValue, so it must run on the main thread. For example, photoUploadEnabled = true
        // and onHoldInfoEnabled = false publish false.
        submittable.value = photoUploadEnabled && onHoldInfoEnabled
    }

    fun updatePhotoList(list: ArrayList<ExtraPhotoInfoBean>) {
        if (PatchProxy.proxy(arrayOf<Any?>(list), this, changeQuickRedirect, false, 26028, arrayOf<Class<*>>(ArrayList::class.java), Void.TYPE).isSupported) {
            return
        }
        // Clearing and refilling keeps the same list object, so references already handed out see
        // the new contents.
        photoList.clear()
        photoList.addAll(list)
        Logger2.info("ProofUploadViewModel", "update pop list to: ${photoList}")
    }

    fun updateOnHoldList(data: List<PickupOnHoldInfo>) {
        if (PatchProxy.proxy(arrayOf<Any?>(data), this, changeQuickRedirect, false, 26029, arrayOf<Class<*>>(List::class.java), Void.TYPE).isSupported) {
            return
        }
        // Same in-place replacement as photoList, so the val reference stays valid for holders.
        onHoldList.clear()
        onHoldList.addAll(data)
        Logger2.info("ProofUploadViewModel", "update pooh info list to $onHoldList")
    }
}
