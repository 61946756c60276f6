/*
 * Maps a PageInfo into an auto_view UserBehaviorEvent, nesting its page fields in one
 * auto_pv_common map, alongside small stateless helpers for view keys, view activity and timestamp
 * checks.
 */
package com.dalveren.autotracker

import com.dalveren.autotracker.interfaces.TrackableView
import com.dalveren.autotracker.model.PageInfo
import com.dalveren.ubt.model.UserBehaviorEvent

object AutoViewEventMapper {
	/**
	 * 构建 auto_view 的统一数据结构，与 PageInfo 内容保持一致
	 */
	fun toUbtEvent(info: PageInfo, extraType: String?): UserBehaviorEvent {
		// insertion order is kept, so the keys go in the order they are added
		val autoPv = LinkedHashMap<String, Any>()
		autoPv["param_string"] = info.paramString ?: ""
		autoPv["auto_mapped_view"] = info.mappedPageType ?: ""
		// Zero or negative start and stay times are left out of the map rather than sent.
		if (info.startTime > 0) autoPv["start_time"] = info.startTime
		autoPv["auto_refer"] = info.lastPageType
		if (info.stayTime > 0) autoPv["stay_time"] = info.stayTime
		val url = info.url
		// Null and empty URLs are both omitted, while param_string and auto_mapped_view fall back
		// to empty strings instead.
		if (!url.isNullOrEmpty()) autoPv["auto_url"] = url

		val data: Map<String, Any> = mapOf<String, Any>("auto_pv_common" to autoPv)
		return UserBehaviorEvent().apply {
			operation = "auto_view"
			this.data = data
			this.extraType = extraType
			this.eventType = info.eventId
			this.position = 0
			this.actionType = info.lastEventId
			this.pageName = info.pageType
		}
	}

	fun viewKey(view: Any): String {
		// Non-strings use their class name, so equal objects of one class give the same key.
		return if (view is String) view + view.hashCode() else view.javaClass.name + view.hashCode()
	}

	fun isNullOrInactive(view: TrackableView?): Boolean {
		return view == null || !view.isActive()
	}

	fun isValidTimestamp(timestampMs: Long): Boolean {
		return timestampMs > 1609430400000L // 2021-01-01 00:00:00 UTC+8
	}
}
