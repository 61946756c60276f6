/*
 * Loads the assistant group from the assistant service and lists its assistants under a
 * swipe-refresh layout. The base loading fragment drives the cycle: initView builds the adapter
 * and loading views, requestData supplies the network call, and onDataLoaded receives a successful
 * result. onDataLoaded caches the effective interval, fills the adapter and posts the assistant
 * count on the EventBus for the group tab. A TabUpdateEvent with code 102 calls showLoading again.
 * onDataLoaded uses assistantAdapter, so it relies on initView having run first.
 */
package com.dalveren.spx.driver.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.bean.event.BaseEvent;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.ui.fragment.BaseViewBindingDetailLoadingFragment;
import com.dalveren.spx.base.update.greyscale.GreyScaleManager;
import com.dalveren.spx.driver.DriverLayoutRes;
import com.dalveren.spx.driver.bean.AssistantGroupBean;
import com.dalveren.spx.driver.databinding.FragmentMyAssistantBinding;
import com.dalveren.spx.driver.event.GroupTabUpdateEvent;
import com.dalveren.spx.driver.network.DriverNetworkApi;
import com.dalveren.spx.driver.ui.activity.VerifyAssistantPhoneActivity;
import com.dalveren.spx.driver.ui.adapter.GroupAssistantAdapter;

import io.reactivex.Single;

import org.greenrobot.eventbus.EventBus;

public class MyAssistantListFragment extends BaseViewBindingDetailLoadingFragment<AssistantGroupBean, FragmentMyAssistantBinding> {

    public GroupAssistantAdapter assistantAdapter;

    public static MyAssistantListFragment newInstance() {
        return new MyAssistantListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void initView() {
        super.initView();
        assistantAdapter = new GroupAssistantAdapter();
        bindLoading(createBinding().swipeRefreshLayout, null, createBinding().swipeRefreshLayout);
        createBinding().recyclerView.setAdapter(assistantAdapter);
        // The empty layout is inflated for the recycler view and shows whenever setNewData
        // receives an empty list.
        assistantAdapter.setEmptyView(DriverLayoutRes.layout_empty_view, createBinding().recyclerView);
        // The create button stays in layout only when the grey-scale manager reports this
        // whitelist function as supported; otherwise it is set to GONE.
        boolean showCreateAssistant = GreyScaleManager.getInstance().isFunctionSupported("support_create_assistant_whitelist");
        createBinding().btnCreateAssistant.setVisibility(showCreateAssistant ? View.VISIBLE : View.GONE);
        createBinding().btnCreateAssistant.setOnClickListener(v -> {
            VerifyAssistantPhoneActivity.launch(getContext());
        });
    }

    @Override
    public Single<Result<AssistantGroupBean>> requestData() {
        return DriverNetworkApi.getInstance().getAssistantService().getAssistantGroup();
    }

    @Override
    public void onMessageEvent(BaseEvent event) {
        super.onMessageEvent(event);
        // The base class handles every event first. Here only a tab update with code 102 adds a
        // call to showLoading, and all other events pass through unchanged.
        if (event instanceof TabUpdateEvent && ((TabUpdateEvent) event).getEvent() == 102) {
            showLoading();
        }
    }

    @Override
    public void onDataLoaded(@NonNull AssistantGroupBean data) {
        // Each successful load overwrites the stored interval in app settings with the value from
        // this response.
        CacheAccess.AppSettings.setAssistantEffectiveInterval(data.getAssistantEffectiveInterval());
        assistantAdapter.setNewData(data.getAssistantBeanList());
        GroupTabUpdateEvent groupTabUpdateEvent = new GroupTabUpdateEvent();
        // The count is sent as a string of the list size, so three assistants post "3".
        groupTabUpdateEvent.setAssistantNumber(String.valueOf(data.getAssistantBeanList().size()));
        EventBus.getDefault().post(groupTabUpdateEvent);
    }
}
