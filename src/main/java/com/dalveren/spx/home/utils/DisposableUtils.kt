package com.dalveren.spx.home.utils

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Disposing cd also disposes this. If cd is already disposed, this is disposed at once.
 */
fun Disposable.addToComposite(cd: CompositeDisposable) {
    cd.add(this)
}

/**
 * The same hand-over for callers that name the holder: DisposableUtils.addToComposite(d, cd).
 */
object DisposableUtils {
    @JvmStatic
    fun addToComposite(disposable: Disposable, cd: CompositeDisposable) {
        disposable.addToComposite(cd)
    }
}
