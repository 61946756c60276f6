/*
 * SpearNoop implementation of BlockApi; each instance creates its own CallbackObserver when
 * constructed.
 */
package com.dalveren.apm.base.api.block

import com.dalveren.android.spear.SpearNoop
import com.dalveren.apm.base.api.observer.CallbackObserver

@SpearNoop
public class BlockNoop : BlockApi {
    override val blockObserver: CallbackObserver<Any?> = CallbackObserver()
}
