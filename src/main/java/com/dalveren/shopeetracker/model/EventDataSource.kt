package com.dalveren.shopeetracker.model

/**
 * Fields of one UBT event as the host fills them; UserBehaviorEvent.applySource copies them.
 */
class EventDataSource {
    var operation: String = ""
    var page_type: String? = null
    var page_section: String? = null
    var target_type: String? = null
    var data: Map<String, Any>? = null
    var pub_id: String? = null
    var pub_context_id: String? = null
    var tracker_id: Long? = null
    var position_id: String? = null
    var target_property: Map<String, Any>? = null
    var target_type_ext: String? = null
    var target_property_ext: Map<String, Any>? = null
}
