/*
 * Gson maps the JSON keys named in each annotation onto public fields. The getters and setters
 * only read and write those fields, so callers can use either the fields or the accessors with the
 * same result.
 */
package com.dalveren.spx.pickup.bean.print;

import com.google.gson.annotations.SerializedName;

public class PrintAwbLabelLogBean {

  public @SerializedName("id") long id;
  public @SerializedName("operator") String operator;
  public @SerializedName("file_url") String fileUrl;
  /**
   * The JSON key "ctime" fills this field. Its unit is not fixed by this class. A missing key
   * leaves the default 0, as it does for id and copies.
   */
  public @SerializedName("ctime") long createTime;
  public @SerializedName("entity_id") String entityId;
  public @SerializedName("copies") int copies;

  public int getCopies() {
    return copies;
  }

  public long getCreateTime() {
    return createTime;
  }

  public String getEntityId() {
    return entityId;
  }

  public String getFileUrl() {
    return fileUrl;
  }

  public long getId() {
    return id;
  }

  public String getOperator() {
    return operator;
  }

  public void setCopies(int copies) {
    this.copies = copies;
  }

  public void setCreateTime(long createTime) {
    this.createTime = createTime;
  }

  public void setEntityId(String entityId) {
    this.entityId = entityId;
  }

  public void setFileUrl(String fileUrl) {
    this.fileUrl = fileUrl;
  }

  public void setId(long id) {
    this.id = id;
  }

  public void setOperator(String operator) {
    this.operator = operator;
  }
}
