/*
 * Carries the diagnosis settings: project, sub-project, environment, user id, country, warehouse,
 * upload URL and a back-upload interval with its unit. Builder wraps one CoreConfigInfo created in
 * its constructor, and each of its setters writes straight into that object. build returns that
 * same object rather than a copy, so setters called on the Builder after build still change the
 * returned config, and repeated build calls return one shared instance. No value is checked: null
 * or negative values are stored as given.
 */
package com.dalveren.sc.netdiagnosis.core.model;

import androidx.annotation.NonNull;

import java.util.concurrent.TimeUnit;

public class CoreConfigInfo {

    public static class Builder {

        /**
         * The single instance that every Builder setter edits and build returns.
         */
        public final CoreConfigInfo mConfigInfo;

        public Builder() {
            mConfigInfo = new CoreConfigInfo();
        }

        public Builder setBackUploadTimeInterval(int backUploadTimeInterval) {
            mConfigInfo.setBackUploadTimeInterval(backUploadTimeInterval);
            return this;
        }

        public Builder setBackUploadTimeUnit(TimeUnit backUploadTimeUnit) {
            mConfigInfo.setBackUploadTimeUnit(backUploadTimeUnit);
            return this;
        }

        public Builder setCountry(String country) {
            mConfigInfo.setCountry(country);
            return this;
        }

        public Builder setEnv(String env) {
            mConfigInfo.setEnv(env);
            return this;
        }

        public Builder setProject(String project) {
            mConfigInfo.setProject(project);
            return this;
        }

        public Builder setSubProject(String subProject) {
            mConfigInfo.setSubProject(subProject);
            return this;
        }

        public Builder setUid(String uid) {
            mConfigInfo.setUid(uid);
            return this;
        }

        public Builder setUploadUrl(String uploadUrl) {
            mConfigInfo.setUploadUrl(uploadUrl);
            return this;
        }

        public Builder setWareHouse(String wareHouse) {
            mConfigInfo.setWareHouse(wareHouse);
            return this;
        }

        /**
         * Never null, because it returns the object created in the Builder constructor.
         */
        @NonNull
        public CoreConfigInfo build() {
            return mConfigInfo;
        }
    }


    /**
     * Any field the Builder never sets keeps these defaults: empty strings, environment "test", no
     * upload URL, and a back-upload period of 15 minutes.
     */
    public String mProject = "";
    public String mSubProject = "";
    public String mEnv = "test";
    public String mUid = "";
    public String mCountry = "";
    public String mWareHouse = "";
    /**
     * Stays null unless setUploadUrl is called, so getUploadUrl can return null.
     */
    public String mUploadUrl = null;
    /**
     * Read together with mBackUploadTimeUnit: the default 15 with TimeUnit.MINUTES is a 15-minute
     * period, and TimeUnit.MINUTES.toMillis(15) gives 900000 ms.
     */
    public int mBackUploadTimeInterval = 15;
    public TimeUnit mBackUploadTimeUnit = TimeUnit.MINUTES;

    public CoreConfigInfo() {

    }

    public int getBackUploadTimeInterval() {
        return mBackUploadTimeInterval;
    }

    public TimeUnit getBackUploadTimeUnit() {
        return mBackUploadTimeUnit;
    }

    public String getCountry() {
        return mCountry;
    }

    public String getEnv() {
        return mEnv;
    }

    public String getProject() {
        return mProject;
    }

    public String getSubProject() {
        return mSubProject;
    }

    public String getUid() {
        return mUid;
    }

    public String getUploadUrl() {
        return mUploadUrl;
    }

    public String getWareHouse() {
        return mWareHouse;
    }

    public void setBackUploadTimeInterval(int backUploadTimeInterval) {
        this.mBackUploadTimeInterval = backUploadTimeInterval;
    }

    public void setBackUploadTimeUnit(TimeUnit backUploadTimeUnit) {
        this.mBackUploadTimeUnit = backUploadTimeUnit;
    }

    public void setCountry(String country) {
        this.mCountry = country;
    }

    public void setEnv(String env) {
        this.mEnv = env;
    }

    public void setProject(String project) {
        this.mProject = project;
    }

    public void setSubProject(String subProject) {
        this.mSubProject = subProject;
    }

    public void setUid(String uid) {
        this.mUid = uid;
    }

    public void setUploadUrl(String uploadUrl) {
        this.mUploadUrl = uploadUrl;
    }

    public void setWareHouse(String wareHouse) {
        this.mWareHouse = wareHouse;
    }
}
