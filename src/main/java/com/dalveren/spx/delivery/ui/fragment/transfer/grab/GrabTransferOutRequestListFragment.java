/*
 * Outgoing grab-transfer list: fetches with getGrabTransferOutList, passing start, end, status,
 * page number and count in order. It uses transfer type 2, so rows show the receiver, and it hides
 * the scan button.
 */
package com.dalveren.spx.delivery.ui.fragment.transfer.grab;

import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.delivery.bean.transfer.grab.GetGrabTransferListReq;
import com.dalveren.spx.delivery.bean.transfer.grab.GetGrabTransferListResp;
import com.dalveren.spx.delivery.network.NetworkServices;

import io.reactivex.Single;

public class GrabTransferOutRequestListFragment extends BaseGrabTransferRequestListFragment {

    public static GrabTransferOutRequestListFragment newInstance() {
        return new GrabTransferOutRequestListFragment();
    }

    @Override
    public Single<Result<GetGrabTransferListResp>> requestTransferList(GetGrabTransferListReq req) {
        return NetworkServices.getInstance().getDriverService()
            .getGrabTransferOutList(
                req.getStartTime(),
                req.getEndTime(),
                req.getTaskStatus(),
                req.getPageNo(),
                req.getCount()
            );
    }

    @Override
    public int getTransferType() {
        // Any type other than 1 makes the rows show receiver info.
        return 2;
    }

    @Override
    public boolean isScanButtonVisible() {
        return false;
    }
}
