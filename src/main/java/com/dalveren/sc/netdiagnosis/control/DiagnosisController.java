/*
 * Runs the chosen diagnosis tasks as one chain on a worker thread and routes their output through
 * DiagnosisReporter. Callers first pick tasks with selectTasks and then call start. start resets
 * the reporter's counter, appends a business task, and hands the list to a DiagnosisChain; each
 * single result goes to reportPo and each log line to reportMessage. When the chain delivers its
 * batch result, finish pushes the cached results to the view and clears the running flag, and the
 * selection is emptied. A later start without a new selectTasks call therefore runs only the
 * business task.
 */
package com.dalveren.sc.netdiagnosis.control;

import com.dalveren.sc.netdiagnosis.DiagnosisManager;
import com.dalveren.sc.netdiagnosis.contract.TaskProvider;
import com.dalveren.sc.netdiagnosis.core.base.DiagnosisListener;
import com.dalveren.sc.netdiagnosis.core.base.DiagnosisTask;
import com.dalveren.sc.netdiagnosis.core.base.DiagnosisType;
import com.dalveren.sc.netdiagnosis.core.model.po.DiagnosisPo;
import com.dalveren.sc.netdiagnosis.core.task.DiagnosisChain;
import com.dalveren.sc.netdiagnosis.core.util.ThreadUtil;
import com.dalveren.sc.netdiagnosis.task.BusinessTask;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DiagnosisController {

    /**
     * Copy-on-write list: iteration works on a snapshot, so an add or clear from another thread
     * during a run does not throw ConcurrentModificationException.
     */
    private final CopyOnWriteArrayList<DiagnosisTask<?>> selectedTasks;

    private final TaskProvider<DiagnosisTask<?>> taskProvider;

    /**
     * Volatile so that the false written by finish on the chain's thread is seen by a later start
     * call made from another thread.
     */
    private volatile boolean running;

    public static DiagnosisController getInstance() {
        return ControllerHolder.getInstance();
    }

    private DiagnosisController() {
        selectedTasks = new CopyOnWriteArrayList<>();
        taskProvider = new DiagnosisTaskFactory();
    }

    /**
     * Replaces the selection only when keys is non-empty; a null or empty list keeps the previous
     * selection. A duplicate key adds the same task instance twice, because the factory reuses one
     * instance per type.
     */
    public DiagnosisController selectTasks(List<DiagnosisType> keys) {
        if (keys != null && !keys.isEmpty()) {
            selectedTasks.clear();
            for (DiagnosisType key : keys) {
                selectedTasks.add(taskProvider.getTask(key));
            }
        }
        return this;
    }

    /**
     * Returns at once while a run is in progress. Otherwise it marks running before posting the
     * work, so a second start issued before the worker begins is dropped. isManual goes both to
     * the business task and to the chain's upload setting.
     */
    public void start(final boolean isManual) {
        if (running) return;
        running = true;
        ThreadUtil.getWorkerPool().execute(new Runnable() {
            @Override
            public void run() {
                // Resetting here gives each run fresh item positions in reportPo, starting again
                // at 1.
                DiagnosisReporter.getInstance().resetCounter();
                // the business task always runs after the selected tasks
                selectedTasks.add(new BusinessTask(DiagnosisManager.getInstance().getAddress(), isManual));
                DiagnosisChain diagnosisChain = DiagnosisChain.createWithoutTask(new DiagnosisListener() {
                    @Override
                    public void onResult(DiagnosisPo po) {
                        DiagnosisReporter.getInstance().reportPo(po);
                    }

                    @Override
                    public void onBatchResult(List<DiagnosisPo> pos) {
                        // Ends the run and then empties the selection, including the business task
                        // added above, so that task is not appended twice on the next start.
                        finish();
                        selectedTasks.clear();
                    }

                    @Override
                    public void onLog(String message) {
                        DiagnosisReporter.getInstance().reportMessage(message);
                    }
                });
                diagnosisChain.addNodeCollection(selectedTasks);
                diagnosisChain.execute2();
                diagnosisChain.setUploadEnabled(isManual);
            }
        });
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * Dispatches the cached results to the view and clears running so the next start can proceed;
     * it can also be called directly.
     */
    public void finish() {
        DiagnosisReporter.getInstance().notifyCachedPos();
        running = false;
    }

    /**
     * Holder idiom: the instance is built on the first getInstance call, and class initialization
     * makes that thread-safe. Building it also builds the task factory, which reads the host
     * address only at that moment.
     */
    private static class ControllerHolder {
        private final static DiagnosisController instance = new DiagnosisController();

        public static DiagnosisController getInstance() {
            return instance;
        }
    }

}
