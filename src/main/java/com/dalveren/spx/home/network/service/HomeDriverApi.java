/*
 * Declares HTTP endpoints for the driver home screens as a Retrofit interface: statistics,
 * performance, incentives, profile, FAQ, tickets, health status, drive reports, stations, geofence
 * and attendance check-in, and freelancer jobs. Retrofit builds the implementation from the
 * annotations, and the Single return types need an RxJava 2 call adapter registered on the
 * Retrofit instance. Each method wraps its payload in Result, and list calls nest a PagingResp or
 * CommonListInfo inside it. The interface holds no state and requires no call order. Every path
 * starts with "/", so it resolves against the host of the base URL and not its path.
 */
package com.dalveren.spx.home.network.service;

import androidx.annotation.NonNull;

import com.dalveren.sc.common.bean.CommonListInfo;
import com.dalveren.spx.base.bean.config.ConfigType;
import com.dalveren.spx.base.bean.notification.NotificationBean;
import com.dalveren.spx.home.bean.freelancer.FreelancerJobInfo;
import com.dalveren.spx.home.bean.freelancer.UpdateFreelancerJobParams;
import com.dalveren.spx.home.bean.checkin.CheckInHistoryResp;
import com.dalveren.spx.home.bean.checkin.CheckInParams;
import com.dalveren.spx.home.bean.checkin.CheckInResultInfo;
import com.dalveren.spx.home.bean.checkin.CheckLocationInfo;
import com.dalveren.spx.home.bean.checkin.ShiftResp;
import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.bean.geofence.GeofenceInfoParams;
import com.dalveren.spx.base.bean.geofence.GeofenceInfoResp;
import com.dalveren.spx.base.bean.photo.UploadSingleImageParams;
import com.dalveren.spx.base.bean.transport.GeofenceInGeoResp;
import com.dalveren.spx.home.bean.checkin.CheckPreValidBean;
import com.dalveren.spx.home.bean.checkin.CheckStatusBean;
import com.dalveren.spx.home.bean.checkin.GeofenceCheckBean;
import com.dalveren.spx.home.bean.checkin.GeofenceCheckParams;
import com.dalveren.spx.home.bean.checkin.GeofenceCronCheckResp;
import com.dalveren.spx.home.bean.checkin.GeofenceDefaultStationResp;
import com.dalveren.spx.home.bean.checkin.GeofenceMatchPointParams;
import com.dalveren.spx.home.bean.checkin.GeofenceMatchPointResp;
import com.dalveren.spx.home.bean.checkin.NewGeofenceClockInParams;
import com.dalveren.spx.home.bean.checkin.StationBean;
import com.dalveren.spx.home.bean.checkin.StationDetailBean;
import com.dalveren.spx.home.bean.checkin.workforcecheckin.IsGrayStationResp;
import com.dalveren.spx.home.bean.checkin.workforcecheckin.SlotBean;
import com.dalveren.spx.home.bean.checkin.workforcecheckin.WorkforceCheckInHistoryBean;
import com.dalveren.spx.home.bean.checkin.workforcecheckin.WorkforceCheckInParams;
import com.dalveren.spx.home.bean.checkin.workforcecheckin.WorkforceCheckInResp;
import com.dalveren.spx.home.bean.covid.CovidHealthResultBean;
import com.dalveren.spx.home.bean.covid.CovidStatusBean;
import com.dalveren.spx.home.bean.covid.CovidTestResultBean;
import com.dalveren.spx.home.bean.covid.CovidVaccinationResultBean;
import com.dalveren.spx.home.bean.covid.UpdateHealthStatusParams;
import com.dalveren.spx.home.bean.covid.UpdateTestStatusParams;
import com.dalveren.spx.home.bean.covid.UpdateVaccinationStatusParams;
import com.dalveren.spx.home.bean.drivereport.DriveReportBean;
import com.dalveren.spx.home.bean.drivereport.DriveReportConfig;
import com.dalveren.spx.home.bean.drivereport.DriveReportDetailReqParams;
import com.dalveren.spx.home.bean.drivereport.DriveReportFormConfigBean;
import com.dalveren.spx.home.bean.drivereport.DriveReportParams;
import com.dalveren.spx.home.bean.drivereport.DriveReportTripInfoListBean;
import com.dalveren.spx.home.bean.drivereport.DriveReportTripListReq;
import com.dalveren.spx.home.bean.drivereport.DriveReportVehicleListBean;
import com.dalveren.spx.home.bean.drivereport.DriverDetailReq;
import com.dalveren.spx.home.bean.drivereport.DriverDetailResp;
import com.dalveren.spx.home.bean.drivereport.GetStationListParams;
import com.dalveren.spx.home.bean.drivereport.UploadSingleImageBean;
import com.dalveren.spx.home.bean.driverprofile.DriverProfileBankInfoParams;
import com.dalveren.spx.home.bean.driverprofile.DriverProfileInfoBean;
import com.dalveren.spx.home.bean.driverprofile.DriverProfileReportParams;
import com.dalveren.spx.home.bean.help.BriefFaqBean;
import com.dalveren.spx.home.bean.help.FaqBean;
import com.dalveren.spx.home.bean.help.FaqCategoryBean;
import com.dalveren.spx.home.bean.help.UpdateFaqStatusParams;
import com.dalveren.spx.home.bean.history.AssistantOrderStatisticsBean;
import com.dalveren.spx.home.bean.history.DriverOrderStatisticsInfo;
import com.dalveren.spx.home.bean.history.HistoryPeriodBean;
import com.dalveren.spx.home.bean.history.NewHistoryPeriodBean;
import com.dalveren.spx.home.bean.incentive.IncentiveOverviewInfo;
import com.dalveren.spx.home.bean.incentive.IncentivePointsDetailBean;
import com.dalveren.spx.home.bean.incentive.IncentivePointsInfo;
import com.dalveren.spx.home.bean.incentive.IncentivePointsPagingResp;
import com.dalveren.spx.home.bean.performance.DriverRatingResp;
import com.dalveren.spx.home.bean.performance.MetricInfo;
import com.dalveren.spx.home.bean.performance.PerformanceInfo;
import com.dalveren.spx.home.biz.incentive.DailyListPreviewResponse;
import com.dalveren.spx.home.biz.incentive.DailyPreviewEasyResponse;
import com.dalveren.spx.home.biz.incentive.DailyPreviewResponse;
import com.dalveren.spx.home.biz.incentive.DynamicFilterResponse;
import com.dalveren.spx.home.biz.incentive.MonthlyBonusTargetsResponse;
import com.dalveren.spx.home.biz.incentive.MonthlyDataStatisResponse;
import com.dalveren.spx.home.biz.pnr.bean.PnrEvidenceDetailBean;
import com.dalveren.spx.home.biz.pnr.bean.PnrTicketBean;
import com.dalveren.spx.home.biz.pnr.bean.PnrTicketCountBean;
import com.dalveren.spx.home.biz.pnr.bean.PnrTicketReadBean;
import com.dalveren.spx.home.biz.pnr.bean.PnrTicketSubmitBean;
import com.dalveren.spx.home.biz.pnr.bean.PnrUploadBean;

import io.reactivex.Single;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit's Singles are cold: a request is sent when a Single is subscribed, and subscribing
 * again sends it again. A Single that is never subscribed makes no network call.
 */
public interface HomeDriverApi {

  /**
   * Both bounds are sent as plain decimal query values exactly as passed. No unit conversion
   * happens here, so callers must pass start_time and end_time in the unit the server reads.
   */
  @GET("/spx_delivery/driver/statistic/main_driver")
  Single<Result<DriverOrderStatisticsInfo>> getMainDriverStatistic(
      @Query("start_time") long startTime, @Query("end_time") long endTime);

  @GET("/spx_delivery/driver/statistic/temp_driver")
  Single<Result<PagingResp<AssistantOrderStatisticsBean>>> getTempDriverStatistic(
      @Query("today") Integer today,
      @Query("this_week") Integer thisWeek,
      @Query("this_month") Integer thisMonth,
      @Query("date_range") String dateRange);

  /**
   * Uses the same path as getOrderStatistics but parses the result into HistoryPeriodBean. The
   * method chosen fixes the response type. This one cannot send this_month_to_date.
   */
  @GET("/api/driverservice/app/metric/get_order_statistics")
  Single<Result<PagingResp<HistoryPeriodBean>>> getHistoryPeriodStatistic(
      @Query("today") Integer today,
      @Query("this_week") Integer thisWeek,
      @Query("this_month") Integer thisMonth,
      @Query("date_range") String dateRange);

  /**
   * Adds this_month_to_date to the other flags. All five are omitted when null, so a call with
   * every argument null sends no query string at all.
   */
  @GET("/api/driverservice/app/metric/get_order_statistics")
  Single<Result<PagingResp<NewHistoryPeriodBean>>> getOrderStatistics(
      @Query("today") Integer today,
      @Query("this_week") Integer thisWeek,
      @Query("this_month") Integer thisMonth,
      @Query("this_month_to_date") Integer thisMonthToDate,
      @Query("date_range") String dateRange);

  /**
   * All three parameters are primitive ints, so unlike the statistic calls they are always sent,
   * and a zero goes out as "0". period_start_time is an int here, while other time values in this
   * interface are longs.
   */
  @GET("/api/driverservice/app/metric/list")
  Single<Result<CommonListInfo<MetricInfo>>> getMetricList(
      @Query("frequency") int frequency,
      @Query("period_start_time") int startTime,
      @Query("function_type") int functionType);

  /**
   * The path ends with a slash, as several incentive paths below do. Retrofit sends it exactly as
   * written, so adding or removing the slash changes the requested URL.
   */
  @GET("/api/driverservice/app/performance/overview/")
  Single<Result<PerformanceInfo>> getPerformanceOverview(
      @Query("function_type") int functionType, @Query("driver_id") long driverId);

  /**
   * pageno and count drive paging. Because both are primitives, neither can be omitted.
   */
  @GET("/api/driverservice/app/performance/history/new/")
  Single<Result<PagingResp<PerformanceInfo>>> getPerformanceHistory(
      @Query("function_type") int functionType,
      @Query("pageno") int page,
      @Query("count") int count);

  @GET("/api/driverservice/app/driver/rating")
  Single<Result<DriverRatingResp>> getDriverRating();

  /**
   * The Java parameter functionType is sent under the key point_type. Only the annotation key
   * reaches the server.
   */
  @GET("/api/driverservice/app/incentive/points/current/month/data/")
  Single<Result<IncentivePointsInfo>> getMonthlyIncentivePointsInfo(
      @Query("point_type") int functionType, @Query("date") String date);

  @GET("/api/driverservice/app/incentive/result/display/")
  Single<Result<IncentiveOverviewInfo>> getIncentiveResultDisplay();

  @GET("/api/driverservice/app/incentive/points/month/history/search/")
  Single<Result<PagingResp<IncentivePointsInfo>>> getIncentivePointsHistory(
      @Query("pageno") int pageNo, @Query("count") int count);

  /**
   * count is the only boxed value, so passing null omits it. The four primitive values are always
   * present.
   */
  @GET("/api/driverservice/app/incentive/result/new/list/")
  Single<Result<IncentivePointsPagingResp>> getIncentiveResultNewList(
      @Query("function_type") int functionType,
      @Query("frequency") int frequency,
      @Query("start_time") long startTime,
      @Query("end_time") long endTime,
      @Query("count") Integer count);

  /**
   * function_type is boxed and can be left out by passing null. frequency and start_time are
   * always sent.
   */
  @GET("/api/driverservice/app/incentive/result/info/")
  Single<Result<PagingResp<IncentivePointsDetailBean>>> getIncentivePointsDetail(
      @Query("function_type") Integer functionType,
      @Query("frequency") int frequency,
      @Query("start_time") long startTime);

  /**
   * query_date passes through as an unformatted String, so its format is up to the caller. Null
   * drops the key.
   */
  @GET("/api/driverservice/app/payment_sea/my_incentive/preview/monthly/bonus_target")
  Single<Result<MonthlyBonusTargetsResponse>> getMonthlyIncentiveBonusTarget(
      @Query("query_date") String queryDate);

  /**
   * Both keys can be omitted with null, since each is an object type.
   */
  @GET("/api/driverservice/app/payment_sea/my_incentive/preview/monthly/data_statis")
  Single<Result<MonthlyDataStatisResponse>> getMonthlyIncentiveDataStatis(
      @Query("query_date") String queryDate, @Query("function_type") Integer functionType);

  @GET("/api/driverservice/app/payment_sea/my_incentive/dynamic_filter")
  Single<Result<DynamicFilterResponse>> getMonthlyIncentiveDynamicFilter(
      @Query("query_date") String queryDate, @Query("function_type") Integer functionType);

  /**
   * The four *_str filters are Strings, and any null one is dropped from the query. For example,
   * passing only shopIdStr and nulls for the other three filters sends query_date, function_type
   * and shop_id_str.
   */
  @GET("/api/driverservice/app/payment_sea/my_incentive/preview/daily")
  Single<Result<DailyPreviewResponse>> getMonthlyIncentiveDailyPreview(
      @Query("query_date") String queryDate,
      @Query("function_type") Integer functionType,
      @Query("weight_range_str") String weightRangeStr,
      @Query("shop_id_str") String shopIdStr,
      @Query("address_id_str") String addressIdStr,
      @Query("order_type_str") String orderTypeStr);

  /**
   * pageno and count are boxed here, unlike the int paging parameters elsewhere. A null one is
   * omitted instead of being sent as 0.
   */
  @GET("/api/driverservice/app/payment_sea/my_incentive/preview/monthly/daily_list")
  Single<Result<DailyListPreviewResponse>> getMonthlyIncentiveDailyList(
      @Query("query_date") String queryDate,
      @Query("function_type") Integer functionType,
      @Query("pageno") Integer pageNo,
      @Query("count") Integer count);

  @GET("/api/driverservice/app/payment_sea/my_incentive/preview/daily/easy")
  Single<Result<DailyPreviewEasyResponse>> getMonthlyIncentiveDailyEasy(
      @Query("query_date") String queryDate, @Query("function_type") Integer functionType);

  @GET("/api/driverservice/app/profile")
  Single<Result<DriverProfileInfoBean>> getDriverProfile();

  @POST("/api/driverservice/app/basic_info/report")
  Single<Result<Object>> reportDriverBasicInfo(@Body DriverProfileReportParams params);

  @Headers("local-photo-recovery:all")
  @Multipart
  @POST("/api/basicserver/single/image/upload/")
  Single<Result<UploadSingleImageBean>> uploadSingleImage(
      @Part("data") @NonNull UploadSingleImageParams data,
      @Part MultipartBody.Part image);

  /**
   * All four values are primitives and always sent, so a zero category_id goes out as "0" rather
   * than being omitted.
   */
  @GET("/api/driverservice/app/driver/faq/search")
  Single<Result<PagingResp<BriefFaqBean>>> searchDriverFaq(
      @Query("pageno") int pageNo,
      @Query("count") int count,
      @Query("category_id") int categoryId,
      @Query("driver_function_type") int driverFunctionType);

  @GET("/api/driverservice/app/driver/faq/category/search")
  Single<Result<PagingResp<FaqCategoryBean>>> searchFaqCategory(
      @Query("driver_function_type") int driverFunctionType);

  @GET("/api/driverservice/app/driver/faq/detail")
  Single<Result<FaqBean>> getFaqDetail(@Query("faq_id") long faqId);

  @POST("/api/driverservice/app/driver/faq/feedback/status/update")
  Single<Result<Object>> updateFaqStatus(@Body UpdateFaqStatusParams status);

  /**
   * This is a POST with the request carried as a body, not as query keys. The Java parameter name
   * status has no effect on the request.
   */
  @POST("/api/driverservice/app/driver/detail")
  Single<Result<DriverDetailResp>> getDriverDetail(@Body DriverDetailReq status);

  @POST("/api/driverservice/app/bank_account/edit/")
  Single<Result<Object>> editDriverBankAccount(@Body DriverProfileBankInfoParams params);

  /**
   * driver_id is a long here, but getDriverPnrTicketList takes it as a String. Both produce the
   * same query text for the same digits.
   */
  @GET("/ticketcenter-api/pnr_ticket/driver/unread/count")
  Single<Result<PnrTicketCountBean>> getPnrUnreadCount(@Query("driver_id") long driverId);

  /**
   * orderByTimeClosed and processStatusNull are only Java names. The values go out under
   * order_by_field and process_status as whatever ints the caller passes.
   */
  @GET("/ticketcenter-api/pnr_ticket/driver/ticket/list")
  Single<Result<PagingResp<PnrTicketBean>>> getDriverPnrTicketList(
      @Query("driver_id") String driverId,
      @Query("order_by_field") int orderByTimeClosed,
      @Query("process_status") int processStatusNull,
      @Query("pageno") int pageno,
      @Query("count") int count);

  @GET("/ticketcenter-api/pnr_ticket/driver/ticket/detail")
  Single<Result<PnrTicketBean>> getPnrTicketDetail(@Query("ticket_id") String ticketId);

  @Multipart
  @POST("/ticketcenter-api/pnr_ticket/driver/upload")
  Single<Result<PnrUploadBean>> uploadPnrFile(@Part MultipartBody.Part images);

  /**
   * The payload is typed as Object, so no fields are mapped. Callers read the outcome from the
   * Result wrapper.
   */
  @POST("/ticketcenter-api/pnr_ticket/driver/submit")
  Single<Result<Object>> submitPnrTicket(@Body PnrTicketSubmitBean params);

  @GET("/api/driver/covid/status/get")
  Single<Result<CovidStatusBean>> getCovidStatus();

  @POST("/api/driver/covid/health/update")
  Single<Result<CovidHealthResultBean>> updateCovidHealth(@Body UpdateHealthStatusParams params);

  @POST("/api/driver/covid/test_result/update")
  Single<Result<CovidTestResultBean>> updateCovidTestResult(
      @Body UpdateTestStatusParams updateTestStatusParams);

  @POST("/api/driver/covid/vaccination/update")
  Single<Result<CovidVaccinationResultBean>> updateCovidVaccination(
      @Body UpdateVaccinationStatusParams updateVaccinationStatusParams);

  @GET("/api/mobile/fleet_mgt/report/config/get")
  Single<Result<DriveReportFormConfigBean>> getDriveReportFormConfig(
      @Query("report_type") int reportType);

  @GET("/api/mobile/fleet_mgt/report/apollo/get")
  Single<Result<DriveReportConfig>> getDriveReportConfig();

  /**
   * The return type is DriveReportShowConfig, a type nested in DriveReportBean, not the bean
   * itself.
   */
  @GET("/api/mobile/fleet_mgt/report/show_config/get")
  Single<Result<DriveReportBean.DriveReportShowConfig>> getDriveReportShowConfig(
      @Query("driver_id") String driverId);

  /**
   * Shares its path with searchDriveReportVehicleByPlate, which also sends status. This variant
   * sends no status key at all.
   */
  @GET("/api/mobile/fleet_mgt/vehicle/search")
  Single<Result<DriveReportVehicleListBean>> searchDriveReportVehicle(
      @Query("plate_number") String plateNumber);

  @GET("/api/mobile/fleet_mgt/vehicle/search")
  Single<Result<DriveReportVehicleListBean>> searchDriveReportVehicleByPlate(
      @Query("plate_number") String plateNumber, @Query("status") int status);

  /**
   * Same pairing as the vehicle search above: this variant omits status, and
   * getDriveReportVehicleList sends it.
   */
  @GET("/api/mobile/fleet_mgt/vehicle/list")
  Single<Result<DriveReportVehicleListBean>> getDriveReportVehicleListByDriver(
      @Query("driver_id") long driverId);

  @GET("/api/mobile/fleet_mgt/vehicle/list")
  Single<Result<DriveReportVehicleListBean>> getDriveReportVehicleList(
      @Query("driver_id") long driverId, @Query("status") int status);

  /**
   * All four values are primitives or a String, and only a null plate_number is omitted. The
   * answer comes back in the Result wrapper alone, since data is typed as Object.
   */
  @GET("/api/mobile/fleet_mgt/report/check")
  Single<Result<Object>> checkDriveReport(
      @Query("report_type") int reportType,
      @Query("plate_number") String plateNumber,
      @Query("trip_type") int tripType,
      @Query("driver_id") long driverId);

  @POST("/api/mobile/fleet_mgt/driver/incentive_trip/list")
  Single<Result<DriveReportTripInfoListBean>> getDriveReportTripList(
      @Body DriveReportTripListReq params);

  @POST("/api/mobile/fleet_mgt/report/last")
  Single<Result<DriveReportBean>> getLastDriveReport(@Body DriveReportParams params);

  /**
   * create and edit post the same DriveReportBean type that getLastDriveReport and
   * getDriveReportDetail return. A fetched report object therefore matches the body type these two
   * calls accept.
   */
  @POST("/api/mobile/fleet_mgt/report/create")
  Single<Result<Object>> createDriveReport(@Body DriveReportBean params);

  @POST("/api/mobile/fleet_mgt/report/edit")
  Single<Result<Object>> editDriveReport(@Body DriveReportBean params);

  @POST("/api/mobile/fleet_mgt/report/list")
  Single<Result<PagingResp<DriveReportBean>>> getDriveReportList(@Body DriveReportParams params);

  /**
   * The report is fetched with a POST body, not query keys, like the other report calls here.
   */
  @POST("/api/mobile/fleet_mgt/report/detail")
  Single<Result<DriveReportBean>> getDriveReportDetail(
      @Body DriveReportDetailReqParams checkParams);

  @GET("/api/wfm/app/attendance/leave/balance")
  Single<Result<Object>> getLeaveBalance();

  @GET("/api/wfm/common/check_gray_station")
  Single<Result<IsGrayStationResp>> checkGrayStation(@Query("station_id") int stationId);

  @GET
  Single<Result<PagingResp<SlotBean>>> getWorkforceSlotList(
      @Url String url,
      @Query("date") String date,
      @Query("function_type") int functionType,
      @Query("station_id") int stationId,
      @Query("net_client_timestamp_only_used_for_log") long netClientTimestampOnlyUsedForLog,
      @Query("system_timestamp_only_used_for_log") long systemTimestampOnlyUsedForLog);

  @GET
  Single<Result<PagingResp<WorkforceCheckInHistoryBean>>> getWorkforceHistoryList(
      @Url String url,
      @Query("date") String date,
      @Query("function_type") int functionType,
      @Query("station_id") int stationId);

  /**
   * Posts the scan payload as a JSON body. scanWorkforceCheckInWithLatitude returns the same
   * WorkforceCheckInResp but takes NewGeofenceClockInParams.
   */
  @POST("/api/wfm/app/attendance/clock/scan")
  Single<Result<WorkforceCheckInResp>> scanWorkforceCheckIn(
      @Body WorkforceCheckInParams workforceCheckInParams);

  @GET("/api/wfm/app/attendance/clock/get_select_station_list")
  Single<Result<PagingResp<StationDetailBean>>> getSelectStationList(
      @Query("function_type") int functionType);

  @GET("/api/wfm/app/attendance/clock/get_recent_station_list")
  Single<Result<PagingResp<StationDetailBean>>> getRecentStationList();

  @GET("/api/mobile/station/info/lists")
  Single<Result<PagingResp<StationBean>>> getStationInfoList();

  /**
   * Returns the same PagingResp of StationBean as getStationInfoList. This call filters by a
   * posted GetStationListParams body, while that one takes no input.
   */
  @POST("/api/mobile/fleet_mgt/driver/station/list")
  Single<Result<PagingResp<StationBean>>> getDriverStationList(
      @Body GetStationListParams reportDetailBean);

  @GET("/api/wfm/app/attendance/clock/get_default_station")
  Single<Result<StationDetailBean>> getDefaultStation(
      @Query("function_type") int functionType);

  /**
   * The doubles are written with String.valueOf, so 103.8 goes out as "103.8". Longitude comes
   * before latitude here and in the next two calls. Swapping the arguments at a call site still
   * compiles but sends the pair reversed.
   */
  @GET("/api/efficiency/app/get_default_station")
  Single<Result<GeofenceDefaultStationResp>> getDefaultStationForGeofence(
      @Query("longitude") double longitude,
      @Query("latitude") double latitude,
      @Query("driver_id") long driverId);

  /**
   * stationId is an int while driverId is a long, the same mix as checkGeoTime.
   */
  @GET("/api/efficiency/app/geo_check")
  Single<Result<GeofenceInGeoResp>> checkGeo(
      @Query("longitude") double longitude,
      @Query("latitude") double latitude,
      @Query("station_id") int station_id,
      @Query("driver_id") long driverId);

  @GET("/api/efficiency/app/geo_time_check")
  Single<Result<CheckPreValidBean>> checkGeoTime(
      @Query("longitude") double longitude,
      @Query("latitude") double latitude,
      @Query("station_id") int stationId,
      @Query("driver_id") long driverId);

  /**
   * Check-in and check-out post the same GeofenceCheckParams type and differ only by path. Calling
   * the wrong method sends a correct body to the other endpoint.
   */
  @POST("/api/efficiency/app/check_in")
  Single<Result<Object>> checkInGeofence(@Body GeofenceCheckParams reportDetailBean);

  @POST("/api/efficiency/app/check_out")
  Single<Result<Object>> checkOutGeofence(@Body GeofenceCheckParams reportDetailBean);

  /**
   * time is a long passed through as given. No unit is applied here.
   */
  @GET("/api/efficiency/app/check_info_log")
  Single<Result<PagingResp<GeofenceCheckBean>>> getGeofenceCheckLog(
      @Query("driver_id") long driverId, @Query("time") long time);

  @GET("/api/efficiency/app/get_check_status")
  Single<Result<CheckStatusBean>> getCheckStatus(@Query("driver_id") long driverId);

  @GET("/api/efficiency/app/cron_check")
  Single<Result<GeofenceCronCheckResp>> getCronCheck(@Query("driver_id") long driverId);

  /**
   * Returns the same response type as scanWorkforceCheckIn, so both check-in paths can share the
   * result handling.
   */
  @POST("/api/wfm/app/attendance/clock/scan_with_latitude")
  Single<Result<WorkforceCheckInResp>> scanWorkforceCheckInWithLatitude(
      @Body NewGeofenceClockInParams workforceCheckInParams);

  /**
   * ticket_id is a String, matching getPnrTicketDetail.
   */
  @GET("/ticketcenter-api/pnr_ticket/driver/evidence/detail")
  Single<Result<PnrEvidenceDetailBean>> getPnrEvidenceDetail(@Query("ticket_id") String ticketId);

  /**
   * Sends a body, not a query key, even though the other ticket reads use ticket_id in the query.
   */
  @POST("/ticketcenter-api/pnr_ticket/driver/read")
  Single<Result<Object>> readPnrTicket(@Body PnrTicketReadBean ticketReadBean);

  /**
   * Both smartsorting calls post their parameters as a JSON body, although one of them only reads
   * display data.
   */
  @POST("/api/spx/smartsorting/mobile/zone/check_in/display")
  Single<Result<GeofenceInfoResp>> displayGeofenceCheckIn(
      @Body GeofenceInfoParams reportDetailBean);

  @POST("/api/spx/smartsorting/mobile/zone/check_in/match_point")
  Single<Result<GeofenceMatchPointResp>> postGeofenceMatchPoint(
      @Body GeofenceMatchPointParams reportDetailBean);

  /** Freelancer jobs of one tab: page type 1 pending, 2 accepted, 3 finished; with each tab's total. */
  @GET("/api/driverservice/app/freelancer/job/list")
  Single<Result<FreelancerJobInfo>> getJobList(@Query("pageno") int pageno, @Query("count") int count,
      @Query("page_type") int pageType);

  /**
   * A null keyword is dropped from the query, leaving only pageno and count.
   */
  @GET("/api/driverservice/app/freelancer/job/search")
  Single<Result<FreelancerJobInfo>> searchJobs(@Query("pageno") int pageno, @Query("count") int count,
      @Query("keyword") String keyword);

  /** Both answer the job's notification as it stands after the driver's answer. */
  @POST("/api/driverservice/app/freelancer/job/accept")
  Single<Result<NotificationBean>> accept(@Body UpdateFreelancerJobParams params);

  /**
   * Takes the same params type as accept, so a single params object can be sent to either
   * endpoint.
   */
  @POST("/api/driverservice/app/freelancer/job/reject")
  Single<Result<NotificationBean>> reject(@Body UpdateFreelancerJobParams params);

  /**
   * Takes no paging arguments, though the result is wrapped in PagingResp.
   */
  @GET("/api/driverservice/app/freelancer/job/type/list")
  Single<Result<PagingResp<ConfigType>>> getFreelancerJobTypes();

  /** The driver's current shift and the next one (CheckInActivity); times in seconds. */
  @GET("/api/driverservice/app/attendance/shift/current")
  Single<Result<ShiftResp>> getCurrentShift();

  /**
   * Shares the CheckInParams body type with clockShift, so the same object can be sent to both
   * endpoints.
   */
  @POST("/api/driverservice/app/attendance/location/check")
  Single<Result<CheckLocationInfo>> checkCheckInLocation(@Body CheckInParams params);

  /**
   * The clock result comes back as CheckInResultInfo, a different type from the CheckLocationInfo
   * that the location check returns.
   */
  @POST("/api/driverservice/app/attendance/clock")
  Single<Result<CheckInResultInfo>> clockShift(@Body CheckInParams params);

  /** The driver's shift clock records of one month (1 to 12) (CheckInHistoryActivity). */
  @GET("/api/driverservice/app/attendance/record/list")
  Single<Result<CheckInHistoryResp>> getCheckInRecords(@Query("year") int year, @Query("month") int month);
}
