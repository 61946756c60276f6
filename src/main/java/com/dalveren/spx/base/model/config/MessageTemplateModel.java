/*
 * Fetches the list of message templates, keeps it in the primary database rather than under its
 * cache key, and offers static helpers that pick the templates fitting a batch of delivery orders.
 * selectTemplates takes the direction from the first order and the payment mix from all orders via
 * getPaymentType, then narrows with filterByDirection and, for forward orders whose payment mix is
 * uniform, filterByPayMethod. The helpers use no instance state, so they work on any template
 * list.
 */
package com.dalveren.spx.base.model.config;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.app.util.log.LogHelper;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.model.CacheModel2;
import com.dalveren.sc.store.db.api.IOrmDatabase;
import com.dalveren.sc.store.db.assit.QueryBuilder;
import com.dalveren.sc.store.db.assit.WhereBuilder;
import com.dalveren.spx.base.bean.config.MessageTemplateItem;
import com.dalveren.spx.base.bean.db.GeneralCacheEntity;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.manager.DatabaseManager;
import com.dalveren.spx.base.network.ServiceProvider;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.StringListUtils;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class MessageTemplateModel extends CacheModel2<List<MessageTemplateItem>> {

    public static final String TAG = "l";

    /**
     * Return orders are filtered by direction only; forward orders are further filtered by payment method.
     */
    @NonNull
    public static List<MessageTemplateItem> selectTemplates(@Nullable List<MessageTemplateItem> templateList,
                                                            @NonNull List<DeliveryOrderBean> orders) {
        if (StringCheckUtil.isCollectionEmpty(templateList) || StringCheckUtil.isCollectionEmpty(orders)) {
            return new ArrayList<>();
        }

        // Only the first order decides the direction; a null first order counts as Forward, and
        // later orders are not checked.
        String dictionaryType = orders.get(0) != null && orders.get(0)
                                                               .isReturnOrder() ?
            "Return" :
            "Forward";

        String orderPayMethod = getPaymentType(orders);

        List<MessageTemplateItem> list = filterByDirection(templateList, dictionaryType);

        if ("Return".equals(dictionaryType)) {
            LogHelper.logInfo(TAG, "getMessageTemplateList(Return Type) " + list);
            return list;
        } else if ("COD".equals(orderPayMethod)) {
            return filterByPayMethod(list, true);
        } else if ("non-COD".equals(orderPayMethod)) {
            return filterByPayMethod(list, false);
        }
        // Forward orders with payment type "all" fall through both pay-method branches and keep
        // the whole direction-filtered list.
        LogHelper.logInfo(TAG, "getMessageTemplateList(Forward Type) " + list);

        return list;
    }

    @NonNull
    public static String getPaymentType(@NonNull List<DeliveryOrderBean> orders) {
        // A null order, or one whose payment method is not COD, marks the batch as containing
        // transfer. Example: orders COD, COD give "COD"; COD plus a null order gives "all"; an
        // empty list sets neither flag and also gives "all".
        boolean containCOD = false;
        boolean containTransfer = false;
        for (DeliveryOrderBean order : orders) {
            if (order == null || !StringListUtils.isCod(order.getPaymentMethod())) {
                containTransfer = true;
            } else {
                containCOD = true;
            }
        }
        if (containCOD && !containTransfer) {
            return "COD";
        } else if (!containCOD && containTransfer) {
            return "non-COD";
        } else {
            return "all";
        }
    }

    @NonNull
    public static List<MessageTemplateItem> filterByDirection(@NonNull List<MessageTemplateItem> list,
                                                              @NonNull String direction) {
        if (StringCheckUtil.isCollectionEmpty(list)) {
            return new ArrayList<>();
        }

        List<MessageTemplateItem> result = new ArrayList<>();
        for (MessageTemplateItem item : list) {
            // Matching ignores case, so items marked "return" or "RETURN" both match "Return";
            // items with a null direction are dropped.
            if (direction.equalsIgnoreCase(item.getDirectionType())) {
                result.add(item);
            }
        }

        LogHelper.logInfo(TAG, "getTemplateByDirectType list = " + result);
        return result;
    }

    @NonNull
    public static List<MessageTemplateItem> filterByPayMethod(@NonNull List<MessageTemplateItem> list,
                                                              boolean isCodPayMethod) {
        if (StringCheckUtil.isCollectionEmpty(list)) {
            return new ArrayList<>();
        }

        List<MessageTemplateItem> result = new ArrayList<>();
        for (MessageTemplateItem item : list) {
            // Default payment templates are kept for both COD and non-COD batches; every other
            // item is kept only when its COD flag equals isCodPayMethod.
            if (item.isDefaultPayTemplate()) {
                result.add(item);
                continue;
            }
            if (isCodPayMethod && item.isCodTemplate()) {
                result.add(item);
                continue;
            }
            if (!isCodPayMethod && !item.isCodTemplate()) {
                result.add(item);
            }
        }

        LogHelper.logInfo(TAG, "getTemplateByPayMethod isCodPayMethod = " + isCodPayMethod + "\nlist = " + result);
        return result;
    }

    @Override
    public String getCacheKey() {
        return "key_message_template";
    }

    @Override
    public Single<Result<List<MessageTemplateItem>>> requestFromNetwork() {
        return ServiceProvider.getInstance()
                              .getCommonService()
                              .listMessageTemplates(1, 999, 1)
                              .map(pageResp -> {
                                  if (pageResp.isStrictSuccess()) {
                                      return new Result<>(pageResp.data.getList(), 0);
                                  } else {
                                      // A response that is not strictly successful becomes an
                                      // error on the returned Single rather than an empty list.
                                      throw new Exception("get proof from network error, key=" + getCacheKey());
                                  }
                              });
    }

    @Override
    public List<MessageTemplateItem> loadFromCache() {
        // Reads every MessageTemplateItem row; the cache key plays no part, so there is one shared
        // template table.
        return DatabaseManager.getInstance()
                              .getPrimaryDatabase()
                              .query(QueryBuilder.create(MessageTemplateItem.class));
    }

    @Override
    public void saveToCache(List<MessageTemplateItem> list) {
        IOrmDatabase<GeneralCacheEntity> database = DatabaseManager.getInstance()
                                                                   .getPrimaryDatabase();
        int saveCount = 0;
        // All existing template rows are removed before saving, so a null or empty list leaves the
        // table empty rather than keeping stale templates.
        int deleteCount = database.delete(WhereBuilder.create(MessageTemplateItem.class));
        if (!StringCheckUtil.isCollectionEmpty(list)) {
            saveCount = database.save(list);
        }
        LegacyLogUtils.logVerbose("saveToCache key= " + getCacheKey() + ", deleteCount=" + deleteCount + ", saveCount="
            + saveCount);
    }

}
