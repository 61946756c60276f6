package com.dalveren.spx.home.bean.drivereport

/**
 * 默认的标题
 */
const val ITEM_TYPE_DETAIL_HEADER = 0

/**
 * 空白分隔筐
 */
const val ITEM_TYPE_DETAIL_SPACE_DIVIDER = 1

/**
 * 单行文本
 */
const val ITEM_TYPE_DETAIL_TEXT = 2

/**
 * 图片
 */
const val ITEM_TYPE_DETAIL_PHOTO = 3

/**
 * 审批节点的标题
 */
const val ITEM_TYPE_DETAIL_APPROVAL_HEADER = 4

/**
 * 运营调整费用的标题
 */
const val ITEM_TYPE_DETAIL_ADJUST_AMOUNT_HEADER = 5

/**
 * 费用和凭证的详情的样式
 */
const val ITEM_TYPE_DETAIL_AMOUNT_AND_PROOF = 6
