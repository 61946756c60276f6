/*
 * Lists past diagnosis runs, one row per group. loadHistory reads all groups from the database on
 * a worker thread, keyed by modify time. It keeps the first record of each group as that group's
 * row, then switches to the main thread to show either the list or the empty view. Tapping a row
 * looks its group up again by that row's modify time and opens the result page with the whole
 * group. The groups map and the items list are filled on the worker thread and read on the main
 * thread.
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
import com.dalveren.sc.netdiagnosis.core.model.DatabaseHelper;
import com.dalveren.sc.netdiagnosis.core.model.po.DiagnosisPo;
import com.dalveren.sc.netdiagnosis.core.util.ThreadUtil;
import com.dalveren.sc.netdiagnosis.utils.DateFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * <p>Desc: history diagnosis result list page</p>
 */
public class DiagnosisHistoryActivity extends BaseActivity {

    public ListAdapter                    adapter;
    public RecyclerView                   recyclerView;
    public TextView                       emptyView;
    /**
     * The worker thread clears and refills this list while the main thread may read it, and a
     * copy-on-write list lets those reads work on a consistent snapshot.
     */
    public List<DiagnosisPo>              items  = new CopyOnWriteArrayList<>();
    /**
     * Null until the first load assigns it. Rows are added only after it is set, so the bounds
     * check in the click handler keeps clicks from reaching it earlier.
     */
    public Map<Long, List<DiagnosisPo>>   groups;

    public static void start(Context context) {
        Intent intent = new Intent(context, DiagnosisHistoryActivity.class);
        // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK; from
        // an activity, no flag is added.
        intent.addFlags(context instanceof Activity ? 0 : Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public final void initRecyclerView() {
        recyclerView = findViewById(ViewIds.rv_list);
        adapter = new ListAdapter();
        recyclerView.setAdapter(adapter);
        emptyView = findViewById(ViewIds.tv_empty);
        findViewById(ViewIds.iv_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DiagnosisHistoryActivity.this.onBackPressed();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // The bounds check guards against a stale position, for example just after a
                // reload has cleared items.
                if (position >= 0 && position < items.size()) {
                    DiagnosisPo po = items.get(position);
                    List<DiagnosisPo> list = groups.get(po.getModifyTime());
                    if (list != null && !list.isEmpty()) {
                        // The group is copied into an ArrayList because start takes that type to
                        // put it into the intent.
                        DiagnosisResultActivity.start(DiagnosisHistoryActivity.this, new ArrayList<>(list));
                    }
                }
            }
        });
    }

    public final void loadHistory() {
        ThreadUtil.getWorkerPool().execute(new Runnable() {
            @Override
            public void run() {
                groups = DatabaseHelper.getInstance().getAllGroupPos();
                items.clear();
                // An empty database leaves items empty, and the main-thread step then shows the
                // empty view.
                if (!groups.isEmpty()) {
                    for (List<DiagnosisPo> list : groups.values()) {
                        if (list != null && !list.isEmpty()) {
                            // Only the first record of each group becomes a row, and row order
                            // follows the map's iteration order.
                            items.add(list.get(0));
                        }
                    }
                }
                ThreadUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (items.isEmpty()) {
                            emptyView.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            if (adapter != null) {
                                adapter.setNewData(items);
                            }
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        setContentView(DiagnosisLayouts.diagnosis_activity_history);
        // initRecyclerView must run before loadHistory, because the main-thread step of the load
        // uses the views and the adapter that it sets.
        initRecyclerView();
        loadHistory();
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

    public static class ListAdapter extends BaseQuickAdapter<DiagnosisPo, BaseViewHolder> {

        public ListAdapter() {
            super(DiagnosisLayouts.diagnosis_item_result);
        }

        @Override
        public void convert(final BaseViewHolder helper, DiagnosisPo po) {
            TextView taskNameView = helper.getView(ViewIds.tv_task_name);
            TextView taskDescriptionView = helper.getView(ViewIds.tv_task_description);
            // Every row shows the same address from the diagnosis manager; only the formatted
            // modify time differs between rows.
            taskNameView.setText(DiagnosisManager.getInstance().getAddress());
            taskDescriptionView.setText(DateFormatter.format2(po.getModifyTime()));
        }
    }
}
