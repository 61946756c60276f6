/*
 * Holds two lists of file names read by Gson and answers, for one name, whether it appears in the
 * need-upload list.
 */
package com.dalveren.spx.base.bean.photo;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class CheckImageDuplicateInfo {

    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("exist_filename_list")
    public List<String> existFilenameList;
    @SerializedName("need_upload_filename_list")
    public List<String> needUploadFilenameList;

    public List<String> getExistFilenameList() {
        return existFilenameList;
    }

    public List<String> getNeedUploadFilenameList() {
        return needUploadFilenameList;
    }

    /**
     * Returns true only when the need-upload list is non-null and holds an equals match.
     * existFilenameList is not consulted, so a name found in neither list gives false. Example:
     * with the list ["a.jpg"], "a.jpg" gives true, while "A.jpg" gives false, and any name gives
     * false when the list is null.
     */
    public boolean needUpload(String filename) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{filename}, this, changeQuickRedirect, false, 7377, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return needUploadFilenameList != null && needUploadFilenameList.contains(filename);
    }

    public void setExistFilenameList(List<String> existFilenameList) {
        this.existFilenameList = existFilenameList;
    }

    public void setNeedUploadFilenameList(List<String> needUploadFilenameList) {
        this.needUploadFilenameList = needUploadFilenameList;
    }
}
