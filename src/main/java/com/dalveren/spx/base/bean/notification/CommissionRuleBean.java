/*
 * Gson model of one commission rule: its type, the tier condition, base and promotion amounts, and
 * the parcel count needed for the promotion. The amounts stay as JSON strings, so callers do any
 * parsing. There are no setters.
 */
package com.dalveren.spx.base.bean.notification;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CommissionRuleBean implements Serializable {

    /**
     * 抽佣类型
     */
    @SerializedName("type")
    public int type;

    /**
     * 阶梯抽佣的阶梯条件
     */
    @SerializedName("promotion_condition")
    public int promotionCondition;

    /**
     * 基础佣金
     */
    @SerializedName("base_commission_amount")
    public String baseCommissionAmount;

    /**
     * 阶梯抽佣：优惠佣金
     */
    @SerializedName("promotion_commission_amount")
    public String promotionCommissionAmount;

    /**
     * 阶梯抽佣需要达到的包裹数
     */
    @SerializedName("promotion_parcel_count")
    public int promotionParcelCount;

    /**
     * Returns the raw string, which is null when the JSON omits it.
     */
    public String getBaseCommissionAmount() {
        return baseCommissionAmount;
    }

    public String getPromotionCommissionAmount() {
        return promotionCommissionAmount;
    }

    public int getPromotionCondition() {
        return promotionCondition;
    }

    public int getPromotionParcelCount() {
        return promotionParcelCount;
    }

    public int getType() {
        return type;
    }
}
