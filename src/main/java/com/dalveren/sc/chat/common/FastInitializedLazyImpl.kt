package com.dalveren.sc.chat.common

import java.io.Serializable

/**
 * Marks a FastLazyImpl whose value is not computed yet.
 */
internal object UninitializedValue

/**
 * A Lazy that already holds its value; what a FastLazyImpl serializes to.
 */
internal class FastInitializedLazyImpl<out T>(override val value: T) : Lazy<T>, Serializable {

    override fun isInitialized(): Boolean = true

    override fun toString(): String = value.toString()
}
