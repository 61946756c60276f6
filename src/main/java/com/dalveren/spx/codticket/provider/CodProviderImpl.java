/*
 * ARouter-registered ICodProvider. Its init4 opens a ticket record screen: the fee-ticket list
 * when the TicketHandlerContract from CDiffManager reports external seller support, otherwise the
 * COD ticket list. init does nothing.
 */
package com.dalveren.spx.codticket.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.spx.base.provider.ICodProvider;
import com.dalveren.spx.codticket.diff.codexternal.TicketHandlerContract;
import com.dalveren.spx.codticket.ui.activity.CodTicketRecordActivity;
import com.dalveren.spx.codticket.ui.activity.FeeTicketRecordActivity;

@Route(path = "/cod/provider")
public class CodProviderImpl implements ICodProvider {

    @Override
    public void init(Context context) {
    }

    @Override
    public void init4(Context context) {
        if (CDiffManager.getInstance().get(TicketHandlerContract.class)
                .isSupportExternalSeller()) {
            FeeTicketRecordActivity.startFeeTicketRecord(context);
        } else {
            // The float is passed straight to launch; its use lives in CodTicketRecordActivity.
            CodTicketRecordActivity.launch(context, 5000.0F);
        }
    }
}
