/*
 * Throttles view clicks with RxJava so that only the first tap in each time window reaches the
 * caller's listener. Each click becomes an emission, throttleFirst drops taps that fall inside the
 * window, and the passed clicks are delivered to the listener on the main thread.
 */
package com.dalveren.spx.base.helper

import android.view.View
import com.dalveren.sc.common.base.utils.LegacyLogUtils
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class DebounceHelper {

    companion object {
        private val TAG = "DebounceHelper"

        /**
         * Measured in seconds, because throttleClick passes it with TimeUnit.SECONDS.
         */
        private val DEFAULT_DEBOUNCE_INTERVAL = 1L

        private val throttleInterval: Long
            get() = DEFAULT_DEBOUNCE_INTERVAL

        private fun bindClickEmitter(view: View, element: ObservableEmitter<View?>) {
            view.setOnClickListener { v -> emitClick(element, v) }
        }

        private fun emitClick(element: ObservableEmitter<View?>, v: View) {
            element.onNext(v)
        }

        private fun dispatchClick(listener: View.OnClickListener, v: View) {
            LegacyLogUtils.logVerbose(logTag, "onClick")
            listener.onClick(v)
        }

        /**
         * With a 1-second window, taps at 0 s, 0.4 s and 1.2 s deliver the first and third, and a
         * null view registers nothing.
         */
        fun throttleClick(view: View?, second: Long, listener: View.OnClickListener) {
            view?.let {
                // Subscribing sets the view's click listener, which replaces any listener set on
                // it before.
                Observable.create(ObservableOnSubscribe { element: ObservableEmitter<View?> -> bindClickEmitter(view, element) })
                    .throttleFirst(second, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { v: View? -> dispatchClick(listener, v!!) }
            }
        }

        fun setThrottledClickListener(view: View?, listener: View.OnClickListener) {
            throttleClick(view, throttleInterval, listener)
        }

        private val logTag: String
            get() = TAG
    }
}
