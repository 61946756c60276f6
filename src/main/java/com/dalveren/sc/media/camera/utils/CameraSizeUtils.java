/*
 * Picks aspect ratios and resolutions from a ResolutionsByRatio grouping of supported sizes.
 * findClosestAspectRatio turns a resolution into a ratio and returns it when it is supported,
 * otherwise the nearest ratio by float value. getDefaultAspectRatio and chooseValidAspectRatio
 * fall back to CameraDefaults.DEFAULT_RATIO. findMatchingSize and findSizeAtLeast both walk a
 * sorted set and take the first size that covers a target, so their answers depend on the set's
 * ordering.
 */
package com.dalveren.sc.media.camera.utils;

import androidx.annotation.Nullable;

import com.dalveren.sc.media.camera.AspectRatio;
import com.dalveren.sc.media.camera.CameraDefaults;
import com.dalveren.sc.media.camera.Resolution;
import com.dalveren.sc.media.camera.ResolutionsByRatio;

import java.util.Iterator;
import java.util.SortedSet;

public final class CameraSizeUtils {

    public static AspectRatio findClosestAspectRatio(ResolutionsByRatio resolutionsByRatio,
            Resolution resolution, boolean shouldSwap) {
        AspectRatio result;
        // With shouldSwap the ratio keeps width:height order; without it the ratio is
        // height:width, e.g. a 1080x1920 resolution unswapped gives AspectRatio.of(1920, 1080).
        if (shouldSwap) {
            result = AspectRatio.of(resolution.getWidth(), resolution.getHeight());
        } else {
            result = AspectRatio.of(resolution.getHeight(), resolution.getWidth());
        }
        if (resolutionsByRatio.hasRatio(result)) {
            Logger2.log("CameraSizeUtils", "Camera supported preview surface aspect ratio: " + result);
            return result;
        }
        AspectRatio closest = null;
        // A linear scan keeps the candidate with the smallest absolute difference of float ratios.
        // Because of the strict less-than, ties keep the earlier candidate. An empty ratio set
        // leaves closest null.
        float distance = Float.MAX_VALUE;
        for (AspectRatio candidate : resolutionsByRatio.getRatios()) {
            float currentDistance = Math.abs(candidate.toFloat() - result.toFloat());
            if (currentDistance < distance) {
                distance = currentDistance;
                closest = candidate;
            }
        }
        Logger2.log("CameraSizeUtils", "Camera not supported preview surface aspect ratio, use closest: " + closest);
        return closest;
    }

    public static AspectRatio getDefaultAspectRatio(ResolutionsByRatio resolutionsByRatio) {
        AspectRatio result = null;
        // The scan stops at DEFAULT_RATIO. If that ratio is absent, result ends as the last ratio
        // iterated, or null when there are none.
        Iterator<AspectRatio> it = resolutionsByRatio.getRatios().iterator();
        while (it.hasNext()) {
            result = it.next();
            if (result.equals(CameraDefaults.DEFAULT_RATIO)) {
                break;
            }
        }
        return result;
    }

    @Nullable
    public static Resolution findMatchingSize(SortedSet<Resolution> choices,
            Resolution expectRelativeSize, boolean swappedDimensions) {

        Resolution result = null;

        // Either input being null yields null rather than an exception.
        if (choices == null || expectRelativeSize == null) {
            return result;
        }

        int expectWidth;
        int expectHeight;
        // When swappedDimensions is true the expected size is used as given; otherwise its axes
        // are exchanged, e.g. 1920x1080 becomes 1080 wide and 1920 high.
        if (swappedDimensions) {
            expectWidth = expectRelativeSize.getWidth();
            expectHeight = expectRelativeSize.getHeight();
        } else { // width and height are swapped
            expectWidth = expectRelativeSize.getHeight();
            expectHeight = expectRelativeSize.getWidth();
        }

        // Returns the first choice in set order that covers both expected dimensions. If none
        // does, result is left at the last choice, and it stays null for an empty set.
        for (Resolution option : choices) {
            result = option;
            if (result.getWidth() >= expectWidth && result.getHeight() >= expectHeight) {
                break;
            }
        }

        return result;
    }

    public static Resolution findSizeAtLeast(ResolutionsByRatio resolutionsByRatio,
            AspectRatio targetRatio, Resolution adjustBiggerSize) {
        Resolution result = null;
        // Same walk as findMatchingSize, over the sizes of targetRatio with no axis swap.
        // adjustBiggerSize must be non-null.
        for (Resolution item : resolutionsByRatio.getSizes(targetRatio)) {
            result = item;
            if (item.getWidth() >= adjustBiggerSize.getWidth()
                    && item.getHeight() >= adjustBiggerSize.getHeight()) {
                break;
            }
        }
        return result;
    }

    public static AspectRatio chooseValidAspectRatio(ResolutionsByRatio resolutionsByRatio,
            AspectRatio targetRatio) {
        // The default ratio is used only when the target is unsupported.
        if (resolutionsByRatio.hasRatio(targetRatio)) {
            return targetRatio;
        }
        return getDefaultAspectRatio(resolutionsByRatio);
    }

}
