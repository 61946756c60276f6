package com.dalveren.spx.pickup.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.spx.base.bean.contact.CallRecordBean;
import com.dalveren.spx.base.bean.contact.ContractEventBean;
import com.dalveren.spx.base.bean.contact.MsgRecordBean;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.pickup.bean.contact.PickupContactEventListParams;
import com.dalveren.spx.pickup.bean.contact.PickupContactEventParams;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the stored contact events of pickup tasks into the upload's params. The upload's type is
 * the event's contact type plus one, and its times are in seconds. A call or message that the
 * device's records did not confirm has no start time and goes to the ignore list.
 */
public final class ContactEventParamsUtils {

    private ContactEventParamsUtils() {
    }

    @NonNull
    public static PickupContactEventParams buildEventParams(@NonNull ContractEventBean event) {
        return newParams(event, null, null, null);
    }

    @NonNull
    public static PickupContactEventParams buildCallEventParams(@NonNull ContractEventBean event,
                                                                @Nullable CallRecordBean callRecord) {
        return callRecord == null ? newParams(event, null, null, null)
                : newParams(event, callRecord.getDate() / 1000, callRecord.getCallResult(), callRecord.getDuration());
    }

    @NonNull
    public static PickupContactEventParams buildMsgEventParams(@NonNull ContractEventBean event,
                                                               @Nullable MsgRecordBean msgRecord) {
        return newParams(event, msgRecord == null ? null : msgRecord.getDate() / 1000, null, null);
    }

    @NonNull
    public static PickupContactEventListParams buildEventListParams(@NonNull List<PickupContactEventParams> list) {
        List<PickupContactEventParams> valid = new ArrayList<>();
        List<PickupContactEventParams> ignore = new ArrayList<>();
        for (PickupContactEventParams params : list) {
            int contactType = params.getPickupContactType() - 1;
            boolean needConfirm = contactType == ContractEventBean.CONTRACT_TYPE_CALL
                    || contactType == ContractEventBean.CONTRACT_TYPE_SMS;
            (needConfirm && params.getStartTime() == null ? ignore : valid).add(params);
        }
        return new PickupContactEventListParams(valid, ignore);
    }

    private static PickupContactEventParams newParams(ContractEventBean event, Long startTime, Integer callResult,
                                                      Integer callDuration) {
        return new PickupContactEventParams(event.contactType + 1, event.contactTime / 1000, event.shipmentId,
                event.getContactId(), event.getContactName(), event.getContactPhone(), event.driverId,
                AccountManager.getInstance().getPhone2(), startTime, callResult, callDuration);
    }
}
