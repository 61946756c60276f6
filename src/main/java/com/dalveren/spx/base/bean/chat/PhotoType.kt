/*
 * Integer codes 1 to 3 naming a photo's source, used by PhotoData.
 */
package com.dalveren.spx.base.bean.chat

object PhotoType {
    const val PHOTO_TYPE_ASSETS = 1

    const val PHOTO_TYPE_FILE = 2

    const val PHOTO_TYPE_NETWORK = 3
}
