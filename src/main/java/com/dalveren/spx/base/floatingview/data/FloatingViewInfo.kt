/*
 * Bundles a floating view's type, its typed payload and an optional click listener.
 */
package com.dalveren.spx.base.floatingview.data

import com.dalveren.spx.base.floatingview.ViewType
import com.dalveren.spx.base.floatingview.interfaces.IFloatingView

data class FloatingViewInfo<T>(
    val viewType: ViewType,
    val data: T,
    val onClickListener: IFloatingView.FloatingViewClickListener?
)
