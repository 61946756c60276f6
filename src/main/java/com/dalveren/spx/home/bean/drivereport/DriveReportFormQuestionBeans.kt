package com.dalveren.spx.home.bean.drivereport

/**
 * 默认的标题
 */
const val ITEM_TYPE_QUESTION_HEADER = 0

/**
 * 空白分隔筐
 */
const val ITEM_TYPE_SPACE_DIVIDER = 1

/**
 * 单选并包含一个输入框
 */
const val ITEM_QUESTION_TYPE_SINGLE_CHOICE_AND_INPUT_COMBINATION = 2

/**
 * 复选模式
 */
const val ITEM_TYPE_MULTI_CHOICE_QUESTION = 3

/**
 * 列表选择模式
 */
const val ITEM_TYPE_LIST_SELECT = 5

/**
 * 上传图片模式
 */
const val ITEM_TYPE_UPLOAD_PHOTO = 6

/**
 * 审批节点的标题
 */
const val ITEM_TYPE_APPROVAL_HEADER = 7

/**
 * 运营调整费用的标题
 */
const val ITEM_TYPE_OPS_ADJUST_AMOUNT_HEADER = 8

/**
 * 费用和凭证
 */
const val ITEM_TYPE_AMOUNT_AND_PROOF = 9
