/*
 * Shows the records of one diagnosis run. start puts the records into the intent under "data", and
 * readIntentData reads them back into items. initViews then fills the header with the first
 * record's time and the manager's address, and wraps each record in a ResultItemVo for the list.
 * Each lifecycle override wraps the platform call in begin and end calls to
 * ActivityLifecycleManager.
 */
package com.dalveren.sc.netdiagnosis.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.netdiagnosis.DiagnosisLayouts;
import com.dalveren.sc.netdiagnosis.DiagnosisManager;
import com.dalveren.sc.netdiagnosis.ViewIds;
import com.dalveren.sc.netdiagnosis.core.model.po.DiagnosisPo;
import com.dalveren.sc.netdiagnosis.core.util.Logger2;
import com.dalveren.sc.netdiagnosis.model.vo.ResultItemVo;
import com.dalveren.sc.netdiagnosis.utils.DateFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Desc: result detail list page</p>
 */
public class DiagnosisResultActivity extends BaseActivity {

    public ListAdapter              adapter;

    public List<DiagnosisPo> items;

    /**
     * The caller passes an ArrayList of records, as the history page does with a copy of one
     * group.
     */
    public static void start(Context context, ArrayList<DiagnosisPo> data) {
        Intent intent = new Intent(context, DiagnosisResultActivity.class);
        intent.putExtra("data", data);
        // From a non-activity context, the new-task flag is required to start the activity.
        intent.addFlags(context instanceof Activity ? 0 : Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public final void readIntentData() {
        if (getIntent() != null) {
            // The key must match the one used in start; without an intent, items stays null.
            items = getIntent().getParcelableArrayListExtra("data");
        }
    }

    public final void initViews() {
        RecyclerView recyclerView = findViewById(ViewIds.rv_list);
        adapter = new ListAdapter();
        recyclerView.setAdapter(adapter);
        findViewById(ViewIds.iv_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DiagnosisResultActivity.this.onBackPressed();
            }
        });
        TextView urlView = findViewById(ViewIds.tv_url);
        TextView dateView = findViewById(ViewIds.tv_time);
        // With no records, the header texts and the list stay empty. The date comes from the first
        // record only.
        if (items != null && !items.isEmpty()) {
            dateView.setText(DateFormatter.format2(items.get(0).getModifyTime()));
            urlView.setText(DiagnosisManager.getInstance().getAddress());
            List<ResultItemVo> data = new ArrayList<>();
            // Rows keep the order of the records passed in.
            for (DiagnosisPo po : items) {
                data.add(new ResultItemVo(po));
            }
            adapter.setNewData(data);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        setContentView(DiagnosisLayouts.diagnosis_activity_result);
        // readIntentData must run before initViews, which reads items to fill the header and the
        // list.
        readIntentData();
        initViews();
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

    public static class ListAdapter extends BaseQuickAdapter<ResultItemVo, BaseViewHolder> {

        public ListAdapter() {
            super(DiagnosisLayouts.diagnosis_item_result);
        }

        @Override
        public void convert(final BaseViewHolder helper, ResultItemVo item) {
            TextView taskNameView = helper.getView(ViewIds.tv_task_name);
            TextView taskDescriptionView = helper.getView(ViewIds.tv_task_description);
            taskNameView.setText(item.getDiagnosisType());
            taskDescriptionView.setText(item.getDescription());
            // This runs on each bind, so the same description is logged again whenever a row is
            // recycled and rebound.
            Logger2.debug(item.getDescription());
        }
    }
}
