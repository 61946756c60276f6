/*
 * Update prompt shown as a DialogFragment over a FragmentActivity that is held only weakly. A
 * caller attaches the host, which also registers this dialog as an observer of the host lifecycle,
 * then sets a PopupCallback and calls show or hide. If the host's fragment state is already saved,
 * the action is stored as pendingTask and runs on the next ON_RESUME. Once the view exists,
 * bindData fills in version, size and release notes from the UpdateBean argument, and showMessage
 * later switches the layout between the prompt and download progress. User choices and permission
 * results reach the callback as integer event codes.
 */
package com.dalveren.update.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.dalveren.update.IdRes2;
import com.dalveren.update.StringResourceIds;
import com.dalveren.update.UpdateConfig;
import com.dalveren.update.UpdateManager;
import com.dalveren.update.UpdateStyleRes;
import com.dalveren.update.bean.UpdateBean;
import com.dalveren.update.databinding.DialogUpdateNewBinding;
import com.dalveren.update.utils.ApkFileUtil;
import com.dalveren.update.utils.FileSizeFormatter;
import com.dalveren.update.utils.UpdateLog;

import java.lang.ref.WeakReference;
import java.util.Locale;

public class UpdateDialog extends DialogFragment implements PopupController, View.OnClickListener, LifecycleEventObserver {

    /**
     * Created in onCreateView and read without null checks by bindData and updateDownloadUi, which
     * rely on the view existing.
     */
    public DialogUpdateNewBinding binding;
    /**
     * Taken from the UpdateManager singleton at construction and may be null, so each use of it is
     * preceded by a null check.
     */
    public UpdateConfig config;
    public PopupController.PopupCallback callback;
    /**
     * Weak, so the dialog does not keep a finished activity alive; it starts as a reference to
     * null, so isHostUnavailable reports true until attach is called.
     */
    public WeakReference<FragmentActivity> activityRef;
    public UpdateBean updateBean;
    /**
     * True between onCreateView and onDestroyView.
     */
    public boolean viewReady;
    /**
     * Holds at most one deferred show or hide; a newer deferral replaces an older one.
     */
    public Runnable pendingTask;

    public UpdateDialog() {
        config = UpdateManager.getInstance().getConfig();
        activityRef = new WeakReference<>(null);
    }

    /**
     * The bean travels as a Serializable argument under dataBean and is read back in bindData.
     */
    public static UpdateDialog newInstance(UpdateBean dataBean) {
        UpdateDialog dialog = new UpdateDialog();

        Bundle bundle = new Bundle();
        bundle.putSerializable("dataBean", dataBean);
        dialog.setArguments(bundle);

        return dialog;
    }

    /**
     * Called from onViewCreated; it returns with the layout untouched when there is no bean or no
     * config.
     */
    public void bindData() {

        try {

            if (this.getArguments() != null) {

                updateBean = (UpdateBean) this.getArguments().getSerializable("dataBean");
            }

            if (updateBean == null || config == null) {
                return;
            }

            String version = updateBean.getNewVersion();
            String size = updateBean.getTargetSize();
            String message = updateBean.getUpdateLog();

            if (TextUtils.isEmpty(message)) {
                binding.tvUpdateInfo.setVisibility(View.GONE);
            } else {
                binding.tvUpdateInfo.setText(message);
            }

            binding.tvUpdateNow.setOnClickListener(this);
            binding.tvUpdateLater.setOnClickListener(this);

            binding.tvVersion.setText(String.format(getString(StringResourceIds.hint_version_no), version));

            // When the APK is already on disk, the size line gets the downloaded hint appended and
            // the main button reads install instead of update now.
            if (ApkFileUtil.isApkDownloaded(updateBean)) {
                String downloadedHint = getString(StringResourceIds.hint_downloaded);
                // The target size is parsed as a long for FileSizeFormatter; a non-numeric value
                // throws NumberFormatException, which the catch below hands to the exception
                // handler.
                String sizeStr = String.format(Locale.getDefault(), "%1s / %2s",
                        String.format(getString(StringResourceIds.hint_version_size), FileSizeFormatter.formatSize(Long.parseLong(updateBean.getTargetSize()))),
                        downloadedHint);
                binding.tvVersionSize.setText(sizeStr);
                binding.tvUpdateNow.setText(StringResourceIds.hint_install);
            } else {
                String sizeStr = String.format(getString(StringResourceIds.hint_version_size), FileSizeFormatter.formatSize(Long.parseLong(size)));
                binding.tvVersionSize.setText(sizeStr);
                binding.tvUpdateNow.setText(StringResourceIds.hint_update_now);
            }

            // the "later" button is offered for mode 2, and for mode 1 only in silent mode
            if (updateBean.getUpdateMode() == 2 ||
                    (updateBean.getUpdateMode() == 1 && config.isSilentMode())) {

                binding.tvUpdateLater.setVisibility(View.VISIBLE);
                binding.dividerButton.setVisibility(View.VISIBLE);

            } else {
                binding.tvUpdateLater.setVisibility(View.GONE);
                binding.dividerButton.setVisibility(View.GONE);
            }
        } catch (Throwable t) {

            if (config != null) {
                config.getExceptionHandler().onException(t);
            }
        }
    }

    /**
     * Counts as showing only if the fragment is visible and its view has been created and not yet
     * destroyed.
     */
    public boolean isDialogShowing() {
        return isVisible() && viewReady;
    }

    /**
     * When the condition holds, this clears any stored task so a stale deferral cannot run later,
     * then runs the task now. Otherwise it stores the task for onStateChanged to run on ON_RESUME.
     * A throwing task goes to the exception handler, not to the caller.
     */
    public final void runOrDefer(boolean firstCondition, Runnable task) {

        if (firstCondition) {

            try {
                pendingTask = null;
                task.run();
            } catch (Throwable t) {
                if (config != null) {
                    config.getExceptionHandler().onException(t);
                }
            }
        } else {
            UpdateLog.info("not in correct state, run pending task after onResume");
            pendingTask = task;
        }
    }

    /**
     * Event codes sent here are 0 for update now, 1 for later, 2 for permission granted, and 3
     * from ForceInstallDialog on host destroy; a throwing callback is reported, not rethrown.
     */
    public void notifyCallback(int event) {

        try {

            if (callback != null) {
                callback.onEvent(event);
            }
        } catch (Throwable t) {

            if (config != null) {
                config.getExceptionHandler().onException(t);
            }
        }
    }

    /**
     * Called from onStart; a null dialog, window or context ends the method before the layout is
     * applied.
     */
    public void applyWindowLayout() {

        Dialog dialog = getDialog();

        if (dialog == null) {
            return;
        }

        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }

        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();

        final Context context = getContext();
        if (context == null || context.getResources() == null) {
            return;
        }

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

        // apply the height ratio
        lp.height = (int) (displayMetrics.heightPixels * 0.8f);

        // apply a fixed 32dp margin on both horizontal sides
        final int margin32 = 32 * 2;
        // At density 2.75, 64dp is 176px, so on a 1080px-wide screen the width becomes 904px, and
        // a 2000px-tall screen gives a height of 1600px.
        float marginSpace = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, margin32, displayMetrics);
        lp.width = (int) (displayMetrics.widthPixels - marginSpace);

        window.setAttributes(lp);
    }

    /**
     * Last step of show, run directly or as the deferred task. The tag is the runtime class's
     * simple name, so each subclass has its own tag, and a stale instance under that tag is
     * removed before the new one is shown.
     */
    public final void showDialog() {

        if (isHostUnavailable()) {
            UpdateLog.info("the host activity of dialog not available, can't show");
            return;
        }

        if (isDialogShowing()) {
            UpdateLog.info("dialog is showing and no need show");
            return;
        }

        final String tag = getClass().getSimpleName();
        final FragmentManager manager = activityRef.get().getSupportFragmentManager();

        Fragment preFragment = manager.findFragmentByTag(tag);

        if (preFragment != null) {
            UpdateLog.info("update dialog fragment already added, remove it");
            manager.beginTransaction().remove(preFragment).commit();
        }

        UpdateLog.info("show update dialog of " + tag);

        show(manager, tag);
    }

    @Override
    public void setListener(PopupController.PopupCallback callback) {
        this.callback = callback;
    }

    /**
     * Returns true once the dismissal has run or been deferred until the host resumes; it returns
     * false when the host is gone, nothing is showing or an exception occurs.
     */
    @Override
    public boolean hide() {

        try {

            if (isHostUnavailable()) {
                UpdateLog.info("the host activity of dialog not available, can't hide");
                return false;
            }

            if (!isDialogShowing()) {
                // Dropping the pending task here also cancels a show that was deferred while the
                // state was saved.
                pendingTask = null;
                UpdateLog.info("no need hide");
                return false;
            }

            runOrDefer(!activityRef.get().getSupportFragmentManager().isStateSaved(), () -> {
                UpdateLog.info("hide update dialog");
                dismissAllowingStateLoss();
            });

        } catch (Throwable e) {

            UpdateLog.error("hide update dialog failed", e);
            if (config != null) {
                config.getExceptionHandler().onException(e);
            }
            return false;
        }

        return true;
    }

    @Override
    public void onClick(View v) {

        final int vid = v.getId();

        if (vid == IdRes2.tv_update_now) {

            notifyCallback(0);

        } else if (vid == IdRes2.tv_update_later) {

            notifyCallback(1);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, UpdateStyleRes.UpdateDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogUpdateNewBinding.inflate(getLayoutInflater());
        viewReady = true;
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {

        // Cleared before super, so the dialog already counts as not showing during teardown;
        // removing the observer means a still-pending task will not run on a later resume of the
        // host.
        viewReady = false;
        super.onDestroyView();

        if (activityRef != null && activityRef.get() != null) {
            activityRef.get().getLifecycle().removeObserver(this);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {

        super.onDismiss(dialog);
        UpdateLog.info("UpdateDialog onDismiss");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 1 is handled. An empty grant array, as when the request is
        // interrupted, counts as denial: the authorization toast is shown and the dialog closes.
        if (requestCode == 1) {

            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                notifyCallback(2);

            } else {

                Toast.makeText(getActivity(), StringResourceIds.hint_authorize_permission, Toast.LENGTH_LONG).show();
                dismissAllowingStateLoss();
            }
        }
    }

    /**
     * Each start reapplies the window setup. Touches outside do not cancel, and the back key is
     * consumed only when goHome opens the home screen; otherwise it falls through to the dialog's
     * default handling.
     */
    @Override
    public void onStart() {

        try {

            super.onStart();

            if (isHostUnavailable()) {
                return;
            }

            Dialog dialog = getDialog();

            if (dialog == null) {
                return;
            }

            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnKeyListener((dialog1, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && goHome());

            applyWindowLayout();
        } catch (Throwable e) {

            if (config != null) {
                config.getExceptionHandler().onException(e);
            }
        }
    }

    /**
     * Receives the host activity's lifecycle events from the observer added in attach. The pending
     * task is cleared only after it runs; if it throws, the error is only logged and the task
     * stays stored for the next resume.
     */
    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {

        try {

            UpdateLog.info("UpdateDialog lifecycle event: " + event);

            if (event == Lifecycle.Event.ON_RESUME && pendingTask != null) {
                pendingTask.run();
                pendingTask = null;
            }
        } catch (Throwable e) {

            UpdateLog.error("pending task execute failed", e);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindData();
    }

    /**
     * Returns true both when showDialog ran and when it was deferred because the host's state was
     * saved, so true does not mean the dialog is already on screen.
     */
    @Override
    public boolean show() {

        try {

            if (isHostUnavailable()) {
                UpdateLog.info("the host activity of dialog not available, can't show");
                return false;
            }

            if (isDialogShowing()) {

                UpdateLog.info("dialog is showing and no need show");
                return false;
            } else {

                runOrDefer(!activityRef.get().getSupportFragmentManager().isStateSaved(), this::showDialog);

                return true;
            }

        } catch (Throwable e) {

            UpdateLog.error("show update dialog failed", e);
            if (config != null) {
                config.getExceptionHandler().onException(e);
            }

            return false;
        }
    }

    /**
     * Forwards download updates unless the host is gone or this fragment is being removed or
     * detached; a wrong value type or a missing view surfaces as an exception passed to the
     * handler.
     */
    @Override
    public void showMessage(int what, @Nullable Object... values) {

        try {

            if (isHostUnavailable() || isRemoving() || isDetached()) {
                return;
            }

            updateDownloadUi(what, values);
        } catch (Throwable t) {

            if (config != null) {
                config.getExceptionHandler().onException(t);
            }
        }
    }

    /**
     * A null activity is ignored and leaves any previous host in place. Attaching several hosts
     * registers this dialog with each lifecycle, but only the last host is kept for show and hide.
     */
    @Override
    public void attach(@NonNull FragmentActivity activity) {

        if (activity == null) {
            return;
        }

        activityRef = new WeakReference<>(activity);
        activity.getLifecycle().addObserver(this);
    }

    // 1: download started, 2: progress, 4: download completed, 5: download error
    public final void updateDownloadUi(int process, @Nullable Object... values) {

        // Codes other than 1, 2, 4 and 5 change nothing.
        switch (process) {

            case 1: {

                UpdateLog.info("show download start UI");

                // Resets progress and swaps the release notes and both buttons for the progress
                // container, so no choice can be made while downloading.
                binding.progressBar.setProgress(0);
                binding.progressBar.setMax(100);
                binding.tvDownloadProcess.setText("");

                binding.llDownloadContainer.setVisibility(View.VISIBLE);

                binding.svContainer.setVisibility(View.GONE);
                binding.divider.setVisibility(View.GONE);

                binding.tvUpdateNow.setVisibility(View.GONE);
                binding.tvUpdateLater.setVisibility(View.GONE);
                binding.dividerButton.setVisibility(View.GONE);

                break;
            }

            case 2: {

                if (values != null) {
                    // values[0] must be a Float fraction and is clamped to 0..1, so 0.456 gives
                    // progress 46 and the text "46 %", and 1.2 gives 100; a null array leaves the
                    // UI unchanged.
                    Float p = (Float) values[0];
                    p = Math.max(0, Math.min(p, 1));

                    binding.progressBar.setProgress(Math.round(p * 100));
                    binding.progressBar.setMax(100);

                    binding.tvDownloadProcess.setText(String.format(Locale.getDefault(), "%.0f %%", p * 100));
                }
                break;
            }

            case 4: {

                UpdateLog.info("show download completed UI");

                // Restores the prompt with install as the main label, and the later button stays
                // hidden for a constraint update; values only gates this branch and is not read.
                if (values != null) {

                    binding.llDownloadContainer.setVisibility(View.GONE);

                    binding.svContainer.setVisibility(View.VISIBLE);
                    binding.divider.setVisibility(View.VISIBLE);

                    binding.tvUpdateNow.setVisibility(View.VISIBLE);
                    if (updateBean != null && updateBean.isConstraint()) {
                        binding.tvUpdateLater.setVisibility(View.GONE);
                        binding.dividerButton.setVisibility(View.GONE);
                    } else {
                        binding.tvUpdateLater.setVisibility(View.VISIBLE);
                        binding.dividerButton.setVisibility(View.VISIBLE);
                    }

                    binding.tvUpdateInfo.setVisibility(View.GONE);

                    Context context = getContext();
                    // Without a context, the visibility changes above remain, but the size text
                    // and button label are not updated.
                    if (context == null) {
                        return;
                    }

                    String downloadedHint = context.getString(StringResourceIds.hint_downloaded);
                    String sizeStr = String.format(Locale.getDefault(), "%1s / %2s",
                            String.format(context.getString(StringResourceIds.hint_version_size), FileSizeFormatter.formatSize(Long.parseLong(updateBean.getTargetSize()))),
                            downloadedHint);
                    binding.tvVersionSize.setText(sizeStr);
                    binding.tvUpdateNow.setText(context.getString(StringResourceIds.hint_install));
                }

                break;
            }

            case 5: {

                // The manager is non-null only while the fragment is associated with one, so an
                // error before the dialog was shown dismisses nothing.
                if (getFragmentManager() != null) {
                    dismissAllowingStateLoss();
                    UpdateLog.info("show DOWNLOAD_ERROR UI, dismiss dialog");
                }

                break;
            }
        }
    }

    /**
     * Sends the user to the launcher instead of letting back close the dialog. It acts only once a
     * bean is bound, checks with resolveActivity that a home activity exists, and returns true
     * only after starting it; any failure gives false.
     */
    public boolean goHome() {

        if (updateBean != null) {

            Intent intent = new Intent(Intent.ACTION_MAIN)
                    .addCategory(Intent.CATEGORY_HOME).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Context context = getContext();

            if (context == null || context.getPackageManager() == null) {
                return false;
            }

            try {

                ResolveInfo res = context.getPackageManager()
                        .resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
                if (res != null) {
                    startActivity(intent);
                    return true;
                }
            } catch (Throwable ignore) {
            }
        }

        return false;
    }

    /**
     * True when there is no host, the host is finishing or destroyed, or its fragment manager is
     * destroyed, with the state logged in those cases; if a check throws, the exception is
     * reported and the result is false.
     */
    public final boolean isHostUnavailable() {

        try {

            if (activityRef == null) {
                return true;
            }

            FragmentActivity host = activityRef.get();

            if (host == null || host.isFinishing() || host.isDestroyed()) {

                if (host != null)
                    UpdateLog.info("host activity isFinishing: " + host.isFinishing() + ",isDestroyed: " + host.isDestroyed());

                return true;
            }

            FragmentManager manager = host.getSupportFragmentManager();

            if (manager == null || manager.isDestroyed()) {
                if (manager != null)
                    UpdateLog.info("fragment manager isDestroyed: " + manager.isDestroyed());

                return true;
            }

        } catch (Throwable e) {

            if (config != null) {
                config.getExceptionHandler().onException(e);
            }
        }

        return false;
    }
}
