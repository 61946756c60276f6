/*
 * A variant of the update dialog with its own full-screen layout, a NumberProgressBar for download
 * progress and three tappable containers: confirm, cancel and ok. updateViews chooses between a
 * downgrade mode, where only the ok container shows, and a normal mode, where the title shows the
 * update log or a generic upgrade hint. Forced updates keep the dialog open through the install,
 * swap in a direct install action through showInstallButton, and make the back key end the
 * process. The base lifecycle order still holds: the base views bind first, then the views
 * specific to this layout, then updateViews runs.
 */
package com.dalveren.update.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dalveren.update.bean.UpdateBean;
import com.dalveren.update.listener.UpdateStatusListener;
import com.dalveren.update.IdRes2;
import com.dalveren.update.LayoutRes2;
import com.dalveren.update.StringResourceIds;
import com.dalveren.update.service.DownloadService;
import com.dalveren.update.utils.UpdateUtil;
import com.dalveren.update.view.NumberProgressBar;

import java.io.File;

public class WmsUpdateDialogFragment extends UpdateDialogFragment implements View.OnClickListener {

    public TextView titleText;
    public LinearLayout confirmContainer;
    public NumberProgressBar numberProgressBar;
    public LinearLayout cancelContainer;
    public TextView updateText;
    public View okContainer;
    public TextView downgradeText;
    public ProgressBar loadingBar;
    /**
     * Opaque ARGB color for the progress text and the reached part of the bar; it is applied in
     * updateViews, so it must be set before onActivityCreated.
     */
    public int progressColor = 0xFFFF5722;

    /**
     * Same argument rules as newInstance, but it returns this subclass.
     */
    public static WmsUpdateDialogFragment newWmsInstance(Bundle args) {
        WmsUpdateDialogFragment fragment = new WmsUpdateDialogFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void cancelDownload() {
        if (downloadBinder != null) {
            downloadBinder.stop(getString(StringResourceIds.hint_cancel_download));
        }
    }

    @Override
    public void startDownload() {
        // super binds or reuses the service. The loading bar then shows until the download's
        // onStart callback replaces it with the number bar, and all three containers hide so
        // nothing can be tapped during the download.
        super.startDownload();
        loadingBar.setVisibility(View.VISIBLE);
        confirmContainer.setVisibility(View.GONE);
        cancelContainer.setVisibility(View.GONE);
        okContainer.setVisibility(View.GONE);
    }

    @Override
    public boolean goHome() {
        // 强制更新时按返回键直接退出进程
        if (updateBean != null && updateBean.isConstraint()) {
            System.exit(0);
            android.os.Process.killProcess(android.os.Process.myPid());
            return true;
        }
        return false;
    }

    /**
     * 更新界面视图
     */
    @Override
    public void updateViews() {
        // 获取参数
        Bundle args = getArguments();
        // Like the base class, null arguments keep any bean assigned directly.
        if (args != null) {
            updateBean = (UpdateBean) args.getSerializable("update_dialog_values");
        }
        // Runs after bindWmsViews, so numberProgressBar is already set.
        applyProgressColor(progressColor);
        needKillProcess = updateBean != null && updateBean.isNeedKillProcessWhenInstall();

        if (updateBean != null) {

            // Downgrade mode needs both the flag and a non-empty cid; the cid and the new version
            // fill the hint.
            if (updateBean.isDowngrade() && !TextUtils.isEmpty(updateBean.getCid())) {
                // 降级提示
                String text = getString(StringResourceIds.hint_not_greyscale, updateBean.getCid(), updateBean.getNewVersion());
                titleText.setText(text);
                okContainer.setVisibility(View.VISIBLE);
                cancelContainer.setVisibility(View.GONE);
                confirmContainer.setVisibility(View.GONE);
            } else {

                // 获取更新的数据
                String versionName = updateBean.getNewVersion();
                String updateLog = updateBean.getUpdateLog();

                titleText.setText(TextUtils.isEmpty(updateLog) ?
                        String.format(getString(StringResourceIds.hint_upgrade_to_new_version), versionName) :
                        updateLog);

                // A non-forced update leaves the cancel container at its layout visibility.
                if (updateBean.isConstraint()) {
                    // 如果是强制更新，则不显示取消按钮
                    cancelContainer.setVisibility(View.GONE);
                }

                okContainer.setVisibility(View.GONE);
            }

            // Listeners are attached only when a bean exists, so without one the containers ignore
            // taps.
            bindClickListeners();
        }
    }

    /**
     * 处理更新操作，如果安装包存在，则进去安装，否则去下载更新文件。
     */
    @Override
    public void handleUpdateAction() {
        // Unlike the base, an install dismisses only non-forced updates, and a forced one stays
        // open with an install button so the user can start it again. The download path never
        // dismisses a forced update, even when the bean asks to hide the dialog.
        if (UpdateUtil.isApkValid(updateBean)) {
            UpdateUtil.installAppFromFragment(this, UpdateUtil.getApkFile(updateBean), needKillProcess);
            if (!updateBean.isConstraint()) {
                dismiss();
            } else {
                // 强制更新时，点击更新不关闭更新框
                showInstallButton(UpdateUtil.getApkFile(updateBean));
            }
        } else {
            // 下载
            startDownload();
            // 若强制更新不隐藏
            if (updateBean.isHideDialog() && !updateBean.isConstraint()) {
                // 如果是隐藏dialog，则关闭
                dismiss();
            }
        }
    }

    @Override
    public UpdateDialogFragment setListener(UpdateStatusListener listener) {
        // Same effect as setUpdateListener, with the base return type for callers that hold the
        // base type.
        setUpdateListener(listener);
        return this;
    }

    /**
     * 设置窗口大小
     */
    @Override
    public void adjustWindowSize() {
        // Fills the screen; getDialog is not null-checked here because the base onStart calls this
        // only after checking it.
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    /**
     * 附加回调，进行更新
     *
     * @param downloadBinder {@link com.dalveren.update.service.DownloadService.DownloadBinder}
     */
    @Override
    public void attachDownloadCallback(DownloadService.DownloadBinder downloadBinder) {
        // Uses the same guards as the base callbacks, but progress goes to the number bar and the
        // handling on completion depends on whether the update is forced.
        if (this.updateBean != null) {
            downloadBinder.start(this.updateBean, new DownloadService.DownloadCallback() {
                /**
                 * 进度更新
                 *
                 * @param progress 进度百分比
                 * @param currentSize 当前下载的大小
                 */
                @Override
                public void onProgress(float progress, long currentSize) {
                    if (isRemoving() || isDetached()) {
                        // fragment 已经被removing or detached
                        return;
                    }
                    // 0.456 becomes 46 of 100; no separate percentage text is set here.
                    getNumberProgressBar().setProgress(Math.round(progress * 100));
                    getNumberProgressBar().setMax(100);
                }

                @Override
                public void onTotalSize(long size) {
                }

                /**
                 * 下载发生错误
                 *
                 * @param errorMsg 错误信息
                 */
                @Override
                public void onError(String errorMsg) {
                    if (isRemoving() || getFragmentManager() == null) {
                        // fragment 已经被removing 或者没有FragmentManager
                        return;
                    }
                    dismissAllowingStateLoss();
                }

                /**
                 * 开始下载
                 */
                @Override
                public void onStart() {
                    if (isRemoving() || isDetached()) {
                        // fragment 已经被removing or detached
                        return;
                    }
                    // Replaces the loading bar with the number bar once the service reports the
                    // start; the cancel container was already hidden by startDownload.
                    getNumberProgressBar().setVisibility(View.VISIBLE);
                    getConfirmContainer().setVisibility(View.GONE);
                    getOkContainer().setVisibility(View.GONE);
                    getLoadingBar().setVisibility(View.GONE);
                }

                /**
                 * 下载完成
                 *
                 * @param apkFile apk文件
                 */
                @Override
                public boolean onFinish(File apkFile) {
                    if (isRemoving() || isDetached()) {
                        // fragment 已经被removing or detached
                        return true;
                    }
                    // Forced updates keep the dialog and offer the install button, while
                    // non-forced ones just close; this method itself does not install.
                    if (updateBean.isConstraint()) {
                        prepareInstall(WmsUpdateDialogFragment.this, apkFile);
                    } else {
                        dismissAllowingStateLoss();
                    }
                    return true;
                }

                /**
                 * 安装下载好的apk文件
                 *
                 * @param apkFile 下载apk文件
                 * @return 始终返回true
                 */
                @Override
                public boolean onInstall(File apkFile) {
                    UpdateUtil.installAppFromFragment(WmsUpdateDialogFragment.this, apkFile, needKillProcess);
                    if (!updateBean.isConstraint()) {
                        // 非强制更新时关闭更新框
                        dismiss();
                    }
                    return true;
                }

            });
        }
    }

    /**
     * 绑定视图
     *
     * @param view 根布局
     */
    private void bindWmsViews(View view) {
        // loadingBar uses the same progress_bar id that the base bindViews looks up, so both
        // fields point at the same view in this layout.
        titleText = view.findViewById(IdRes2.tv_title);
        confirmContainer = view.findViewById(IdRes2.ll_confirm);
        numberProgressBar = view.findViewById(IdRes2.npb);
        cancelContainer = view.findViewById(IdRes2.ll_cancel);
        okContainer = view.findViewById(IdRes2.ll_ok);
        downgradeText = view.findViewById(IdRes2.tv_downgrade);
        updateText = view.findViewById(IdRes2.tv_update);
        loadingBar = view.findViewById(IdRes2.progress_bar);
    }

    public final void bindClickListeners() {
        // All three containers share onClick, which tells them apart by id.
        confirmContainer.setOnClickListener(this);
        cancelContainer.setOnClickListener(this);
        okContainer.setOnClickListener(this);
    }

    public final void applyProgressColor(int color) {
        numberProgressBar.setProgressTextColor(color);
        numberProgressBar.setReachedBarColor(color);
    }

    public WmsUpdateDialogFragment setUpdateListener(UpdateStatusListener listener) {
        this.updateListener = listener;
        return this;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // super.onActivityCreated already calls updateViews, which dispatches to this override, so
        // the views are filled twice and updateViews must stay repeatable.
        super.onActivityCreated(savedInstanceState);
        updateViews();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Confirm and ok both run the update action; in downgrade mode ok is the only container
        // left visible.
        if (id == IdRes2.ll_confirm || id == IdRes2.ll_ok) {
            if (updateListener != null) {
                updateListener.onUpdate(updateBean);
            }
            handleUpdateAction();
            return;
        }

        if (id == IdRes2.ll_cancel) {
            // Follows the same cancel flow as the base later button.
            cancelDownload();
            if (updateListener != null) {
                updateListener.onCancel(updateBean);
            }
            // 设置要忽略的版本
            UpdateUtil.setIgnoredVersion(getActivity(), updateBean.getNewVersion());
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The two-argument inflate attaches the view to container when container is non-null,
        // unlike the base, which passes false.
        return inflater.inflate(LayoutRes2.dialog_wms_update, container);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // super binds the base fields first; ids that this layout lacks leave those fields null,
        // so base code that uses them must not run here.
        super.onViewCreated(view, savedInstanceState);
        bindWmsViews(view);
    }

    /**
     * Forwards to showInstallButton when a forced download finishes.
     */
    private static void prepareInstall(WmsUpdateDialogFragment fragment, final File apkFile) {
        fragment.showInstallButton(apkFile);
    }

    public final void showInstallButton(final File apkFile) {
        // getString needs an attached fragment, so a detached one falls back to a fixed English
        // label.
        String hintInstallation = "Installation";
        if (getActivity() != null && isAdded()) {
            hintInstallation = getString(StringResourceIds.hint_installation);
        }
        numberProgressBar.setVisibility(View.GONE);
        loadingBar.setVisibility(View.GONE);
        // Normal mode reuses the confirm container and downgrade mode the ok container. Either one
        // gets a new click listener that installs directly and bypasses onClick, so the update
        // listener is not told and handleUpdateAction does not run.
        if (!updateBean.isDowngrade()) {
            confirmContainer.setVisibility(View.VISIBLE);
            updateText.setText(hintInstallation);
            confirmContainer.setOnClickListener(v -> UpdateUtil.installAppFromFragment(WmsUpdateDialogFragment.this, apkFile, needKillProcess));
        } else {
            okContainer.setVisibility(View.VISIBLE);
            downgradeText.setText(hintInstallation);
            okContainer.setOnClickListener(v -> UpdateUtil.installAppFromFragment(WmsUpdateDialogFragment.this, apkFile, needKillProcess));
        }
    }

    /******************** 数据获取 ********************/

    private NumberProgressBar getNumberProgressBar() {
        // Getters used by the download callbacks; they return null until onViewCreated binds the
        // views.
        return numberProgressBar;
    }

    private LinearLayout getConfirmContainer() {
        return confirmContainer;
    }

    private View getOkContainer() {
        return okContainer;
    }

    private ProgressBar getLoadingBar() {
        return loadingBar;
    }
}
