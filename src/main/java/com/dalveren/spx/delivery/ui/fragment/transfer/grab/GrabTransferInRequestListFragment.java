/*
 * Incoming grab-transfer list: fetches with getGrabTransferInList, passing each request field in
 * order, after logging the request. It uses transfer type 1, so rows show the transferor, and it
 * shows the scan button.
 */
package com.dalveren.spx.delivery.ui.fragment.transfer.grab;

import androidx.annotation.NonNull;

import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.delivery.bean.transfer.grab.GetGrabTransferListReq;
import com.dalveren.spx.delivery.bean.transfer.grab.GetGrabTransferListResp;
import com.dalveren.spx.delivery.network.NetworkServices;

import io.reactivex.Single;

public class GrabTransferInRequestListFragment extends BaseGrabTransferRequestListFragment {

    public static GrabTransferInRequestListFragment newInstance() {
        return new GrabTransferInRequestListFragment();
    }

    @Override
    public Single<Result<GetGrabTransferListResp>> requestTransferList(
        @NonNull GetGrabTransferListReq req) {
        // Logs the whole request via its toString before each page fetch.
        Logger2.info("test getdata transfer in", "getSingleResp: " + req.toString());
        return NetworkServices.getInstance().getDriverService()
            .getGrabTransferInList(
                req.getStartTime(),
                req.getEndTime(),
                req.getTaskStatus(),
                req.getPageNo(),
                req.getCount()
            );
    }

    @Override
    public int getTransferType() {
        // Type 1 makes rows show transferor info and is passed on to the detail screen.
        return 1;
    }

    @Override
    public boolean isScanButtonVisible() {
        return true;
    }
}
