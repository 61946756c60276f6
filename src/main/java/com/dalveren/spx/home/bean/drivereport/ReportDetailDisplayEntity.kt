/*
 * Marker interface that makes report detail rows BaseRecyclerViewAdapterHelper multi-item
 * entities.
 */
package com.dalveren.spx.home.bean.drivereport

import com.chad.library.adapter.base.entity.MultiItemEntity

interface ReportDetailDisplayEntity : MultiItemEntity
