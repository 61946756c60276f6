/*
 * Implements the task-type-13 page. It reuses the today adapter, whose rows hide their checkbox,
 * and keeps the bottom container gone both after init and after every successful load. It also
 * opts out of posting the retrieved count.
 */
package com.dalveren.spx.merge.handover;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.helper.paging.PagingType;
import com.dalveren.spx.merge.bean.MergeAddressPointInfo;
import com.dalveren.spx.merge.ui.fragment.PickupCheckableToHandOverFragment;

/**
 * Fragment of past handover list
 */
public class PastPickupHandoverFragment extends PickupCheckableToHandOverFragment {

    public static PastPickupHandoverFragment newInstance() {
        PastPickupHandoverFragment fragment = new PastPickupHandoverFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void initView() {
        // Assigned before super.initView() so the base setup runs with this adapter already in
        // place.
        taskAdapter = new TodayPickupHandoverFragment.ToHandoverTaskAdapter();
        super.initView();
        getBinding().rlToHandoverBottom.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(@NonNull PagingType pagingType, @NonNull PagingBean<CheckedItem<MergeAddressPointInfo>> pagingBean) {
        // The base class handles the page first; the container is then hidden again on every
        // successful load.
        super.onSuccess(pagingType, pagingBean);
        // hide the bottom container
        getBinding().rlToHandoverBottom.setVisibility(View.GONE);
    }

    @Override
    public int getHandoverType() {
        // Must match the type 12/13 pairing used by the tab fragment: 13 is this page.
        return 13;
    }

    @Override
    public boolean shouldPostRetrievedNum() {
        return false;
    }
}
