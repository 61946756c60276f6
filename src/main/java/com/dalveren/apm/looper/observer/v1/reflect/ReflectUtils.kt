package com.dalveren.apm.looper.observer.v1.reflect

import java.lang.reflect.Field

object ReflectUtils {

    /**
     * Reads field [name] declared by [clazz] or one of its super classes from [target] (null for a
     * static field).
     */
    @JvmStatic
    @Throws(NoSuchFieldException::class, IllegalAccessException::class)
    fun getFieldValue(clazz: Class<*>, name: String, target: Any?): Any? {
        var current: Class<*>? = clazz
        var field: Field? = null
        while (current != null && field == null) {
            field = try {
                current.getDeclaredField(name)
            } catch (e: NoSuchFieldException) {
                null
            }
            current = current.superclass
        }
        if (field == null) {
            throw NoSuchFieldException(name)
        }
        field.isAccessible = true
        return field.get(target)
    }
}
