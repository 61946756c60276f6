/*
 * Holds a Gson-decoded QR payment response: the QR URL and content, expiry, amount and currency,
 * buyer name, transaction status, reference id, and lists of COD orders, fee orders and excluded
 * order ids. The nested BriefCodOrder describes one shipment and derives its paid state and a
 * localized fee label from its amounts and statuses. All fields are read through getters as
 * decoded; only the transaction status has a setter. List getters return the stored lists
 * directly, so each is null when its key was missing.
 */
package com.dalveren.spx.delivery.bean.pay;

import com.dalveren.spx.base.utils.FeatureToggles;

import android.content.Context;

import com.dalveren.spx.delivery.DeliveryStringIds;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import com.dalveren.spx.base.utils.PriceFormatUtils;

import java.io.Serializable;
import java.util.List;

public class QrCodeBean implements Serializable {
	@SerializedName("currency")
	public String currency;
	@SerializedName("qr_url")
	public String qr_url;
	@SerializedName("qr_content")
	public String qr_content;
	@SerializedName("qr_expire")
	public long qr_expire;
	@SerializedName("amount")
	public long amount;
	/**
	 * The JSON key buyer_name maps to the field receiver, which getReceiver() returns.
	 */
	@SerializedName("buyer_name")
	public String receiver;
	@SerializedName("transaction_status")
	public int transaction_status;
	@SerializedName("reference_id")
	public String reference_id;
	@SerializedName("cod_list")
	public List<BriefCodOrder> cod_list;
	@SerializedName("fee_order_list")
	public List<BriefCodOrder> fee_order_list;
	@SerializedName("un_cod_list")
	public List<String> un_cod_list;
	@SerializedName("non_fee_order_id_list")
	public List<String> non_fee_order_id_list;


	public static class BriefCodOrder implements Serializable {
		public static ChangeQuickRedirect changeQuickRedirect;

		@SerializedName("shipment_id")
		public String shipment_id;
		@SerializedName("cod_payment_amount")
		public double cod_payment_amount;
		@SerializedName("forward_shipping_fee_amount")
		public double forward_shipping_fee_amount;
		/**
		 * The JSON keys status and forward_status map to cod_status and asf_status respectively.
		 */
		@SerializedName("status")
		public int cod_status;
		@SerializedName("forward_status")
		public int asf_status;

		/**
		 * Sets only the shipment id; both amounts and both statuses stay at 0 until filled in.
		 */
		public BriefCodOrder(String shipment) {
			this.shipment_id = shipment;
		}


		public double getCodPaymentAmount() {
			return this.cod_payment_amount;
		}

		public double getForwardShippingFeeAmount() {
			return this.forward_shipping_fee_amount;
		}

		public int getCodStatus() {
			return this.cod_status;
		}

		public int getAsfStatus() {
			return this.asf_status;
		}

		public String getShipmentId() {
			return this.shipment_id;
		}


		public boolean isPaid() {
			PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5100,
					new Class[0], boolean.class);
			if (result.isSupported) {
				return (Boolean) result.result;
			}
			// Paid when the COD status is 9, or when the wallet pickup toggle is on and the
			// forward status is 5; for example cod_status 0 with asf_status 5 counts as paid only
			// while the toggle is on.
			return getCodStatus() == 9 || (FeatureToggles.isWalletPickupCollectSupported() && getAsfStatus() == 5);
		}

		public String getFee(Context context) {
			PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5101,
					new Class[]{Context.class}, String.class);
			if (result.isSupported) {
				return (String) result.result;
			}
			// Picks the label by which amounts are positive: both yield the combined COD-plus-fee
			// string, and only COD yields the COD string. Every other case falls to the fee-only
			// string, even when both are zero; for example cod 0 and fee 0 still show the fee
			// label with a formatted 0.
			if (this.cod_payment_amount > 0 && this.forward_shipping_fee_amount > 0) {
				return context.getString(DeliveryStringIds.ship_cod_asf, PriceFormatUtils.format(this.cod_payment_amount, true)
						, PriceFormatUtils.format(this.forward_shipping_fee_amount, true));
			} else if (this.cod_payment_amount > 0) {
				return context.getString(DeliveryStringIds.ship_cod, PriceFormatUtils.format(this.cod_payment_amount, true));
			} else {
				return context.getString(DeliveryStringIds.ship_asf, PriceFormatUtils.format(this.forward_shipping_fee_amount, true));
			}
		}


	}

	public long getAmount() {
		return this.amount;
	}

	/**
	 * Unlike ExpressDetailResp.getDoGroupList, this list and the others below are returned without
	 * a null fallback.
	 */
	public List<BriefCodOrder> getCodList() {
		return this.cod_list;
	}

	public String getCurrency() {
		return this.currency;
	}

	public List<BriefCodOrder> getFeeOrderList() {
		return this.fee_order_list;
	}

	public List<String> getNonFeeOrderList() {
		return this.non_fee_order_id_list;
	}

	public String getQrContent() {
		return this.qr_content;
	}

	public long getQrExpire() {
		return this.qr_expire;
	}

	public String getQrUrl() {
		return this.qr_url;
	}

	public String getReceiver() {
		return this.receiver;
	}

	public String getReferenceId() {
		return this.reference_id;
	}

	public int getTransactionStatus() {
		return this.transaction_status;
	}

	public List<String> getUnCodList() {
		return this.un_cod_list;
	}

	/**
	 * The one mutable field; all other values keep what was decoded.
	 */
	public void setTransactionStatus(int transaction_status){
		this.transaction_status = transaction_status;
	}
}
