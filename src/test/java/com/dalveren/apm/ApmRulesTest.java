package com.dalveren.apm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dalveren.sc.tracing.CachingTracer;
import com.dalveren.sc.tracing.SpanImpl;

import io.opentracing.Span;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's tracer, as the screens start their spans. */
@RunWith(RobolectricTestRunner.class)
public class ApmRulesTest {

    /** A span started with no parent, as a screen's flow starts, is a trace's root, and its page span joins it. */
    @Test
    public void aSpanStartedWithoutAParentRootsATrace() {
        CachingTracer tracer = new CachingTracer(null);
        Span root = tracer.buildSpan("rts_return").ignoreActiveSpan().start();
        Span page = tracer.buildSpan("select_recipient").asChildOf(root).start();

        assertTrue(root instanceof SpanImpl && page instanceof SpanImpl);
        assertEquals(((SpanImpl) root).getTraceId(), ((SpanImpl) page).getTraceId());
        assertSame(page, tracer.findSpan(((SpanImpl) page).getSpanId()));
    }
}
