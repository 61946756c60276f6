/*
 * Declares an ARouter service for merging pickups. It opens and closes a merge page, toggles the
 * merge UI and merge mode, and checks whether a pickup scan number can join a merge. It also
 * merges lists of pickup numbers and scan numbers, prints merge labels with their result counts,
 * and shows merge errors and dialogs.
 */
package com.dalveren.spx.base.provider;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.dalveren.sc.common.base.CommonActivity;
import com.dalveren.spx.base.ui.activity.BaseActivity;

import java.util.List;

/*
 * PickupForMerge功能Provider服务
 */
public interface IPickupForMergeProvider extends IProvider {

    void openMergePage(Activity activity);

    void toggleMergeUi(@NonNull CommonActivity activity, boolean isMerge);

    void closeMergePage(@NonNull Activity activity);

    /**
     * Both number lists and the activity are non-null; type and count are passed through unchanged
     * to the implementation.
     */
    void mergePickups(@NonNull BaseActivity activity, @NonNull List<String> pickupNos, @NonNull List<String> pickupScanNos, int type, int count);

    void printMergeLabel(Context context, int ret, int fail, String printRet, int printCount, int countItem, String printTs);

    void setMergeMode(boolean isMerge);
    void showMergeError(Activity activity, String errorMsg);
    boolean isMergeable(@NonNull String pickupScanNo);
    void showMergeDialog(Activity activity, String pickupScanNo);

    void resetMergeState();
    void refreshMergeList(Activity activity);
    /**
     * Returns a bare int array, so its length and the meaning of each slot are defined by the
     * implementation.
     */
    int[] getMergeSelection();
}
