/*
 * Turns a list of captured network requests into one event per request. For each NetRequestRecord,
 * fillRecords builds a MetaInfo from the request's own report payload, attaches a NetInfo copied
 * from the request and stamps the event with the request's start time. It then passes the whole
 * collection to setEvents. Unlike the single-event records, this batch extends BaseRecord and
 * works from the records list given to its constructor.
 */
package com.dalveren.apm.dem.reporter.data.record;

import com.google.gson.annotations.SerializedName;
import com.dalveren.apm.base.api.net.NetRequestRecord;
import com.dalveren.apm.base.api.reporter.ReportPayload;
import com.dalveren.apm.base.task.BaseInfoExtKt;
import com.dalveren.apm.base.utils.TimeUtil;
import com.dalveren.apm.dem.reporter.data.meta.MetaInfo;
import com.dalveren.apm.netquality.status.NetType;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.CollectionsKt;

/**
 * [BaseRecord] for Network quality.
 */
public final class NetRecordBatch extends BaseRecord {

    /**
     * Per-request payload. Its field defaults only matter for a NetInfo that is never filled,
     * because fillRecords sets every field except tracingId.
     */
    public final class NetInfo {
        @SerializedName("tracing_id")
        public String tracingId = "";
        @SerializedName("request_id")
        public String requestId = "";
        @SerializedName("url")
        public String url = "";
        @SerializedName("error_code")
        public int errorCode = 0;
        @SerializedName("error_msg")
        public String errorMsg = "";
        @SerializedName("error_cause")
        public String errorCause = "";
        @SerializedName("return_code")
        public String returnCode = "0";
        /**
         * Evaluated per instance, as is the end_time default below, which reads the corrected
         * clock each time a NetInfo is constructed.
         */
        @SerializedName("net_type")
        public String netType = NetType.NONE.getInfo();
        /**
         * -1 stays only when no cost is set; fillRecords always replaces it with the request's
         * total cost.
         */
        @SerializedName("total_cost")
        public long totalCost = -1L;
        @SerializedName("start_time")
        public long startTime = 0L;
        @SerializedName("end_time")
        public long endTime = TimeUtil.INSTANCE.getCorrectedTime();
        @SerializedName("send_bytes")
        public long sendBytes = 0L;
        @SerializedName("receive_bytes")
        public long receiveBytes = 0L;
        @SerializedName("net_speed")
        public double netSpeed = 0.0;
        @SerializedName("net_block")
        public int netBlock = 0;
        @SerializedName("from_push")
        public int fromPush = 0;

        public final void setRequestId(String requestId) {
            this.requestId = requestId;
        }

        public final void setUrl(String url) {
            this.url = url;
        }

        public final void setErrorCode(int errorCode) {
            this.errorCode = errorCode;
        }

        public final void setErrorMsg(String errorMsg) {
            this.errorMsg = errorMsg;
        }

        public final void setErrorCause(String errorCause) {
            this.errorCause = errorCause;
        }

        public final void setReturnCode(String returnCode) {
            this.returnCode = returnCode;
        }

        public final void setNetType(String netType) {
            this.netType = netType;
        }

        public final void setTotalCost(long totalCost) {
            this.totalCost = totalCost;
        }

        public final void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public final void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public final void setSendBytes(long sendBytes) {
            this.sendBytes = sendBytes;
        }

        public final void setReceiveBytes(long receiveBytes) {
            this.receiveBytes = receiveBytes;
        }

        public final void setNetSpeed(double netSpeed) {
            this.netSpeed = netSpeed;
        }

        public final void setNetBlock(int netBlock) {
            this.netBlock = netBlock;
        }

        public final void setFromPush(int fromPush) {
            this.fromPush = fromPush;
        }
    }

    /**
     * Transient, so Gson skips the raw request list. It must be non-null when fillRecords runs,
     * because the for-each loop dereferences it.
     */
    public transient ArrayList<NetRequestRecord> records;

    public NetRecordBatch(ArrayList<NetRequestRecord> records, ReportPayload payload) {
        super(payload);
        this.records = records;
    }

    public void fillRecords() {
        // collectionSizeOrDefault returns the list's size for any Collection and uses 10 only for
        // other iterables, so the list is presized to exactly one slot per request.
        Collection<MetaInfo> metaInfos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(records, 10));
        for (NetRequestRecord nr : records) {
            // Each event gets a payload derived from its own request rather than the batch payload
            // passed to the constructor.
            MetaInfo metaInfo = new MetaInfo(BaseInfoExtKt.toReportPayload(nr));
            NetInfo netInfo = new NetInfo();

            netInfo.setRequestId(nr.getRequestId());
            netInfo.setUrl(nr.getUrl());
            netInfo.setErrorCode(nr.getErrorCode());
            netInfo.setErrorMsg(nr.getErrorMsg());
            netInfo.setErrorCause(nr.getErrorCause());
            netInfo.setReturnCode(nr.getReturnCode());
            netInfo.setNetType(nr.getNetType());
            netInfo.setTotalCost(nr.getTotalCost());
            // start_time and the event timestamp below both come from getTimestamp, so the two
            // always match.
            netInfo.setStartTime(nr.getTimestamp());
            netInfo.setEndTime(nr.getEndTimestamp());
            netInfo.setSendBytes(nr.getSentBodyBytes());
            netInfo.setReceiveBytes(nr.getReceivedBodyBytes());
            netInfo.setNetSpeed(nr.getNetSpeed());
            netInfo.setNetBlock(nr.getNetBlock());
            netInfo.setFromPush(nr.getFromPush());

            metaInfo.setData(netInfo);
            metaInfo.setEventTimestamp(nr.getTimestamp());

            metaInfos.add(metaInfo);
        }
        // Called once with all events in input order. An empty records list still results in a
        // setEvents call with an empty collection.
        this.setEvents(metaInfos);
    }
}
