/*
 * Screen listing one row per recorded log group, ordered newest first by queryGroups, with each
 * row showing the group name. Tapping a row opens WebInterceptUrlLogActivity with the name under
 * the "group" extra. The list is loaded once in onCreate, so it is empty when logging is off and
 * does not refresh on return from the next screen. Each lifecycle override places its super call
 * between ActivityLifecycleManager begin and end calls.
 */
package com.dalveren.sz.offlinemanager.interceptlog.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sz.offlinemanager.LayoutIds;
import com.dalveren.sz.offlinemanager.OfflineResourceIds;
import com.dalveren.sz.offlinemanager.interceptlog.db.SSZWebInterceptModel;
import com.dalveren.sz.offlinemanager.interceptlog.db.WebInterceptLogManager;

import java.util.ArrayList;
import java.util.List;

public class WebInterceptGroupLogActivity extends AppCompatActivity {

    /**
     * Holds one representative row per group; only its group field is shown.
     */
    public final List<SSZWebInterceptModel> groups = new ArrayList<>();
    public RecyclerView recyclerView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.sz_web_offine_activity_group_log);
        recyclerView = findViewById(OfflineResourceIds.rlv_group);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Filled before the adapter is set, so no notify call is needed; an empty result simply
        // shows an empty list.
        groups.addAll(WebInterceptLogManager.getInstance().queryGroups());
        recyclerView.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        GroupListAdapter adapter = new GroupListAdapter(groups);
        recyclerView.setAdapter(adapter);
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onRestart() {
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public void onStart() {
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    public static class GroupListAdapter extends RecyclerView.Adapter<GroupViewHolder> {

        public final List<SSZWebInterceptModel> groups;
        public GroupListAdapter(List<SSZWebInterceptModel> groups){
            this.groups = groups;
        }

        @Override
        public int getItemCount() {
            return groups.size();
        }

        @Override
        public void onBindViewHolder(@NonNull GroupViewHolder holder, int position) {
            // Rows recorded before any setGroup call form a group with an empty name, because
            // currentGroup starts as "".
            GroupViewHolder.getGroupNameView(holder).setText(groups.get(position).group);
            // Uses the row view's own context to start the next screen, so the adapter needs no
            // Context field.
            holder.itemView.setOnClickListener(v->{
                Intent intent = new Intent(holder.itemView.getContext(), WebInterceptUrlLogActivity.class);
                intent.putExtra("group", groups.get(position).group);
                holder.itemView.getContext().startActivity(intent);
            });
        }

        @NonNull
        @Override
        public GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View itemView = inflater.inflate(LayoutIds.sz_web_offline_item_group, parent, false);
            GroupViewHolder packageViewHolder = new GroupViewHolder(itemView);
            return packageViewHolder;
        }
    }

    public static class GroupViewHolder extends RecyclerView.ViewHolder {

        public final TextView groupNameView;


        public GroupViewHolder(@NonNull View itemView) {
            super(itemView);
            // tv_group must exist in sz_web_offline_item_group; otherwise binding fails on a null
            // view.
            groupNameView = itemView.findViewById(OfflineResourceIds.tv_group);
        }

        public static TextView getGroupNameView(GroupViewHolder c) {
            return c.groupNameView;
        }
    }
}
