/*
 * A mutable behavior event that is either built from constructor arguments or created empty and
 * filled from an EventDataSource through applySource. @JvmOverloads lets Java callers omit
 * trailing parameters and rely on the defaults.
 */
package com.dalveren.ubt.model

import com.dalveren.shopeetracker.model.EventDataSource

/**
 * The constructor parameter unused is accepted but stored nowhere, since it is not declared as a
 * property.
 */
@Suppress("unused")
class UserBehaviorEvent @JvmOverloads constructor(
        var operation: String = "",
        var pageSection: String? = null,
        var pageType: String? = null,
        var targetType: String? = null,
        var data: Map<String, Any>? = null,
        unused: String? = null,
        /**
         * pageName 用於記錄頁面名，目前為可選欄位
         */
        var pageName: String? = null,
        /**
         * extra_type 用於標識 extra 儲存的數據類型
         */
        var extraType: String? = null,
        /**
         * event_type 用於區分「操作」與「behavior」
         */
        var eventType: String? = null,
        var actionType: String? = null,
        /**
         * sub_type 用于細分 事件資料
         */
        var subType: String? = null,
        var pageInfo: String? = null,

        /** 行为顺序标记 */
        var position: Int = 0,

        /** 事件触发时的时间戳 */
        var startTime: Long? = null,

        /** 事件关联的组件ID */
        var pubId: String? = null,
        /** 事件关联组件所在的卡片ID */
        var pubContextId: String? = null,
        var trackerId: Long? = null,
        var positionId: String? = null,

        var targetProperty: Map<String, Any>? = null,
        var targetTypeExt: String? = null,
        var targetPropertyExt: Map<String, Any>? = null
) {

    /**
     * Overwrites twelve fields with the source values as they are. pageName, extraType, eventType,
     * actionType, subType, pageInfo, position and startTime keep whatever values they already had.
     */
    fun applySource(source: EventDataSource) {
        operation = source.operation
        pageSection = source.page_section
        pageType = source.page_type
        targetType = source.target_type
        data = source.data

        pubId = source.pub_id
        pubContextId = source.pub_context_id
        trackerId = source.tracker_id
        positionId = source.position_id

        targetProperty = source.target_property
        targetTypeExt = source.target_type_ext
        targetPropertyExt = source.target_property_ext
    }
}
