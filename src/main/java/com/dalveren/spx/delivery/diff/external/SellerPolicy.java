/*
 * Strategy interface for the fee and COD parts of delivery views. An implementation decides when a
 * fee is shown, writes fee, COD and recipient texts into the views it is given, and builds a
 * BriefCodOrder list from a QrCodeBean. CodSellerPolicy and ExternalSellerPolicy implement it,
 * each tagged with @CountrySupport.
 */
package com.dalveren.spx.delivery.diff.external;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalveren.spx.base.bean.QrCodeBean;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.bean.delivery.SameAddressOrderEntity;
import com.dalveren.spx.base.model.RecipientModel;
import com.dalveren.spx.base.widget.CustomItemView;

import java.util.ArrayList;
import java.util.List;

public interface SellerPolicy {

    /**
     * 是否支持外部卖家
     */
    boolean supportExternalSeller();

    /**
     * shouldShowFee and shouldShowFeeOrder apply one rule to two order types, and both shown
     * implementations keep the two in step.
     */
    boolean shouldShowFee(@NonNull SameAddressOrderEntity order);
    void bindFeeText(@NonNull DeliveryOrderBean order, @NonNull Context context, @NonNull TextView tvFee);

    /**
     * 将 QrCodeBean 中的数据转换为 BriefCodOrder 列表
     */
    ArrayList< QrCodeBean.BriefCodOrder > buildBriefOrders(@NonNull QrCodeBean data, boolean isCod);

    boolean shouldShowFeeOrder(@NonNull DeliveryOrderBean order);
    void bindCodText(@NonNull SameAddressOrderEntity order, @NonNull Context context, @NonNull TextView tvCod);
    /**
     * Parameter names differ from the implementations (tvCod and vDivider here, tvFee and view
     * there), so match arguments by position.
     */
    void bindItemViews(@NonNull Context context, @NonNull SameAddressOrderEntity order, @NonNull CustomItemView cvFee, @NonNull TextView tvCodStatus, @NonNull TextView tvCod, @NonNull View vDivider);
    void bindRecipientInfo(@NonNull Context context, @NonNull RecipientModel recipient, @NonNull TextView tvOrderCount, @NonNull TextView tvCod);
    /**
     * Both implementations pass themselves to OrderListMerger here.
     */
    ArrayList< QrCodeBean.BriefCodOrder > mergeOrders(List< QrCodeBean.BriefCodOrder > codList, List< String > unCodList);
}
