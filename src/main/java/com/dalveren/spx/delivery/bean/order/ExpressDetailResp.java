/*
 * Holds a Gson-decoded response with a total count and a list of DeliveryOrderGroupBean items. The
 * getter for the list never returns null, so callers can iterate without checking.
 */
package com.dalveren.spx.delivery.bean.order;

import com.google.gson.annotations.SerializedName;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderGroupBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class ExpressDetailResp implements Serializable {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Read from the JSON as given, not derived from the list, so it can differ from the list size.
	 */
	@SerializedName("total")
	public int total;
	@SerializedName("group_list")
	public List<DeliveryOrderGroupBean> do_group_list;

	public int getTotal() {
		return this.total;
	}

	public List<DeliveryOrderGroupBean> getDoGroupList() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5077, new Class[0],
				List.class);
		if (result.isSupported) {
			return (List) result.result;
		}
		// Returns an immutable empty list when group_list was absent; callers that add to the
		// result must copy it first.
		return this.do_group_list == null ? Collections.emptyList() :this.do_group_list;
	}

	public void setTotal(int total){
		this.total = total;
	}

	public void setDoGroupList(List<DeliveryOrderGroupBean> do_group_list){
		this.do_group_list = do_group_list;
	}
}
