/*
 * These item-type constants, 7 to 10, mark bank account and bank info list rows, apart from types
 * 4 and 5.
 */
package com.dalveren.spx.wallet.bean

const val ITEM_TYPE_BANK_ACCOUNT = 7

const val ITEM_TYPE_BANK_ACCOUNT_TAIL = 8

const val ITEM_TYPE_BANK_INFO = 9

const val ITEM_TYPE_BANK_INFO_HEADER = 10
