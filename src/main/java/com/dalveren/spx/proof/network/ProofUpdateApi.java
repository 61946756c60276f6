package com.dalveren.spx.proof.network;

import androidx.annotation.NonNull;

import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.proof.bean.params.FaceBlurPhotoBean;
import com.dalveren.spx.proof.bean.params.PhotoRecoveryParams;
import com.dalveren.spx.proof.bean.params.PickupUpdateProofParams;
import com.dalveren.spx.proof.bean.params.QuickPickupUpdateProofParams;
import com.dalveren.spx.proof.bean.params.SprinterUpdateProofBean;
import com.dalveren.spx.proof.bean.params.UpdatePickupRecipientParams;
import com.dalveren.spx.proof.bean.params.UpdateRecipientParams;
import com.dalveren.spx.proof.bean.params.UploadPhotoListInfo;

import io.reactivex.Single;

import okhttp3.c0;

import retrofit2.http.a;
import retrofit2.http.k;
import retrofit2.http.n;
import retrofit2.http.p;

/**
 * Every call returns Single<Result<Object>>, so callers get the status wrapper and no typed
 * payload. Paths are used exactly as written: the sprinter path keeps its trailing slash and the
 * others do not.
 */
public interface ProofUpdateApi {

  @n("/pickup/api/pickup/sprinter_pickup_task/attachment/update/")
  Single<Result<Object>> updateSprinterAttachment(@a SprinterUpdateProofBean data);

  @n("/pickup/api/v3/pickup/quick_pickup_task/attachment/update")
  Single<Result<Object>> updateQuickPickupAttachment(@a QuickPickupUpdateProofParams data);

  @n("/pickup/api/v3/pickup/pickup_task/attachment/update")
  Single<Result<Object>> updatePickupAttachment(@a PickupUpdateProofParams data);

  /**
   * The recovery params go under the part name "data", next to the photo part.
   */
  @n("/pickup/api/image/retry_upload")
  @k
  Single<Result<Object>> retryUploadImage(
      @p("data") @NonNull PhotoRecoveryParams data, @p c0.b photoPart);

  @n("/pickup/api/proof/update")
  Single<Result<Object>> updatePickupProof(
      @a @NonNull UpdatePickupRecipientParams updatePickupRecipientParams);

  @n("/spx_delivery/driver/v1/delivery_order/recipient/update")
  Single<Result<Object>> updateRecipient(@a UpdateRecipientParams data);

  @n("/spx_delivery/driver/v1/delivery_order/driver/photo/sensitive")
  Single<Result<Object>> updateDriverPhotoSensitive(
      @a UploadPhotoListInfo<FaceBlurPhotoBean> updateRecipientParams);
}
