/*
 * Request parameter object wrapping a list of shipment ids; the list is stored as the caller
 * passed it.
 */
package com.dalveren.spx.delivery.bean.pay;

import java.util.List;

public class PaymentOrderListParams {
	public PaymentOrderListParams(List<String> shipmentIds) {
		this.shipment_id_list = shipmentIds;
	}

	public List<String> shipment_id_list;
}
