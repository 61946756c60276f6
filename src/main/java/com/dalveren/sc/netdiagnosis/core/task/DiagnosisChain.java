/*
 * Builds a tree of diagnosis tasks and runs it. Each node runs its own task, adds the JSON result
 * to CacheHelper's list and reports it to the DiagnosisListener, then runs its children in
 * parallel on the worker pool and waits for them. The chain enables only the root, so only the
 * root saves: after the tree finishes it writes the batch to DatabaseHelper, calls onBatchResult
 * and clears the cache. Nodes added through the chain become children of the root, since
 * currentNode is never moved.
 */
package com.dalveren.sc.netdiagnosis.core.task;

import androidx.annotation.WorkerThread;

import com.dalveren.sc.netdiagnosis.core.base.DiagnosisListener;
import com.dalveren.sc.netdiagnosis.core.base.DiagnosisTask;
import com.dalveren.sc.netdiagnosis.core.base.ResultStringProvider;
import com.dalveren.sc.netdiagnosis.core.model.CacheHelper;
import com.dalveren.sc.netdiagnosis.core.model.DatabaseHelper;
import com.dalveren.sc.netdiagnosis.core.model.po.DiagnosisPo;
import com.dalveren.sc.netdiagnosis.core.upload.UploadManager;
import com.dalveren.sc.netdiagnosis.core.util.JsonUtil;
import com.dalveren.sc.netdiagnosis.core.util.ThreadUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

public class DiagnosisChain {

  public final DiagnosisNode rootNode;
  public DiagnosisNode currentNode;
  public DiagnosisListener callback;

  public DiagnosisChain(DiagnosisTask<? extends ResultStringProvider> rootTask,
      DiagnosisListener callback) {
    this(new DiagnosisNode(rootTask), callback);
  }

  public DiagnosisChain(DiagnosisNode node, DiagnosisListener callback) {
    this.rootNode = node;
    this.currentNode = this.rootNode;
    this.callback = callback;
    // Nodes start disabled, so enabling the root makes it save once, after all of its children
    // have finished.
    this.rootNode.setEnabled(true);
    // Children added later get the callback in addNodes or addNodeCollection, since the root has
    // none yet.
    this.currentNode.setCallback(this.callback);
  }

  public static DiagnosisChain create(DiagnosisTask<? extends ResultStringProvider> rootTask,
      DiagnosisListener callback) {
    return new DiagnosisChain(rootTask, callback);
  }

  public static DiagnosisChain createWithoutTask(DiagnosisListener callback) {
    // A root with no task only fans out to its children and saves their results.
    return new DiagnosisChain(new DiagnosisNode(null), callback);
  }

  public static DiagnosisNode createNode(DiagnosisTask<? extends ResultStringProvider> task) {
    return new DiagnosisNode(task);
  }

  public DiagnosisChain addNodes(DiagnosisNode... nodes) {
    if (nodes != null && nodes.length > 0) {
      // The array view is copied into the node's copy-on-write list; a null or empty array adds
      // nothing.
      this.currentNode.addChildren(Arrays.asList(nodes));
      for (DiagnosisNode node : nodes) {
        node.setCallback(this.callback);
      }
    }
    return this;
  }

  @WorkerThread
  public void execute2() {
    // Starts from an empty cache so results of an earlier run aren't saved with this one; the call
    // blocks until the whole tree is done.
    CacheHelper.getInstance().clearCache();
    this.rootNode.execute();
  }

  public void setCallback(DiagnosisListener callback) {
    this.callback = callback;
    // Propagates down the whole tree, reaching nodes added before this call.
    if (this.rootNode != null) {
      this.rootNode.setCallback(callback);
    }
  }

  public DiagnosisNode getRootNode() {
    return rootNode;
  }

  public DiagnosisChain addNodeCollection(
      Collection<DiagnosisTask<? extends ResultStringProvider>> taskList) {
    if (taskList != null && !taskList.isEmpty()) {
      List<DiagnosisNode> childrenList = new ArrayList<>();
      for (DiagnosisTask<? extends ResultStringProvider> task : taskList) {
        DiagnosisNode childNode = new DiagnosisNode(task);
        childNode.setCallback(this.callback);
        childrenList.add(childNode);
      }
      this.currentNode.addChildren(childrenList);
    }

    return this;
  }

  public void setUploadEnabled(boolean enabled) {
    UploadManager.setEnabled(enabled);
  }

  public static class DiagnosisNode {

    public final DiagnosisTask<? extends ResultStringProvider> task;
    public final List<DiagnosisNode> children;
    public DiagnosisListener callback;
    public boolean enabled;

    public DiagnosisNode(DiagnosisTask<? extends ResultStringProvider> task) {
      this.task = task;
      children = new CopyOnWriteArrayList<>();
    }

    public void execute() {
      if (this.task != null) {
        DiagnosisListener logCallback = this.callback;
        if (logCallback != null) {
          logCallback.onLog(this.task.getTag());
        }
        String result = JsonUtil.toJson(this.task.run());
        // Appended from parallel children; the list is a CopyOnWriteArrayList, which allows
        // concurrent adds.
        CacheHelper.getInstance().getDiagnosisPos()
            .add(new DiagnosisPo(this.task.getTag(), result));
        DiagnosisListener resultCallback = this.callback;
        if (resultCallback != null) {
          resultCallback.onResult(new DiagnosisPo(this.task.getTag(), result));
        }
      }
      // Children run only when the node has no task or its task's isRetryable() returns true;
      // otherwise the node saves right away.
      if ((this.task == null || this.task.isRetryable()) && !this.children.isEmpty()) {
        // Run the children in parallel and wait for all of them before saving
        CountDownLatch latch = new CountDownLatch(children.size());
        for (DiagnosisNode child : children) {
          ThreadUtil.getWorkerPool().execute(new Runnable() {
            @Override
            public void run() {
              try {
                child.execute();
              } finally {
                // Counted down in finally so a child that throws still releases the wait.
                latch.countDown();
              }
            }
          });
        }
        try {
          latch.await();
        } catch (InterruptedException e) {
          // On interrupt the wait ends early, and the finally saves whatever results are in the
          // cache at that moment.
          e.printStackTrace();
        } finally {
          saveResults();
        }
      } else {
        saveResults();
      }
    }

    public List<DiagnosisNode> getChildren() {
      return children;
    }

    public DiagnosisTask<? extends ResultStringProvider> getTask() {
      return task;
    }

    public boolean isEnabled() {
      return enabled;
    }

    public void addChildren(Collection<DiagnosisNode> nodes) {
      this.children.addAll(nodes);
    }

    public void saveResults() {
      // Disabled nodes, by default every child, skip saving, so the root saves the whole tree's
      // results in one batch.
      if (this.isEnabled()) {
        long time = System.currentTimeMillis();
        CopyOnWriteArrayList<DiagnosisPo> pos = CacheHelper.getInstance().getDiagnosisPos();
        if (!pos.isEmpty()) {
          for (DiagnosisPo po : pos) {
            po.setModifyTime(time);
          }
          DatabaseHelper.getInstance().inserts(pos);
        }
        // onBatchResult is called even when the list is empty; the cache is cleared afterwards.
        DiagnosisListener batchCallback = callback;
        if (batchCallback != null) {
          batchCallback.onBatchResult(pos);
        }
        CacheHelper.getInstance().clearCache();
      }
    }

    public void setCallback(DiagnosisListener callback) {
      this.callback = callback;
      // Recursive, so the callback reaches every descendant present at the time of the call.
      if (!children.isEmpty()) {
        for (DiagnosisNode child : children) {
          child.setCallback(callback);
        }
      }
    }

    public DiagnosisNode setEnabled(boolean enabled) {
      this.enabled = enabled;
      return this;
    }

  }
}
