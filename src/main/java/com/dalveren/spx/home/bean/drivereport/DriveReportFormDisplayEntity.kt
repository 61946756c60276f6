/*
 * Base for drive report form rows, holding group type, error display state, sequence label,
 * required flag and visibility; subclasses implement the MultiItemEntity and IIsAnswered members.
 */
package com.dalveren.spx.home.bean.drivereport

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dalveren.sc.common.util.AppContextHolder
import com.dalveren.spx.home.R

abstract class DriveReportFormDisplayEntity(titleType: Int) : MultiItemEntity, IIsAnswered {

    /**
     * 分组类型
     */
    var titleType = titleType

    /**
     * 是否显示错误信息
     */
    var isShowErrorMsg = false

    /**
     * The string resource is read as each entity is constructed, so the context holder must be
     * initialised first.
     */
    var errorMsg: String = AppContextHolder.getContext().getString(R.string.drive_report_please_select)
        set(value) {
            field = value
        }

    var sequenceStr = ""
        set(value) {
            field = value
        }

    var isMustAnswer = true

    /**
     * 是否可见
     */
    var isItemVisible = true
}
