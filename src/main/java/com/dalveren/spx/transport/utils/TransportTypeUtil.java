package com.dalveren.spx.transport.utils;

import androidx.annotation.Nullable;

import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.spx.base.bean.config.ConfigType;
import com.dalveren.spx.base.bean.config.ProofRuleItem;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.model.config.OnHoldReasonModel;
import com.dalveren.spx.base.utils.CollectionUtils;
import com.dalveren.spx.transport.StringResourceIds;
import com.dalveren.spx.transport.bean.TransportOrderBean;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;

import com.dalveren.spx.transport.bean.BriefToBean;
import com.dalveren.spx.transport.bean.LHTaskDisplayEntity;
import com.dalveren.spx.transport.bean.LHTaskListHeaderEntity;
import com.dalveren.spx.transport.bean.LineHaulTaskInfo;
import java.util.regex.Pattern;

/**
 * Reads a transport order's (TO) transportation method and type. Method 1 is line haul: its on-hold reasons come
 * from the line-haul reason table (on-hold config type 7), every other method's from the van table (type 6); the van
 * home fetches both tables when it opens. A TO type's name is the name the server's TO type configs give it (kept as
 * the order list loads them). A TO's proof rule is the van TO proof config's (3, 1) rule for its type, as the van
 * home fetches it (VanExpressListActivity.getProofTypes).
 */
public final class TransportTypeUtil {

    public static final int METHOD_LINE_HAUL = 1;

    /** A line-haul task number: LT, six digits and five letters or digits. */
    public static final Pattern LINE_HAUL_TASK_NUMBER = Pattern.compile("^LT[0-9]{6}[a-zA-Z0-9]{5}$");

    private static List<ConfigType> toTypes = new ArrayList<>();

    private TransportTypeUtil() {
    }

    public static boolean isLineHaul(int transportationMethod) {
        return transportationMethod == METHOD_LINE_HAUL;
    }

    public static boolean isLineHaulTaskNumber(@Nullable String code) {
        return code != null && LINE_HAUL_TASK_NUMBER.matcher(code).matches();
    }

    /** The on-hold reason table of a transportation method. */
    public static OnHoldReasonModel getReasonModel(int transportationMethod) {
        return isLineHaul(transportationMethod) ? ConfigManager.getInstance().getOnHoldModel7()
                : ConfigManager.getInstance().getOnHoldModel6();
    }

    /** A TO can be put on hold when its method's reason table holds a reason to pick. */
    public static boolean canPutOnHold(TransportOrderBean order) {
        return !CollectionUtils.isEmpty(getReasonModel(order.getTransportationMethod()).getData());
    }

    @Nullable
    public static String getTransportationMethodName(int transportationMethod) {
        return isLineHaul(transportationMethod) ? AppContextHolder.getString(StringResourceIds.line_haul) : null;
    }

    public static void setToTypes(List<ConfigType> types) {
        toTypes = new ArrayList<>(types);
    }

    @Nullable
    public static String getTypeName(int type) {
        for (ConfigType config : toTypes) {
            if (config.getType() == type) {
                return config.getName();
            }
        }
        return null;
    }

    public static ProofRuleItem getProofRule(int type) {
        return ConfigManager.getInstance().getCacheEntryOf(3, 1).getRuleByOrderAccount(type);
    }

    /** A line-haul task's detail rows: the task, the header of its TO list and its TOs. */
    public static List<LHTaskDisplayEntity> buildDetailItems(Context context, LineHaulTaskInfo task) {
        List<LHTaskDisplayEntity> items = new ArrayList<>();
        items.add(task);
        List<BriefToBean> tos = task.getToList();
        items.add(new LHTaskListHeaderEntity(context.getString(StringResourceIds.lh_to_list),
                tos == null ? task.getTotalToNum() : tos.size()));
        if (tos != null) {
            items.addAll(tos);
        }
        return items;
    }

    /** A line-haul task of the line-haul method is run through its trip, not confirmed on the task detail. */
    public static boolean hidesConfirmButton(int transportationMethod) {
        return isLineHaul(transportationMethod);
    }
}
