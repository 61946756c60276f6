package com.dalveren.apm.base.report

import com.dalveren.apm.base.api.reporter.ReportBuilderFactory
import com.dalveren.apm.base.api.reporter.ReportSender
import com.dalveren.apm.base.log.ApmLog
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Keeps the report factories handed to ApmBuilder; initReporters builds one sender per factory,
 * in registration order.
 */
object ReporterRegistry {

    private val factories = CopyOnWriteArrayList<ReportBuilderFactory>()

    private val senders = CopyOnWriteArrayList<ReportSender>()

    fun registerReporterFactory(factory: ReportBuilderFactory) {
        factories.add(factory)
    }

    /**
     * Builds the senders of all registered factories; a factory that throws is logged and skipped.
     */
    fun initReporters() {
        for (factory in factories) {
            try {
                senders.add(factory.build())
            } catch (e: Throwable) {
                ApmLog.logWithThrowable("ReporterRegistry", "[initReporters] build fail", e)
            }
        }
        factories.clear()
    }

    fun getReporters(): List<ReportSender> = senders
}
