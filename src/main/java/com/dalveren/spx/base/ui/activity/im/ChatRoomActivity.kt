package com.dalveren.spx.base.ui.activity.im

import com.hjq.permissions.d
import com.dalveren.spx.base.StringResourceIds
import com.dalveren.spx.base.utils.ToastUtils

class PermissionResultCallback(
    private val isAlbum: Boolean,
    private val activity: ChatRoomActivity
) : d {
    /**
     * With all true, this continues to the album or camera. Otherwise it only shows the hint.
     */
    override fun b(permissions: List<String>, all: Boolean) {
        if (all) {
            if (isAlbum) {
                activity.onAlbumClick()
            } else {
                activity.onCameraClick()
            }
        } else {
            ToastUtils.showShortToast(StringResourceIds.hint_permission)
        }
    }

    /**
     * This always shows the permission hint, whatever the never flag is.
     */
    override fun a(permissions: List<String>, never: Boolean) {
        ToastUtils.showShortToast(StringResourceIds.hint_permission)
    }
}
