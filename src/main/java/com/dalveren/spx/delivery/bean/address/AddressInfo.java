/*
 * Holds one page of a listing: a list of items of any type T, together with three integer
 * counters. All fields are public and set through plain setters with no checks.
 */
package com.dalveren.spx.delivery.bean.address;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.List;

public class AddressInfo<T> implements Serializable {
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final long serialVersionUID = 1L;
  /**
   * The counters are independent ints; nothing here keeps `count` in step with `list.size()` or
   * bounds `pageno` by `total`.
   */
  public int count;
  public int total;
  public List<T> list;
  public int pageno;

  public AddressInfo() {
  }

  public int getCount() {
    return this.count;
  }

  public List<T> getList() {
    return this.list;
  }

  public int getPageno() {
    return this.pageno;
  }

  public int getTotal() {
    return this.total;
  }

  public void setCount(int count) {
    this.count = count;
  }

  public void setList(List<T> list) {
    this.list = list;
  }

  public void setPageno(int pageno) {
    this.pageno = pageno;
  }

  public void setTotal(int total) {
    this.total = total;
  }

  public String toString() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, AddressInfo.changeQuickRedirect, false, 3451, new Class[0], String.class);
    // Unless a patch supplies the text, this prints all four fields, and the list is rendered
    // through its own `toString`.
    return result.isSupported ? (String) result.result : "AddressInfo{count=" + this.count + ", total=" + this.total + ", list=" + this.list + ", pageno=" + this.pageno + '}';
  }
}
