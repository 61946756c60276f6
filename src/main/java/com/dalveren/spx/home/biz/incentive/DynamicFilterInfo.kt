/*
 * Gson model of the filter choices for one order kind. It carries a list of weight ranges plus
 * maps from id to display name for shop categories, seller and buyer addresses and order types.
 */
package com.dalveren.spx.home.biz.incentive

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so keys missing from the JSON stay null. The
 * order_type_name_map key fills deliveryOrderTypeMap.
 */
data class DynamicFilterInfo(
    @SerializedName("weight_range_list")
    var weightRangeList: List<WeightRange>? = null,
    @SerializedName("pickup_shop_category_id_name_map")
    var pickUpShopCategoryIdNameMap: Map<String, String>? = null,
    @SerializedName("return_shop_category_id_name_map")
    var returnShopCategoryIdNameMap: Map<String, String>? = null,
    @SerializedName("pickup_seller_address_id_name_map")
    var pickUpSellerAddressIdNameMap: Map<String, String>? = null,
    @SerializedName("return_seller_address_id_name_map")
    var returnSellerAddressIdNameMap: Map<String, String>? = null,
    @SerializedName("buyer_address_id_name_map")
    var buyerAddressIdNameMap: Map<String, String>? = null,
    @SerializedName("order_type_name_map")
    var deliveryOrderTypeMap: Map<String, String>? = null,
)
