/*
 * Sends monitoring events for network SLA, UX timing and keyed counts to MonitorCore, using three
 * static path lists to decide which SLA paths are reported. init must run first: it builds the
 * MonitorConfig, starts MonitorCore and saves the application context in appContext, which
 * isNetworkAvailable reads. Until then that check returns false, and every report method that
 * consults it drops its event. reportSlaEvent reports alwaysReportPaths on every call, samples
 * sampledPaths and rarelySampledPaths at random, and drops all other paths, while
 * reportCustomSlaEvent and reportUxEvent send whatever they receive once the network check passes.
 * Every method first hands the call to PatchProxy and, when that result says isSupported, returns
 * the patched result instead of running its own body.
 */
package com.dalveren.spx.base.common.sla;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.android.business.monitor.events.SlaRecord;
import com.dalveren.sc.android.business.monitor.events.UxRecord;
import com.dalveren.sc.android.business.monitor.MonitorConfig;
import com.dalveren.sc.android.business.monitor.MonitorCore;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.utils.EnvManager;
import com.dalveren.spx.base.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Map;

/**
 * All members are static, so callers use the class directly and never create an instance. The
 * three path lists are filled once by the static initializer when the class is first loaded, and
 * no method shown here changes them after that.
 */
public class SlaReporter {
    /**
     * Static field with no initializer, so it starts as null. It is passed to every
     * PatchProxy.proxy call in this class, and the isSupported flag of that call decides whether
     * the method body below runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Paths that reportSlaEvent reports on every call. Matching uses ArrayList.contains, which
     * compares with String.equals, so a caller must pass exactly the same string: any trailing
     * slash included, with no host, query string or extra segment. For example,
     * "/api/basicserver/v2/login?x=1" would not match the login entry and would be dropped.
     */
    public static final ArrayList<String> alwaysReportPaths = new ArrayList<>();

    /**
     * Paths that reportSlaEvent reports on about one call in ten. This list is only checked when
     * the path is not in alwaysReportPaths, so listing a path in both lists means it is always
     * reported.
     */
    public static final ArrayList<String> sampledPaths = new ArrayList<>();

    /**
     * Paths that reportSlaEvent reports on about one call in a hundred. This list is checked last,
     * after alwaysReportPaths and sampledPaths.
     */
    public static final ArrayList<String> rarelySampledPaths = new ArrayList<>();

    static {
        // default used
        alwaysReportPaths.add("/api/basicserver/version/check/upgrade");

        // [auth]
        alwaysReportPaths.add("/api/basicserver/v1/tob/login");
        alwaysReportPaths.add("/api/basicserver/v2/login");
        alwaysReportPaths.add("/api/basicserver/account/tob/check_device");
        alwaysReportPaths.add("/api/basicserver/driver/session/renewal");
        alwaysReportPaths.add("/api/basicserver/v2/logout");
        alwaysReportPaths.add("/api/basicserver/driver/switch_function");

        // [common]
        alwaysReportPaths.add("/api/single/image/upload");
        alwaysReportPaths.add("/pickup/api/image/upload");
        // This entry ends with a slash. Because matching is exact, only a path passed with that
        // trailing slash counts as always reported; the same path without the slash finds no entry
        // and is dropped by reportSlaEvent.
        alwaysReportPaths.add("/pickup/api/image/batch_upload/");
        alwaysReportPaths.add("/spx_delivery/driver/single/image/upload");
        alwaysReportPaths.add("/spx_delivery/driver/v1/delivery_order/recipient/update");
        // mall pickup
        alwaysReportPaths.add("/pickup/api/v3/pickup/pickup_task/attachment/update");
        alwaysReportPaths.add("/pickup/api/v3/pickup/quick_pickup_task/attachment/update");
        alwaysReportPaths.add("/pickup/api/pickup/sprinter_pickup_task/attachment/update");

        // [home page]
        alwaysReportPaths.add("/pickup/api/v3/pickup/pickup_task/overview");

        // [pickup]
        // task
        alwaysReportPaths.add("/pickup/api/v4/pickup/pickup_task/search");
        alwaysReportPaths.add("/pickup/api/v4/pickup/pickup_task/detail");
        alwaysReportPaths.add("/pickup/api/v4/pickup/pickup_task/customers");
        // parcel
        alwaysReportPaths.add("/pickup/api/v3/pickup/pickup_task/order_list");
        alwaysReportPaths.add("/pickup/api/v4/pickup/pickup_task/orders");
        alwaysReportPaths.add("/pickup/api/v3/pickup/service_point_transport_order/pickup_order_list");
        alwaysReportPaths.add("/pickup/api/v3/pickup/pickup_task/batch_update");
        alwaysReportPaths.add("/pickup/api/v3/pickup/pickup_task/sign");
        // scan
        alwaysReportPaths.add("/pickup/api/v3/pickup/pickup_order/batch_check");
        alwaysReportPaths.add("/pickup/api/v3/pickup/pickup_order/batch_calculate_shipping_fee");
        alwaysReportPaths.add("/pickup/api/v3/pickup/pickup_order/pickedup");
        alwaysReportPaths.add("/pickup/api/v1/shopee_order/take");  // ddp
        alwaysReportPaths.add("/pickup/api/v1/pickup_order/scan");
        // onhold
        alwaysReportPaths.add("/pickup/api/v3/pickup/pickup_order/onhold");
        // handover
        alwaysReportPaths.add("/pickup/api/v3/pickup/pickup_task/handover_sign");
        alwaysReportPaths.add("/pickup/api/v4/pickup/pickup_task/handover_sign");
        // dropoff
        alwaysReportPaths.add("/pickup/api/v1/handover_task/create");
        alwaysReportPaths.add("/pickup/api/v1/handover_task/search");
        alwaysReportPaths.add("/pickup/api/v1/handover_task/detail");
        alwaysReportPaths.add("/pickup/api/v1/pickup/handover");
        alwaysReportPaths.add("/pickup/api/v1/pickup/handover_onhold");
        // sprinter pickup
        alwaysReportPaths.add("/pickup/api/pickup/sprinter_pickup_task/overview");
        alwaysReportPaths.add("/pickup/api/pickup/sprinter_pickup_task/list");
        alwaysReportPaths.add("/pickup/api/pickup/sprinter_pickup_task/detail");
        alwaysReportPaths.add("/pickup/api/pickup/sprinter_pickup/order_list");
        alwaysReportPaths.add("/pickup/api/pickup/sprinter_pickup/batch_update_pickup_status");
        alwaysReportPaths.add("/pickup/api/pickup/sprinter_pickup/sign");
        alwaysReportPaths.add("/pickup/api/proof/update");

        // [transfer]
        alwaysReportPaths.add("/pickup/api/v1/transfer/task/order_list_by_task_ids");
        // dischargeManifest
        alwaysReportPaths.add("/pickup/api/v1/transfer/task/handover/detail/order/count");
        alwaysReportPaths.add("/pickup/api/v1/transfer/task/handover/station/detail");
        alwaysReportPaths.add("/pickup/api/v1/transfer/task/handover/station/cancel");
        alwaysReportPaths.add("/pickup/api/v1/transfer/task/handover/station");
        // plan
        alwaysReportPaths.add("/pickup/api/v1/transfer/task/create");
        // barcode
        alwaysReportPaths.add("/pickup/api/v1/transfer/barcode/get");
        alwaysReportPaths.add("/pickup/api/v1/transfer/barcode/scan");
        // process
        alwaysReportPaths.add("/pickup/api/v1/transfer/task/processing/detail");
        // pack noti
        alwaysReportPaths.add("/pickup/api/v1/transfer/task/accept");
        alwaysReportPaths.add("/pickup/api/v1/transfer/task/accept_all");
        alwaysReportPaths.add("/pickup/api/v1/transfer/order/scan");
        alwaysReportPaths.add("/pickup/api/v1/transfer/order/onhold");
        // search
        alwaysReportPaths.add("/pickup/api/v1/transfer/task/search");

        // [trips]
        // route
        alwaysReportPaths.add("/pickup/api/smart_routing/trip/overview");
        // trip list
        alwaysReportPaths.add("/api/transportation/app/trip/list");
        alwaysReportPaths.add("/api/transportation/app/trip/info");
        // status
        alwaysReportPaths.add("/api/transportation/app/arrived");
        alwaysReportPaths.add("/api/transportation/app/arrived_and_unseal");
        alwaysReportPaths.add("/api/transportation/app/trip/seal");
        alwaysReportPaths.add("/api/transportation/app/departed");

        // parcel loading
        alwaysReportPaths.add("/api/transportation/app/trip/loading/list");
        alwaysReportPaths.add("/api/transportation/app/trip/loading/load");
        alwaysReportPaths.add("/api/transportation/app/trip/loading/unload");
        alwaysReportPaths.add("/api/transportation/app/trip/loading/batch_load");
        alwaysReportPaths.add("/api/transportation/app/trip/loading/batch_unload");
        alwaysReportPaths.add("/api/transportation/app/trip/loading/batch_remove");
        alwaysReportPaths.add("/api/transportation/app/trip/loading/batch_load_all");
        // scanned records
        alwaysReportPaths.add("/api/transportation/app/trip/scan_record/list");

        // [sorting]
        // task detail
        alwaysReportPaths.add("/spx_delivery/driver/v1/delivery_order/details");
        alwaysReportPaths.add("/spx_delivery/driver/v1/delivery_order/take");
        // br order
        alwaysReportPaths.add("/spx_delivery/driver/v2/assignment_task/detail");
        alwaysReportPaths.add("/spx_delivery/driver/v2/assignment_task/complete");

        // [delivery]
        alwaysReportPaths.add("/spx_delivery/driver/v1/delivery_order/accept");
        // delivery
        alwaysReportPaths.add("/spx_delivery/driver/v1/delivery_order/todo/all");
        alwaysReportPaths.add("/spx_delivery/driver/v2/delivery_order/todo/all");
        alwaysReportPaths.add("/spx_delivery/driver/v1/delivery_order/detail/list");
        alwaysReportPaths.add("/spx_delivery/driver/v1/delivery_order/same/buyer/todo_orders/search");
        alwaysReportPaths.add("/spx_delivery/driver/v1/delivery_order/map/route/br/recommend_sort");
        alwaysReportPaths.add("/spx_delivery/driver/v1/delivery_order/deliver");
        // onhold
        alwaysReportPaths.add("/spx_delivery/driver/v1/delivery_order/on_hold/list");
        alwaysReportPaths.add("/spx_delivery/driver/v1/delivery_order/on_hold");
        alwaysReportPaths.add("/spx_delivery/driver/v1/delivery_order/re_deliver");
        // transfer in
        alwaysReportPaths.add("/spx_delivery/driver/v1/delivery_order/transfer/driver/accept/pre/validate");
        alwaysReportPaths.add("/spx_delivery/driver/v1/delivery_order/transfer/driver/apply/pre/validate");
        alwaysReportPaths.add("/spx_delivery/driver/v1/delivery_order/transfer/driver/order/list");
        alwaysReportPaths.add("/spx_delivery/driver/v1/delivery_order/transfer/driver/search");
        alwaysReportPaths.add("/spx_delivery/driver/v1/delivery_order/transfer/driver/detail");
        alwaysReportPaths.add("/spx_delivery/driver/v1/delivery_order/transfer/driver/batch/accept");
        alwaysReportPaths.add("/spx_delivery/driver/v1/delivery_order/transfer/driver/apply");
        // map
        alwaysReportPaths.add("/spx_delivery/driver/delivery_order/map/display");
        alwaysReportPaths.add("/spx_delivery/driver/delivery_order/map/list");
        // locker transfer out
        alwaysReportPaths.add("/spx_delivery/driver/v1/delivery_order/transfer/locker/pre/validate");
        // MR
        alwaysReportPaths.add("/spx_delivery/driver/v1/delivery_order/transfer/transfer_in/apply/auto");
        alwaysReportPaths.add("/spx_delivery/driver/v1/delivery_order/transfer/transfer_in/apply");
        alwaysReportPaths.add("/spx_delivery/driver/v1/delivery_order/transfer/transfer_in/task/list");
        alwaysReportPaths.add("/spx_delivery/driver/v1/delivery_order/transfer/transfer_out/task/list");
        alwaysReportPaths.add("/spx_delivery/driver/v1/delivery_order/transfer/transfer_out/task/detail");
        alwaysReportPaths.add("/spx_delivery/driver/v1/delivery_order/transfer/transfer_out/accept");

        // [return]
        // task detail
        alwaysReportPaths.add("/spx_delivery/driver/v1/return_order/details");
        alwaysReportPaths.add("/spx_delivery/driver/v1/return_order/take");
        // fm order
        alwaysReportPaths.add("/spx_delivery/driver/return/task/detail");
        // return
        alwaysReportPaths.add("/spx_delivery/driver/v1/return_order/accept");
        alwaysReportPaths.add("/spx_delivery/driver/v1/return_order/todo/list");
        alwaysReportPaths.add("/spx_delivery/driver/v1/return_order/same/buyer/todo_orders/search");
        alwaysReportPaths.add("/spx_delivery/driver/v1/return_order/deliver");
        // onhold
        alwaysReportPaths.add("/spx_delivery/driver/v1/return_order/on_hold");
        alwaysReportPaths.add("/spx_delivery/driver/v1/return_order/on_hold/list");
        alwaysReportPaths.add("/spx_delivery/driver/v1/return_order/re_deliver");

        // [user]
        // profile
        alwaysReportPaths.add("/api/driverservice/app/profile");
        alwaysReportPaths.add("/api/basicserver/driver/fcm/token/update");
        // sign
        alwaysReportPaths.add("/api/driverservice/app/econtract/get");
        alwaysReportPaths.add("/api/driverservice/app/econtract/upload_sign");
        alwaysReportPaths.add("/api/driverservice/app/econtract/driver_sign");
        alwaysReportPaths.add("/api/driverservice/app/econtract/driver_reject");

        // [performance v2]
        alwaysReportPaths.add("/api/driverservice/app/driver/contract_type/current");
        alwaysReportPaths.add("/api/driverservice/app/performance/overview");
        alwaysReportPaths.add("/api/driverservice/app/performance/history/new");
        alwaysReportPaths.add("/api/driverservice/app/metric/list");

        // [incentive v2]
        alwaysReportPaths.add("/api/driverservice/app/incentive/result/display");
        alwaysReportPaths.add("/api/driverservice/app/incentive/points/current/month/data");
        alwaysReportPaths.add("/api/driverservice/app/incentive/points/month/history/search");
        alwaysReportPaths.add("/api/driverservice/app/incentive/result/new/list");
        alwaysReportPaths.add("/api/driverservice/app/incentive/result/info");

        // [incentive v3]
        alwaysReportPaths.add("/api/driverservice/app/payment_sea/my_incentive/preview/monthly/daily_list");
        alwaysReportPaths.add("/api/driverservice/app/payment_sea/my_incentive/preview/monthly/data_statis");
        alwaysReportPaths.add("/api/driverservice/app/payment_sea/my_incentive/preview/monthly/bonus_target");
        alwaysReportPaths.add("/api/driverservice/app/payment_sea/my_incentive/preview/monthly");
        alwaysReportPaths.add("/api/driverservice/app/payment_sea/my_incentive/preview/daily");
        alwaysReportPaths.add("/api/driverservice/app/payment_sea/my_incentive/dynamic_filter");
        alwaysReportPaths.add("/api/driverservice/app/payment_sea/my_incentive/preview/daily/easy");

        // [performance] [points]
        alwaysReportPaths.add("/api/driverservice/app/metric/get_order_statistics");
        alwaysReportPaths.add("/spx_delivery/driver/statistic/main_driver");
        alwaysReportPaths.add("/spx_delivery/driver/statistic/temp_driver");

        // [verification]
        alwaysReportPaths.add("/api/driverservice/app/driver/facial_verification/login");
        alwaysReportPaths.add("/api/driverservice/app/driver/facial_verification/random");
        alwaysReportPaths.add("/api/driverservice/app/driver/facial_verification/br/register_photo");
        alwaysReportPaths.add("/api/driverservice/app/driver/facial_verification/br/login_verification");
        alwaysReportPaths.add("/api/driverservice/app/driver/facial_verification/br/fm_routine_verification");
        alwaysReportPaths.add("/api/driverservice/app/driver/facial_verification/br/lm_routine_verification");
        alwaysReportPaths.add("/api/driverservice/app/driver/facial_verification/br/random_verification");

        // [wallet]
        alwaysReportPaths.add("/api/spx/financev2/appapi/fee/unsettled/order/list");

        // -- fee ticket
        alwaysReportPaths.add("/api/spx/financev2/appapi/ticket/create");
        alwaysReportPaths.add("/api/spx/financev2/appapi/ticket/edit");
        alwaysReportPaths.add("/api/spx/financev2/appapi/ticket/cancel");
        alwaysReportPaths.add("/api/spx/financev2/appapi/ticket/list");
        alwaysReportPaths.add("/api/spx/financev2/appapi/ticket/detail");
        alwaysReportPaths.add("/api/spx/financev2/appapi/ticket/conf");

        // -- fee payment
        alwaysReportPaths.add("/api/spx/financev2/appapi/fee/payment/driver/collection/shopeepay/url/get");
        alwaysReportPaths.add("/api/spx/financev2/appapi/fee/payment/driver/collection/status");
        alwaysReportPaths.add("/api/spx/financev2/appapi/fee/payment/driver/settlement/shopeepay/url/get");
        alwaysReportPaths.add("/api/spx/financev2/appapi/fee/payment/driver/settlement/status");
        // pin
        alwaysReportPaths.add("/api/spx/financev2/appapi/wallet/pin_code/send_sms_code");
        alwaysReportPaths.add("/api/spx/financev2/appapi/wallet/pin_code/verify_sms_code");
        alwaysReportPaths.add("/api/spx/financev2/appapi/wallet/bank_account/add_with_pin_code");
        alwaysReportPaths.add("/api/spx/financev2/appapi/wallet/pin_code/modify");
        alwaysReportPaths.add("/api/spx/financev2/appapi/wallet/pin_code/verify");
        // settle
        alwaysReportPaths.add("/api/spx/financev2/appapi/wallet/transaction/overview");
        alwaysReportPaths.add("/api/spx/financev2/appapi/wallet/bank_account/get_init");
        alwaysReportPaths.add("/api/spx/financev2/appapi/wallet/bank_account_list");
        alwaysReportPaths.add("/api/spx/financev2/appapi/wallet/bank_account/show_number");
        alwaysReportPaths.add("/api/spx/financev2/appapi/wallet/bank_account/add");
        alwaysReportPaths.add("/api/spx/financev2/appapi/wallet/bank_account/edit");
        alwaysReportPaths.add("/api/spx/financev2/appapi/wallet/bank_account/unbind");
        alwaysReportPaths.add("/api/spx/financev2/appapi/wallet/transaction/apply_withdraw");
        alwaysReportPaths.add("/api/spx/financev2/appapi/wallet/transaction/history");
        alwaysReportPaths.add("/api/spx/financev2/appapi/wallet/transaction/detail");

        // -- fee payment
        alwaysReportPaths.add("/api/spx/financev2/appapi/fee/payment/driver/collection/url/get");
        alwaysReportPaths.add("/api/spx/financev2/appapi/fee/payment/driver/settlement/url/get");
        alwaysReportPaths.add("/api/spx/financev2/appapi/fee/payment/cancel");
        alwaysReportPaths.add("/api/spx/financev2/appapi/fee/detail");

        // -- income
        alwaysReportPaths.add("/api/spx/financev2/appapi/wallet/driver_income");
        alwaysReportPaths.add("/api/spx/financev2/appapi/wallet/driver_income_list");
        // This entry also ends with a slash. Under exact matching, a caller that passes the path
        // without it gets no match, and reportSlaEvent skips the event.
        alwaysReportPaths.add("/api/spx/financev2/appapi/wallet/pin_code/verify_otp_token/");
        alwaysReportPaths.add("/api/spx/financev2/appapi/wallet/query_support_banks");

        // [wfm attendance]
        // -- clock
        alwaysReportPaths.add("/api/wfm/app/attendance/clock/driver_event_list");
        alwaysReportPaths.add("/api/wfm/app/attendance/clock/scan");
        alwaysReportPaths.add("/api/wfm/app/attendance/clock/driver_record_list");
        // --- driver
        // ---- leave
        alwaysReportPaths.add("/api/driverservice/app/attendance/leave/balance");
        alwaysReportPaths.add("/api/driverservice/app/attendance/leave/create");
        alwaysReportPaths.add("/api/driverservice/app/attendance/leave/list");
        alwaysReportPaths.add("/api/driverservice/app/attendance/leave/detail");
        alwaysReportPaths.add("/api/driverservice/app/attendance/leave/cancel");
        alwaysReportPaths.add("/api/driverservice/app/attendance/leave/validate");
        // ---- leave new
        alwaysReportPaths.add("/api/wfm/app/attendance/leave/balance");
        alwaysReportPaths.add("/api/wfm/app/attendance/leave/create");
        alwaysReportPaths.add("/api/wfm/app/attendance/leave/list");
        alwaysReportPaths.add("/api/wfm/app/attendance/leave/detail");
        alwaysReportPaths.add("/api/wfm/app/attendance/leave/cancel");
        alwaysReportPaths.add("/api/wfm/app/attendance/leave/validate");
        // ---- clock in
        alwaysReportPaths.add("/api/wfm/app/attendance/clock/scan_with_latitude");
        alwaysReportPaths.add("/api/wfm/app/attendance/clock/get_select_station_list");
        alwaysReportPaths.add("/api/spx/smartsorting/mobile/zone/check_in/display");
        alwaysReportPaths.add("/api/wfm/app/attendance/clock/get_default_station");
        alwaysReportPaths.add("/api/wfm/app/attendance/clock/get_recent_station_list");
        alwaysReportPaths.add("/api/spx/smartsorting/mobile/zone/check_in/match_point");

        // [vehicle]
        alwaysReportPaths.add("/api/mobile/fleet_mgt/report/list");
        alwaysReportPaths.add("/api/mobile/fleet_mgt/report/detail");
        alwaysReportPaths.add("/api/mobile/fleet_mgt/report/create");
        alwaysReportPaths.add("/api/mobile/fleet_mgt/report/edit");
        alwaysReportPaths.add("/api/mobile/fleet_mgt/vehicle/list");
        alwaysReportPaths.add("/api/mobile/fleet_mgt/report/show_config/get");
        alwaysReportPaths.add("/api/mobile/fleet_mgt/report/config/get");

        alwaysReportPaths.add("/api/basicserver/v2/reset_pass"); //login
        alwaysReportPaths.add("/api/basicserver/account/tob/toc_info");

        // proof
        alwaysReportPaths.add("/custom/api/driver/proof_by_order");
        alwaysReportPaths.add("/custom/api/driver/proof_all");
        alwaysReportPaths.add("/custom/api/driver/photo_compress");
        alwaysReportPaths.add("/custom/api/driver/photo_watermark");
        alwaysReportPaths.add("/custom/api/driver/photo_upload");
        alwaysReportPaths.add("/custom/api/driver/video_compress");
        alwaysReportPaths.add("/custom/api/driver/video_compress_media_codec");
        alwaysReportPaths.add("/custom/api/driver/video_compress_ffmpeg");
        alwaysReportPaths.add("/custom/api/driver/video_upload");

        // [contract pickup]
        alwaysReportPaths.add("/pickup/api/v3/pickup/quick_pickup_task/detail");
        alwaysReportPaths.add("/pickup/api/v3/pickup/quick_pickup_task/overview");
        alwaysReportPaths.add("/pickup/api/v3/pickup/quick_pickup_task/search");

        // [efficiency v3]
        alwaysReportPaths.add("/api/efficiency/app/check_in");
        alwaysReportPaths.add("/api/efficiency/app/check_out");

        alwaysReportPaths.add("/pickup/api/v5/pickup/quick_pickup/batch_update_pickup_status");
        alwaysReportPaths.add("/pickup/api/v3/pickup/quick_pickup_task/sign");
        alwaysReportPaths.add("/pickup/api/v3/pickup/quick_pickup_task/handover_sign");
        alwaysReportPaths.add("/pickup/api/v3/pickup/quick_pickup_task/batch_update");
        alwaysReportPaths.add("/pickup/api/measure_rule/detail");

        // [merchant center pickup]
        alwaysReportPaths.add("/pickup/api/awb/pickup_label/confirm");
        alwaysReportPaths.add("/api/awb_print/app/pick_up/print");

        // call shipper
        alwaysReportPaths.add("/pickup/api/pickup/pickup_task/contact_event/pickup/upload");

        // measure_info
        alwaysReportPaths.add("/pickup/api/v3/pickup/driver/capacity");
        alwaysReportPaths.add("/pickup/api/v3/pickup/parcel_size/search");

        // DDP scan
        alwaysReportPaths.add("/pickup/api/v3/pickup/pickup_order/batch_confirm_pay_result");
        alwaysReportPaths.add("/pickup/api/v3/pickup/pickup_task/order_list_by_task_ids");
        alwaysReportPaths.add("/pickup/api/v3/pickup/task/orders_pay_result");

        alwaysReportPaths.add("/pickup/api/v4/pickup/pickup_task/customer_list");

        // back sort
        alwaysReportPaths.add("/pickup/api/v4/pickup/pickup_task/pickup_order_list_with_shop");
        alwaysReportPaths.add("/pickup/api/v1/pickup_task/disable");
        alwaysReportPaths.add("/pickup/api/v1/pickup_task/handover");
        alwaysReportPaths.add("/pickup/api/v1/pickup_task/onhold");
        alwaysReportPaths.add("/pickup/api/v1/pickup_task/ready");
        alwaysReportPaths.add("/pickup/api/v1/pickup_task/sign");
        alwaysReportPaths.add("/pickup/api/v1/pickup/notification/pickup_task/details");
        alwaysReportPaths.add("/pickup/api/aggregation/pickup_return/task/search");

        // apply fee
        alwaysReportPaths.add("/api/spx/financev2/appapi/unsettled/order/list");
        alwaysReportPaths.add("/api/cod/ticket/create");
        alwaysReportPaths.add("/api/fee/ticket/create");
        alwaysReportPaths.add("/api/fee/ticket/create/spp");

        // dof
        alwaysReportPaths.add("/api/driverservice/app/registration/dof/driver_license_front/recognition");
        alwaysReportPaths.add("/api/driverservice/app/registration/dof/driver_license_back/recognition");
        alwaysReportPaths.add("/api/driverservice/app/registration/dof/vehicle_doc/recognition");


        // call shipper

        alwaysReportPaths.add("/api/driverservice/app/contact_event/upload");
        alwaysReportPaths.add("/api/driverservice/app/contact_event/confirm");
        alwaysReportPaths.add("/pickup/api/pickup/pickup_task/contact_event/pickup/upload");


        // [config]
        sampledPaths.add("/spx_delivery/driver/order_settings/proof_rule/list");
        // The entries from here down to general_conf go into sampledPaths, not alwaysReportPaths.
        // Their SLA records are sent only when the per-call random draw in reportSlaEvent passes,
        // so a single failing request on one of these paths may never be reported.
        sampledPaths.add("/spx_delivery/driver/v1/on_hold_reason/search");
        sampledPaths.add("/api/basicserver/driver/message/template/list");
        sampledPaths.add("/api/basicserver/mobile/greyscale/rule/driver/check");
        sampledPaths.add("/spx_delivery/driver/conf/get");
        sampledPaths.add("/spx_delivery/driver/app_common_config/get");

        sampledPaths.add("/pickup/api/client_confs");
        sampledPaths.add("/pickup/api/dynamic_client_confs");

        sampledPaths.add("/api/driverservice/app/driver/config");

        sampledPaths.add("/api/spx/financev2/appapi/general_conf");


        // [heartbeat]
        rarelySampledPaths.add("/spx_delivery/driver/v2/batch/upload_geo");
    }

    /**
     * The lint warning for holding a Context in a static field is suppressed. init stores the
     * application context here rather than the context it was given, so the field keeps alive only
     * an object that already lives as long as the process.
     */
    @SuppressLint("StaticFieldLeak")
    public static Context appContext = null;

    /**
     * Returns whether the active network is connected, using the context that init saved. It
     * returns false before init, when the connectivity service cannot be obtained, or when there
     * is no active network. The guarded report methods treat false as a reason to drop the event,
     * with no queueing or retry in this class.
     */
    public static boolean isNetworkAvailable() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 11056, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            // The patch result arrives as an Object and is unboxed here. The patch layer must
            // supply a Boolean for this cast to succeed.
            return ((Boolean) proxyResult.result).booleanValue();
        } else if (appContext == null) {
            return false;
        } else {
            ConnectivityManager connectivityManager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            // getSystemService can return null for a service that is not available. That case is
            // reported as no network instead of throwing.
            if (connectivityManager == null) {
                return false;
            }
            // getActiveNetworkInfo returns null when the device has no default network, for
            // example with all radios off. That case is handled here before isConnected is called.
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo == null) {
                return false;
            }
            // A network can exist without being connected, such as while it is still connecting.
            // isConnected is true only once data can flow, so events are dropped during that
            // transition.
            return networkInfo.isConnected();
        }
    }

    /**
     * Configures and starts MonitorCore, then records the application context. A second call
     * builds a new config, calls start again and overwrites appContext; nothing here prevents
     * repeated calls.
     */
    public static void init(@NonNull Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 11049, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // Tracking is enabled only when the environment value equals exactly 3. For any other
        // value the config is still built and MonitorCore is still started, but with
        // setEnabled(false).
        boolean enableTracking = EnvManager.getEnvironmentValue() == 3;

        MonitorConfig.MonitorConfigBuilder builder = MonitorConfig.builder();
        builder.setEnabled(enableTracking);
        builder.setAppName("SPX");
        builder.setSource("driver");
        // The tag is the device's Android ID, read from the context passed in, so events can be
        // grouped per device.
        builder.setTag(CommonUtils.getAndroidId(context));
        // The region comes from AppEnvironment's API prefix at the moment init runs. A later
        // change to that prefix does not update the running config.
        builder.setRegion(AppEnvironment.getApiPrefix());
        builder.setBizTag("6.9.9");
        builder.setSampleRatio(0, 100);
        builder.setSampleRatio(1, 100);
        // Errors reported by the monitor go through a method reference to Logger2.error, so they
        // are logged and not rethrown.
        builder.setErrorHandler(Logger2::error);
        // This lambda also runs through PatchProxy, so its body can be replaced like any method.
        // It logs a warning containing the Throwable's toString and records the exception in
        // Firebase Crashlytics as a non-fatal, so monitor failures do not crash the app.
        builder.setExceptionHandler(e -> {
            if (PatchProxy.proxy(new Object[]{e}, null, changeQuickRedirect, true, 11057, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                return;
            }
            Logger2.warn("on exception: " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
        });
        // The first argument evaluates to 300000. The L suffix keeps the multiplication in long
        // arithmetic, so the product cannot overflow int.
        builder.setRetentionPolicy(new MonitorConfig.RetentionPolicy(5 * 60 * 1000L, 50));
        MonitorConfig config = builder.build();

        // MonitorCore is started before appContext is assigned on the next statement. Until that
        // assignment completes, isNetworkAvailable still returns false and the guarded report
        // methods keep dropping events.
        MonitorCore.getInstance().start(context, config);

        // getApplicationContext is stored instead of the argument. Passing an Activity to init
        // therefore does not keep that Activity reachable through this static field.
        appContext = context.getApplicationContext();
    }

    /**
     * Sends an SLA record for any path without checking the three path lists, so calls here are
     * never sampled or filtered by path. It returns early only when patched or when
     * isNetworkAvailable is false, and the returned record is not kept.
     */
    public static void reportCustomSlaEvent(@NonNull String path, int httpCode, long duration, int bizCode, @Nullable Map<String, Object> customAttr) {
        if (PatchProxy.proxy(new Object[]{path, new Integer(httpCode), new Long(duration), new Integer(bizCode), customAttr}, null, changeQuickRedirect, true, 11051, new Class[]{String.class, Integer.TYPE, Long.TYPE, Integer.TYPE, Map.class}, Void.TYPE).isSupported || !isNetworkAvailable()) {
            return;
        }

        // Logs the call's values at debug level before the record is built, but not the custom
        // attributes.
        Logger2.debug("sca_monitor", "reportCustomSLAEvent, path: " + path + ", biz code: " + bizCode + ", http code: " + httpCode + ", duration: " + duration);


        SlaRecord.SlaRecordBuilder builder = SlaRecord.builder();
        builder.setName(path);
        builder.setBizCode(bizCode);
        builder.setHttpCode(httpCode);
        // The long duration is narrowed to int, which keeps only its low 32 bits. A value above
        // 2147483647 does not survive the cast intact, while normal request times pass through
        // unchanged.
        builder.setDuration((int) duration);

        // A null map adds no attributes. The record still carries the name, codes and duration.
        if (customAttr != null) {
            for (Map.Entry<String, Object> entry : customAttr.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();

                // Only Number and String values are copied; null values fail both instanceof
                // checks, and other types are skipped without notice. For example, {"retry": 2,
                // "net": "wifi", "cached": true} gives putNumber("retry", 2) and putString("net",
                // "wifi"), and "cached" is dropped.
                if (value instanceof Number) {
                    builder.putNumber(key, (Number) value);
                } else if (value instanceof String) {
                    builder.putString(key, (String) value);
                }
            }
        }
        SlaRecord record = builder.build();

        // Hands the finished record to MonitorCore. Whether and when it is uploaded depends on the
        // config given in init.
        MonitorCore.getInstance().reportSlaEvent(record);
    }

    /**
     * Builds and sends an SLA record only after the path passes the list check and, for sampled
     * lists, the random draw. The network check comes first, so an offline call returns before any
     * sampling is done.
     */
    public static void reportSlaEvent(@NonNull String path, int httpCode, long duration, int bizCode, long backendDuration, @Nullable String requestId, @Nullable String statsSceneId) {
        if (PatchProxy.proxy(new Object[]{path, new Integer(httpCode), new Long(duration), new Integer(bizCode), new Long(backendDuration), requestId, statsSceneId}, null, changeQuickRedirect, true, 11050, new Class[]{String.class, Integer.TYPE, Long.TYPE, Integer.TYPE, Long.TYPE, String.class, String.class}, Void.TYPE).isSupported || !isNetworkAvailable()) {
            return;
        }

        // Paths outside the always-report list are sampled: about 10% of config paths, about 1% of heartbeat paths
        boolean isAlwaysReportPath = alwaysReportPaths.contains(path);
        boolean shouldReportSampling = isAlwaysReportPath;
        if (!isAlwaysReportPath) {
            shouldReportSampling = false;

            // Math.random returns a value in [0, 1), so the product lies in [0, 10) and passes
            // when it is at most 1, meaning a draw of at most 0.1. A draw of 0.07 gives 0.7 and
            // the event is reported; a draw of 0.25 gives 2.5 and it is dropped. Each call draws
            // independently.
            if (sampledPaths.contains(path) && (Math.random() * 10) <= 1) {
                shouldReportSampling = true;
            } else if (rarelySampledPaths.contains(path) && (Math.random() * 100) <= 1) {
                shouldReportSampling = true;
            }
        }
        // Unsampled calls return before logging or building, so they leave no debug line either.
        if (!shouldReportSampling) {
            return;
        }

        // The debug line includes the request id but not statsSceneId.
        Logger2.debug("sca_monitor", "reportSLAEvent, path: " + path + ", biz code: " + bizCode + ", http code: " + httpCode + ", duration: " + duration + ", backend duration: " + backendDuration + ", request id: " + requestId);


        SlaRecord.SlaRecordBuilder builder = SlaRecord.builder();
        builder.setName(path);
        builder.setBizCode(bizCode);
        builder.setHttpCode(httpCode);
        builder.setDuration((int) duration);
        // backendDuration is narrowed to int in the same way as duration, keeping its low 32 bits.
        builder.setBackendDuration((int) backendDuration);
        // TextUtils.isEmpty is true for both null and "", so either leaves the request id unset
        // instead of storing an empty value.
        if (!TextUtils.isEmpty(requestId)) {
            builder.setRequestId(requestId);
        }
        if (!TextUtils.isEmpty(statsSceneId)) {
            // The scene id is stored as a custom string attribute under the key "x-scene-id".
            // reportUxEvent instead passes its scene to the dedicated setScene.
            builder.putString("x-scene-id", statsSceneId);
        }
        SlaRecord record = builder.build();

        // Sent through the same MonitorCore entry point as reportCustomSlaEvent, so both kinds of
        // record go to one place.
        MonitorCore.getInstance().reportSlaEvent(record);
    }

    /**
     * Builds a UxRecord under the given key with no path filtering or sampling. Every call that
     * passes the patch and network checks is sent.
     */
    public static void reportUxEvent(@NonNull String key, int httpCode, int bizCode, long duration, long count, @Nullable String traceId, @Nullable String statsSceneId, @Nullable Map<String, Object> customAttr) {
        if (PatchProxy.proxy(new Object[]{key, new Integer(httpCode), new Integer(bizCode), new Long(duration), new Long(count), traceId, statsSceneId, customAttr}, null, changeQuickRedirect, true, 11054, new Class[]{String.class, Integer.TYPE, Integer.TYPE, Long.TYPE, Long.TYPE, String.class, String.class, Map.class}, Void.TYPE).isSupported || !isNetworkAvailable()) {
            return;
        }

        Logger2.debug("sca_monitor", "reportUXEvent, key: " + key + ", biz code: " + bizCode + ", http code: " + httpCode + ", duration: " + duration + ", count: " + count);

        UxRecord.UxRecordBuilder builder = UxRecord.builder();
        builder.setKey(key);
        // bizCode is stored through setCode, while httpCode has its own setter. Swapping the two
        // int arguments would compile without error and send the values into the wrong fields.
        builder.setCode(bizCode);
        builder.setHttpCode(httpCode);
        // duration is narrowed to int like the SLA durations, but count on the next line keeps its
        // full long value.
        builder.setDuration((int) duration);
        builder.setCount(count);
        // null or empty trace ids are skipped, so the record carries a trace id only when the
        // caller has one.
        if (!TextUtils.isEmpty(traceId)) {
            builder.setTraceId(traceId);
        }
        if (!TextUtils.isEmpty(statsSceneId)) {
            // Empty or null scene ids leave the scene field unset.
            builder.setScene(statsSceneId);
        }
        // Attributes follow the same rules as in reportCustomSlaEvent: Number values go through
        // putNumber and String values through putString, and anything else, including null, is
        // skipped.
        if (customAttr != null) {
            for (Map.Entry<String, Object> entry : customAttr.entrySet()) {
                String param = entry.getKey();
                Object value = entry.getValue();

                if (value instanceof Number) {
                    builder.putNumber(param, (Number) value);
                } else if (value instanceof String) {
                    builder.putString(param, (String) value);
                }
            }
        }
        UxRecord record = builder.build();

        // Passed to reportUxEvent on MonitorCore, a separate entry point from the SLA records.
        MonitorCore.getInstance().reportUxEvent(record);
    }

    /**
     * Shorthand for a UX event with count 0 and no trace or scene id. It has no network check of
     * its own; reportUxEvent applies one, so this call is also dropped when offline or before
     * init.
     */
    public static void reportUxEventSimple(@NonNull String key, int httpCode, int bizCode, long duration, @Nullable Map<String, Object> customAttr) {
        if (PatchProxy.proxy(new Object[]{key, new Integer(httpCode), new Integer(bizCode), new Long(duration), customAttr}, null, changeQuickRedirect, true, 11052, new Class[]{String.class, Integer.TYPE, Integer.TYPE, Long.TYPE, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // The argument order changes here: the int codes come before the long duration, and count,
        // traceId and statsSceneId are filled with 0L, null and null.
        reportUxEvent(key, httpCode, bizCode, duration, 0L, null, null, customAttr);
    }

    /**
     * Joins prefix and name with a slash and sends only that key. It does not call
     * isNetworkAvailable, so it reaches MonitorCore even when offline or before init has saved
     * appContext.
     */
    public static void reportKeyedEvent(@NonNull String prefix, @Nullable String name) {
        if (PatchProxy.proxy(new Object[]{prefix, name}, null, changeQuickRedirect, true, 11055, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // String concatenation turns a null name into the text "null", so prefix "scan" with a
        // null name gives "scan/null". An empty name gives "scan/".
        String key = prefix + "/" + name;

        // Only the key is sent; no codes, durations or attributes are attached to a keyed event.
        MonitorCore.getInstance().reportKeyedEvent(key);
    }
}
