/*
 * Lets the user pick diagnosis tasks from a checklist, optionally enter a URL, and start a run
 * whose progress is shown in a dialog. DiagnosisTaskAdapter fills the list from DiagnosisVoFactory
 * and reports the checked count back through onProgress, which switches the select-all label. On
 * the bottom button, startDiagnosis collects the checked types, validates the URL, registers a
 * one-shot upload callback and hands the tasks to DiagnosisController. ProgressListener is
 * installed as the DiagnosisManager contract: it turns per-item updates into dialog text and a
 * percentage, and on the final list closes the dialog and opens DiagnosisResultActivity. onCreate
 * sets up views before the dialog and listener, and onDestroy clears the contract and turns upload
 * off again.
 */
package com.dalveren.sc.netdiagnosis.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.netdiagnosis.DiagnosisLayouts;
import com.dalveren.sc.netdiagnosis.DiagnosisManager;
import com.dalveren.sc.netdiagnosis.StringIds;
import com.dalveren.sc.netdiagnosis.ViewIds;
import com.dalveren.sc.netdiagnosis.contract.DiagnosisView;
import com.dalveren.sc.netdiagnosis.contract.ProgressListener2;
import com.dalveren.sc.netdiagnosis.control.DiagnosisController;
import com.dalveren.sc.netdiagnosis.control.DiagnosisReporter;
import com.dalveren.sc.netdiagnosis.core.NetDiagnosis;
import com.dalveren.sc.netdiagnosis.core.base.DiagnosisCallback;
import com.dalveren.sc.netdiagnosis.core.base.DiagnosisType;
import com.dalveren.sc.netdiagnosis.core.model.po.DiagnosisPo;
import com.dalveren.sc.netdiagnosis.core.util.NetUtil;
import com.dalveren.sc.netdiagnosis.model.vo.DiagnosisVoFactory;
import com.dalveren.sc.netdiagnosis.model.vo.TaskItemVo;

import java.util.ArrayList;
import java.util.List;

/**
 * Diagnosis selection page.
 */
public class DiagnosisSelectActivity extends BaseActivity implements ProgressListener2 {

    /**
     * Built in initViews from DiagnosisVoFactory's task list; the items' checked flags are the
     * only record of which tasks startDiagnosis will run.
     */
    public DiagnosisTaskAdapter adapter;
    public View bottomButton;
    /**
     * Created in initProgressDialog and bound to progressListener there when a run is already
     * going, and again in startDiagnosis.
     */
    public ProgressDialog progressDialog;
    public TextView tvSelectAll;
    public EditText inputEdit;
    public RecyclerView recyclerView;
    /**
     * The DiagnosisView that DiagnosisManager reports to while this screen lives; it may be a
     * ProgressListener that was already installed as the manager's contract.
     */
    public ProgressListener progressListener;

    public static void start(Context context) {
        Intent starter = new Intent(context, DiagnosisSelectActivity.class);
        // Starting an Activity from a non-Activity context, such as an Application or Service,
        // requires FLAG_ACTIVITY_NEW_TASK, so it is added only in that case.
        if (!(context instanceof Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    /**
     * Called by the adapter after every check change or select-all toggle. When every row is
     * checked the label offers deselection, otherwise select-all; e.g. 5 of 5 checked shows
     * diagnosis_not_select, 4 of 5 shows diagnosis_select_all.
     */
    @Override
    public void onProgress(int selected, int total) {
        if (selected == total) {
            tvSelectAll.setText(StringIds.diagnosis_not_select);
        } else {
            tvSelectAll.setText(StringIds.diagnosis_select_all);
        }
    }

    public final void initProgressDialog() {
        progressDialog = new ProgressDialog(this);
        // A back press inside the dialog is routed to the activity's own onBackPressed.
        progressDialog.setBackPressListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // If a run is in progress and the manager's contract is already a ProgressListener, that
        // listener is reused and pointed at this activity and the new dialog. attachDialog then
        // shows the dialog at once with the count completed so far.
        DiagnosisView contract = DiagnosisManager.getInstance().getContract();
        if (DiagnosisManager.getInstance().isRunning()
                && contract instanceof ProgressListener) {
            progressListener = (ProgressListener) contract;
            progressListener.setContext(this);
            ProgressListener.bindDialog(progressListener, progressDialog);
        } else {
            // No run to resume: a fresh listener with total 1 until startDiagnosis sets the real
            // count.
            progressListener = new ProgressListener(this);
        }
        // Either way the manager's contract becomes this screen's listener; onDestroy sets it back
        // to null.
        DiagnosisManager.getInstance().setContract(progressListener);
    }

    public final void initViews() {
        tvSelectAll = findViewById(ViewIds.tv_select_all);
        bottomButton = findViewById(ViewIds.fl_bottom_btn);
        inputEdit = findViewById(ViewIds.et_input);

        recyclerView = findViewById(ViewIds.list_item);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The adapter reports selection changes to this activity through
        // ProgressListener2.onProgress.
        adapter = new DiagnosisTaskAdapter(this);
        recyclerView.setAdapter(adapter);

        // Set back button.
        View ivBack = findViewById(ViewIds.iv_title_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Recent results.
        View tvRecentResults = findViewById(ViewIds.tv_recent_results);
        tvRecentResults.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DiagnosisHistoryActivity.start(DiagnosisSelectActivity.this);
            }
        });

        tvSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter != null) {
                    adapter.toggleSelectAll();
                }
            }
        });
        bottomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startDiagnosis();
            }
        });
    }

    public final void startDiagnosis() {
        // Only one run at a time: while the manager reports running, the click only shows a toast.
        if (DiagnosisManager.getInstance().isRunning()) {
            Toast.makeText(this, StringIds.diagnosis_is_running,
                    Toast.LENGTH_SHORT).show();
            return;
        }
        List<DiagnosisType> tasks = new ArrayList<>();
        // Only checked rows are collected, in list order, as their DiagnosisType.
        if (adapter != null && !adapter.getData().isEmpty()) {
            for (TaskItemVo item : adapter.getData()) {
                if (item.isChecked()) {
                    tasks.add(item.getDiagnosisType());
                }
            }
        }
        // Update base url.
        String url = inputEdit.getText().toString();
        if (!TextUtils.isEmpty(url)) {
            url = NetUtil.normalizeHttpUrl(url);
            if (!NetUtil.isValidUrl(url)) {
                Toast.makeText(this, StringIds.diagnosis_invalid_url,
                        Toast.LENGTH_SHORT).show();
                return;
            }
            DiagnosisManager.getInstance().setAddress(url);
        }

        if (!tasks.isEmpty()) {
            // setTotal must precede bindDialog, because attachDialog already divides by total to
            // draw the first percentage; e.g. 1 completed of 4 gives 25.
            progressListener.setTotal(tasks.size());
            ProgressListener.bindDialog(progressListener, progressDialog);
            // Each callback clears the upload listener before its toast, so this registration
            // serves a single success or failure.
            NetDiagnosis.getInstance()
                    .addUploadListener(new DiagnosisCallback() {
                        @Override
                        public void onSuccess(String response) {
                            NetDiagnosis.getInstance().addUploadListener(null);
                            Toast.makeText(DiagnosisSelectActivity.this,
                                    StringIds.diagnosis_upload_success,
                                    Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onError(Exception e) {
                            NetDiagnosis.getInstance().addUploadListener(null);
                            Toast.makeText(DiagnosisSelectActivity.this,
                                    StringIds.diagnosis_upload_fail,
                                    Toast.LENGTH_SHORT).show();
                        }
                    });
            DiagnosisManager manager = DiagnosisManager.getInstance();
            DiagnosisController controller = DiagnosisController.getInstance();
            // The controller receives the task list before it is installed as the manager's
            // listener.
            controller.selectTasks(tasks);
            manager.setListener(controller);
            manager.cancel();
        } else {
            // Reached when no row is checked; nothing is started and no upload listener is
            // registered.
            Toast.makeText(this, "Empty Task!", Toast.LENGTH_SHORT).show();
        }
    }

    public final void requestPermissions() {
        String[] permissions = {
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE
        };
        // Both permissions are requested together if either one is missing, with request code 1.
        // The call does not wait for the user's answer, so onCreate carries on regardless.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, permissions, 1);
        }
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
    // ActivityLifecycleManager begin/end calls bracket each lifecycle callback in this class, with
    // super called between them.
    ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        setContentView(DiagnosisLayouts.diagnosis_activity_select);
        // initViews and initProgressDialog must both run before the start button can be pressed,
        // since startDiagnosis reads the adapter, input field, progressListener and
        // progressDialog.
        initViews();
        initProgressDialog();
        requestPermissions();
        // Upload is enabled only while this screen exists; onDestroy switches it off.
        DiagnosisManager.getInstance().setUploadEnabled(true);
    ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed so it does not outlive the window; the run itself is not
        // cancelled here.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Removes this screen's listener from the manager so it no longer holds the destroyed
        // activity as its contract.
        DiagnosisManager.getInstance().setContract(null);
        DiagnosisManager.getInstance().setUploadEnabled(false);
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

    /**
     * Adapter for task items.
     */
    public static class DiagnosisTaskAdapter
            extends BaseQuickAdapter<TaskItemVo, BaseViewHolder> {
        /**
         * Receives (checked, total) after every change; when null nothing is reported.
         */
        public final ProgressListener2 listener;

        /**
         * Constructor.
         *
         * <p>call {@link BaseQuickAdapter#BaseQuickAdapter(int, List)}</p>
         *
         * @param listener Task listener
         */
        public DiagnosisTaskAdapter(ProgressListener2 listener) {
            // Rows are whatever DiagnosisVoFactory.getAllTask() returns, with their own initial
            // checked flags.
            super(DiagnosisLayouts.diagnosis_item_task, new DiagnosisVoFactory().getAllTask());
            this.listener = listener;
        }

        @Override
        public void convert(BaseViewHolder helper, TaskItemVo item) {
            TextView taskName = helper.itemView.findViewById(ViewIds.tv_task_name);
            TextView taskDescription = helper.itemView
                    .findViewById(ViewIds.tv_task_description);
            CheckBox checkBox = helper.itemView.findViewById(ViewIds.checkbox);
            // Initialize the name.
            taskName.setText(item.getDiagnosisType().getName());
            // Initialize the description.
            taskDescription.setText(item.getDescription());
            // Initialize the check status.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(item.isChecked());

            // Update the status when click.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A row click only flips the checkbox; the checkbox listener below then
                    // updates the item and the count.
                    checkBox.setChecked(!checkBox.isChecked());
                }
            });

            // Update the status when check status changed.
            checkBox.setOnCheckedChangeListener(
                    new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView,
                                                     boolean isChecked) {
                            item.setChecked(isChecked);
                            if (listener != null) {
                                // The count is recomputed over all rows on each change instead of
                                // kept as a running total, so it always matches the items' flags.
                                int selected = 0;
                                if (!getData().isEmpty()) {
                                    for (TaskItemVo vo : getData()) {
                                        if (vo.isChecked()) {
                                            selected++;
                                        }
                                    }
                                }
                                listener.onProgress(selected, getData().size());
                            }
                        }
                    }
            );
        }

        /**
         * Toggle select status.
         */
        public void toggleSelectAll() {
            // An empty list does nothing and onProgress is not called.
            if (!getData().isEmpty()) {
                int selected = 0;
                for (TaskItemVo vo : getData()) {
                    if (vo.isChecked()) {
                        selected++;
                    }
                }
                boolean totalSelect = false;
                // All checked means clear all; any unchecked row means check all. E.g. 3 of 5
                // checked sets all 5 and reports (5, 5); 5 of 5 clears them and reports (0, 5).
                if (selected >= getData().size()) {
                    totalSelect = false;
                } else {
                    totalSelect = true;
                }
                for (TaskItemVo vo : getData()) {
                    vo.setChecked(totalSelect);
                }
                // Rebinding runs convert for the visible rows, which detaches each listener before
                // setting the box, so no per-row onProgress calls happen; the single report below
                // follows.
                notifyDataSetChanged();

                if (listener != null) {
                    listener.onProgress(totalSelect ? getData().size() : 0,
                            getData().size());
                }
            }
        }
    }

    /**
     * Bridges DiagnosisManager's DiagnosisView callbacks to the progress dialog and, at the end,
     * to the result screen.
     */
    public static class ProgressListener implements DiagnosisView {
        public Context context;
        public ProgressDialog dialog;
        /**
         * Number of tasks in the current run; it starts at 1 so percentages computed before
         * setTotal do not divide by zero, and startDiagnosis sets it only from a non-empty task
         * list.
         */
        public int total = 1;

        public ProgressListener(Context context) {
            this.context = context;
        }

        public static void bindDialog(ProgressListener listener,
                                      ProgressDialog dialog) {
            listener.attachDialog(dialog);
        }

        @Override
        public void showDiagnosisList(List<DiagnosisPo> list) {
            if (dialog != null) {
                // The bar is forced to 100 before dismissing, and the result list is copied into a
                // new ArrayList for DiagnosisResultActivity.
                dialog.setProgress2(ViewIds.progress, 100);
                dialog.dismiss();
            }
            DiagnosisResultActivity.start(context, new ArrayList<>(list));
        }

        @Override
        public void updateDiagnosisItem(int current, DiagnosisPo po) {
            // Without a bound dialog, item updates are dropped; a closed dialog is reopened so
            // progress stays visible.
            if (dialog == null) {
                return;
            }
            if (!dialog.isShowing()) {
                dialog.show();
            }

            dialog.setText2(ViewIds.tv_content, context.getString(StringIds.diagnosis_progress, current, total));
            // Integer percentage: current 3 of total 7 gives 300 / 7 = 42.
            dialog.setProgress2(ViewIds.progress, current * 100 / total);
        }

        @Override
        public void showMessage(String msg) {
        }

        /**
         * Lets a reused listener load strings and start the result activity from the current
         * screen.
         */
        public void setContext(Context context) {
            this.context = context;
        }

        public final void attachDialog(ProgressDialog dialog) {
            this.dialog = dialog;
            if (dialog != null) {
                // Progress is rebuilt from DiagnosisReporter's completed count, so a dialog
                // attached mid-run shows the work already done. Passing null only unbinds the
                // dialog.
                int current = DiagnosisReporter.getInstance().getCompletedCount();
                dialog.setText2(ViewIds.tv_content, context.getString(StringIds.diagnosis_progress, current, total));
                dialog.setProgress2(ViewIds.progress, current * 100 / total);
                dialog.show();
            }
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }
}
