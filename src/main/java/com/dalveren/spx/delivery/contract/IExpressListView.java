package com.dalveren.spx.delivery.contract;

import androidx.annotation.NonNull;

import com.dalveren.spx.base.bean.config.ConfigType;
import com.dalveren.spx.base.bean.delivery.ExpressDisplayEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The express list screen as its presenter (ExpressListPresenter) drives it.
 */
public interface IExpressListView {

    void showLoading(boolean show);

    void showExpressList(@NonNull List<ExpressDisplayEntity> list, int pageNo, boolean hasMore, boolean isCache);

    void showDistricts(ArrayList<ConfigType> districts);

    void onSequenceResorted();
}
