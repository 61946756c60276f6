/*
 * Keeps a per-order count of recipient OTP inputs in the local proof database and purges rows
 * older than a 30-day window. Saving writes a new bean stamped with the current time. Reading
 * returns the count from the first row matching the order id, or 0 when none match. Each method
 * first asks the Robust PatchProxy redirect and returns the patched result when it reports
 * support; otherwise the normal body runs. The database methods are marked for worker threads.
 */
package com.dalveren.spx.delivery.sync;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.sc.store.db.api.IOrmDatabase;
import com.dalveren.sc.store.db.assit.QueryBuilder;
import com.dalveren.sc.store.db.assit.WhereBuilder;
import com.dalveren.spx.base.bean.delivery.RecipientOtpTimesBean;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.proof.repo.ProofDatabaseManager;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class RecipientOtpTimesSyncRepo {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 30 days is 2,592,000,000 ms; deleteExpired removes rows whose m_time is older than now minus
     * this value.
     */
    public static final long RETENTION_MILLIS = TimeUnit.DAYS.toMillis(30);

    @WorkerThread
    public static void deleteExpired() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4913, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long expiredTime = System.currentTimeMillis() - RETENTION_MILLIS;
        // The returned count of removed rows is logged at warn level together with the cutoff.
        long deleteNumber = getDatabase().delete(
                WhereBuilder.create(RecipientOtpTimesBean.class)
                        .lessThan("m_time", expiredTime)
        );
        Logger2.warn("RecipientOtpTimesSyncRepo", "delete " + deleteNumber + " otp, " + "expired time:" + expiredTime);
    }

    public static IOrmDatabase<Object> getDatabase() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4912, new Class[0], IOrmDatabase.class);
        // Without a patch, every query, save and delete goes through the proof database manager's
        // local database.
        return result.isSupported ? (IOrmDatabase) result.result : ProofDatabaseManager.getInstance().getLocalDatabase();
    }

    @WorkerThread
    public static int getInputTimes(@NonNull String orderId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{orderId}, null, changeQuickRedirect, true, 4914, new Class[]{String.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // If several rows match the order id, only the count of the first one returned is used; no
        // ordering is imposed.
        List<RecipientOtpTimesBean> list = getDatabase().query(
                QueryBuilder.create(RecipientOtpTimesBean.class)
                        .distinct(true)
                        .whereEquals("delivery_order_id", orderId)
        );
        if (!StringCheckUtil.isCollectionEmpty(list)) {
            Logger2.info("RecipientOtpTimesSyncRepo", "order[" + orderId + "]: " + "inputTimes=" + list.get(0).getInputOtpTimes());
            return list.get(0).getInputOtpTimes();
        }
        Logger2.info("RecipientOtpTimesSyncRepo", "order[" + orderId + "]: inputTimes=0");
        return 0;
    }

    @WorkerThread
    public static void saveInputTimes(@NonNull String orderId, int inputTimes) {
        if (PatchProxy.proxy(new Object[]{orderId, Integer.valueOf(inputTimes)}, null, changeQuickRedirect, true, 4915, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Negative counts are logged and dropped without touching the database.
        if (inputTimes < 0) {
            Logger2.info("RecipientOtpTimesSyncRepo", "save order[" + orderId + "]: inputTimes less than 0");
            return;
        }
        // save runs while the log message is being built, so the row is written before logging,
        // and its return value appears in the message.
        Logger2.info(
                "RecipientOtpTimesSyncRepo",
                "save order[" + orderId + "]: inputTimes=" + inputTimes + " save number=" + getDatabase().save(
                        new RecipientOtpTimesBean(orderId, inputTimes, System.currentTimeMillis())
                )
        );
    }
}
