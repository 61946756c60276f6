/*
 * Binds PaymentQrPresenter to PickupQrCodeBean and its PaymentQrView, adding no methods.
 */
package com.dalveren.spx.pickup.contract;

import com.dalveren.spx.base.contract.PaymentQrPresenter;
import com.dalveren.spx.base.contract.PaymentQrView;
import com.dalveren.spx.pickup.bean.PickupQrCodeBean;

public interface PickupQrCodeView extends PaymentQrPresenter<PaymentQrView<PickupQrCodeBean>, PickupQrCodeBean> {}
