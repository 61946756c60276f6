package com.dalveren.spx.proof;

import androidx.annotation.IntRange;

/**
 * Define basic operations of the proof file
 */
public interface ProofFile {

    /**
     * Get original file path
     */
    String getFilePath();

    /**
     * Get proof file path
     */
    String getFileSnapshotPath();

    /**
     * Get tracking number
     */
    String getTrackingNumber();

    /**
     * Get proof file type
     */
    int getFileType();

    /**
     * Set upload progress (0 - 100)
     */
    void setUploadProgress(@IntRange(from = 0, to = 100) int progress);

    /**
     * Get upload progress (0 - 100)
     */
    @IntRange(from = 0, to = 100)
    int getUploadProgress();

    /**
     * Set upload speed
     */
    void setUploadSpeed(String uploadSpeed);

    /**
     * Get upload speed
     */
    String getUploadSpeed();
}
