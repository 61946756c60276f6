package com.dalveren.validate

import com.dalveren.ubt.model.UbtEvent

/**
 * Optional check every UBT event passes before it is cached; without a registered validator all
 * events are accepted.
 */
object ValidatorProvider {

    /**
     * Decides whether an event is kept.
     */
    fun interface Validator {
        fun validate(event: UbtEvent): Boolean
    }

    @Volatile
    private var validator: Validator? = null

    @JvmStatic
    fun getValidator(): Validator? = validator

    @JvmStatic
    fun setValidator(validator: Validator?) {
        this.validator = validator
    }
}
