/*
 * Represents an outcome as either Success holding a value or Error holding an exception. Each
 * subclass compares by its payload, so two wrappers with equal data or equal exceptions are equal.
 */
package com.dalveren.sc.chat.business.network.bff.common

sealed class Result2<out R> {
    class Success<out T>(val data: T) : Result2<T>() {
        override fun equals(other: Any?): Boolean = when {
            this === other -> true

            other !is Success<*> -> false

            else -> {
                when {
                    this.data != other.data -> false
                    else -> true
                }
            }
        }

        override fun toString(): String {
            return "Success(data=$data)"
        }

        override fun hashCode(): Int {
            // Null data hashes to 0, which agrees with equals treating two null payloads as equal.
            return data?.hashCode() ?: 0
        }
    }

    /**
     * The Nothing type argument plus covariance lets one Error stand in for a Result2 of any type.
     */
    class Error(val exception: Exception) : Result2<Nothing>() {
        override fun equals(other: Any?): Boolean = when {
            this === other -> true

            other !is Error -> false

            else -> {
                when {
                    this.exception != other.exception -> false
                    else -> true
                }
            }
        }

        override fun toString(): String {
            return "Error(exception=$exception)"
        }

        override fun hashCode(): Int {
            return exception.hashCode()
        }
    }

    /**
     * Both subclasses override toString, so this bracketed form is not what their instances print.
     */
    override fun toString(): String = when (this) {
        is Success -> "Success[data=$data]"
        is Error -> "Error[exception=$exception]"
    }
}
