/*
 * Supplies paged search results for the ticket order picker in one of two modes, fixed at
 * construction. In fleet mode, fetchPage queries the task service by keyword and keeps only the
 * orders that pass filterFleetOrders. Otherwise it loads the P2P to-do route list, ignoring the
 * keyword, and copies each P2P order into a SearchFleetOrderBean, so both modes yield
 * SearchDisplayEntity lists. Each response is rewrapped as a Result that carries the converted
 * list, or null on failure, together with the original retcode and message.
 */
package com.dalveren.spx.base.ui.activity.ticket;

import androidx.annotation.NonNull;

import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.router.Router2;
import com.dalveren.spx.base.bean.delivery.SearchDisplayEntity;
import com.dalveren.spx.base.bean.delivery.SearchFleetOrderBean;
import com.dalveren.spx.base.contract.PagedSearchPresenter;
import com.dalveren.spx.base.network.ServiceProvider;
import com.dalveren.spx.base.provider.IDeliveryProvider;
import com.dalveren.spx.p2p.bean.P2POrderBean;
import com.dalveren.spx.p2p.bean.P2PTodoRouteInfo;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class SearchOrderDataSource extends PagedSearchPresenter {

    /**
     * Set once by the constructor; the activity passes its last-mile flag here.
     */
    public boolean fleetMode;

    public SearchOrderDataSource(boolean fleetMode) {
        this.fleetMode = fleetMode;
    }

    /**
     * Fleet mode tests isSuccess while P2P mode tests isStrictSuccess. On failure the list is
     * null, but the server code and message still pass through to the caller.
     */
    @Override
    public Single<Result<List<SearchDisplayEntity>>> fetchPage(int pageIndex, int pageSize, String keyword) {
        if (fleetMode) {
            return ServiceProvider.getInstance().getTaskService().searchFleetOrdersByBar(keyword, pageIndex, pageSize).map(
                    response -> {
                        List<SearchDisplayEntity> list = response.isSuccess() ? convertFleetOrders(response.data.getList()) : null;
                        return new Result<>(list, response.retcode, response.message);
                    }
            );
        } else {
            return ServiceProvider.getInstance().getP2pService().getTodoRouteList(pageIndex, pageSize, 0, 1).map(
                    response -> {
                        List<SearchDisplayEntity> list = response.isStrictSuccess() ? convertP2pRoute(response.data) : null;
                        return new Result<>(list, response.retcode, response.message);
                    }
            );
        }
    }

    /**
     * For fleet orders, conversion is only the pending and status filter; no fields are remapped.
     */
    public final List<SearchDisplayEntity> convertFleetOrders(List<SearchFleetOrderBean> list) {
        return filterFleetOrders(list);
    }

    /**
     * A null order list gives an empty list, not null. Only the tracking number, order number,
     * buyer phone, address, name and status are copied, so any other SearchFleetOrderBean field
     * stays at its default.
     */
    public final List<SearchDisplayEntity> convertP2pRoute(P2PTodoRouteInfo todoRouteInfo) {
        List<SearchDisplayEntity> orders = new ArrayList<>();
        List<P2POrderBean> p2POrderBeans = todoRouteInfo.getOrderList();
        if (p2POrderBeans != null) {
            for (P2POrderBean bean : p2POrderBeans) {
                // 转换数据格式p2pOrder--->searchFleetOrderBean
                SearchFleetOrderBean order = new SearchFleetOrderBean();
                order.setDeliveryOrderId(bean.getOrderInfo().getSpxTN());
                order.setOrderSn(bean.getOrderInfo().getOrderSN());
                order.setReceiverPhone(bean.getBuyerInfo().getBuyerPhone());
                order.setReceiverAddress(bean.getBuyerInfo().getBuyerAddress());
                order.setReceiverName(bean.getBuyerInfo().getBuyerName());
                order.setStatus(bean.getOrderInfo().getStatus());

                orders.add(new SearchDisplayEntity(order));
            }
        }
        return orders;
    }

    /**
     * Returns a new list, never null, and it is empty for a null input. The delivery provider is
     * looked up through Router2 once per bean, and the surviving orders keep their input order.
     */
    @NonNull
    public final List<SearchDisplayEntity> filterFleetOrders(List<SearchFleetOrderBean> list) {
        List<SearchDisplayEntity> entities = new ArrayList<>();
        if (list != null) {
            for (SearchFleetOrderBean bean : list) {
                // 过滤 hasPendingOrder 命中的订单及状态为 4 的订单
                if (!Router2.getService(IDeliveryProvider.class)
                        .hasPendingOrder(bean.getDeliveryOrderId()) && bean.getStatus() != 4) {
                    entities.add(new SearchDisplayEntity(bean));
                }
            }
        }
        return entities;
    }
}
