/*
 * Keeps recipient CPF and RG document numbers in the local proof database, one row per delivery
 * order, so they can be counted per assignment task and purged after 30 days. saveRecipientCpf
 * writes rows for the main order and, for a multi-recipient delivery, for each same-address order.
 * countByCpf and countByRg query those rows, and deleteExpiredCpf removes old ones. All access
 * goes through getOrmDatabase, and the annotated methods are marked for worker threads. Each
 * method returns a PatchProxy result first when a patch supplies one.
 */
package com.dalveren.spx.delivery.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.sc.store.db.api.IOrmDatabase;
import com.dalveren.sc.store.db.assit.QueryBuilder;
import com.dalveren.sc.store.db.assit.WhereBuilder;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.bean.delivery.RecipientCpfInfoBean;
import com.dalveren.spx.base.bean.delivery.SameAddressOrderEntity;
import com.dalveren.spx.base.model.RecipientModel;
import com.dalveren.spx.proof.repo.ProofDatabaseManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 存储进sqlite
 */
final public class RecipientCpfRepository {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 30 days is 2,592,000,000 ms. deleteExpiredCpf subtracts it from the current time to get the
     * cutoff.
     */
    public static final long EXPIRATION_MILLIS = TimeUnit.DAYS.toMillis(30);    // 30天后存储的CPF失效

    // 存储cpf
    @WorkerThread
    public static void saveRecipientCpf(@NonNull RecipientModel originModel) {
        RecipientModel recipientModel = originModel;
        if (PatchProxy.proxy(new Object[]{recipientModel}, null, changeQuickRedirect, true, 7468, new Class[]{RecipientModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // Nothing is saved when both the CPF and the document number are empty, or when there is
        // no order bean to supply ids and receiver details.
        if (TextUtils.isEmpty(recipientModel.getRecipientCpf()) && TextUtils.isEmpty(
                recipientModel.getRecipientDocumentNumber())) {
            return;
        }
        DeliveryOrderBean orderBean = recipientModel.getDeliveryOrderBean();
        if (orderBean == null) {
            return;
        }
        // The document type decides where the number goes. Type 1 replaces the CPF with the
        // document number. Type 2 keeps the CPF from getRecipientCpf and stores the document
        // number as RG. Any other type keeps the CPF and leaves RG unset.
        String cpf = recipientModel.getRecipientCpf();
        if (recipientModel.getRecipientDocumentType() == 1) {
            cpf = recipientModel.getRecipientDocumentNumber();
        }

        String rg = null;
        if (recipientModel.getRecipientDocumentType() == 2) {
            rg = recipientModel.getRecipientDocumentNumber();
        }

        // Receiver name, phone and address come from the main order and are reused for every row.
        // Rows for same-address orders therefore carry the main order's receiver details.
        String name = orderBean.getReceiverName();
        String phone = orderBean.getReceiverPhone();
        String address = orderBean.getReceiverAddress();

        // One timestamp is shared by all rows written in this call, so they expire together.
        long time = System.currentTimeMillis();
        List<RecipientCpfInfoBean> cpfInfoBeans = new ArrayList<>();
        RecipientCpfInfoBean cpfInfoBean = new RecipientCpfInfoBean(orderBean.getDeliveryOrderId(), orderBean.getAssignmentTaskId(), cpf);
        cpfInfoBean.setReceiverName(name);
        cpfInfoBean.setReceiverPhone(phone);
        cpfInfoBean.setReceiverAddress(address);
        cpfInfoBean.setTime(time);
        if (rg != null) {
            cpfInfoBean.setRecipientRg(rg);
        }
        cpfInfoBeans.add(cpfInfoBean);

        // In a multi-recipient delivery, each same-address order gets its own row under its own
        // order and assignment task ids. Each of these rows carries the same CPF, RG and receiver
        // details as the main row.
        if (recipientModel.isMultipleRecipient()) {
            for (SameAddressOrderEntity sameAddressOrderEntity : recipientModel.getSameAddressOrderList()) {
                RecipientCpfInfoBean cpfInfoBeanMulti = new RecipientCpfInfoBean(sameAddressOrderEntity.getDeliveryOrderId(), sameAddressOrderEntity.getAssignmentTaskId(), cpf);
                cpfInfoBeanMulti.setReceiverName(name);
                cpfInfoBeanMulti.setReceiverPhone(phone);
                cpfInfoBeanMulti.setReceiverAddress(address);
                cpfInfoBeanMulti.setTime(time);
                if (rg != null) {
                    cpfInfoBeanMulti.setRecipientRg(rg);
                }
                cpfInfoBeans.add(cpfInfoBeanMulti);
            }
        }

        // All rows go to the database in a single save call.
        getOrmDatabase().save(cpfInfoBeans);
    }

    // 删除cpf过期的数据
    @WorkerThread
    public static void deleteExpiredCpf() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 7464, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long now = System.currentTimeMillis();
        // For example, if now is 40 days in ms, the cutoff is 10 days in ms. Each row whose m_time
        // is below the cutoff is deleted, and a row exactly at the cutoff stays.
        final long expiredTime = now - EXPIRATION_MILLIS;
        int deleteNum = getOrmDatabase().delete(WhereBuilder.create(RecipientCpfInfoBean.class).lessThan("m_time", expiredTime));
        Logger2.warn("RecipientCpfRepository", "delete " + deleteNum + " cpf, expired time:" + expiredTime);
    }

    /**
     * Counts the distinct receiver name, phone and address combinations among rows of the bean's
     * assignment task that carry the bean's CPF. For example, one CPF saved for three orders of a
     * task, two of them with the same receiver details, gives 2.
     */
    @WorkerThread
    public static int countByCpf(@NonNull RecipientCpfInfoBean bean) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bean}, null, changeQuickRedirect, true, 7465, new Class[]{RecipientCpfInfoBean.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        List<RecipientCpfInfoBean> result =
                getOrmDatabase().query(QueryBuilder.create(RecipientCpfInfoBean.class).distinct(true).columns(
                new String[]{"receiver_name", "receiver_phone", "receiver_address"})
                .whereEquals("assignment_task_id", bean.getAssignTaskId())
                .whereAppendAnd()
                .whereEquals("recipient_cpf", bean.getRecipientCpf()));
        return result.size();
    }


    /**
     * Works like countByCpf but matches the RG column, which saveRecipientCpf fills only for
     * document type 2.
     */
    @WorkerThread
    public static int countByRg(@NonNull RecipientCpfInfoBean bean) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bean}, null, changeQuickRedirect, true, 7466, new Class[]{RecipientCpfInfoBean.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        List<RecipientCpfInfoBean> result =
                getOrmDatabase().query(QueryBuilder.create(RecipientCpfInfoBean.class).distinct(true).columns(
                new String[]{"receiver_name", "receiver_phone", "receiver_address"})
                .whereEquals("assignment_task_id", bean.getAssignTaskId())
                .whereAppendAnd()
                .whereEquals("recipient_rg", bean.getRecipientRg()));
        return result.size();
    }

    /**
     * Every method here reaches the database through this call, which returns the local database
     * of ProofDatabaseManager.
     */
    public static IOrmDatabase<Object> getOrmDatabase() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 7467, new Class[0], IOrmDatabase.class);
        if (proxyResult.isSupported) {
            return (IOrmDatabase) proxyResult.result;
        }
        return ProofDatabaseManager.getInstance().getLocalDatabase();
    }
}
