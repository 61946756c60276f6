/*
 * Sorts a flat list of local photo beans into signature photos, ordinary proof photos and video
 * first frames, and picks one main photo from them. The static from method does the sorting, and
 * the constructor only stores what it is given.
 */
package com.dalveren.spx.proof.bean;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 图片的class
 */
public class ProofPhotoPack {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * May be null. from leaves it null only when the input list is empty, since every bean lands
     * in one of the three lists.
     */
    public final UploadPhotoLocalBean mMainPhoto;
    @NonNull
    public final List<UploadPhotoLocalBean> mSignatureList;
    @NonNull
    public final List<UploadPhotoLocalBean> mProofList;
    @NonNull
    public final List<UploadPhotoLocalBean> mFirstFrameList;

    /**
     * Stores the given list references as they are, without copying.
     */
    public ProofPhotoPack(UploadPhotoLocalBean mainPhoto, @NonNull List<UploadPhotoLocalBean> signatureList, @NonNull List<UploadPhotoLocalBean> proofList, @NonNull List<UploadPhotoLocalBean> firstFrameList) {
        mMainPhoto = mainPhoto;
        mSignatureList = signatureList;
        mProofList = proofList;
        mFirstFrameList = firstFrameList;
    }

    public static ProofPhotoPack from(@NonNull List<UploadPhotoLocalBean> beans) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{beans}, null, changeQuickRedirect, true, 9195, new Class[]{List.class}, ProofPhotoPack.class);
        if (proxyResult.isSupported) {
            return (ProofPhotoPack) proxyResult.result;
        }
        List<UploadPhotoLocalBean> signatureList = new ArrayList<>();
        List<UploadPhotoLocalBean> proofList = new ArrayList<>();
        List<UploadPhotoLocalBean> firstFrameList = new ArrayList<>();
        UploadPhotoLocalBean firstPhoto = null;
        UploadPhotoLocalBean mainPhoto = null;

        // The checks run in this order, so a bean that is both a signature and a first frame
        // counts as a signature. isPhoto1 is only tested for beans that are neither.
        for (UploadPhotoLocalBean bean : beans) {
            if (bean.isSignature()) {
                signatureList.add(bean);
            } else if (bean.isVideoFirstFrame()) {
                firstFrameList.add(bean);
            } else if (bean.isPhoto1()) {
                firstPhoto = bean;
            } else {
                proofList.add(bean);
            }
        }

        if (firstPhoto != null) {
            // The photo1 bean goes to the front so it becomes proofList.get(0), and therefore the
            // main photo.
            proofList.add(0, firstPhoto);
        }

        // 选择第一张照片作为mMainPhoto, 如果没有普通照片就选择第一张签名照片
        if (!proofList.isEmpty()) {
            mainPhoto = proofList.get(0);
        } else if (!signatureList.isEmpty()) {
            mainPhoto = signatureList.get(0);
        } else if (!firstFrameList.isEmpty()) {
            // The first video frame is used only when there are no proof or signature photos.
            // Example: [signature S, proof P2, photo1 P1] gives proofList [P1, P2] and main photo
            // P1.
            mainPhoto = firstFrameList.get(0);
        }

        return new ProofPhotoPack(mainPhoto, signatureList, proofList, firstFrameList);
    }

    @NonNull
    public List<UploadPhotoLocalBean> getFirstFrameList() {
        return mFirstFrameList;
    }

    public UploadPhotoLocalBean getMainPhoto() {
        return mMainPhoto;
    }

    @NonNull
    public List<UploadPhotoLocalBean> getProofList() {
        return mProofList;
    }

    @NonNull
    public List<UploadPhotoLocalBean> getSignatureList() {
        return mSignatureList;
    }

}
