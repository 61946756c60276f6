package com.dalveren.sc.common.router;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The route table of the app: each path of an {@code @Route} annotation with the class that
 * carries it. Classes are named, not referenced, so a module left out of the build just has no
 * route, as with a missing route in ARouter.
 */
final class RouteTable {
    private static final Map<String, String> ROUTES = new LinkedHashMap<>();

    static {
        put("/app/DebugActivity", "com.dalveren.spx.base.ui.activity.debug.DebugActivity");
        put("/app/NotificationListActivity", "com.dalveren.spx.base.ui.activity.notification.NotificationListActivity");
        put("/blank/BlankMainActivity", "com.dalveren.spx.base.ui.activity.blank.BlankMainActivity");
        put("/cod/CodOrderListActivity", "com.dalveren.spx.codticket.ui.activity.CodOrderListActivity");
        put("/cod/CodSettlementActivity", "com.dalveren.spx.codticket.ui.activity.CodSettlementActivity");
        put("/cod/SettleWithQrCodeActivity", "com.dalveren.spx.codticket.ui.activity.SettleWithQrCodeActivity");
        put("/cod/TicketDetailActivity", "com.dalveren.spx.codticket.ui.activity.TicketDetailActivity");
        put("/cod/provider", "com.dalveren.spx.codticket.provider.CodProviderImpl");
        put("/delivery/ExpressListActivity", "com.dalveren.spx.delivery.ui.activity.ExpressListActivity");
        put("/delivery/GrabTransferNotificationActivity", "com.dalveren.spx.delivery.ui.activity.transfer.grab.GrabTransferNotiDetailActivity");
        put("/delivery/LockerPushDetailActivity", "com.dalveren.spx.delivery.locker.activity.LockerPushDetailActivity");
        put("/delivery/PersonTransferActivity", "com.dalveren.spx.delivery.ui.activity.PersonTransferActivity");
        put("/delivery/TransferParcelNotificationActivity", "com.dalveren.spx.delivery.ui.activity.TransferParcelNotificationActivity");
        put("/delivery/provider/delivery", "com.dalveren.spx.delivery.provider.DeliveryProviderImpl");
        put("/driverGroup/DriverGroupActivity", "com.dalveren.spx.driver.ui.activity.DriverGroupActivity");
        put("/driverGroup/provider/driverGroup", "com.dalveren.spx.driver.DriverManagerProvider");
        put("/facialVerify/FacialVerificationNotifyDialogActivity", "com.dalveren.spx.driver.facialverification.ui.FacialVerificationNotifyDialogActivity");
        put("/gps/GpsUploadCheckActivity", "com.dalveren.spx.p2p.ui.activity.location.GpsUploadCheckActivity");
        put("/home/CodSuspendFragment", "com.dalveren.spx.home.ui.fragment.CodSuspendFragment");
        put("/home/ContractMainFragment", "com.dalveren.spx.home.ui.activity.econtract.ContractMainFragment");
        put("/home/CovidCenterActivity", "com.dalveren.spx.home.ui.activity.CovidCenterActivity");
        put("/home/DriverProfileActivity", "com.dalveren.spx.home.ui.activity.profile.DriverProfileActivity");
        put("/home/FmgNotificationDetailActivity", "com.dalveren.spx.home.ui.activity.drivereport.FmgNotificationDetailActivity");
        put("/home/FreelancerJobDetailActivity", "com.dalveren.spx.home.ui.activity.freelancer.FreelancerJobDetailActivity");
        put("/home/FreelancerJobListActivity", "com.dalveren.spx.home.ui.activity.freelancer.FreelancerJobListActivity");
        put("/home/HelpCenterActivity", "com.dalveren.spx.home.ui.activity.help.HelpCenterActivity");
        put("/home/MyIncentiveMonthlyPreviewActivity", "com.dalveren.spx.home.biz.incentive.MyIncentiveMonthlyPreviewActivity");
        put("/home/MyServiceFeeWeeklyPreViewActivity", "com.dalveren.spx.home.biz.incentive.MyServiceFeeWeeklyPreViewActivity");
        put("/home/PNRAppealActivity", "com.dalveren.spx.home.biz.pnr.PnrAppealActivity");
        put("/home/PersonalNavigationFragment", "com.dalveren.spx.home.ui.fragment.PersonalNavigationFragment");
        put("/home/PnrAlertContainerFragment", "com.dalveren.spx.home.ui.fragment.PnrAlertContainerFragment");
        put("/home/SettingActivity", "com.dalveren.spx.home.ui.activity.setting.SettingActivity");
        put("/home/provider/home", "com.dalveren.spx.home.provider.HomeProviderImpl");
        put("/kyc/provider", "com.dalveren.spx.kyc.KycManagerProvider");
        put("/leave/LeaveNotificationActivity", "com.dalveren.spx.leave.ui.activity.LeaveNotificationDetailActivity");
        put("/lh/LineHaulTripDetailActivity", "com.dalveren.spx.transport.ui.activity.LineHaulTripDetailActivity");
        put("/login/EnterVerifyCodeActivity", "com.dalveren.spx.login.ui.activity.EnterVerifyCodeActivity");
        put("/login/provider/login", "com.dalveren.spx.login.provider.LoginProvider");
        put("/lsp/LockerAccountActivity", "com.dalveren.spx.home.ui.activity.LspAccountActivity");
        put("/lsp/LockerAccountLoginWebActivity", "com.dalveren.spx.home.ui.activity.LspAccountLoginWebActivity");
        put("/merge/MergePickupReturnHomeActivity", "com.dalveren.spx.merge.ui.activity.MergePickupReturnHomeActivity");
        put("/merge/MergeReturnDetailActivity", "com.dalveren.spx.merge.ui.activity.MergeReturnPointDetailActivity");
        put("/merge_pickup_return/provider/merge", "com.dalveren.spx.merge.provider.MergePickupReturnProviderImpl");
        put("/monitor_service/provider/monitor", "com.dalveren.sc.monitor.service.provider.MonitorServiceProviderImpl");
        put("/p2p/P2PEarningsOverviewActivity", "com.dalveren.spx.p2p.ui.activity.personal.P2PEarningsOverviewActivity");
        put("/p2p/P2PHeatMapActivity", "com.dalveren.spx.p2p.ui.activity.P2PHeatMapActivity");
        put("/pickup/NormalPickupScanActivity", "com.dalveren.spx.pickup.ui.activity.take.NormalPickupScanActivity");
        put("/pickup/PickupHomeActivity", "com.dalveren.spx.pickup.ui.activity.PickupHomeActivity");
        put("/pickup/PickupPushDetailActivity", "com.dalveren.spx.pickup.ui.activity.PickupPushDetailActivity");
        put("/pickup/QuickPickupHistoryActivity", "com.dalveren.spx.pickup.ui.activity.quick.QuickPickupSearchActivity");
        put("/pickup/QuickPickupTaskActivity", "com.dalveren.spx.pickup.ui.activity.quick.QuickPickupTaskActivity");
        put("/pickup/provider/pickup", "com.dalveren.spx.pickup.provider.PickupProviderImpl");
        put("/pickup/provider/pickup_for_merge", "com.dalveren.spx.pickup.provider.PickupAndMergeCommonProviderImpl");
        put("/proof/provider/proof", "com.dalveren.spx.proof.ProofProviderImpl");
        put("/return/provider/return", "com.dalveren.spx.rts.provider.ReturnProviderImpl");
        put("/rts/MergeReturnMultipleScanActivity", "com.dalveren.spx.rts.ui.activity.MergeReturnMultipleScanActivity");
        put("/rts/MergeReturnScanActivity", "com.dalveren.spx.rts.ui.activity.MergeReturnScanActivity");
        put("/rts/MergeSubmitResultActivity", "com.dalveren.spx.rts.ui.activity.MergeSubmitResultActivity");
        put("/rts/ReturnSelectMultipleParcelActivity", "com.dalveren.spx.rts.ui.activity.recipient.ReturnSelectMultipleParcelActivity");
        put("/rts/ReturnSelectOnHoldReasonActivity", "com.dalveren.spx.rts.ui.activity.recipient.ReturnSelectOnHoldReasonActivity");
        put("/rts/ReturnSelectRecipientNewTypeActivity", "com.dalveren.spx.rts.ui.activity.recipient.ReturnSelectRecipientNewTypeActivity");
        put("/transport/provider/transport", "com.dalveren.spx.transport.provider.TransportProviderImpl");
        put("/wallet/MyIncomeOverviewActivity", "com.dalveren.spx.wallet.income.MyIncomeOverviewActivity");
        put("/wallet/TransactionDetailActivity", "com.dalveren.spx.wallet.ui.activity.TransactionDetailActivity");
        put("/wallet/TransactionListActivity", "com.dalveren.spx.wallet.ui.activity.TransactionListActivity");
        put("/wallet/WalletOverviewActivity", "com.dalveren.spx.wallet.ui.activity.WalletOverviewActivity");
        put("/wallet/provider/wallet", "com.dalveren.spx.wallet.provider.WalletProviderImpl");
        put("/web/DriverHybridActivity", "com.dalveren.spx.web.hybrid.DriverHybridActivity");
        put("/web/WebActivity", "com.dalveren.spx.web.WebActivity");
        put("/web/WebDebugEntryActivity", "com.dalveren.spx.web.WebDebugEntryActivity");
        put("/web/provider/web", "com.dalveren.spx.web.provider.WebProviderImpl");
    }

    private RouteTable() {
    }

    private static void put(String path, String className) {
        ROUTES.put(path, className);
    }

    static Map<String, String> routes() {
        return Collections.unmodifiableMap(ROUTES);
    }
}
