/*
 * Screen that lists each offline package in PackageInfoCache with its module name and local
 * version, above a tip showing the storage base directory. Tapping a row opens
 * WebInterceptLogActivity with that package's moduleName as the extra it reads. The package list
 * is copied once in onCreate, so later cache changes appear only when the activity is created
 * again. Each lifecycle override places its super call between ActivityLifecycleManager begin and
 * end calls.
 */
package com.dalveren.sz.offlinemanager.interceptlog.view;

import android.content.Context;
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
import com.dalveren.offlinepackage.bean.OfflinePackageInfo;
import com.dalveren.offlinepackage.core.PackagePaths;
import com.dalveren.offlinepackage.resource.PackageInfoCache;
import com.dalveren.sz.offlinemanager.LayoutIds;
import com.dalveren.sz.offlinemanager.OfflineResourceIds;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class WebInterceptDownActivity extends AppCompatActivity {
    /**
     * Snapshot of the cache's values, shared by reference with PackageListAdapter.
     */
    public final List<OfflinePackageInfo> packages = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.sz_web_offline_down_activity);

        // Called with an empty root directory, whereas deleteLocalResources passes the configured
        // root.
        String path = PackagePaths.getBaseDir(this,"");
        TextView tv = findViewById(OfflineResourceIds.tv_tip);
        tv.setText("离线包存储路径为: " + path);

        RecyclerView rlv_down = findViewById(OfflineResourceIds.rlv_down);
        rlv_down.setLayoutManager(new LinearLayoutManager(this));

        // Only the values are kept; the keys are dropped, and rows follow the map's iteration
        // order.
        Set<Map.Entry<String, OfflinePackageInfo>> set = PackageInfoCache.getInstance().getInfoMap().entrySet();
        for (Map.Entry<String,OfflinePackageInfo> item : set) {
            packages.add(item.getValue());
        }

        rlv_down.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));

        // The list is filled before the adapter is set, so no change notification is needed.
        PackageListAdapter adapter = new PackageListAdapter(packages, this);
        rlv_down.setAdapter(adapter);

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

    public static class PackageListAdapter extends RecyclerView.Adapter<PackageListAdapter.PackageViewHolder> {

        public final List<OfflinePackageInfo> packages;
        /**
         * The activity passes itself here, and startActivity from an Activity context needs no
         * new-task flag.
         */
        public Context context;

        public PackageListAdapter(List<OfflinePackageInfo> packages, Context context) {
            this.packages = packages;
            this.context = context;
        }

        @Override
        public int getItemCount() {
            return packages.size();
        }

        @Override
        public void onBindViewHolder(@NonNull PackageListAdapter.PackageViewHolder holder, int position) {
            PackageListAdapter.PackageViewHolder.getNameView(holder)
                    .setText(packages.get(position).getModuleName());
            PackageListAdapter.PackageViewHolder.getVersionView(holder)
                    .setText(String.format("本地版本号为：%s",packages.get(position).getVersion()));

            // The lambda captures position at bind time; this works here because packages is not
            // changed after the adapter is set.
            holder.itemView.setOnClickListener(v->{
                Intent intent = new Intent(context, WebInterceptLogActivity.class);
                // The key must match the extra WebInterceptLogActivity reads, and that screen
                // matches the value as a URL substring.
                intent.putExtra("moduleName", packages.get(position).getModuleName());
                context.startActivity(intent);
            });
        }

        @NonNull
        @Override
        public PackageListAdapter.PackageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // attachToRoot is false because RecyclerView attaches the row itself; parent is still
            // passed so the item layout's params are applied.
            View itemView = inflater.inflate(LayoutIds.sz_web_offline_item_down, parent, false);
            PackageListAdapter.PackageViewHolder packageViewHolder = new PackageListAdapter.PackageViewHolder(itemView);
            return packageViewHolder;
        }


        public static class PackageViewHolder extends RecyclerView.ViewHolder {

            public final TextView nameView;
            public final TextView versionView;

            public PackageViewHolder(@NonNull View itemView) {
                super(itemView);
                // Both ids must exist in sz_web_offline_item_down; otherwise these fields are null
                // and onBindViewHolder fails on setText.
                nameView = itemView.findViewById(OfflineResourceIds.tv_name);
                versionView = itemView.findViewById(OfflineResourceIds.tv_version);
            }

            public static TextView getNameView(PackageViewHolder c) {
                return c.nameView;
            }

            public static TextView getVersionView(PackageViewHolder c) {
                return c.versionView;
            }
        }

    }
}
