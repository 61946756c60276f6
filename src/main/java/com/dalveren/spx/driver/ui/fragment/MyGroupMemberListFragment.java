/*
 * Loads driver group info and shows the group name, the normal and suspended driver counts, and a
 * member list with the group lead first. It follows the same base loading cycle as the assistant
 * list. initView wires the adapter and loading views, and requestData asks for group info.
 * onDataLoaded fills the header, posts the member count for the group tab and hands the combined
 * list to GroupMemberAdapter.
 */
package com.dalveren.spx.driver.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.ui.fragment.BaseViewBindingDetailLoadingFragment;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.driver.DriverLayoutRes;
import com.dalveren.spx.driver.StringResourceIds;
import com.dalveren.spx.driver.bean.DriverGroupDetailBean;
import com.dalveren.spx.driver.bean.DriverGroupInfo;
import com.dalveren.spx.driver.bean.DriverGroupMemberBean;
import com.dalveren.spx.driver.databinding.FragmentMyGroupBinding;
import com.dalveren.spx.driver.event.GroupTabUpdateEvent;
import com.dalveren.spx.driver.network.DriverNetworkApi;
import com.dalveren.spx.driver.ui.adapter.GroupMemberAdapter;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyGroupMemberListFragment extends BaseViewBindingDetailLoadingFragment<DriverGroupInfo, FragmentMyGroupBinding> {

    public GroupMemberAdapter memberAdapter;

    public static MyGroupMemberListFragment newInstance() {
        return new MyGroupMemberListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initView() {
        super.initView();
        memberAdapter = new GroupMemberAdapter();
        bindLoading(createBinding().swipeRefreshLayout, null, createBinding().swipeRefreshLayout);
        createBinding().recyclerView.setAdapter(memberAdapter);
        memberAdapter.setEmptyView(DriverLayoutRes.layout_empty_view, createBinding().recyclerView);
    }

    @Override
    public Single<Result<DriverGroupInfo>> requestData() {
        return DriverNetworkApi.getInstance().getAssistantService().getDriverGroupInfo(1);
    }

    @Override
    public void onDataLoaded(@NonNull DriverGroupInfo data) {
        // When group is null, the group name text is left as it was, while the counts and list
        // still update.
        DriverGroupDetailBean group = data.getDriverGroupBean();
        List<DriverGroupMemberBean> memberList = new ArrayList<>();
        if (group != null) {
            createBinding().tvGroupName.setText(group.getGroupName());
        }
        createBinding().tvNormal.setText(getString(StringResourceIds.driver_number_of_normal, data.getNumOfNormalDriver()));
        createBinding().tvSuspended.setText(getString(StringResourceIds.driver_number_of_suspended, data.getNumOfSuspendedDriver()));
        // The tab count comes from getDriverNumber rather than from the list built below.
        GroupTabUpdateEvent event = new GroupTabUpdateEvent();
        event.setMemberNumber(String.valueOf(data.getDriverNumber()));
        EventBus.getDefault().post(event);
        // Marking the lead makes GroupMemberAdapter show its lead tag, and adding it first puts it
        // at the top. This changes the bean held by data.
        if (data.getGroupLead() != null) {
            data.getGroupLead().setLead(true);
            memberList.add(data.getGroupLead());
        }
        // Members follow the lead, and a null or empty list adds nothing. With neither a lead nor
        // members, the adapter gets an empty list and shows its empty view.
        if (!StringCheckUtil.isCollectionEmpty(data.getGroupMemberBeanList())) {
            memberList.addAll(data.getGroupMemberBeanList());
        }
        memberAdapter.setNewData(memberList);
    }
}
