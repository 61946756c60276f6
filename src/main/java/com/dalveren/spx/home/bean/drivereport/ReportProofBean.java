/*
 * Holds one expense record, made of a list of proof photos, a cost string and a remark, which Gson
 * maps from JSON. It also turns the photos into image entries for a thumbnail layout.
 * convertToImageInfoList walks photoList, skips null entries and hands each url to
 * convertUrlToImageInfo, which prefixes the path and wraps it in a ShowImagesLayout.ImageInfo.
 * Methods that call PatchProxy first return a Robust patch's result when one handles them, and
 * otherwise run their own body.
 */
package com.dalveren.spx.home.bean.drivereport;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.android.picturepicker.widget.thumbnailview.ShowImagesLayout;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.ImageFileUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReportProofBean implements Serializable {

    /**
     * Robust patch hook shared by every instance; when no patch handles a call, isSupported is
     * false and the method body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("proof_list")
    public List<DriveReportQuestionsBean.ProofBean> photoList;

    @SerializedName("cost")
    public String amount;

    @SerializedName("remark")
    public String remark;

    /**
     * Stores all three arguments as given, without null checks; getPhotoList and
     * convertToImageInfoList both cope with a null list.
     */
    public ReportProofBean(List<DriveReportQuestionsBean.ProofBean> photoList, String amount, String remark) {
        this.photoList = photoList;
        this.amount = amount;
        this.remark = remark;
    }

    @NonNull
    private ShowImagesLayout.ImageInfo convertUrlToImageInfo(String imageUrl) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{imageUrl}, this, changeQuickRedirect, false, 18989, new Class[]{String.class}, ShowImagesLayout.ImageInfo.class);
        if (result.isSupported) {
            return (ShowImagesLayout.ImageInfo) result.result;
        }
        // The raw url passes through prefixPath before display, and the two boolean flags are the
        // same fixed values for every photo.
        String fullpath = ImageFileUtil.prefixPath(imageUrl);
        return new ShowImagesLayout.ImageInfo(fullpath, true, false);
    }


    @NonNull
    public List<ShowImagesLayout.ImageInfo> convertToImageInfoList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18988, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        List<ShowImagesLayout.ImageInfo> infoList = new ArrayList<>();
        // When isCollectionEmpty reports true, the loop is skipped and a new empty list is
        // returned, so the caller gets an empty list instead of null.
        if (!StringCheckUtil.isCollectionEmpty(photoList)) {
            for (DriveReportQuestionsBean.ProofBean proofBean : photoList) {

                // Null entries are dropped, so the result can be shorter than photoList: three
                // entries with one null give two ImageInfo items.
                if (proofBean != null) {
                    infoList.add(convertUrlToImageInfo(proofBean.getUrl()));
                }
            }
        }
        // Logs the finished list through its toString once per call.
        Logger2.debug("ReportProofBean","getNetPhotos "+infoList);
        return infoList;
    }

    public String getAmount() {
        return amount;
    }

    @NonNull
    public List<DriveReportQuestionsBean.ProofBean> getPhotoList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18987, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // A null photoList yields a fresh empty list that is not stored, so adding to it leaves
        // this bean unchanged; a non-null list is returned by reference, so edits go straight into
        // the bean.
        return photoList == null ? new ArrayList<>() : photoList;
    }


    public String getRemark() {
        return remark;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setPhotoList(List<DriveReportQuestionsBean.ProofBean> photoList) {
        this.photoList = photoList;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @NonNull
    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18990, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Only remark is quoted; a null list, cost 30.00 and remark ok give
        // ReportProofBean{photoList=null, amount=30.00, remark='ok'}.
        return "ReportProofBean{" +
                "photoList=" + photoList +
                ", amount=" + amount +
                ", remark='" + remark + '\'' +
                '}';
    }
}
