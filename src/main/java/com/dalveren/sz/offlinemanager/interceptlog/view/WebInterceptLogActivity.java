/*
 * Shows the intercept log for one offline package, named by the moduleName extra. The list has a
 * title row, then type 1 records (URL replaced by a local resource), then a second title row, then
 * type 2 records (no resource found), each filtered by URLs containing moduleName. Without that
 * extra the activity finishes at once. The clear button deletes rows by bundle and empties the
 * list.
 */
package com.dalveren.sz.offlinemanager.interceptlog.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sz.offlinemanager.LayoutIds;
import com.dalveren.sz.offlinemanager.OfflineResourceIds;
import com.dalveren.sz.offlinemanager.interceptlog.adapter.WebInterceptAdapter;
import com.dalveren.sz.offlinemanager.interceptlog.db.SSZWebInterceptModel;
import com.dalveren.sz.offlinemanager.interceptlog.db.WebInterceptLogManager;

import java.util.ArrayList;
import java.util.List;

public class WebInterceptLogActivity extends AppCompatActivity {

    public WebInterceptAdapter adapter;
    public List<SSZWebInterceptModel> models = new ArrayList<>();
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.sz_web_offline_activity_web_intercept);
        // finish does not end onCreate, so each early exit also calls createEnd to pair with
        // createBegin and then returns before any view is looked up.
        if(getIntent() == null) {
            finish();
            ActivityLifecycleManager.createEnd(this);
            return;
        }
        String moduleName = getIntent().getStringExtra("moduleName");
        if(TextUtils.isEmpty(moduleName)) {
            finish();
            ActivityLifecycleManager.createEnd(this);
            return;
        }
        // The title rows reuse types 1 and 2, so the adapter gives the first one its title view
        // and the second one the plain item view.
        models.add(new SSZWebInterceptModel(1,"拦截的URL并成功替换成本地资源"));
        // Matches moduleName anywhere in the URL, so another package's records also appear if
        // their URL contains the same text.
        models.addAll(WebInterceptLogManager.getInstance().queryByTypeAndUrl(moduleName,1));
        models.add(new SSZWebInterceptModel(2,"没有找到对应的资源"));
        models.addAll(WebInterceptLogManager.getInstance().queryByTypeAndUrl(moduleName,2));


        RecyclerView recyclerView = findViewById(OfflineResourceIds.rlv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WebInterceptAdapter(this);
        // Items are added before setAdapter, because addItems does not notify.
        adapter.addItems(models);
        recyclerView.setAdapter(adapter);

        Button clear = findViewById(OfflineResourceIds.btn_clear);
        clear.setOnClickListener(v->{
            // Deletes by exact game_bundle match, a different filter from the URL substring used
            // above; adapter.clear then empties the whole list, title rows included, without
            // querying again.
            WebInterceptLogManager.getInstance().deleteByBundle(moduleName);
            adapter.clear();
        });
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
}
