/*
 * Holds one item of the list reply, read from JSON by Gson through the @SerializedName keys. The
 * fields are public, and each accessor only reads or writes its field, so Gson and callers see the
 * same state. A key missing from the reply leaves its field null.
 */
package com.dalveren.spx.base.bean.pfb;

import com.google.gson.annotations.SerializedName;

public class PfbItemEntity {

  /**
   * Times are boxed Long values, kept exactly as the reply sends them, so any of them may be null;
   * unbox them only after a null check.
   */
  @SerializedName("create_time")
  public Long mCreateTime;
  @SerializedName("creator")
  public String mCreator;
  /**
   * The effective_from and expire_after values are stored as given and are not checked against
   * each other or against create_time.
   */
  @SerializedName("effective_from")
  public Long mEffectiveFrom;
  @SerializedName("env")
  public String mEnv;
  @SerializedName("expire_after")
  public Long mExpireAfter;
  @SerializedName("id")
  public String mId;
  @SerializedName("name")
  public String mName;
  /**
   * Copied as sent in the reply; nothing here computes or checks it against mName.
   */
  @SerializedName("name_hash")
  public String mNameHash;
  @SerializedName("pfb_desc")
  public String mPfbDesc;
  @SerializedName("project")
  public String mProject;
  /**
   * Boxed Integer, so a missing status reads as null, not zero; it is the same kind of value the
   * request's status array filters on.
   */
  @SerializedName("status")
  public Integer mStatus;
  @SerializedName("update_time")
  public Long mUpdateTime;

  public Long getCreateTime() {
    return mCreateTime;
  }

  public String getCreator() {
    return mCreator;
  }

  public Long getEffectiveFrom() {
    return mEffectiveFrom;
  }

  public String getEnv() {
    return mEnv;
  }

  public Long getExpireAfter() {
    return mExpireAfter;
  }

  public String getId() {
    return mId;
  }

  public String getName() {
    return mName;
  }

  public String getNameHash() {
    return mNameHash;
  }

  public String getPfbDesc() {
    return mPfbDesc;
  }

  public String getProject() {
    return mProject;
  }

  public Integer getStatus() {
    return mStatus;
  }

  public Long getUpdateTime() {
    return mUpdateTime;
  }

  public void setCreateTime(Long createTime) {
    mCreateTime = createTime;
  }

  public void setCreator(String creator) {
    mCreator = creator;
  }

  public void setEffectiveFrom(Long effectiveFrom) {
    mEffectiveFrom = effectiveFrom;
  }

  public void setEnv(String env) {
    mEnv = env;
  }

  public void setExpireAfter(Long expireAfter) {
    mExpireAfter = expireAfter;
  }

  public void setId(String id) {
    mId = id;
  }

  public void setName(String name) {
    mName = name;
  }

  public void setNameHash(String nameHash) {
    mNameHash = nameHash;
  }

  public void setPfbDesc(String pfbDesc) {
    mPfbDesc = pfbDesc;
  }

  public void setProject(String project) {
    mProject = project;
  }

  public void setStatus(Integer status) {
    mStatus = status;
  }

  public void setUpdateTime(Long updateTime) {
    mUpdateTime = updateTime;
  }
}
