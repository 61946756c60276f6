/*
 * Turns captured network requests into a batch of events, one MetaInfo per request with a
 * NetDetail as its data. For each request, buildEvents copies the ids, status, timing costs,
 * address, URL, decoded query parameters and network type. It also copies byte counts, redirect
 * count, start and end times, speed, block and HTTP type, and sets the event timestamp to the
 * request's start timestamp. NetStatus and NetCost are nested objects owned by each NetDetail and
 * filled through its getters. As in the other batch records, the shared fields go into commons
 * through BaseRecord rather than into each event.
 */
package com.dalveren.apm.dem.reporter.data.record;

import com.google.gson.annotations.SerializedName;
import com.dalveren.apm.base.api.net.NetRequestRecord;
import com.dalveren.apm.base.api.reporter.ReportPayload;
import com.dalveren.apm.base.task.BaseInfoExtKt;
import com.dalveren.apm.base.utils.TimeUtil;
import com.dalveren.apm.dem.reporter.data.meta.MetaInfo;
import com.dalveren.apm.netquality.status.NetType;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

public final class NetRecord extends BaseRecord {
    /**
     * Transient, so only the events built from it are serialized; buildEvents iterates it without
     * a null check, so it must be set first.
     */
    public transient ArrayList<NetRequestRecord> netRequests;

    public NetRecord(ArrayList<NetRequestRecord> netRequests, ReportPayload reportPayload) {
        super(reportPayload);
        this.netRequests = netRequests;
    }

    /**
     * build events information
     */
    public void buildEvents() throws UnsupportedEncodingException {
        Iterable<NetRequestRecord> requests = this.netRequests;
        // Presized to the request count, for example 5 slots for 5 requests, because an ArrayList
        // is a Collection.
        Collection<Object> events = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(requests, 10));
        Iterator<NetRequestRecord> iterator = requests.iterator();


        while (iterator.hasNext()) {
            NetRequestRecord it = iterator.next();
            // Each event gets a payload derived from its own request but is not populated, so only
            // data and eventTimestamp are set on it.
            MetaInfo metaInfo = new MetaInfo(BaseInfoExtKt.toReportPayload(it));
            NetDetail detail = new NetDetail();
            detail.setRequestId(it.getRequestId());
            // These status and cost values overwrite the -1 defaults, so a -1 in the JSON comes
            // from the request itself.
            detail.getStatus().setStatusCode(it.getStatusCode());
            detail.getStatus().setErrorCode(it.getErrorCode());
            detail.getStatus().setReturnCode(it.getReturnCode());
            detail.getStatus().setTimeoutError(it.getTimeoutError());
            detail.getStatus().setErrorMsg(it.getErrorMsg());
            detail.getStatus().setErrorCause(it.getErrorCause());
            detail.getCost().setDnsCost(it.getDnsCost());
            detail.getCost().setDownloadCost(it.getDownloadCost());
            detail.getCost().setQueueingCost(it.getQueueingCost());
            detail.getCost().setSendCost(it.getSendCost());
            detail.getCost().setSslCost(it.getSslCost());
            detail.getCost().setTtfbCost(it.getTtfbCost());
            detail.getCost().setTcpCost(it.getTcpCost());
            detail.getCost().setTotalCost(it.getTotalCost());
            detail.setDstIp(it.getDstIp());
            // Stored as captured; unlike the params below, the URL itself is not decoded.
            detail.setUrl(it.getUrl());
            // url params are decoded only when present
            CharSequence urlParams = it.getUrlParams();
            // Null or empty params pass through unchanged. Otherwise they are decoded as form
            // data, so "a%20b+c" becomes "a b c". A malformed escape such as "%zz" leaves the
            // params as captured.
            try {
                detail.setUrlParams((urlParams == null || urlParams.length() == 0) ? it.getUrlParams() : URLDecoder.decode(it.getUrlParams(), "utf-8"));
            } catch (IllegalArgumentException e) {
                detail.setUrlParams(it.getUrlParams());
            }
            detail.setNetType(it.getNetType());
            detail.setSendHeaderBytes(it.getSentHeaderBytes());
            detail.setSendBodyBytes(it.getSentBodyBytes());
            detail.setReceiveHeaderBytes(it.getReceivedHeaderBytes());
            detail.setReceiveBodyBytes(it.getReceivedBodyBytes());
            detail.setRedirectCount(it.getRedirectCount());
            // Both startTime and the event timestamp come from getTimestamp, so the two are equal
            // for every event.
            detail.setStartTime(it.getTimestamp());
            // Overwrites the corrected time that NetDetail takes at construction, so the end time
            // is the request's own.
            detail.setEndTime(it.getEndTimestamp());
            // Speed is copied as a double with no unit conversion here.
            detail.setNetSpeed(it.getNetSpeed());
            detail.setNetBlock(it.getNetBlock());
            detail.setHttpType(it.getHttpType());
            metaInfo.setData(detail);
            // Set on the per-event MetaInfo after data, so each event carries its own request
            // time, while commons carries the record's time.
            metaInfo.setEventTimestamp(it.getTimestamp());
            events.add(metaInfo);
        }

        // Replaces any earlier events; an empty request list yields an empty list.
        this.setEvents(events);
    }


    /**
     * Event data for one request; buildEvents sets or fills every field except tracingId, which
     * stays an empty string.
     */
    public final class NetDetail {
        @SerializedName("tracing_id")
        public String tracingId = "";

        @SerializedName("request_id")
        public String requestId = "";

        @SerializedName("status")
        public NetStatus status = new NetStatus();

        @SerializedName("cost")
        public NetCost cost = new NetCost();

        @SerializedName("dst_ip")
        public String dstIp = "";

        @SerializedName("url")
        public String url = "";

        /**
         * The only string field here without a default, so it stays null until set; buildEvents
         * also stores null when the request has no params.
         */
        @SerializedName("url_params")
        public String urlParams;

        /**
         * Default type from NetType.NONE; buildEvents replaces it with the request's own type.
         */
        @SerializedName("net_type")
        public String netType = NetType.NONE.getInfo();

        @SerializedName("send_header_bytes")
        public long sendHeaderBytes;

        @SerializedName("send_body_bytes")
        public long sendBodyBytes;

        @SerializedName("receive_header_bytes")
        public long receiveHeaderBytes;

        @SerializedName("receive_body_bytes")
        public long receiveBodyBytes;

        /**
         * Stays -1 until set, which keeps it distinct from a real count of zero redirects.
         */
        @SerializedName("redirect_count")
        public int redirectCount = -1;

        @SerializedName("start_time")
        public long startTime;

        /**
         * Evaluated when the detail is created, so an end time that is never set equals the
         * creation time.
         */
        @SerializedName("end_time")
        public long endTime = TimeUtil.INSTANCE.getCorrectedTime();

        @SerializedName("net_speed")
        public double netSpeed;

        @SerializedName("net_block")
        public int netBlock;

        @SerializedName("http_type")
        public int httpType;

        public final NetCost getCost() {
            return this.cost;
        }


        public final NetStatus getStatus() {
            return this.status;
        }


        public final void setDstIp(String value) {
            this.dstIp = value;
        }


        public final void setEndTime(long value) {
            this.endTime = value;
        }


        public final void setHttpType(int value) {
            this.httpType = value;
        }


        public final void setNetBlock(int value) {
            this.netBlock = value;
        }


        public final void setNetSpeed(double value) {
            this.netSpeed = value;
        }


        public final void setNetType(String value) {
            this.netType = value;
        }


        public final void setReceiveBodyBytes(long value) {
            this.receiveBodyBytes = value;
        }


        public final void setReceiveHeaderBytes(long value) {
            this.receiveHeaderBytes = value;
        }


        public final void setRequestId(String value) {
            this.requestId = value;
        }


        public final void setRedirectCount(int value) {
            this.redirectCount = value;
        }


        public final void setSendBodyBytes(long value) {
            this.sendBodyBytes = value;
        }


        public final void setSendHeaderBytes(long value) {
            this.sendHeaderBytes = value;
        }


        public final void setStartTime(long value) {
            this.startTime = value;
        }


        public final void setUrl( String value) {
            this.url = value;
        }


        public final void setUrlParams( String value) {
            this.urlParams = value;
        }

    }

    /**
     * Status code starts at -1 and return code at the string "0"; the error fields start at 0 or
     * an empty string.
     */
    public final class NetStatus {
        @SerializedName("status_code")
        public int statusCode = -1;

        @SerializedName("error_code")
        public int errorCode;

        @SerializedName("return_code")
        public String returnCode = "0";

        @SerializedName("timeout_error")
        public int timeoutError;

        @SerializedName("error_msg")
        public String errorMsg = "";

        @SerializedName("error_cause")
        public String errorCause = "";


        public final void setErrorCause(String value) {
            this.errorCause = value;
        }


        public final void setErrorCode(int value) {
            this.errorCode = value;
        }


        public final void setErrorMsg(String value) {
            this.errorMsg = value;
        }


        public final void setReturnCode(String value) {
            this.returnCode = value;
        }


        public final void setStatusCode(int value) {
            this.statusCode = value;
        }


        public final void setTimeoutError(int value) {
            this.timeoutError = value;
        }

    }


    /**
     * Every cost starts at -1, so a -1 marks a cost never set on this object; buildEvents sets all
     * eight.
     */
    public final class NetCost {
        @SerializedName("dns_cost")
        public long dnsCost = -1;

        @SerializedName("download_cost")
        public long downloadCost = -1;

        @SerializedName("queueing_cost")
        public long queueingCost = -1;

        @SerializedName("send_cost")
        public long sendCost = -1;

        @SerializedName("ssl_cost")
        public long sslCost = -1;

        @SerializedName("ttfb_cost")
        public long ttfbCost = -1;

        @SerializedName("tcp_cost")
        public long tcpCost = -1;

        @SerializedName("total_cost")
        public long totalCost = -1;

        public final void setDownloadCost(long value) {
            this.downloadCost = value;
        }


        public final void setDnsCost(long value) {
            this.dnsCost = value;
        }


        public final void setQueueingCost(long value) {
            this.queueingCost = value;
        }


        public final void setSendCost(long value) {
            this.sendCost = value;
        }


        public final void setSslCost(long value) {
            this.sslCost = value;
        }


        public final void setTcpCost(long value) {
            this.tcpCost = value;
        }


        public final void setTotalCost(long value) {
            this.totalCost = value;
        }


        public final void setTtfbCost(long value) {
            this.ttfbCost = value;
        }

    }
}
