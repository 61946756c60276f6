package com.dalveren.spx.proof;

import static org.junit.Assert.assertEquals;

import com.dalveren.spx.proof.job.ProofJob;
import com.dalveren.spx.proof.job.ProofJob2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

/** The rules the proof upload jobs rest on: one job per order and sequence, the retry delay, the error codes. */
@RunWith(RobolectricTestRunner.class)
public class ProofRulesTest {

    @Test
    public void onlyMultiOrderTypesKeepOneJobPerSequence() {
        assertEquals("TN1_3_7", ProofJob.buildJobId("TN1", 3, 7));
        assertEquals("TN1_5", ProofJob.buildJobId("TN1", 5, 7));
    }

    @Test
    public void theRetryDelayGrowsWithTheFailuresUpToItsCap() {
        // remote config defaults: a 60 s step, a 600 s cap raised to 30 minutes
        assertEquals(0, ProofJob.calcRetryDelay(1, 0));
        assertEquals(TimeUnit.MINUTES.toMillis(4), ProofJob.calcRetryDelay(1, 4));
        assertEquals(TimeUnit.MINUTES.toMillis(30), ProofJob.calcRetryDelay(1, 40));
    }

    @Test
    public void networkFailuresMapToCodesThatAreNotBusinessErrors() {
        assertEquals(2, ProofJob2.getErrorCodeFromThrowable(new UnknownHostException()));
        assertEquals(5, ProofJob2.getErrorCodeFromThrowable(new RuntimeException(new SocketTimeoutException())));
        assertEquals(0, ProofJob2.getBizCodeFromResult(404));
        assertEquals(404, ProofJob2.getHttpCodeFromResult(404));
    }
}
