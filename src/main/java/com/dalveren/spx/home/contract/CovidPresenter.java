package com.dalveren.spx.home.contract;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public interface CovidPresenter {

    /**
     * Call before any upload, since every upload reports straight to this view.
     */
    void attachView(CovidView view);

    /** Upload covid health info */
    void uploadHealthStatus(List<Integer> status);

    /**
     * Upload covid vaccination info
     *
     * @param firstDose  the first local photo path and whether is a url, nullable
     * @param secondDose the second local photo path and whether is a url, nullable
     */
    void uploadVaccinationStatistic(
            @Nullable Pair<String, Boolean> firstDose, @Nullable Pair<String, Boolean> secondDose);

    /**
     * Upload covid test info
     *
     * @param type  test type
     * @param photo local photo path and whether is a url
     */
    void uploadTestStatistic(int type, @NonNull Pair<String, Boolean> photo);

    /**
     * Cancels every pending upload; no result callback follows for those.
     */
    void release();
}
