/*
 * Searches delivery orders by keyword, one page at a time, and turns the hits into search rows.
 * Orders the delivery provider reports as pending are left out.
 */
package com.dalveren.spx.delivery.contract.presenter;

import androidx.annotation.NonNull;

import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.router.Router2;
import com.dalveren.spx.base.bean.delivery.SearchDisplayEntity;
import com.dalveren.spx.base.bean.delivery.SearchFleetOrderBean;
import com.dalveren.spx.base.contract.PagedSearchPresenter;
import com.dalveren.spx.base.provider.IDeliveryProvider;
import com.dalveren.spx.delivery.network.NetworkServices;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class SearchPresenter extends PagedSearchPresenter {
  @Override
  public Single<Result<List<SearchDisplayEntity>>> fetchPage(int page, int size, String key) {
    return NetworkServices.getInstance()
        .getDeliveryService()
        .searchBarOrders(key, page, size)
        .map(
            result -> {
              // On failure the data is null, but the retcode and message are carried over
              // unchanged.
              List<SearchDisplayEntity> entities =
                  result.isSuccess() ? toSearchDisplayEntities(result.data.getList()) : null;
              return new Result<>(entities, result.retcode, result.message);
            });
  }

  @NonNull
  public final List<SearchDisplayEntity> toSearchDisplayEntities(List<SearchFleetOrderBean> list) {
    List<SearchDisplayEntity> target = new ArrayList<>();
    if (list != null) {
      for (SearchFleetOrderBean bean : list) {
        // Orders with a pending order under the same delivery order id are skipped, so a page can
        // hold fewer than size rows.
        if (Router2.getService(IDeliveryProvider.class).hasPendingOrder(bean.getDeliveryOrderId())) {
          continue;
        }
        target.add(new SearchDisplayEntity(bean));
      }
    }
    return target;
  }
}
