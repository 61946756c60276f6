/*
 * Base record for address rows persisted with Room: a caller-assigned long id as primary key, a
 * name, two timestamps named `ctime` and `mtime`, and a last-used time. The column annotations
 * declared here are inherited by entity subclasses, so each subclass table gets the same five
 * columns. `toString` and `clone` first defer to `PatchProxy` and fall back to built-in behaviour,
 * and the class implements `Cloneable` so that `super.clone()` succeeds.
 */
package com.dalveren.spx.delivery.bean.address;

import androidx.room.ColumnInfo;
import androidx.room.PrimaryKey;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.bean.delivery.DeliveryCacheEntity;

import java.io.Serializable;

public class BaseAddress implements Serializable, Cloneable, DeliveryCacheEntity {
  public static ChangeQuickRedirect changeQuickRedirect;

  public static final long serialVersionUID = 1L;

  public static final String COLUMN_ID = "id";

  /**
   * `autoGenerate` is false, so callers must set the id before inserting; every unset id is 0, and
   * a second such row collides with the first on the primary key.
   */
  @ColumnInfo(name = COLUMN_ID)
  @PrimaryKey(autoGenerate = false)
  public long id;

  public static final String COLUMN_NAME = "name";

  @ColumnInfo(name = COLUMN_NAME)
  public String name;

  @ColumnInfo(name = "ctime")
  public long ctime;

  @ColumnInfo(name = "mtime")
  public long mtime;

  public static final String COLUMN_LAST_USED_TIME = "last_used_time";

  @ColumnInfo(name = COLUMN_LAST_USED_TIME)
  public long last_used_time;

  public BaseAddress() {
  }

  /**
   * Falls back to `Object.clone`, a shallow field copy; the `name` string is shared between
   * copies, which is harmless because strings are immutable.
   */
  public Object clone() throws CloneNotSupportedException {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, BaseAddress.changeQuickRedirect, false, 3452, new Class[0], Object.class);
    return result.isSupported ? result.result : super.clone();
  }

  public long getCtime() {
    return this.ctime;
  }

  public long getId() {
    return this.id;
  }

  public long getLast_used_time() {
    return this.last_used_time;
  }

  public long getMtime() {
    return this.mtime;
  }

  public String getName() {
    return this.name;
  }

  public void setCtime(long ctime) {
    this.ctime = ctime;
  }

  public void setId(long id) {
    this.id = id;
  }

  public void setLast_used_time(long last_used_time) {
    this.last_used_time = last_used_time;
  }

  public void setMtime(long mtime) {
    this.mtime = mtime;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String toString() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, BaseAddress.changeQuickRedirect, false, 3453, new Class[0], String.class);
    // Escaped quotes wrap `name`, so a null name prints as `'null'`.
    return result.isSupported ? (String) result.result : "BaseAddress{id=" + this.id + ", name=\'" + this.name + '\'' + ", ctime=" + this.ctime + ", mtime=" + this.mtime + ", last_used_time=" + this.last_used_time + '}';
  }
}
