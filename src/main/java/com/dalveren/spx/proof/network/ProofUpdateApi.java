/*
 * Declares the Retrofit endpoints the proof module uses to push pickup and delivery proof
 * attachments, recipient updates, a multipart photo retry and FaceBlurPhotoBean lists. Each call
 * returns an RxJava Single wrapping a Result with an untyped payload, so callers check the Result
 * rather than a typed body.
 */
package com.dalveren.spx.proof.network;

import androidx.annotation.NonNull;

import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.bean.photo.FaceBlurPhotoBean;
import com.dalveren.spx.base.bean.photo.PhotoRecoveryParams;
import com.dalveren.spx.proof.bean.params.PickupUpdateProofParams;
import com.dalveren.spx.proof.bean.params.QuickPickupUpdateProofParams;
import com.dalveren.spx.proof.bean.params.SprinterUpdateProofBean;
import com.dalveren.spx.proof.bean.params.UpdatePickupRecipientParams;
import com.dalveren.spx.proof.bean.params.UpdateRecipientParams;
import com.dalveren.spx.base.bean.photo.UploadPhotoListInfo;

import io.reactivex.Single;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ProofUpdateApi {

  @POST("/pickup/api/pickup/sprinter_pickup_task/attachment/update/")
  Single<Result<Object>> updateSprinterProof(@Body SprinterUpdateProofBean data);

  @POST("/pickup/api/v3/pickup/quick_pickup_task/attachment/update")
  Single<Result<Object>> updateQuickPickupProof(@Body QuickPickupUpdateProofParams data);

  @POST("/pickup/api/v3/pickup/pickup_task/attachment/update")
  Single<Result<Object>> updatePickupProof(@Body PickupUpdateProofParams data);

  /**
   * Multipart request: data goes out as a part named "data" through the configured converter.
   * photoPart must carry its own name and filename headers, because Retrofit forbids a name on a
   * MultipartBody.Part annotation.
   */
  @POST("/pickup/api/image/retry_upload")
  @Multipart
  Single<Result<Object>> uploadRecoveryPhoto(
      @Part("data") @NonNull PhotoRecoveryParams data, @Part MultipartBody.Part photoPart);

  /**
   * Unlike the other pickup calls, this one posts to a proof path rather than a pickup_task path.
   */
  @POST("/pickup/api/proof/update")
  Single<Result<Object>> updatePickupRecipient(
      @Body @NonNull UpdatePickupRecipientParams updatePickupRecipientParams);

  /**
   * The delivery endpoints use a different root path from the pickup ones. Because every path
   * starts with a slash, Retrofit resolves each against the host root of the same base URL.
   */
  @POST("/spx_delivery/driver/v1/delivery_order/recipient/update")
  Single<Result<Object>> updateRecipient(@Body UpdateRecipientParams data);

  @POST("/spx_delivery/driver/v1/delivery_order/driver/photo/sensitive")
  Single<Result<Object>> uploadFaceBlurPhotos(
      @Body UploadPhotoListInfo<FaceBlurPhotoBean> updateRecipientParams);
}
