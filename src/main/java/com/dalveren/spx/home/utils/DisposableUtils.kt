package com.dalveren.spx.home.utils

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Disposing cd also disposes this. If cd is already disposed, this is disposed at once.
 */
fun Disposable.addToComposite(cd: CompositeDisposable) {
    cd.add(this)
}
