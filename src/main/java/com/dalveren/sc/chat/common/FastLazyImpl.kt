package com.dalveren.sc.chat.common

import java.io.Serializable
import java.util.concurrent.atomic.AtomicBoolean

/**
 * [WARNING] do not use it in multi process!!!
 *
 * Reason: CAS do not work in multi process
 *
 */
internal class FastLazyImpl<out T>(val initializer: () -> T) : Lazy<T>, Serializable {
    @Volatile //to be visible to all threads.
    private var _value: Any? = UninitializedValue
    
    private val hasInit = AtomicBoolean(false)
    
    override val value: T
        get() {
            // Once _value is published, reads take this path and skip the atomic flag.
            if (_value !== UninitializedValue) {
                return _value as T
            }
            
            // hasInit == false -> init == true -> return init()
            // hasInit == true -> wait until init() is completed -> return init()
            if (hasInit.compareAndSet(false, true)) {
                // Only the thread that wins the compareAndSet runs initializer; if it throws, the
                // flag is cleared so a later access can run it again.
                try {
                    _value = initializer()
                } catch (e: Throwable) {
                    hasInit.set(false)
                    throw e
                }
            }
            
            // Threads that lost the compareAndSet spin here until the winner writes _value or
            // clears the flag after a failure.
            while (_value === UninitializedValue) {
                if (!hasInit.get()) return value
            }
            return _value as T
        }
    
    /**
     * This is true as soon as initialization starts, even before _value is written.
     */
    override fun isInitialized(): Boolean = hasInit.get()
    
    override fun toString(): String = value.toString()
    
    /**
     * Reading value here forces initialization before serialization.
     */
    private fun writeReplace(): Any = FastInitializedLazyImpl(value)
}
