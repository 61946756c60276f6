package com.dalveren.apm.looper.observer.v1

import com.dalveren.apm.looper.recorders.MessageRecorder

/**
 * Feeds printer lines to a [MessageRecorder]: the start line starts timing, the end line (whose
 * text names the handler and callback) finishes the record.
 */
class RecorderObserver(private val recorder: MessageRecorder) : LooperObserver {
    override fun onDispatchStart(line: String) {
        recorder.start()
    }

    override fun onDispatchEnd(line: String) {
        recorder.onStringDispatch(line)
    }
}
