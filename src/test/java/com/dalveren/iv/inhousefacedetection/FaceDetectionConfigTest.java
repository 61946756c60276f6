package com.dalveren.iv.inhousefacedetection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The face detection's settings from the liveness arguments: the served model is used only when
 * all four of its paths are given.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FaceDetectionConfigTest {

    @Test
    public void allFourPathsAndTheThresholdsAreTaken() throws JSONException {
        com.dalveren.iv.inhousefacedetection.Config config = new com.dalveren.iv.inhousefacedetection.Config(
                "{\"ifdBoxModelPath\":\"/m/box\",\"ifdBoxLicensePath\":\"/m/box.lic\","
                        + "\"ifdLandmarkModelPath\":\"/m/lm\",\"ifdLandmarkLicensePath\":\"/m/lm.lic\","
                        + "\"numThreads\":4,\"postNmsFaceConfThreshold\":0.9}");
        assertFalse(config.getIsReadFromAsset());
        assertEquals("/m/box", config.getFaceDetectorModelPath());
        assertEquals("/m/lm.lic", config.getLandmarkDetectorLicensePath());
        assertEquals(4, config.getNumThreads());
        assertEquals(0.9f, config.getPostNmsFaceConfThreshold(), 1e-6f);
    }

    @Test
    public void aMissingPathFallsBackToTheBundledModelAndDefaults() throws JSONException {
        com.dalveren.iv.inhousefacedetection.Config config = new com.dalveren.iv.inhousefacedetection.Config(
                "{\"ifdBoxModelPath\":\"/m/box\",\"ifdBoxLicensePath\":\"/m/box.lic\",\"ifdLandmarkModelPath\":\"/m/lm\"}");
        assertTrue(config.getIsReadFromAsset());
        assertEquals("ifdBox.model", config.getFaceDetectorModelPath());
        assertEquals(2, config.getNumThreads());
        assertEquals(0.8f, config.getPostNmsFaceConfThreshold(), 1e-6f);
    }

    @Test(expected = JSONException.class)
    public void argumentsThatAreNoJsonAreRefused() throws JSONException {
        new com.dalveren.iv.inhousefacedetection.Config("liveness");
    }
}
