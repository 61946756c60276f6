/*
 * Shows an update prompt dialog built from an UpdateBean passed in the arguments, and drives the
 * download and install of the new APK. The lifecycle order matters: onCreateView inflates the
 * layout, onViewCreated binds the view fields, onActivityCreated fills them through updateViews,
 * and onStart sizes the window and routes the back key to goHome. Tapping update either installs
 * an APK already judged valid or binds the download service. Once the binder arrives,
 * attachDownloadCallback starts the download, and its callbacks switch between the info layout and
 * the progress layout. The static isShowing flag is one value shared by every instance of this
 * class and its subclasses.
 */
package com.dalveren.update.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dalveren.update.bean.UpdateBean;
import com.dalveren.update.listener.ErrorListener;
import com.dalveren.update.listener.ErrorListenerHolder;
import com.dalveren.update.listener.UpdateStatusListener;
import com.dalveren.update.IdRes2;
import com.dalveren.update.LayoutRes2;
import com.dalveren.update.StringResourceIds;
import com.dalveren.update.service.DownloadService;
import com.dalveren.update.UpdateStyleRes;
import com.dalveren.update.utils.UpdateUtil;

import java.io.File;
import java.text.DecimalFormat;

/**
 * This is the main update dialog.
 *
 * <br/>
 *
 * You can extends this dialog fragment and handle the events your self.
 * If you would like to customize the views inside, please follow the
 * layout id inside dialog_update.xml file.
 *
 * 主更新Dialog界面。<br/>
 *
 * 你可以继承该类来处理自己的逻辑。如果你想自定义一些视图，请
 * 遵守dialog_update.xml的布局文件中的视图ID。
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class UpdateDialogFragment extends DialogFragment implements View.OnClickListener {

    // Set true in onCreate and false in onDestroyView; being static, it is a single flag for all
    // instances, not a count of open dialogs.
    public static boolean isShowing;
    // Reloaded from the "update_dialog_values" argument in updateViews whenever arguments exist,
    // so a directly assigned bean survives only when there are no arguments.
    public UpdateBean updateBean; // 当前APP的更新信息
    // Derived from the bean in updateViews and passed to every install call.
    public boolean needKillProcess; // 当apk升级完毕之后是否需要杀死进程

    // Non-null only between onServiceConnected and onServiceDisconnected; while set, startDownload
    // reuses it instead of binding again.
    public DownloadService.DownloadBinder downloadBinder; // 下载的Binder对象
    public UpdateStatusListener updateListener; // 更新状态监听

    public TextView versionText; // 版本号的文字
    public LinearLayout downloadContainer; // 下载进度的父容器
    public ProgressBar progressBar; // 进度条
    public TextView downloadProgressText; // 下载进度文字
    public ScrollView container; // 容器
    public TextView updateInfoText; // 更新info的文字
    public TextView versionSizeText; // 版本大小文字
    public View divider; // 分割线
    public TextView updateNowButton; // 立即更新的按钮
    public TextView updateLaterButton; // 稍后更新的按钮
    public View buttonDivider; // 两个按钮中间的分割线

    // Shown as a toast when the permission request with code 1 is denied; it is a plain public
    // field, so it can be replaced before that happens.
    public int permissionHintRes = StringResourceIds.hint_authorize_permission; // 授权的提示

    /**
     * 下载服务的连接回调
     */
    public ServiceConnection serviceConnection = new ServiceConnection() {
        // Starts the download as soon as the service is bound, so the bind in startDownload is
        // what actually triggers downloading.
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            downloadBinder = (DownloadService.DownloadBinder) service;
            attachDownloadCallback(downloadBinder);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Cleared so the next startDownload binds again rather than calling a disconnected
            // binder.
            downloadBinder = null;
        }

    };

    /**
     * 通过配置初始化更新对话框界面
     *
     * @param args 数据
     * @return 新对象
     */
    public static UpdateDialogFragment newInstance(Bundle args) {
        // Arguments should carry the bean under "update_dialog_values"; with null args,
        // updateViews keeps whatever bean was assigned directly.
        UpdateDialogFragment fragment = new UpdateDialogFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    /**
     * 取消下载任务
     */
    public void cancelDownload() {
        // Does nothing when the service was never bound, so cancelling before any download started
        // is a no-op.
        if (downloadBinder != null) {
            downloadBinder.stop(getString(StringResourceIds.hint_cancel_download));
        }
    }

    /**
     * 开始下载
     */
    public void startDownload() {
        // An existing binder means the service is already bound, so the download restarts through
        // it without a second bind.
        if (downloadBinder != null) {
            // 附加回调，进行更新
            attachDownloadCallback(downloadBinder);
            return;
        }

        // Binding goes through the hosting activity's application context; with no activity the
        // call returns without downloading.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // 开启下载服务
        DownloadService.bindDownloadService(activity.getApplicationContext(), serviceConnection);
    }

    /**
     * 格式化文件大小
     *
     * @param size 文件大小
     * @return 格式化之后的文件大小
     */
    public final String formatFileSize(long size) {
        // Picks the largest unit the size reaches and prints one decimal place: 1536 gives 1.5KB,
        // 5242880 gives 5.0MB, 3221225472 gives 3.0GB. Sizes under 1024 print as whole bytes, e.g.
        // 500B, and zero or negative sizes print 0B.
        StringBuffer fileSizeString = new StringBuffer();
        DecimalFormat df = new DecimalFormat("###.0");
        // 超过1G
        final long G = 1024 * 1024 * 1024;
        // 超过1MB
        final int MB = 1024 * 1024;
        // 超过1KB显示为KB
        final int KB = 1024;
        if (size >= G) {
            fileSizeString.append(df.format((double) size / G)).append("GB");
        } else if (size >= MB) {
            fileSizeString.append(df.format((double) size / MB)).append("MB");
        } else if (size >= KB) {
            fileSizeString.append(df.format((double) size / KB)).append("KB");
        } else if (size < KB) {
            if (size <= 0) {
                fileSizeString.append("0B");
            } else {
                fileSizeString.append((int) size).append("B");
            }
        }
        return fileSizeString.toString();
    }

    /**
     * 回到Home桌面
     *
     * @return {@code true}：回到桌面成功 {@code false}：回到桌面失败
     */
    public boolean goHome() {

        // Returning false leaves the back key unconsumed in the key listener from onStart, so with
        // no bean the dialog gets its default back handling.
        if (updateBean == null) {
            return false;
        }

        // Targets the launcher home screen, started in its own task.
        Intent intent = new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_HOME)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Context ctx = getContext();
        if (ctx == null) {
            return false;
        }
        PackageManager manager = ctx.getPackageManager();
        if (manager == null) {
            return false;
        }
        try {
            // Confirms that a home activity exists before starting it; with none, false is
            // returned and back is not consumed.
            ResolveInfo info = manager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (info == null) {
                return false;
            }
            startActivity(intent);
        } catch (Throwable e) {
            // 启动桌面失败时忽略
        }
        // True even when startActivity threw, because that exception is swallowed; the back key is
        // still consumed and the dialog stays open.
        return true;
    }

    /**
     * 更新界面数据
     */
    public void updateViews() {
        // Runs from onActivityCreated, after bindViews has set the view fields, and fills the
        // views only when a bean is available.
        Bundle data = getArguments();
        if (data != null) {
            // 重新获取一下值
            updateBean = (UpdateBean) data.getSerializable("update_dialog_values");
        }
        // Computed before the null check so that it resets to false when there is no bean.
        needKillProcess = updateBean != null && updateBean.isNeedKillProcessWhenInstall();

        if (updateBean != null) {
            // 获取更新的数据
            String versionName = updateBean.getNewVersion();
            String versionSize = updateBean.getTargetSize();
            String updateInfo = updateBean.getUpdateLog();
            // 设置数据
            if (TextUtils.isEmpty(updateInfo)) {
                // An empty log hides the info text instead of leaving a blank area.
                updateInfoText.setVisibility(View.GONE);
            } else {
                updateInfoText.setText(updateInfo);
            }
            versionText.setText(String.format(getString(StringResourceIds.hint_version_no), versionName));
            // The target size must be a decimal byte count, e.g. "1536" shows as 1.5KB inside the
            // hint_version_size format; a non-numeric value makes Long.parseLong throw
            // NumberFormatException.
            versionSizeText.setText(String.format(getString(StringResourceIds.hint_version_size), formatFileSize(Long.parseLong(versionSize))));
            updateNowButton.setOnClickListener(this);
            updateLaterButton.setOnClickListener(this);

            // When the bean's APK is already valid, the button reads install, and
            // handleUpdateAction then installs instead of downloading.
            if (UpdateUtil.isApkValid(updateBean)) {
                updateNowButton.setText(StringResourceIds.hint_install);
            } else {
                updateNowButton.setText(StringResourceIds.hint_update_now);
            }

            // A constrained update hides the later button and its divider, leaving no button that
            // dismisses the dialog.
            if (updateBean.isConstraint()) {
                // 如果是强制更新，则不显示取消按钮
                updateLaterButton.setVisibility(View.GONE);
                buttonDivider.setVisibility(View.GONE);
            } else {
                updateLaterButton.setVisibility(View.VISIBLE);
                buttonDivider.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 绑定视图
     *
     * @param view 根布局
     */
    public final void bindViews(View view) {
        // Looks up each field by id in the inflated layout; a subclass layout lacking an id leaves
        // that field null, so code touching it must only run with a layout that has it.
        versionText = view.findViewById(IdRes2.tv_version);
        downloadContainer = view.findViewById(IdRes2.ll_download_container);
        progressBar = view.findViewById(IdRes2.progress_bar);
        downloadProgressText = view.findViewById(IdRes2.tv_download_process);
        container = view.findViewById(IdRes2.sv_container);
        updateInfoText = view.findViewById(IdRes2.tv_update_info);
        versionSizeText = view.findViewById(IdRes2.tv_version_size);
        divider = view.findViewById(IdRes2.divider);
        updateNowButton = view.findViewById(IdRes2.tv_update_now);
        updateLaterButton = view.findViewById(IdRes2.tv_update_later);
        buttonDivider = view.findViewById(IdRes2.divider_button);
    }

    /**
     * 处理更新操作，如果安装包存在，则进去安装，否则去下载更新文件。
     */
    public void handleUpdateAction() {
        // Installs when a valid APK already exists. Otherwise it starts a download that shows its
        // progress in this dialog, unless the bean asks to hide the dialog, in which case the
        // dialog is dismissed right after the download starts.
        if (UpdateUtil.isApkValid(updateBean)) {
            // 安装
            UpdateUtil.installAppFromFragment(this, UpdateUtil.getApkFile(updateBean), needKillProcess);
        } else {
            // 下载
            startDownload();
            if (updateBean.isHideDialog()) {
                // 如果是隐藏dialog，则关闭
                dismiss();
            }
        }
    }

    // Returns this so the call can be chained after newInstance.
    public UpdateDialogFragment setListener(UpdateStatusListener listener) {
        this.updateListener = listener;
        return this;
    }

    /**
     * 设置窗口大小
     */
    @SuppressWarnings("SuspiciousNameCombination")
    public void adjustWindowSize() {
        // Height is 80% of the screen height and width is the screen width less 64dp. On a
        // 1080x2400 screen at density 3, that gives a height of 1920px and a width of 1080 - 192 =
        // 888px.
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window != null) {
            // 设置显示信息
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams params = window.getAttributes();

            Context ctx = getContext();
            if (ctx == null) {
                return;
            }
            Resources resources = ctx.getResources();
            if (resources == null) {
                return;
            }

            DisplayMetrics metrics = resources.getDisplayMetrics();

            final float ratio = 0.80f; // 最大占比
            final int padding = 64; // dp
            params.height = (int) (metrics.heightPixels * ratio);

            params.width = (int) (metrics.widthPixels
                    - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, padding, metrics));

            window.setAttributes(params);
        }
    }

    /**
     * 附加回调，进行更新
     *
     * @param downloadBinder {@link com.dalveren.update.service.DownloadService.DownloadBinder}
     */
    public void attachDownloadCallback(DownloadService.DownloadBinder downloadBinder) {
        // Starts the download for the current bean, with callbacks tied to this fragment; with no
        // bean nothing starts. The binder is dereferenced, so it must be non-null.
        if (this.updateBean != null) {
            downloadBinder.start(this.updateBean, new DownloadService.DownloadCallback() {
                /**
                 * 进度更新
                 *
                 * @param progress 进度百分比
                 * @param currentSize 当前下载的大小
                 */
                @SuppressLint("SetTextI18n")
                @Override
                public void onProgress(float progress, long currentSize) {
                    // Callbacks can arrive while the fragment is leaving, so the views are left
                    // alone then.
                    if (isRemoving() || isDetached()) {
                        // fragment 已经被removing or detached
                        return;
                    }
                    // Progress is a fraction: 0.456 gives 46 on the bar through Math.round but 45%
                    // in the text through the int cast.
                    getProgressBar().setProgress(Math.round(progress * 100));
                    getProgressBar().setMax(100);
                    getDownloadProgressText().setText((int) (progress * 100) + "%");
                }

                /**
                 * 下载发生错误
                 *
                 * @param errorMsg 错误信息
                 */
                @Override
                public void onError(String errorMsg) {
                    // dismissAllowingStateLoss lets the dialog close even after its state was
                    // saved; with no FragmentManager there is nothing to dismiss from.
                    if (isRemoving() || getFragmentManager() == null) {
                        // fragment 已经被removing 或者没有FragmentManager
                        return;
                    }
                    dismissAllowingStateLoss();
                }

                /**
                 * 开始下载
                 */
                @SuppressLint("SetTextI18n")
                @Override
                public void onStart() {
                    // Swaps the info area, the divider and both buttons for the progress
                    // container, with the bar reset to 0 of 100.
                    if (isRemoving() || isDetached()) {
                        // fragment 已经被removing or detached
                        return;
                    }
                    getProgressBar().setProgress(0);
                    getProgressBar().setMax(100);
                    getDownloadProgressText().setText("");
                    getDownloadContainer().setVisibility(View.VISIBLE);
                    getContainer().setVisibility(View.GONE);
                    getDivider().setVisibility(View.GONE);
                    getUpdateNowButton().setVisibility(View.GONE);
                    getUpdateLaterButton().setVisibility(View.GONE);
                    getButtonDivider().setVisibility(View.GONE);
                }

                /**
                 * 下载完成
                 *
                 * @param apkFile apk文件
                 */
                @SuppressLint("SetTextI18n")
                @Override
                public boolean onFinish(File apkFile) {
                    // Restores the info layout with the update log hidden, marks the size as
                    // downloaded, relabels the button to install and starts the install right
                    // away.
                    if (isRemoving() || isDetached()) {
                        // fragment 已经被removing or detached
                        return true;
                    }
                    // 下载完重新显示升级对话框
                    getDownloadContainer().setVisibility(View.GONE);
                    getContainer().setVisibility(View.VISIBLE);
                    getDivider().setVisibility(View.VISIBLE);
                    getUpdateNowButton().setVisibility(View.VISIBLE);
                    // 如果是强制更新，则不显示取消按钮
                    if (updateBean != null && updateBean.isConstraint()) {
                        getUpdateLaterButton().setVisibility(View.GONE);
                        getButtonDivider().setVisibility(View.GONE);
                    } else {
                        getUpdateLaterButton().setVisibility(View.VISIBLE);
                        getButtonDivider().setVisibility(View.VISIBLE);
                    }
                    getUpdateInfoText().setVisibility(View.GONE);
                    // Same size format as in updateViews, followed by " / " and the downloaded
                    // hint.
                    getVersionSizeText().setText(String.format(getVersionSizeText().getContext().getString(StringResourceIds.hint_version_size), formatFileSize(Long.parseLong(updateBean.getTargetSize())))
                            + " / " + getVersionSizeText().getContext().getString(StringResourceIds.hint_downloaded));
                    getUpdateNowButton().setText(getUpdateNowButton().getContext().getString(StringResourceIds.hint_install));
                    // Installs at once; tapping the relabelled button later runs
                    // handleUpdateAction, which installs when the APK is valid.
                    UpdateUtil.installAppFromFragment(UpdateDialogFragment.this, apkFile, needKillProcess);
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
                    UpdateUtil.installAppFromFragment(UpdateDialogFragment.this, apkFile, needKillProcess);
                    return true;
                }

                @Override
                public void onTotalSize(long size) {
                }

            });
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onViewCreated has already bound the views by this point, so updateViews can fill them.
        updateViews();
    }

    @Override
    public void onClick(View v) {
        // The later button stops any running download, reports the cancel, records this version as
        // ignored through UpdateUtil and closes the dialog.
        int id = v.getId();
        if (id == IdRes2.tv_update_now) {
            if (updateListener != null) {
                // The listener is told before the action runs, whether that action is an install
                // or a download.
                updateListener.onUpdate(updateBean);
            }
            handleUpdateAction();
            return;
        }

        if (id == IdRes2.tv_update_later) {
            cancelDownload();
            if (updateListener != null) {
                updateListener.onCancel(updateBean);
            }
            // 设置要忽略的版本
            UpdateUtil.setIgnoredVersion(getActivity(), updateBean.getNewVersion());
            dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Marks the dialog as showing as soon as the fragment is created, before anything is
        // drawn.
        isShowing = true;
        // 设置无标题样式
        setStyle(STYLE_NO_FRAME, UpdateStyleRes.UpdateDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because DialogFragment places the returned view in its dialog
        // itself.
        return inflater.inflate(LayoutRes2.dialog_update, container, false);
    }

    @Override
    public void onDestroyView() {
        // Cleared when the view is destroyed rather than when the fragment is, so a fragment
        // without a view reads as not showing.
        isShowing = false;
        super.onDestroyView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled: a grant retries the update action, while a denial shows
        // permissionHintRes and closes the dialog.
        if (requestCode == 1) {
            // An empty grantResults array counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                handleUpdateAction();
            } else {
                // 用户拒绝了权限
                Toast.makeText(getActivity(), permissionHintRes, Toast.LENGTH_LONG).show();
                // 关闭提示
                dismiss();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        // Outside touches never close the dialog. The back key goes to goHome, and when goHome
        // returns false the dialog handles back by itself.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return goHome();
                } else {
                    return false;
                }
            }
        });
        // Sized here because the dialog window exists by now; getDialog was just checked for null,
        // and the subclass override relies on that.
        adjustWindowSize();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
    }

    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        // FragmentManager.isDestroyed is only called above Jelly Bean, so older versions skip the
        // check; a destroyed manager makes show return without showing.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN && manager.isDestroyed()) {
            return;
        }
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            ErrorListener listener = ErrorListenerHolder.getErrorListener();
            if (listener != null) {
                listener.onError(e);
            }
        }
    }

    /******************** 数据获取 ********************/

    protected LinearLayout getDownloadContainer() {
        // Getters used by the download callbacks; they return the fields set in bindViews, which
        // are null until onViewCreated runs.
        return downloadContainer;
    }

    private ScrollView getContainer() {
        return container;
    }

    View getDivider() {
        return divider;
    }

    protected TextView getUpdateNowButton() {
        return updateNowButton;
    }

    private TextView getUpdateLaterButton() {
        return updateLaterButton;
    }

    View getButtonDivider() {
        return buttonDivider;
    }

    private TextView getUpdateInfoText() {
        return updateInfoText;
    }

    private TextView getVersionSizeText() {
        return versionSizeText;
    }

    protected ProgressBar getProgressBar() {
        return progressBar;
    }

    private TextView getDownloadProgressText() {
        return downloadProgressText;
    }
}
