/*
 * Base for single proof processing steps: subclasses implement run, and this class holds the
 * business type, a log-tag prefix and shared helpers. The helpers turn a Throwable into a numeric
 * code and split such codes into HTTP and business parts for SLA reporting. They also decide
 * whether a failed recipient update is a business error, check time limits against server time,
 * save photo beans and send the blocking recipient-update request. Network failures map to codes 1
 * to 7 and HTTP failures to their status, so the range 1 to 600 is read as network or HTTP trouble
 * throughout.
 */
package com.dalveren.spx.proof.job;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonParseException;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.offline.OfflineResult;
import com.dalveren.spx.proof.ProofDataHelper;
import com.dalveren.spx.proof.bean.UploadPhotoLocalBean;
import com.dalveren.spx.proof.bean.params.UpdateRecipientParams;
import com.dalveren.spx.proof.network.ProofNetwork;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;

import retrofit2.HttpException;

public abstract class ProofJob2 {
    /**
     * Robust redirect. When a proxy call reports isSupported, its result replaces the body of the
     * method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public abstract OfflineResult run() throws Throwable;

    /**
     * Business type that reportSlaWithStartMillis passes to getBizScene.
     */
    public final int mProofBizType;

    /**
     * Put in front of the class name by getTag. It stays empty unless setProgressPrefix is called.
     */
    @NonNull public String mProgressPrefix = "";

    @Deprecated
    public static final int SPECIAL_MILLIS_RECIPIENT_FAILED = -1;

    public ProofJob2(int proofBizType) {
        mProofBizType = proofBizType;
    }

    /**
     * Rewrites one specific retcode to 0 so it reads as 0 downstream. The same Result object is
     * changed and returned.
     */
    public static Result normalizeRetcode(Result result) throws Exception {
        if (result.retcode == -4100017) {
            result.retcode = 0;
        }
        return result;
    }

    public static int getErrorCodeFromThrowable(Throwable e) {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[] {e}, null, changeQuickRedirect, true, 9251,
                        new Class[] {Throwable.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }

        // 2000 is the fallback for null or unrecognised throwables, so only then is the direct
        // cause tried, and only one level deep. For example, a RuntimeException wrapping a
        // SocketTimeoutException gives 2000, then 5 from the cause. A null cause leaves 2000.
        int retcode = getErrorCodeFromThrowableInternal(e);
        // 通过 cause 可以获取具体的错误信息
        if (retcode == 2000 && e != null) {
            retcode = getErrorCodeFromThrowableInternal(e.getCause());
        }
        return retcode;
    }

    public static int getErrorCodeFromThrowableInternal(@Nullable Throwable e) {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[] {e}, null, changeQuickRedirect, true, 9252,
                        new Class[] {Throwable.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }

        // Null maps to the same 2000 fallback as an unlisted type, which getErrorCodeFromThrowable
        // relies on when it decides to try the cause.
        if (e == null) {
            return 2000;
        }
        if (e instanceof IOException) {
            return getNetworkErrorCode((IOException) e);
        } else if (e instanceof HttpException) {
            return ((HttpException) e).code();
        } else if (e instanceof JsonParseException) {
            return -500;
        } else if (e instanceof InterruptedException) {
            return 3101;
        }
        return 2000;
    }

    public static int getNetworkErrorCode(@NonNull IOException e) {
        // Subclasses must be tested before their parents. SSLHandshakeException is an
        // SSLException, so testing SSLException first would hide code 6. Any other IOException
        // gives 1.
        if (e instanceof UnknownHostException) {
            return 2;
        } else if (e instanceof ConnectException) {
            return 3;
        } else if (e instanceof SocketException) {
            return 4;
        } else if (e instanceof SocketTimeoutException) {
            return 5;
        } else if (e instanceof SSLHandshakeException) {
            return 6;
        } else if (e instanceof SSLException) {
            return 7;
        }
        return 1;
    }

    /** 有入队时间时按入队时间计算，否则返回默认值 */
    public static long getProofDurationCompat(
            @NonNull UploadPhotoLocalBean proofEntity, long maxExecutionTime) {
        {
            PatchProxyResult proxyResult =
                    PatchProxy.proxy(
                            new Object[] {proofEntity, new Long(maxExecutionTime)},
                            null,
                            changeQuickRedirect,
                            true,
                            9255,
                            new Class[] {UploadPhotoLocalBean.class, Long.TYPE},
                            Long.TYPE);
            if (proxyResult.isSupported) {
                return ((Long) proxyResult.result).longValue();
            }
        }

        // Elapsed time is measured against NetClient's server time, the same clock
        // isFailedOvertime uses. An enqueue time of 0 or less means none was recorded, so the
        // fallback is returned, for example 10000 from reportProofByOrder.
        final long enqueueMillis = proofEntity.getEnqueueMillis();
        if (enqueueMillis > 0) {
            final long nowMillis = NetClient.getServerTime();
            return (nowMillis - enqueueMillis);
        }
        return maxExecutionTime;
    }

    /** 超过了最长推送时间 */
    public static boolean isFailedOvertime(long enqueueMillis) {
        {
            PatchProxyResult proxyResult =
                    PatchProxy.proxy(
                            new Object[] {new Long(enqueueMillis)},
                            null,
                            changeQuickRedirect,
                            true,
                            9254,
                            new Class[] {Long.TYPE},
                            Boolean.TYPE);
            if (proxyResult.isSupported) {
                return ((Boolean) proxyResult.result).booleanValue();
            }
        }

        // The configured maximum is read in hours and converted to milliseconds. For example, a
        // setting of 24 fails once 86400000 ms or more have passed since enqueue.
        final long nowMillis = NetClient.getServerTime();
        return (nowMillis - enqueueMillis) >= TimeUnit.HOURS.toMillis(
                ConfigManager.getInstance()
                        .getCommonConfig()
                        .getMaxRecipientRetryDuration());
    }

    public static boolean isRecipientBizError(@NonNull Result<?> result) {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[] {result}, null, changeQuickRedirect, true, 9253,
                        new Class[] {Result.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }

        // Interruption, unrecognised failures, network or HTTP codes in 1 to 600 and JSON parse
        // failures are not business errors. Every other retcode returns true.
        if (result.retcode == 3101
                || result.retcode == 2000
                || isNetworkOrHttpError(result.retcode)
                || result.retcode == -500) {
            return false;
        }
        return true;
    }

    public static void savePhotoToDB(@NonNull UploadPhotoLocalBean proofEntity) {
        {
            PatchProxyResult proxyResult =
                    PatchProxy.proxy(
                            new Object[] {proofEntity},
                            null,
                            changeQuickRedirect,
                            true,
                            9249,
                            new Class[] {UploadPhotoLocalBean.class},
                            Void.TYPE);
            if (proxyResult.isSupported) {
                return;
            }
        }

        ProofDataHelper.getDatabase().save(proofEntity);
    }

    public static void savePhotoListToDB(
            @NonNull List<UploadPhotoLocalBean> proofEntityList) {
        {
            PatchProxyResult proxyResult =
                    PatchProxy.proxy(
                            new Object[] {proofEntityList},
                            null,
                            changeQuickRedirect,
                            true,
                            9250,
                            new Class[] {List.class},
                            Void.TYPE);
            if (proxyResult.isSupported) {
                return;
            }
        }

        ProofDataHelper.getDatabase().save(proofEntityList);
    }

    /** 业务错误只上报一次 */
    public void reportProofByOrder(
            @NonNull UploadPhotoLocalBean proofEntity, int code, int times) {
        {
            PatchProxyResult proxyResult =
                    PatchProxy.proxy(
                            new Object[] {proofEntity, new Integer(code), new Integer(times)},
                            this,
                            changeQuickRedirect,
                            false,
                            9248,
                            new Class[] {UploadPhotoLocalBean.class, Integer.TYPE, Integer.TYPE},
                            Void.TYPE);
            if (proxyResult.isSupported) {
                return;
            }
        }

        // A reported success without a photo URL is downgraded to 3201, so it goes through the
        // once-only error path below.
        if (code == 0 && TextUtils.isEmpty(proofEntity.getPhotoUrl())) {
            code = 3201;
        }

        // Only non-zero codes are limited by the flag on the bean. Successes are reported every
        // time.
        if (code != 0) {
            if (proofEntity.isHasReportRecipientBizError()) {
                return;
            }
            proofEntity.setHasReportRecipientBizError(true);
        }

        // Without an enqueue time, the duration falls back to 10 seconds, which is 10000 ms.
        final long durationMillis = getProofDurationCompat(proofEntity, TimeUnit.SECONDS.toMillis(10));
        // Sends the same SLA record as many times as times says. Zero or a negative count sends
        // nothing, though an error flag set above stays set.
        for (int i = 0; i < times; i++) {
            ProofJobUtils.reportSla(
                    "/custom/api/driver/proof_by_order",
                    200,
                    code,
                    durationMillis,
                    proofEntity.getEnqueueMillis(),
                    getBizScene(proofEntity.getProofBizType()));
        }
    }

    public void reportSlaWithStartMillis(
            String key, int httpCode, int bizCode, long startMillis) {
        {
            PatchProxyResult proxyResult =
                    PatchProxy.proxy(
                            new Object[] {
                                key, new Integer(httpCode), new Integer(bizCode),
                                new Long(startMillis)
                            },
                            this,
                            changeQuickRedirect,
                            false,
                            9247,
                            new Class[] {
                                String.class, Integer.TYPE, Integer.TYPE, Long.TYPE
                            },
                            Void.TYPE);
            if (proxyResult.isSupported) {
                return;
            }
        }

        // startMillis must come from SystemClock.elapsedRealtime, since the duration subtracts it
        // from that clock. The enqueue time is sent as 0.
        ProofJobUtils.reportSla(
                key,
                httpCode,
                bizCode,
                (SystemClock.elapsedRealtime() - startMillis),
                0,
                getBizScene(mProofBizType));
    }

    @NonNull
    public Result<Object> getAttachProofResult(@NonNull UpdateRecipientParams params) {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[] {params}, this, changeQuickRedirect, false, 9246,
                        new Class[] {UpdateRecipientParams.class}, Result.class);
        if (proxyResult.isSupported) {
            return (Result<Object>) proxyResult.result;
        }

        Result<Object> result;
        {
            // blockingGet blocks the calling thread until the request completes. Every Throwable
            // is caught, logged and turned into a Result with null data and the code from
            // getErrorCodeFromThrowable, so the method never throws.
            try {
                result =
                        ProofNetwork.getInstance()
                                .getApi()
                                .updateRecipient(params)
                                .map(ProofJob2::normalizeRetcode)
                                .blockingGet();
            } catch (Throwable e) {
                Logger2.warn(getTag(), "updateRecipient error: " + e);
                result = new Result<>(null, getErrorCodeFromThrowable(e));
            }
        }
        return result;
    }

    public String getTag() {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[0], this, changeQuickRedirect, false, 9245, new Class[0],
                        String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        // For example, the prefix "2/3 " on ProcessorPhotoUpload gives "2/3 ProcessorPhotoUpload".
        return mProgressPrefix + this.getClass().getSimpleName();
    }

    /**
     * Codes from 1 to 600 are network or HTTP failures and carry no business code, so 0 is
     * returned. For example, 404 gives 0 and -500 gives -500.
     */
    public static int getBizCodeFromResult(int code) {
        return code >= 1
                        && code <= 600
                ? 0
                : code;
    }

    /**
     * Counterpart of getBizCodeFromResult: 404 gives 404, while 0, 2000 or -500 give 200.
     */
    public static int getHttpCodeFromResult(int code) {
        return code >= 1
                        && code <= 600
                ? code
                : 200;
    }

    /**
     * Uses the same 1 to 600 range as the two methods above, which covers the network codes 1 to 7
     * from getNetworkErrorCode as well as HTTP statuses.
     */
    public static boolean isNetworkOrHttpError(int retcode) {
        return retcode >= 1
                && retcode <= 600;
    }

    /**
     * Any type other than 1, 2 and 4 is reported as "unknown".
     */
    public static String getBizScene(int proofBizType) {
        switch (proofBizType) {
            case 2:
                return "pickup";
            case 1:
                return "delivery";
            case 4:
                return "return";
            default:
                return "unknown";
        }
    }

    public void setProgressPrefix(@NonNull String progressPrefix) {
        mProgressPrefix = progressPrefix;
    }
}
