/*
 * Decides frame by frame whether to drop, so that the share of kept frames tracks the
 * output-to-input frame-rate ratio. The first frame is always kept, and each later frame is
 * dropped only if keeping it would push the kept share above that ratio.
 */
package com.dalveren.sca.mediacompressor

import com.dalveren.sc.logger.api.Logger2

/**
 *
 *<i> 如果输入帧率高于输出帧率, 则将根据输入输出帧率的比例来确定丢弃一些帧</i>
 *<p> 基本原理：将根据输入输出帧率的比例来确定丢弃一些帧
 *<p> 如果输入帧率比输出帧率大 n，则我们每n帧保留1帧，（n大于1）
 */
class FrameDropper(private val inputFrameRate: Int, private val outputFrameRate: Int) {
    /**
     * When the input rate does not exceed the output rate, no frame is dropped and the counters
     * stay untouched.
     */
    private val keepAllFrames = inputFrameRate <= outputFrameRate

    private val targetKeepRatio by lazy {
        outputFrameRate * 1.0f / inputFrameRate
    }

    private var keptFrames = 0

    private var droppedFrames = 0

    private var frameIndex = -1

    init {
        Logger2.debug("MediaCompressor", "shouldDropCurrentFrame: keepAllFrames $keepAllFrames")
    }

    /**
     * 判断是否需要丢掉当前帧
     */
    fun shouldDropCurrentFrame(): Boolean {
        if (keepAllFrames) {
            return false
        }

        frameIndex++
        if (frameIndex == 0) { // 首帧不能丢弃
            keptFrames++
            Logger2.info("MediaCompressor", "shouldDropCurrentFrame: keep first Frame")
            return false
        }
        // 当前frameIndex > 0
        val targetDropRatio = (keptFrames + 1.0f) / (droppedFrames + keptFrames + 1)
        if (targetDropRatio > targetKeepRatio) {
            droppedFrames++
            return true
        } else {
            keptFrames++
        }
        return false
    }
}
