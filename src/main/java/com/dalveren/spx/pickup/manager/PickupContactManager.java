package com.dalveren.spx.pickup.manager;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dalveren.ThreadSchedulersKt;
import com.dalveren.sc.android.business.monitor.MonitorCore;
import com.dalveren.sc.android.business.monitor.events.SlaRecord;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.sc.store.db.api.IOrmDatabase;
import com.dalveren.sc.store.db.assit.QueryBuilder;
import com.dalveren.spx.base.bean.contact.CallRecordBean;
import com.dalveren.spx.base.bean.contact.ContractEventBean;
import com.dalveren.spx.base.bean.contact.MsgRecordBean;
import com.dalveren.spx.base.bean.db.GeneralCacheEntity;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.manager.DatabaseManager;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.utils.ContactRecordUtils;
import com.dalveren.spx.pickup.bean.contact.PickupContactEventListParams;
import com.dalveren.spx.pickup.bean.contact.PickupContactEventParams;
import com.dalveren.spx.pickup.bean.shop.PickupShopBean;
import com.dalveren.spx.pickup.network.NetworkManager;
import com.dalveren.spx.pickup.utils.ContactEventParamsUtils;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Keeps contact events that still need confirmation in the local database, matches them against
 * device call and message records, uploads them in batches and reports an SLA sample for each
 * uploaded event.
 */
public final class PickupContactManager {

  public static final long UPLOAD_INTERVAL_MS = TimeUnit.MINUTES.toMillis(3);
  /**
   * Starting one interval in the past makes the first isUploadDue() pass, as long as the
   * configured interval is not negative. For example, at elapsedRealtime 5000: 5000 + 180000 >=
   * min(config, 180000).
   */
  public volatile long lastUploadTime = -UPLOAD_INTERVAL_MS;
  /**
   * Allows at most one batch upload in flight. It is set by compareAndSet and cleared in
   * doFinally, so success, error and disposal all release it.
   */
  public final AtomicBoolean uploading = new AtomicBoolean(false);

  public PickupContactManager() {}

  public static class InstanceHolder {
    public static final PickupContactManager INSTANCE = new PickupContactManager();

    public static PickupContactManager getInstance() {
      return INSTANCE;
    }
  }

  public static PickupContactManager getInstance() {
    return InstanceHolder.getInstance();
  }

  /**
   * Server and client clocks can disagree, so a negative delay is clamped to 0 before it is sent
   * as the duration.
   */
  public static void reportSla(int retcode, long delay, int contactType) {
    if (delay < 0) delay = 0;

    Logger2.info("PickupContactManager", "reportSLA, biz code: " + retcode + ", duration: " + delay);
    SlaRecord.SlaRecordBuilder builder = SlaRecord.builder();
    builder.setName("/custom/api/driver/contact_upload");
    builder.setBizCode(retcode);
    builder.setDuration((int) delay);
    builder.putNumber("contact_type", contactType);
    MonitorCore.getInstance().reportSlaEventWithTag(builder.build(), "fm");
  }

  /**
   * clickTime is in seconds, so it is scaled to milliseconds. Contact type is reported one lower
   * than the params value. Valid events are reported with biz code 0 and ignored ones with 3202.
   */
  public static void reportEventList(@NonNull PickupContactEventListParams eventListParams) {
    long now = NetClient.getServerTime();
    for (PickupContactEventParams eventParams : eventListParams.getValidList()) {
      // Example: now = 10,000,500 ms and clickTime = 10,000 s give a delay of 500 ms.
      reportSla(0, now - eventParams.getClickTime() * 1000L, eventParams.getPickupContactType() - 1);
    }
    for (PickupContactEventParams eventParams : eventListParams.getIgnoreList()) {
      reportSla(
          3202,
          now - eventParams.getClickTime() * 1000L,
          eventParams.getPickupContactType() - 1);
    }
  }

  /**
   * Checks whether an upload is due before taking the flag, so a call that is not due never blocks
   * a concurrent caller.
   */
  public final void uploadPendingContactEvents() {
    if (!isUploadDue()) return;
    if (!uploading.compareAndSet(false, true)) return;

    ThreadSchedulersKt.subscribeOnIoWithTrace(
            Single.defer(
                () -> {
                  // The config value is in seconds. The query takes at most the 100 oldest pending
                  // events, in ascending contact_time order, so a larger backlog drains over
                  // several runs.
                  long windowMs =
                      ConfigManager.getInstance().getPickupContactValidInterval() * 1000L;
                  // Unconfirmed events older than the valid interval
                  List<ContractEventBean> pendingEvents =
                      queryContactEvents(null, 0, null, NetClient.getServerTime() - windowMs, 100);
                  // An empty batch counts as success, so lastUploadTime advances and the next run
                  // waits a full interval.
                  if (pendingEvents.isEmpty()) {
                    Logger2.debug("PickupContactManager", "checkConfirmContactEvent pending event is empty");
                    return Single.just(true);
                  }

                  // Only types 0 (call) and 1 (message) are matched against device records. Other
                  // types skip matching and are uploaded without a record.
                  List<ContractEventBean> callEvents = new ArrayList<>(), msgEvents = new ArrayList<>();
                  for (ContractEventBean contractEventBean : pendingEvents) {
                    if (contractEventBean.getContactType() == 0) {
                      callEvents.add(contractEventBean);
                    } else if (contractEventBean.getContactType() == 1) {
                      msgEvents.add(contractEventBean);
                    }
                  }

                  List<CallRecordBean> callRecords =
                      ContactRecordUtils.getCallRecordsForContacts(callEvents, 0, windowMs);
                  List<MsgRecordBean> msgRecords =
                      ContactRecordUtils.getMsgRecordsForContacts(msgEvents, 0, windowMs);

                  // Records are sorted oldest first before any matching pass.
                  Collections.sort(callRecords, (r1, r2) -> Long.compare(r1.getDate(), r2.getDate()));
                  if (!(callEvents.isEmpty() || callRecords.isEmpty())) {
                    // Match the unconfirmed calls made after the last pending call first
                    long lastCallTime = callEvents.get(callEvents.size() - 1).getContactTime();
                    List<ContractEventBean> laterCallEvents =
                        queryContactEvents(
                            0,
                            0,
                            lastCallTime,
                            lastCallTime + windowMs,
                            null);
                    // Runs newest first. The return value is discarded, so this pass matters only
                    // through any effect matchCallRecord has on callRecords.
                    for (int i = laterCallEvents.size() - 1; i >= 0; i--) {
                      ContactRecordUtils.matchCallRecord(laterCallEvents.get(i), callRecords);
                    }
                  }

                  Collections.sort(msgRecords, (r1, r2) -> Long.compare(r1.getDate(), r2.getDate()));
                  if (!(msgEvents.isEmpty() || msgRecords.isEmpty())) {
                    // Match the unconfirmed messages sent after the last pending message first
                    long lastMsgTime = msgEvents.get(msgEvents.size() - 1).getContactTime();
                    List<ContractEventBean> laterMsgEvents =
                        queryContactEvents(
                            1,
                            0,
                            lastMsgTime,
                            lastMsgTime + windowMs,
                            null);
                    // Same as the call pass: newest first, result discarded.
                    for (int i = laterMsgEvents.size() - 1; i >= 0; i--) {
                      ContactRecordUtils.matchMsgRecord(laterMsgEvents.get(i), msgRecords);
                    }
                  }

                  int callRecordSize = callRecords.size(), msgRecordSize = msgRecords.size();
                  List<PickupContactEventParams> eventParamsList = new ArrayList<>();
                  int callRecordMatchedCount = 0, msgRecordMatchedCount = 0;
                  // Walks newest first. Every pending event yields exactly one params entry,
                  // whether or not a record matched, so eventParamsList ends in descending
                  // contact_time order.
                  for (int i = pendingEvents.size() - 1; i >= 0; i--) {
                    ContractEventBean event = pendingEvents.get(i);
                    if (event.getContactType() == 0) {
                      CallRecordBean callRecord = ContactRecordUtils.matchCallRecord(event, callRecords);
                      eventParamsList.add(ContactEventParamsUtils.buildCallEventParams(event, callRecord));
                      if (callRecord != null) {
                        callRecordMatchedCount++;
                      }
                    } else if (event.getContactType() == 1) {
                      MsgRecordBean msgRecord = ContactRecordUtils.matchMsgRecord(event, msgRecords);
                      eventParamsList.add(ContactEventParamsUtils.buildMsgEventParams(event, msgRecord));
                      if (msgRecord != null) {
                        msgRecordMatchedCount++;
                      }
                    } else {
                      eventParamsList.add(ContactEventParamsUtils.buildEventParams(event));
                    }
                  }

                  Logger2.info("PickupContactManager",
                      "checkConfirmContactEvent callRecord=" + callRecordSize + ", match/callEvents=" + callRecordMatchedCount + "/" + callEvents.size() +
                          "; msgRecord=" + msgRecordSize + ", match/msgEvents=" + msgRecordMatchedCount + "/" + msgEvents.size());

                  PickupContactEventListParams listParams = ContactEventParamsUtils.buildEventListParams(eventParamsList);
                  // Network errors become retcode -500, so this Single never errors. Any other
                  // retcode, including a business failure, counts as delivered.
                  return NetworkManager.getInstance()
                      .getShortTimeoutService()
                      .uploadPickupContactEvent(listParams)
                      .onErrorReturn(throwable -> new Result<>(null, -500))
                      .map(
                          dailyPickupListResult -> {
                            if (dailyPickupListResult.retcode != -500) {
                              // Deletes only the rows read at the start of this run. Events saved
                              // during the upload stay for the next run.
                              getDatabase().delete(pendingEvents);
                              reportEventList(listParams);
                              return true;
                            }
                            // The rows stay stored and lastUploadTime does not move, so the next
                            // trigger retries at once.
                            return false;
                          });
                })
            .doOnSuccess(result -> {
              if (result) {
                // elapsedRealtime is monotonic, so changing the wall clock cannot stall or force
                // uploads.
                lastUploadTime = SystemClock.elapsedRealtime();
              }
            })
            .doFinally(() -> uploading.set(false)),
        PickupContactManager.class.getSimpleName() + " uploadContactEvent")
        .subscribe();
  }

  /**
   * A null argument drops that filter. after and before are exclusive bounds. Results are always
   * limited to the current driver and contact_entity_type 1, ordered by ascending contact_time.
   */
  @NonNull
  public final List<ContractEventBean> queryContactEvents(
      Integer contactType,
      Integer contractStatus,
      Long after,
      Long before,
      Integer limit) {
    QueryBuilder queryBuilder =
        QueryBuilder.create(ContractEventBean.class)
            .whereEquals("driver_id", AccountManager.getInstance().getUid2());
    if (contactType != null) {
      queryBuilder
          .whereAppendAnd()
          .whereEquals("contact_type", contactType);
    }
    if (contractStatus != null) {
      queryBuilder
          .whereAppendAnd()
          .whereEquals("contract_status", contractStatus);
    }
    if (before != null) {
      queryBuilder
          .whereAppendAnd()
          .whereLessThan("contact_time", before);
    }
    if (after != null) {
      queryBuilder
          .whereAppendAnd()
          .whereGreaterThan("contact_time", after);
    }
    queryBuilder
        .whereAppendAnd()
        .whereEquals("contact_entity_type", 1);
    queryBuilder.appendOrderAscBy("contact_time");
    if (limit != null) {
      queryBuilder.limit(String.valueOf(limit));
    }
    return getDatabase().query(queryBuilder);
  }

  public final IOrmDatabase<GeneralCacheEntity> getDatabase() {
    return DatabaseManager.getInstance().getPrimaryDatabase();
  }

  /**
   * An empty taskId or package records nothing, although the call is still logged. Entity type 1
   * matches the filter in queryContactEvents, so these events are picked up by the batch upload.
   */
  public void handleCallMsgAction(
      String taskId,
      @NonNull PickupShopBean pickupShopBean,
      String defaultPackage,
      String defaultClass,
      boolean isMsg) {
    Logger2.info("PickupContactManager",
        "handleCallMsgAction taskId=" + taskId + ", shopId=" + pickupShopBean.getShopId() +
            ", pkg=" + defaultPackage + ", isMsg=" + isMsg);
    if (TextUtils.isEmpty(taskId) || TextUtils.isEmpty(defaultPackage)) {
      return;
    }

    ContractEventBean eventBean =
        ContractEventBean.newEvent(
            AccountManager.getInstance().getUid2(),
            taskId,
            defaultClass,
            ContactRecordUtils.getCallAppCode(defaultPackage, isMsg));

    eventBean.setContactEntityType(1);
    eventBean.setContactId(pickupShopBean.getShopId());
    eventBean.setContactName(pickupShopBean.getSellerName());

    handleContactEvent(eventBean);
  }

  public void uploadIfLoggedIn() {
    if (AccountManager.getInstance().isFunctionTypeTwo()) uploadPendingContactEvents();
  }

  /**
   * The gap between uploads is the smaller of the configured interval and 3 minutes. For example,
   * 60 s gives 60000 ms and 600 s gives 180000 ms. A configured 0 makes every call due.
   */
  public final boolean isUploadDue() {
    long governedValidInterval =
        Math.min(
            ConfigManager.getInstance().getPickupContactValidInterval() * 1000L, UPLOAD_INTERVAL_MS);
    return SystemClock.elapsedRealtime() - lastUploadTime >= governedValidInterval;
  }

  public final void handleContactEvent(@NonNull ContractEventBean eventBean) {
    // The event is saved first. The batch query only takes events older than the valid interval,
    // so a fresh event waits for a later run.
    if (eventBean.needConfirm()) {
      Schedulers.io()
          .scheduleDirect(() -> {
            getDatabase().save(eventBean);
            uploadPendingContactEvents();
          });
    } else {
      // Event needs no confirmation, report it immediately
      PickupContactEventParams eventParams = ContactEventParamsUtils.buildEventParams(eventBean);
      NetworkManager.getInstance()
          .getShortTimeoutService()
          .uploadPickupContactEvent(new PickupContactEventListParams(Collections.singletonList(eventParams)))
          .onErrorReturn(throwable -> new Result<>(null, -500))
          .doOnSuccess(dailyPickupListResult -> {
            int retcode = dailyPickupListResult.retcode;
            // On a network failure the event is stored so a later batch upload can retry it. Any
            // other retcode is treated as delivered and reported with its unshifted contact type.
            if (retcode == -500) {
              getDatabase().save(eventBean);
            } else {
              reportSla(
                  retcode,
                  NetClient.getServerTime() - eventBean.getContactTime(),
                  eventBean.getContactType());
            }
            // Runs after either outcome, which also drains the earlier backlog.
            uploadPendingContactEvents();
          }).subscribe();
    }
  }
}
