/*
 * Runs one update check for an activity and shows its dialog. UpdateTaskBuilder collects settings,
 * defaults the target path and app key, and builds the task, which copies them and keeps a strong
 * reference to the activity. checkUpdate sends a GET or POST through the HttpManager. A non-null
 * result is stored in updateBean and handed to the callback's handleNewVersion together with this
 * task. showUpdateDialog copies the task's settings onto that bean through fillUpdateBean before
 * opening UpdateDialogFragment.
 */
package com.dalveren.update;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.dalveren.update.bean.UpdateBean;
import com.dalveren.update.callback.BaseUpdateCallback;
import com.dalveren.update.service.DownloadService;
import com.dalveren.update.ui.UpdateDialogFragment;
import com.dalveren.update.utils.UpdateUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class UpdateTask {
    /**
     * Strong reference taken from the builder's weak one at construction, so the activity stays
     * alive as long as the task does.
     */
    public Activity activity;
    public String url, appKey;
    public HttpManager httpManager;
    public com.dalveren.update.listener.UpdateStatusListener dialogListener;
    public int themeColor;
    @DrawableRes
    public int topResId;
    //////////default para
    public boolean useDefaultAppKey;
    public boolean usePost;
    /**
     * A non-empty map replaces the request parameters entirely, appKey included.
     */
    public Map<String, String> headers;
    public String targetPath;
    public boolean hideDialog;
    public boolean showIgnoreVersion;
    public boolean dismissNotification;
    public boolean onlyWifi;

    /**
     * Last result passed to parseUpdateBean; null until a request succeeds with a non-null result.
     */
    public UpdateBean updateBean;


    public UpdateTask(UpdateTaskBuilder builder) {
        this.activity = builder.getActivity();
        this.httpManager = builder.getHttpManager();
        this.url = builder.getUrl();
        this.themeColor = builder.getThemeColor();
        this.topResId = builder.getTopResId();
        this.useDefaultAppKey = builder.isUseDefaultAppKey();
        if (!useDefaultAppKey) {
            this.appKey = builder.getAppKey();
        }
        this.targetPath = builder.getTargetPath();
        this.usePost = builder.isUsePost();
        this.headers = builder.getHeaders();
        this.hideDialog = builder.isHideDialog();
        this.showIgnoreVersion = builder.isShowIgnoreVersion();
        this.dismissNotification = builder.isDismissNotification();
        this.onlyWifi = builder.isOnlyWifi();
        this.dialogListener = builder.getDialogListener();
    }

    /**
     * Copies the task's path, HTTP manager and display options onto the stored bean in place and
     * returns it. Returns null when no result has arrived yet.
     */
    public UpdateBean fillUpdateBean() {
        Log.d("[version update sdk]", "ChangeUatVersionUpdateM UpdateBean: " + updateBean);
        if (updateBean != null) {
            Log.d("[version update sdk]", "ChangeUatVersionUpdateM fillNewVersionData +++ :" + targetPath + " | " + httpManager + " | " + hideDialog + " | " + showIgnoreVersion + " | " + dismissNotification + " | " + onlyWifi);
            updateBean.setTargetPath(targetPath);
            updateBean.setHttpManager(httpManager);
            updateBean.setHideDialog(hideDialog);
            updateBean.showIgnoreVersion(showIgnoreVersion);
            updateBean.dismissNotificationProgress(dismissNotification);
            updateBean.setOnlyWifi(onlyWifi);
            return updateBean;
        }
        return null;
    }

    /**
     * A null callback makes this a no-op. onDismiss fires before anything else. When
     * DownloadService.isRunning or UpdateDialogFragment.isShowing is set, the callback gets
     * onCancel, a toast appears on the activity, and no request is sent.
     */
    public void checkUpdate(final BaseUpdateCallback callback) {

        if (callback == null) {
            return;
        }

        callback.onDismiss();

        if (DownloadService.isRunning || UpdateDialogFragment.isShowing) {
            callback.onCancel();
            Toast.makeText(activity, activity.getString(R.string.hint_updating), Toast.LENGTH_SHORT).show();
            return;
        }

        // appKey goes in only when useDefaultAppKey is false and appKey is non-empty; a non-empty
        // headers map then clears and replaces everything. For example, appKey k with headers
        // {h=v} sends only {h=v}, while appKey k with no headers sends {appKey=k}.
        Map<String, String> params = new HashMap<>();
        if (!useDefaultAppKey && !TextUtils.isEmpty(appKey)) {
            params.put("appKey", appKey);
        }
        if (headers != null && !headers.isEmpty()) {
            params.clear();
            params.putAll(headers);
        }

        // Both branches handle the response the same way: onCancel always fires first, a null
        // result ends there without a message, and an error goes to onMessage.
        if (usePost) {
            httpManager.asyncPost(url, params, new HttpManager.ResponseCallback() {
                @Override
                public void onSuccess(UpdateBean result) {
                    callback.onCancel();
                    if (result != null) {
                        parseUpdateBean(result, callback);
                    }
                }

                @Override
                public void onError(String error) {
                    callback.onCancel();
                    callback.onMessage(error);
                }
            });
        } else {
            httpManager.asyncGet(url, params, new HttpManager.ResponseCallback() {
                @Override
                public void onSuccess(UpdateBean result) {
                    Log.d("[version update sdk]", "ChangeUatVersionUpdateM result +++ :" + result);
                    callback.onCancel();
                    if (result != null) {
                        parseUpdateBean(result, callback);
                    }
                }

                @Override
                public void onError(String error) {
                    callback.onCancel();
                    callback.onMessage(error);
                }
            });
        }
    }

    /**
     * The bean is stored before the callback runs, so it stays set even when handleNewVersion
     * throws. Any exception is logged and reported to the callback through onMessage, with its
     * message included in the text.
     */
    public final void parseUpdateBean(UpdateBean updateBean, @NonNull BaseUpdateCallback callback) {
        try {
            this.updateBean = updateBean;
            callback.handleNewVersion(updateBean, this);

        } catch (Exception e) {
            e.printStackTrace();
            String errorMsg = String.format("Error parsing the configuration message[%s]", e.getMessage());
            callback.onMessage(errorMsg);
        }
    }

    /**
     * Does nothing for a null or finishing activity. The activity must be a FragmentActivity,
     * because it is cast to get the fragment manager. If no result has arrived, the bundle carries
     * a null bean.
     */
    public void showUpdateDialog() {
        if (activity != null && !activity.isFinishing()) {
            Bundle bundle = new Bundle();
            UpdateBean updateBean = fillUpdateBean();
            bundle.putSerializable("update_dialog_values", updateBean);
            if (themeColor != 0) {
                bundle.putInt("theme_color", themeColor);
            }

            if (topResId != 0) {
                bundle.putInt("top_res_id", topResId);
            }

            UpdateDialogFragment.newInstance(bundle).setListener(dialogListener)
                    .show(((FragmentActivity) activity).getSupportFragmentManager(), "dialog");
        }
    }

    /**
     * Runs the check with a plain BaseUpdateCallback.
     */
    public void checkUpdate() {
        checkUpdate(new BaseUpdateCallback());
    }

    /**
     * Collects task settings. The activity is held only through a weak reference until build
     * resolves it, and useDefaultAppKey, hideDialog, themeColor and topResId start at false or
     * zero.
     */
    public static class UpdateTaskBuilder {
        public WeakReference<Activity> WeakReference;
        public String url, appKey;
        public HttpManager httpManager;
        //////////default para
        public boolean useDefaultAppKey = false;
        public boolean usePost;
        public Map<String, String> headers;
        public String targetPath;
        public boolean hideDialog = false;
        public boolean showIgnoreVersion;
        public boolean dismissNotification;
        public boolean onlyWifi;
        public com.dalveren.update.listener.UpdateStatusListener dialogListener;
        public int themeColor = 0;
        @DrawableRes
        public int topResId = 0;


        /**
         * set activity
         *
         * @param activity
         * @return UpdateTaskBuilder
         */
        public UpdateTaskBuilder setActivity(Activity activity) {
            // Each call wraps the activity in a new weak reference, replacing any earlier one.
            WeakReference = new WeakReference<>(activity);
            return this;
        }

        /**
         * set upgrade request address
         *
         * @param url
         * @return UpdateTaskBuilder
         */
        public UpdateTaskBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        /**
         * set app key
         *
         * @param appKey
         * @return UpdateTaskBuilder
         */
        public UpdateTaskBuilder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        /**
         * set http manager
         *
         * @param httpManager
         * @return UpdateTaskBuilder
         */
        public UpdateTaskBuilder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public UpdateTaskBuilder setTargetPath(String targetPath) {
            this.targetPath = targetPath;
            return this;
        }

        /**
         * Takes no argument and can only set the option to true.
         */
        public UpdateTaskBuilder setShowIgnoreVersion() {
            this.showIgnoreVersion = true;
            return this;
        }

        /**
         * Throws NullPointerException if setActivity was never called, and returns null once the
         * activity has been garbage-collected.
         */
        public Activity getActivity() {
            return WeakReference.get();
        }

        public String getUrl() {
            return url;
        }

        public String getAppKey() {
            return appKey;
        }

        public HttpManager getHttpManager() {
            return httpManager;
        }

        public Map<String, String> getHeaders() {
            return headers;
        }

        public String getTargetPath() {
            return targetPath;
        }

        public int getThemeColor() {
            return themeColor;
        }

        public int getTopResId() {
            return topResId;
        }

        public com.dalveren.update.listener.UpdateStatusListener getDialogListener() {
            return dialogListener;
        }

        public boolean isUseDefaultAppKey() {
            return useDefaultAppKey;
        }

        public boolean isDismissNotification() {
            return dismissNotification;
        }

        public boolean isHideDialog() {
            return hideDialog;
        }

        public boolean isOnlyWifi() {
            return onlyWifi;
        }

        public boolean isUsePost() {
            return usePost;
        }

        public boolean isShowIgnoreVersion() {
            return showIgnoreVersion;
        }

        /**
         * create UpdateTask
         *
         * @return UpdateTask
         */
        public UpdateTask build() {
            // Requires a live activity and an HTTP manager; otherwise it throws
            // NullPointerException.
            if (WeakReference == null || WeakReference.get() == null || getHttpManager() == null) {
                throw new NullPointerException("Params is null");
            }

            // A missing target path defaults to version_update under the external cache when
            // storage is mounted or not removable. Otherwise, or if that lookup returns null or
            // throws, it uses the internal cache dir itself. For example, an external cache at
            // /x/cache yields /x/cache/version_update.
            String targetPath = "";
            if (TextUtils.isEmpty(getTargetPath())) {
                if (Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)
                        || !Environment.isExternalStorageRemovable()) {
                    try {
                        File downFile = WeakReference.get().getExternalCacheDir();
                        if (null != downFile) {
                            targetPath = downFile.getAbsolutePath() + File.separator + "version_update";
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (TextUtils.isEmpty(targetPath)) {
                    targetPath = WeakReference.get().getCacheDir().getAbsolutePath();
                }
                setTargetPath(targetPath);
            }
            // A missing app key is read from the manifest meta-data update_app_key; an empty value
            // leaves it unset.
            if (TextUtils.isEmpty(getAppKey())) {
                String appKey = UpdateUtil.getMetaData(WeakReference.get(), "update_app_key");
                if (!TextUtils.isEmpty(appKey)) {
                    setAppKey(appKey);
                }
            }
            return new UpdateTask(this);
        }

    }

}
