// Stand-in for the cloud-storage upload SDK's (wcs-android-sdk) ParamsConf: name and mime type sent with
// the next upload.
package com.chinanetcenter.wcs.android.api;

public class ParamsConf {
    public String fileName;
    public String keyName;
    public String mimeType;
}
