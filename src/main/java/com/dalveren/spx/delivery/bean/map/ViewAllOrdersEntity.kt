/*
 * Marker type shared by header and order rows of one multi-type adapter list.
 */
package com.dalveren.spx.delivery.bean.map

import com.chad.library.adapter.base.entity.MultiItemEntity

interface ViewAllOrdersEntity : MultiItemEntity
