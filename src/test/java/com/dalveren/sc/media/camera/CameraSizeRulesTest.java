package com.dalveren.sc.media.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import com.dalveren.sc.media.camera.utils.CameraSizeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * How the camera picks its preview ratio and size from what the device offers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CameraSizeRulesTest {

    private static ResolutionsByRatio offered(int... sizes) {
        ResolutionsByRatio byRatio = new ResolutionsByRatio();
        for (int i = 0; i < sizes.length; i += 2) {
            byRatio.addSize(new Resolution(sizes[i], sizes[i + 1]));
        }
        return byRatio;
    }

    @Test
    public void sizesOfOneRatioShareABucketAndRepeatsAreRefused() {
        ResolutionsByRatio byRatio = offered(1920, 1080, 1280, 720, 640, 480);
        assertEquals(2, byRatio.getRatios().size());
        assertEquals(2, byRatio.getSizes(AspectRatio.of(16, 9)).size());
        assertFalse(byRatio.addSize(new Resolution(1280, 720)));
    }

    @Test
    public void aSurfaceWithoutItsRatioGetsTheClosestOffered() {
        ResolutionsByRatio byRatio = offered(1920, 1080, 640, 480);
        // a 1080x2160 portrait surface is 2:1 once turned: 16:9 is closer than 4:3
        assertEquals(AspectRatio.of(16, 9),
                CameraSizeUtils.findClosestAspectRatio(byRatio, new Resolution(1080, 2160), false));
        // a 4:3 surface is offered as it is
        assertEquals(AspectRatio.of(4, 3),
                CameraSizeUtils.findClosestAspectRatio(byRatio, new Resolution(480, 640), false));
    }

    @Test
    public void anUnofferedConfiguredRatioFallsBackToTheDefaultAndTheSmallestBigEnoughSize() {
        ResolutionsByRatio byRatio = offered(1920, 1080, 1280, 720, 640, 480);
        AspectRatio ratio = CameraSizeUtils.chooseValidAspectRatio(byRatio, AspectRatio.of(1, 1));
        assertEquals(CameraDefaults.DEFAULT_RATIO, ratio);
        Resolution size = CameraSizeUtils.findMatchingSize(byRatio.getSizes(ratio), new Resolution(720, 1000), false);
        // the surface is portrait, so the landscape preview must be 1000 wide and 720 high
        assertEquals(1280, size.getWidth());
        assertEquals(720, size.getHeight());
    }
}
