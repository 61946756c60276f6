package com.dalveren.sc.cdiff_api;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The country-difference components of the app: each exposed interface with the classes that
 * implement it, defaults first. Classes are named, not referenced, so a module left out of the
 * build just offers fewer candidates.
 */
final class CDiffTable {
    private static final Map<String, List<String>> COMPONENTS = new HashMap<>();

    static {
        put("com.dalveren.spx.base.bean.rts.diff.IReturnExternalDiff",
                "com.dalveren.spx.base.bean.rts.diff.DefaultReturnExternalDiff",
                "com.dalveren.spx.base.bean.rts.diff.CountryReturnExternalDiff");
        put("com.dalveren.spx.base.diff.IAppDiff",
                "com.dalveren.spx.base.diff.DefaultAppDiff",
                "com.dalveren.spx.base.diff.CountryAppDiff");
        put("com.dalveren.spx.base.diff.IFleetOrderGeoDiff",
                "com.dalveren.spx.base.diff.DefaultFleetOrderGeoDiff",
                "com.dalveren.spx.base.diff.CountryFleetOrderGeoDiff");
        put("com.dalveren.spx.base.diff.countryexternal.IExternalAppDiff",
                "com.dalveren.spx.base.diff.countryexternal.DefaultExternalAppDiff",
                "com.dalveren.spx.base.diff.countryexternal.CountryExternalAppDiff");
        put("com.dalveren.spx.base.diff.countrynewpassword.INewPasswordDiff",
                "com.dalveren.spx.base.diff.countrynewpassword.DefaultNewPasswordDiff",
                "com.dalveren.spx.base.diff.countrynewpassword.CountryNewPasswordDiff");
        put("com.dalveren.spx.base.diff.countrytobaaccount.IToBAAccountDiff",
                "com.dalveren.spx.base.diff.countrytobaaccount.DefaultToBAAccountDiff",
                "com.dalveren.spx.base.diff.countrytobaaccount.CountryToBAAccountDiff");
        put("com.dalveren.spx.base.diff.countrywallet.IWalletDiff",
                "com.dalveren.spx.base.diff.countrywallet.DefaultWalletDiff",
                "com.dalveren.spx.base.diff.countrywallet.CountryWalletDiff");
        put("com.dalveren.spx.base.diff.payment.IPayChannel",
                "com.dalveren.spx.base.diff.payment.DefaultPayChannel",
                "com.dalveren.spx.base.diff.payment.IDPayChannel",
                "com.dalveren.spx.base.diff.payment.PHPayChannel",
                "com.dalveren.spx.base.diff.payment.VNPayChannel");
        put("com.dalveren.spx.base.diff.pwdvalidate.IPasswordValidDiff",
                "com.dalveren.spx.base.diff.pwdvalidate.DefaultIPasswordValidDiff",
                "com.dalveren.spx.base.diff.pwdvalidate.CountryPasswordValidDiff");
        put("com.dalveren.spx.base.diff.tob.IToBAAccountDiff",
                "com.dalveren.spx.base.diff.tob.DefaultToBAAccountDiff",
                "com.dalveren.spx.base.diff.tob.CountryToBAAccountDiff");
        put("com.dalveren.spx.codticket.diff.CodDiffSupport",
                "com.dalveren.spx.codticket.diff.DefaultCodDiff",
                "com.dalveren.spx.codticket.diff.CodDiffImpl");
        put("com.dalveren.spx.codticket.diff.codexternal.TicketHandlerContract",
                "com.dalveren.spx.codticket.diff.codexternal.CodTicketHandler",
                "com.dalveren.spx.codticket.diff.codexternal.ExternalSellerTicketHandler");
        put("com.dalveren.spx.delivery.diff.AddressLabelProvider",
                "com.dalveren.spx.delivery.diff.DefaultTextDiff",
                "com.dalveren.spx.delivery.diff.DistrictLabelProvider",
                "com.dalveren.spx.delivery.diff.PostCodeLabelProvider",
                "com.dalveren.spx.delivery.diff.PostalCodeLabelProvider",
                "com.dalveren.spx.delivery.diff.TownLabelProvider",
                "com.dalveren.spx.delivery.diff.WardLabelProvider");
        put("com.dalveren.spx.delivery.diff.DeliveryListConfig",
                "com.dalveren.spx.delivery.diff.IndonesiaDeliveryDiff",
                "com.dalveren.spx.delivery.diff.PaymentDeliveryDiff");
        put("com.dalveren.spx.delivery.diff.IFleetListAmapDiff",
                "com.dalveren.spx.delivery.diff.DefaultFleetListAmapDiff");
        put("com.dalveren.spx.delivery.diff.LastMileSortHelper",
                "com.dalveren.spx.delivery.diff.SortCodeDisabledDiff",
                "com.dalveren.spx.delivery.diff.SortCodeEnabledDiff");
        put("com.dalveren.spx.delivery.diff.external.SellerPolicy",
                "com.dalveren.spx.delivery.diff.external.CodSellerPolicy",
                "com.dalveren.spx.delivery.diff.external.ExternalSellerPolicy");
        put("com.dalveren.spx.home.diff.IHomeDiff",
                "com.dalveren.spx.home.diff.DefaultHomeDiff",
                "com.dalveren.spx.home.diff.CountryHomeDiff");
        put("com.dalveren.spx.pickup.diff.IBatchScanDiff",
                "com.dalveren.spx.pickup.diff.DefaultBatchScanDiff",
                "com.dalveren.spx.pickup.diff.CountryBatchScanDiff");
        put("com.dalveren.spx.pickup.diff.IPickupDiff",
                "com.dalveren.spx.pickup.diff.DefaultPickupDiff",
                "com.dalveren.spx.pickup.diff.CountryPickupDiff");
        put("com.dalveren.spx.pickup.diff.IPrintDiff",
                "com.dalveren.spx.pickup.diff.DefaultPrintDiff",
                "com.dalveren.spx.pickup.diff.CountryPrintDiff");
        put("com.dalveren.spx.pickup.diff.IPupDiff",
                "com.dalveren.spx.pickup.diff.DefaultPupDiff",
                "com.dalveren.spx.pickup.diff.CountryPupDiff");
        put("com.dalveren.spx.pickup.diff.ITrackingNumberDiff",
                "com.dalveren.spx.pickup.diff.DefaultTrackingNumberDiff",
                "com.dalveren.spx.pickup.diff.CountryTrackingNumberDiff");
        put("com.dalveren.spx.rts.diff.IReturnDiff",
                "com.dalveren.spx.rts.diff.DefaultReturnDiff",
                "com.dalveren.spx.rts.diff.CountryReturnDiff");
        put("com.dalveren.spx.rts.diff.IReturnExternalDiff",
                "com.dalveren.spx.rts.diff.DefaultReturnExternalDiff",
                "com.dalveren.spx.rts.diff.CountryReturnExternalDiff");
        put("com.dalveren.spx.transport.diff.ITransportDiff",
                "com.dalveren.spx.transport.diff.DefaultTransportDiff",
                "com.dalveren.spx.transport.diff.CountryTransportDiff");
    }

    private CDiffTable() {
    }

    private static void put(String exposed, String... implementations) {
        COMPONENTS.put(exposed, Collections.unmodifiableList(Arrays.asList(implementations)));
    }

    static List<String> implementationsOf(String exposed) {
        List<String> list = COMPONENTS.get(exposed);
        return list != null ? list : Collections.<String>emptyList();
    }
}
