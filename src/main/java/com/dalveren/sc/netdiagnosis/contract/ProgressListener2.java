/*
 * Callback that reports progress as the current index out of a total count.
 */
package com.dalveren.sc.netdiagnosis.contract;

public interface ProgressListener2 {

    void onProgress(int index, int total);

}
