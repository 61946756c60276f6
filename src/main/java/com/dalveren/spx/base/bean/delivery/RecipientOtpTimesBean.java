/*
 * Room entity for the table `delivery_order_otp_input_times_info`, holding one row per delivery
 * order id with an OTP input count and a modification time. The column-name constants feed the
 * `@ColumnInfo` annotations, so code that builds queries can use the same names. The nested
 * abstract `DefaultDao` takes its data-access methods from `BaseDao`, specialised to this entity.
 */
package com.dalveren.spx.base.bean.delivery;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Dao;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.store.db.base.BaseDao;

import java.io.Serializable;

@Entity(tableName = "delivery_order_otp_input_times_info")
public class RecipientOtpTimesBean implements Serializable {
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final String COLUMN_ORDER_ID = "delivery_order_id";
  public static final String COLUMN_INPUT_OTP_TIMES = "input_otp_time";
  public static final String COLUMN_MODIFY_TIME = "m_time";

  // 订单 id
  @ColumnInfo(name = COLUMN_ORDER_ID)
  @PrimaryKey
  @NonNull
  public String deliveryOrderId;

  // otp 检测次数
  @ColumnInfo(name = COLUMN_INPUT_OTP_TIMES)
  public int inputOtpTimes;

  // 更新时间
  @ColumnInfo(name = COLUMN_MODIFY_TIME)
  public long mTime;

  @NonNull
  public String getDeliveryOrderId() {
    return deliveryOrderId;
  }

  public void setDeliveryOrderId(@NonNull String deliveryOrderId) {
    this.deliveryOrderId = deliveryOrderId;
  }

  public int getInputOtpTimes() {
    return inputOtpTimes;
  }

  public void setInputOtpTimes(int inputOtpTimes) {
    this.inputOtpTimes = inputOtpTimes;
  }

  public long getTime() {
    return mTime;
  }

  public void setTime(long time) {
    mTime = time;
  }

  @Ignore
  public RecipientOtpTimesBean() {
    this.deliveryOrderId = "";
  }

  /**
   * Room maps each parameter to the field of the same name, so renaming a parameter away from
   * `deliveryOrderId`, `inputOtpTimes` or `mTime` breaks that mapping.
   */
  public RecipientOtpTimesBean(
      @NonNull String deliveryOrderId, int inputOtpTimes, long mTime) {
    this.deliveryOrderId = deliveryOrderId;
    this.inputOtpTimes = inputOtpTimes;
    this.mTime = mTime;
  }

  @Override
  public String toString() {
    // Unlike `RecipientOtpInfoBean`, this prints every stored field: id, count and time.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9113, new Class[0], String.class);
    if (proxyResult.isSupported) {
      return (String) proxyResult.result;
    }
    return "RecipientOtpTimesBean{"
        + "deliveryOrderId='"
        + deliveryOrderId
        + '\''
        + ", inputOtpTimes="
        + inputOtpTimes
        + ", mTime="
        + mTime
        + '}';
  }

  /**
   * Room supplies the implementation of this abstract DAO, with the operations `BaseDao` declares
   * bound to this table.
   */
  @Dao
  public abstract static class DefaultDao extends BaseDao<RecipientOtpTimesBean> {}
}
