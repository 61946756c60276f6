/*
 * Holds the media for one upload request: a required main photo, up to four optional signature
 * photos in fixed roles, ordinary proof photos, video first frames and videos. getAllPhotos
 * flattens the photos into one ordered list, while getAllVideos and the getters hand out the
 * stored fields and lists themselves. The fields are public and not final, so they can also be
 * changed directly.
 */
package com.dalveren.spx.proof.bean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 对应线下服务的 Params 类
 */
public class ProofRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stored as given. toString reads its tracking number, so it must not be null when toString
     * runs.
     */
    @NonNull
    public UploadPhotoLocalBean mMainPhoto;

    // 签名字段
    @Nullable
    public UploadPhotoLocalBean mReceiverSignaturePhoto;
    @Nullable
    public UploadPhotoLocalBean mSellerSignaturePhoto;
    @Nullable
    public UploadPhotoLocalBean mDriverSignaturePhoto;
    @Nullable
    public UploadPhotoLocalBean mStationSignaturePhoto;

    // 普通照片
    @NonNull
    public List<UploadPhotoLocalBean> mProofList;

    // 视频首帧
    @NonNull
    public List<UploadPhotoLocalBean> mFirstFrameList;

    // 视频
    @NonNull
    public List<UploadVideoLocalBean> mVideoList;

    /**
     * This form leaves mStationSignaturePhoto null. Use the eight-argument constructor when there
     * is a station signature.
     */
    public ProofRequest(@NonNull UploadPhotoLocalBean mainPhoto, @Nullable UploadPhotoLocalBean receiverSignaturePhoto, @Nullable UploadPhotoLocalBean sellerSignaturePhoto, @Nullable UploadPhotoLocalBean driverSignaturePhoto, @NonNull List<UploadPhotoLocalBean> proofList, @NonNull List<UploadPhotoLocalBean> firstFrameList, @NonNull List<UploadVideoLocalBean> videoList) {
        mMainPhoto = mainPhoto;
        mReceiverSignaturePhoto = receiverSignaturePhoto;
        mSellerSignaturePhoto = sellerSignaturePhoto;
        mDriverSignaturePhoto = driverSignaturePhoto;
        mProofList = proofList;
        mFirstFrameList = firstFrameList;
        mVideoList = videoList;
    }

    public ProofRequest(@NonNull UploadPhotoLocalBean mainPhoto, @Nullable UploadPhotoLocalBean receiverSignaturePhoto, @Nullable UploadPhotoLocalBean sellerSignaturePhoto, @Nullable UploadPhotoLocalBean driverSignaturePhoto, @Nullable UploadPhotoLocalBean stationSignaturePhoto, @NonNull List<UploadPhotoLocalBean> proofList, @NonNull List<UploadPhotoLocalBean> firstFrameList, @NonNull List<UploadVideoLocalBean> videoList) {
        mMainPhoto = mainPhoto;
        mReceiverSignaturePhoto = receiverSignaturePhoto;
        mSellerSignaturePhoto = sellerSignaturePhoto;
        mDriverSignaturePhoto = driverSignaturePhoto;
        mStationSignaturePhoto = stationSignaturePhoto;
        mProofList = proofList;
        mFirstFrameList = firstFrameList;
        mVideoList = videoList;
    }

    /**
     * Builds a new list on each call, so changing it does not touch the fields. The main photo is
     * not added on its own and appears only if it is also held in one of these fields or lists.
     * Example: receiver and driver signatures plus proof [P1, P2] and frame [F] give [receiver,
     * driver, P1, P2, F]. Videos are not included.
     */
    @NonNull
    public List<UploadPhotoLocalBean> getAllPhotos() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9196, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        List<UploadPhotoLocalBean> result = new ArrayList<>();
        //先添加签名照片，再添加凭证照片，再添加首帧照片
        if (mReceiverSignaturePhoto != null) {
            result.add(mReceiverSignaturePhoto);
        }

        if (mSellerSignaturePhoto != null) {
            result.add(mSellerSignaturePhoto);
        }

        if (mDriverSignaturePhoto != null) {
            result.add(mDriverSignaturePhoto);
        }

        if (mStationSignaturePhoto != null) {
            result.add(mStationSignaturePhoto);
        }

        result.addAll(mProofList);
        result.addAll(mFirstFrameList);

        return result;
    }

    @NonNull
    public List<UploadVideoLocalBean> getAllVideos() {
        // Returns the stored list itself, unlike getAllPhotos, which builds a new one.
        return mVideoList;
    }

    @Nullable
    public UploadPhotoLocalBean getDriverSignaturePhoto() {
        return mDriverSignaturePhoto;
    }

    @NonNull
    public List<UploadPhotoLocalBean> getFirstFrameList() {
        return mFirstFrameList;
    }

    @NonNull
    public UploadPhotoLocalBean getMainPhoto() {
        return mMainPhoto;
    }

    @NonNull
    public List<UploadPhotoLocalBean> getProofList() {
        return mProofList;
    }

    @Nullable
    public UploadPhotoLocalBean getReceiverSignaturePhoto() {
        return mReceiverSignaturePhoto;
    }

    @Nullable
    public UploadPhotoLocalBean getSellerSignaturePhoto() {
        return mSellerSignaturePhoto;
    }

    @Nullable
    public UploadPhotoLocalBean getStationSignaturePhoto() {
        return mStationSignaturePhoto;
    }

    @NonNull
    public List<UploadVideoLocalBean> getVideoList() {
        return mVideoList;
    }

    /**
     * Counts the non-null signature slots, so the result ranges from 0 to 4.
     */
    private int getSignatureCount() {
        int count = 0;
        if (mReceiverSignaturePhoto != null) {
            count++;
        }
        if (mSellerSignaturePhoto != null) {
            count++;
        }
        if (mDriverSignaturePhoto != null) {
            count++;
        }
        if (mStationSignaturePhoto != null) {
            count++;
        }
        return count;
    }

    @Override
    @NonNull
    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9197, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Example: two signatures, three proof photos and one video print signature count=2, photo
        // count=3, video count=1. First frames are not counted anywhere, and the main photo is
        // printed through its own toString.
        return "ProofParams{" + "tn=" + mMainPhoto.getTrackingNumber() + ", signature count=" + getSignatureCount() + ", photo count=" + mProofList.size() + ", video count=" + mVideoList.size() + ", mMainPhoto=" + mMainPhoto + '}';
    }
}
