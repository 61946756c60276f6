/*
 * Search hit linking an order to its group's name and position and its card's position.
 */
package com.dalveren.spx.delivery.sort.bean

import com.dalveren.spx.base.bean.delivery.ExpressDisplayBean
import java.io.Serializable

data class SmartSequenceSearchBean(val groupSeq: Int, val groupName: String, val cardSeq: Int, val order: ExpressDisplayBean) : Serializable
