/*
 * Runnable whose run method is empty, so executing it has no effect.
 */
package com.dalveren.sc.netdiagnosis.control;

/**
 * 诊断任务线程
 */
public class DiagnosisWorker implements Runnable {

    @Override
    public void run() {
    }

}
