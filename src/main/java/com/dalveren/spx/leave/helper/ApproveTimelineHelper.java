/*
 * Builds the ordered list of ApproveRecord steps shown as an approval timeline, either from a
 * notification's data or from a leave detail response. Both builders start with a record for the
 * application time, append records for the approvers, and then pass the list to linkItems.
 * linkItems tags the last entry and copies each neighbour's status into every record. Each public
 * method first asks PatchProxy and returns its result instead when it reports isSupported.
 */
package com.dalveren.spx.leave.helper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.bean.notification.driverdata.LeaveNotificationData;
import com.dalveren.spx.leave.bean.ApproveDetailInfoBean;
import com.dalveren.spx.leave.bean.ApproveInfo;
import com.dalveren.spx.leave.model.ApproveRecord;

import java.util.ArrayList;
import java.util.List;

public final class ApproveTimelineHelper {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static List<ApproveRecord> buildNotificationTimeline(LeaveNotificationData notificationData) {
        PatchProxyResult result = PatchProxy.proxy(
            new Object[] { notificationData },
            null,
            changeQuickRedirect,
            true,
            9820,
            new Class[] { LeaveNotificationData.class },
            List.class);
        if (result.isSupported) {
            return (List<ApproveRecord>) result.result;
        }

        // Notification records keep the order of getApprovalLogList, and each log entry becomes
        // one record through the ApproveRecord(ApprovalDetail) constructor.
        List<ApproveRecord> approveRecords = new ArrayList<>();
        approveRecords.add(new ApproveRecord(0, notificationData.getAppliedTime(), 1));
        for (LeaveNotificationData.ApprovalDetail item : notificationData.getApprovalLogList()) {
            approveRecords.add(new ApproveRecord(item));
        }

        return linkItems(approveRecords);
    }

    /**
     * Status codes here are the ones LeaveStatusEnum defines: 5 PENDING, 6 APPROVED, 7 REJECTED, 8
     * WITHDRAW. Any other status yields only the application record.
     */
    public static List<ApproveRecord> buildDetailTimeline(ApproveDetailInfoBean detailInfoBean) {
        PatchProxyResult result = PatchProxy.proxy(
            new Object[] { detailInfoBean },
            null,
            changeQuickRedirect,
            true,
            9819,
            new Class[] { ApproveDetailInfoBean.class },
            List.class);
        if (result.isSupported) {
            return (List<ApproveRecord>) result.result;
        }

        List<ApproveInfo> approveCompleteList = detailInfoBean.getApprovalCompletedList();
        List<ApproveInfo> approveNext = detailInfoBean.getApprovalNextDetail();
        List<ApproveInfo> approveProcess = detailInfoBean.getApprovalProcessList();

        List<ApproveRecord> approveRecords = new ArrayList<>();
        approveRecords.add(new ApproveRecord(0, detailInfoBean.getAppliedTime(), 1));

        int status = detailInfoBean.getApplyStatus();
        switch (detailInfoBean.getApplyStatus()) {
            // Approved and withdrawn applications both list every completed approver with status
            // 6; the withdraw step itself is added after the switch.
            case 8:
            case 6:
                for (ApproveInfo item : approveCompleteList) {
                    approveRecords.add(new ApproveRecord(item, 6));
                }
                break;
            // With an empty completed list the loop adds nothing, so no rejection step appears;
            // with three entries the statuses come out 6, 6, 7.
            case 7:
                // the last completed approver is the one who rejected
                for (int i = 0; i < approveCompleteList.size(); i++) {
                    if (i == (approveCompleteList.size() - 1)) {
                        approveRecords.add(new ApproveRecord(approveCompleteList.get(i), 7));
                    } else {
                        approveRecords.add(new ApproveRecord(approveCompleteList.get(i), 6));
                    }
                }
                break;
            // Pending timelines show finished approvers as 6, then the next approvers and the
            // remaining process approvers as 5, in that order. The next and process lists are read
            // only in this case, so only status 5 needs them to be non-null for the for-each
            // loops.
            case 5:
                for (ApproveInfo item : approveCompleteList) {
                    approveRecords.add(new ApproveRecord(item, 6));
                }

                for (ApproveInfo item : approveNext) {
                    approveRecords.add(new ApproveRecord(item, 5));
                }

                for (ApproveInfo item : approveProcess) {
                    approveRecords.add(new ApproveRecord(item, 5));
                }
                break;
            default:
                break;
        }

        // Added after the switch so the withdraw record always comes after every approver.
        if (status == 8) {
            approveRecords.add(new ApproveRecord(8, detailInfoBean.getWithdrawTime(), 3));
        }

        return linkItems(approveRecords);
    }

    /**
     * Mutates the given records in place and returns the same list. The display type is set only
     * on the last record when there are several, or on the single record when there is one; an
     * empty list is returned untouched.
     */
    public static List<ApproveRecord> linkItems(List<ApproveRecord> items) {
        PatchProxyResult result = PatchProxy.proxy(
            new Object[] { items }, null, changeQuickRedirect, true, 9821, new Class[] { List.class }, List.class);
        if (result.isSupported) {
            return (List<ApproveRecord>) result.result;
        }

        int newSize;
        int i;
        if (items.size() > 1) {
            items.get(items.size() - 1).setDisplayType(3);
        } else if (items.size() == 1) {
            items.get(0).setDisplayType(0);
        }

        // each item gets the status of its neighbours, -1 where there is none
        newSize = items.size();
        // With statuses 6, 6, 7 the records get approveType -1, 6, 6 and stepIndex 6, 7, -1.
        for (i = 0; i < newSize; i++) {
            if ((i - 1) >= 0) {
                items.get(i).setApproveType(items.get(i - 1).getStatus());
            } else {
                items.get(i).setApproveType(-1);
            }

            if ((i + 1) < newSize) {
                items.get(i).setStepIndex(items.get(i + 1).getStatus());
            } else {
                items.get(i).setStepIndex(-1);
            }
        }
        return items;
    }
}
