/*
 * Runs a fixed network check against a base URL passed in the intent and shows one row per task
 * with its live status. onCreate reads the extras, builds the toolbar and list, then runs
 * runDiagnosis on a worker thread, which builds a DiagnosisChain rooted at a network status task
 * with nslookup, ping, a port scan of 443, a public-host ping and traceroute as children. The rows
 * are posted to the main thread as placeholders from each converter's convertError; chain
 * callbacks are also posted there, where they mark a row running, replace it with the converted
 * result, and finally fail any row left at status 1 or 2. Rows are keyed by task tag, and every
 * posted callback first checks isViewReady.
 */
package com.dalveren.sc.netdiagnosis.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.sc.netdiagnosis.DiagnosisDrawables;
import com.dalveren.sc.netdiagnosis.DiagnosisLayouts;
import com.dalveren.sc.netdiagnosis.StringIds;
import com.dalveren.sc.netdiagnosis.ViewIds;
import com.dalveren.sc.netdiagnosis.converter.DnsConverter;
import com.dalveren.sc.netdiagnosis.converter.base.Converter;
import com.dalveren.sc.netdiagnosis.converter.base.ConverterFactory;
import com.dalveren.sc.netdiagnosis.core.base.DiagnosisListener;
import com.dalveren.sc.netdiagnosis.core.base.DiagnosisResult;
import com.dalveren.sc.netdiagnosis.core.model.po.DiagnosisPo;
import com.dalveren.sc.netdiagnosis.core.task.DiagnosisChain;
import com.dalveren.sc.netdiagnosis.core.task.net.NetStatusTask;
import com.dalveren.sc.netdiagnosis.core.task.nslookup.NsLookupTask;
import com.dalveren.sc.netdiagnosis.core.task.ping.PingTask;
import com.dalveren.sc.netdiagnosis.core.task.ping.PublicHostPingTask;
import com.dalveren.sc.netdiagnosis.core.task.portscan.PortScanTaskBuilder;
import com.dalveren.sc.netdiagnosis.core.task.traceroute.TraceRouteTask;
import com.dalveren.sc.netdiagnosis.core.util.ThreadUtil;
import com.dalveren.sc.netdiagnosis.databinding.ActivityNetDiagnosisTaskBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The net diagnosis activity.
 */
public class NetDiagnosisTaskActivity extends AppCompatActivity {

    private static final String TAG = "NetDiagnosisTask";
    private static final String BASE_URL_KEY = "BASE_URL";
    private static final String HINT_KEY = "HINT";

    /**
     * Set in onCreate before anything else uses it; isViewReady and all row updates go through its
     * list.
     */
    public ActivityNetDiagnosisTaskBinding binding;

    public NetDiagnosisTaskAdapter adapter;

    public String hint;

    /**
     * Read from the intent; it is the target of every child task and the DNS server shown by
     * DnsConverter. It stays null if the extra is absent.
     */
    public String baseUrl;

    /**
     * Kept so onDestroy can clear the chain's callback; assigned on the worker thread in
     * runDiagnosis.
     */
    public DiagnosisChain task;

    /**
     * Start the net diagnosis task activity.
     */
    public static void start(Context context, String baseUrl, String hint) {
        // Both strings travel as extras and are read back by readIntentExtras; no
        // FLAG_ACTIVITY_NEW_TASK is added here.
        Intent starter = new Intent(context, NetDiagnosisTaskActivity.class);
        starter.putExtra(BASE_URL_KEY, baseUrl);
        starter.putExtra(HINT_KEY, hint);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
    ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);

        binding = ActivityNetDiagnosisTaskBinding.inflate2(getLayoutInflater());
        setContentView(binding.getRoot());

        // Extras are read before initViews, which shows the hint, and before the worker starts,
        // which needs baseUrl.
        readIntentExtras();
        initViews();

        // Execute the task.
        ThreadUtil.getWorkerPool().execute(this::runDiagnosis);
    ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onDestroy() {
        // The chain's callback is cleared here; callbacks already queued on the main thread are
        // stopped by isViewReady instead.
        if (task != null) {
            task.setCallback(null);
        }
        super.onDestroy();
    }

    /**
     * Add task node with recursion.
     *
     * @param node Diagnosis task node
     */
    public final void addTaskNode(DiagnosisChain.DiagnosisNode node) {
        // Depth-first, parent before children: the root network status row comes first, then each
        // child in the order given to addNodes. A node without a task ends that branch, children
        // included.
        if (node == null || node.getTask() == null) {
            return;
        }
        String type = node.getTask().getTag();

        // Each task tag picks its converter; a tag with no converter gets no row, its children are
        // skipped too, and later results for it are only logged.
        Converter converter = ConverterFactory.create(type);
        if (converter == null) {
            Logger2.error(TAG, "Add " + type + " task to adapter failed, converter is null.");
            return;
        }

        if (converter instanceof DnsConverter) {
            DnsConverter dnsConverter = (DnsConverter) converter;
            // The DNS row is given baseUrl as its server.
            dnsConverter.setDnsServer(baseUrl);
        }
        // The row starts as the converter's error form for this tag and is replaced when the
        // task's result arrives.
        DiagnosisResult vo = converter.convertError(
                NetDiagnosisTaskActivity.this, type);
        adapter.addData(vo);

        if (node.getChildren() == null) {
            return;
        }
        for (DiagnosisChain.DiagnosisNode child : node.getChildren()) {
            addTaskNode(child);
        }
    }

    /**
     * Linear search for the first row whose type equals the tag; returns -1 when none matches.
     * With duplicate tags only the first row is ever found.
     */
    public final int findItemIndex(String type) {
        int index = -1;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            DiagnosisResult temp = adapter.getItem(i);
            if (temp != null && temp.getType() != null
                    && temp.getType().equals(type)) {
                index = i;
                break;
            }
        }
        return index;
    }

    public final void readIntentExtras() {
        Intent intent = getIntent();
        // A missing extra leaves the field null; a null or empty hint keeps the layout's own text.
        if (intent != null) {
            baseUrl = intent.getStringExtra(BASE_URL_KEY);
            hint = intent.getStringExtra(HINT_KEY);
        }
    }

    public final void initViews() {
        setSupportActionBar(binding.toolbar);
        // Navigation only finishes the activity; clearing the chain's callback is left to
        // onDestroy.
        binding.toolbar.setNavigationOnClickListener(view -> finish());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        if (!TextUtils.isEmpty(hint)) {
            binding.tvHint.setText(hint);
        }

        binding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NetDiagnosisTaskAdapter();
        binding.rvContent.setAdapter(adapter);
    }

    public final boolean isViewReady() {
        // Main-thread callbacks posted from the worker can arrive after the view is detached or
        // the Activity is destroyed, so each one checks this first. One can also arrive before the
        // list's first layout attaches it (the network status is quick): that one still applies.
        return binding.rvContent != null
                && (binding.rvContent.isAttachedToWindow() || !binding.rvContent.isLaidOut())
                && !isDestroyed();
    }

    @WorkerThread
    public final void runDiagnosis() {
        // Each callback runs on the chain's thread and touches the adapter only inside the block
        // it posts to the main thread.
        DiagnosisListener listener = new DiagnosisListener() {

            @Override
            public void onLog(String tag) {
                Logger2.info(TAG, "Task start: " + tag);
                ThreadUtil.runOnMainThread(() -> {
                    if (isViewReady()) {
                        markItemRunning(tag);
                    }
                });
            }

            @Override
            public void onResult(DiagnosisPo vo) {
                Logger2.info(TAG, "Task finish: " + vo.getDiagnosisType());
                ThreadUtil.runOnMainThread(() -> {
                    if (isViewReady()) {
                        updateItem(vo);
                    }
                });
            }

            @Override
            public void onBatchResult(List<DiagnosisPo> batchResult) {
                Logger2.info(TAG, "All task finished, size: " + batchResult.size());
                ThreadUtil.runOnMainThread(() -> {
                    if (isViewReady()) {
                        // Rows still at status 1 or 2 (waiting, or marked running with no result
                        // yet) are failed here.
                        markRunningAsError();
                    }
                });
            }
        };

        List<Integer> portList = new ArrayList<>();

        // The ports to check, we can add multiple ports here.
        portList.add(443);
        // Create the task chain.
        DiagnosisChain task = DiagnosisChain.create(
                NetStatusTask.create(), listener);
        PortScanTaskBuilder.PortScanTaskBuilderImpl portScanBuilder =
                new PortScanTaskBuilder.PortScanTaskBuilderImpl();
        portScanBuilder.setHost(baseUrl);
        portScanBuilder.setPorts(portList);
        task.addNodes(new DiagnosisChain.DiagnosisNode[]{
                DiagnosisChain.createNode(
                        NsLookupTask.builder(baseUrl).build()),
                DiagnosisChain.createNode(
                        PingTask.builder(baseUrl).build()),

                DiagnosisChain.createNode(
                        portScanBuilder.build()),
                DiagnosisChain.createNode(PublicHostPingTask.create()),
                DiagnosisChain.createNode(
                        TraceRouteTask.builder(baseUrl).build())
        });

        // Assigned before the row-building post, which reads this.task on the main thread.
        this.task = task;
        // The rows are queued before execute2 starts the tasks; a result whose row cannot be found
        // is only logged by updateItem.
        ThreadUtil.runOnMainThread(() ->
                addTaskNode(this.task.getRootNode()));

        task.execute2();
        task.setUploadEnabled(false);
    }

    /**
     * Mark the items still waiting (status 1) or running (status 2) as failed (status 4).
     */
    public final void markRunningAsError() {
        // Rows that already received a result keep the converter's status unless that status is 1
        // or 2.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            DiagnosisResult temp = adapter.getItem(i);
            if (temp != null && (temp.getStatus() == 1 || temp.getStatus() == 2)) {
                temp.setStatus(4);
                adapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * Update the task status.
     *
     * @param vo the diagnosis vo.
     */
    public final void updateItem(DiagnosisPo vo) {
        String type = vo.getDiagnosisType();
        int index = findItemIndex(type);
        // A tag with no row, for example one whose converter was missing when rows were built, is
        // logged and dropped.
        if (index < 0 || index >= adapter.getData().size()) {
            Logger2.error(TAG,
                    type + " task no found in adapter");
            return;
        }
        Converter converter = ConverterFactory.create(type);
        if (converter == null) {
            Logger2.error(TAG,
                    "Update " + type + " task result failed, converter is null.");
            return;
        }
        DiagnosisResult converted = converter.convert(
                NetDiagnosisTaskActivity.this, vo);
        // The whole row is replaced by the converted result rather than patched in place.
        adapter.setData(index, converted);
    }

    public final void markItemRunning(String tag) {
        // Sets only the first row with this tag to status 2; an unknown tag changes nothing.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            DiagnosisResult temp = adapter.getItem(i);
            if (temp != null && temp.getType() != null
                    && temp.getType().equals(tag)) {
                temp.setStatus(2);
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void onStart() {
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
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

    /**
     * Adapter for task item.
     */
    public static class NetDiagnosisTaskAdapter
            extends BaseQuickAdapter<DiagnosisResult, BaseViewHolder> {

        /**
         * Constructor.
         *
         * <p>call {@link BaseQuickAdapter#BaseQuickAdapter(int)}</p>
         */
        public NetDiagnosisTaskAdapter() {
            super(DiagnosisLayouts.item_net_diagnosis_task);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, DiagnosisResult vo) {
            holder.setText(ViewIds.tv_task_name, vo.getTitle());
            holder.setText(ViewIds.tv_task_detail, vo.getSummary());

            // Both indicators are reset with false first because rows are recycled; each status
            // case then flips only the indicator it uses.
            holder.setGone(ViewIds.progress_bar, false);
            holder.setGone(ViewIds.iv_task_status, false);
            switch (vo.getStatus()) {
                case 1:
                case 2: {
                    holder.setGone(ViewIds.progress_bar, true);
                    // Statuses 1 and 2 replace the summary with the checking text, 3 and 4 keep
                    // it, and any other status leaves both indicators in their reset state.
                    holder.setText(ViewIds.tv_task_detail, StringIds.checking);
                    break;
                }
                case 3: {
                    holder.setGone(ViewIds.iv_task_status, true);
                    holder.setImageResource(ViewIds.iv_task_status, DiagnosisDrawables.ic_success_green);
                    break;
                }
                case 4: {
                    holder.setGone(ViewIds.iv_task_status, true);
                    holder.setImageResource(ViewIds.iv_task_status, DiagnosisDrawables.ic_error);
                    break;
                }
                default:
                    break;
            }
        }
    }

}
