/*
 * Item-type codes and a marker interface for rows of the transaction detail list.
 */
package com.dalveren.spx.wallet.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

const val ITEM_TYPE_AMOUNT_HEADER = 1
const val ITEM_TYPE_INFO_PAIR = 2
const val ITEM_TYPE_LIST_HEADER = 3
const val ITEM_TYPE_EARNING_DAILY_TRIP_ORDER = 4
const val ITEM_TYPE_TRACKING_LIST = 5
const val ITEM_TYPE_LARGE_DIVIDER = 6

interface TransactionDisplayEntity : MultiItemEntity
