/*
 * Runs one update check. checkUpdate builds query parameters, sends them by GET or POST through
 * the HttpManager, and passes the returned UpdateBean to handleResponse. handleResponse stores the
 * bean in updateBean and tells the UpdateCallback whether a newer or older build is offered.
 * prepareUpdateBean and startDownload later work on that stored bean, so a response must have been
 * handled before either is called. application and httpManager must be set before checkUpdate
 * runs, because getContext and the request read them, and the nested UpdateBuilder gathers
 * settings fluently while subclasses do the construction.
 */
package com.dalveren.update;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.dalveren.update.bean.UpdateBean;
import com.dalveren.update.callback.PatchUpdateCallback;
import com.dalveren.update.callback.UpdateCallback;
import com.dalveren.update.listener.ActionListener;
import com.dalveren.update.service.DownloadService;
import com.dalveren.update.trigger.UpdateTrigger2;
import com.dalveren.update.ui.UpdateDialogFragment;
import com.dalveren.update.utils.UpdateUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public abstract class BaseUpdateChecker implements ActionListener {

	/**
	 * Ten minutes, i.e. 600000 ms. UpdateBuilder copies it as its default interval.
	 */
	public static final long checkIntervalMillis = TimeUnit.MINUTES.toMillis(10);

	public String targetPath;

	public String appKey;

	public String updateUrl;

	public Map<String, String> extraParams;

	public UpdateBean updateBean;

	public boolean usePost;

	public boolean hideDialog;

	public boolean dismissNotifyProgress;

	public boolean showIgnoreVersion;

	public boolean onlyWifi;

	/** skips the default appKey and version params */
	public boolean hideVersionParams;

	public UpdateTrigger2 trigger;

	/**
	 * Holds the elapsedRealtime of the latest response. It is written in both success callbacks
	 * and in the GET error callback, and because it counts from boot it does not move when the
	 * wall clock is changed.
	 */
	public long lastResponseTime;

	public long startTime;

	public Application application;

	public HttpManager httpManager;

	public MutableLiveData<UpdateBean> updateLiveData = new MutableLiveData<>();


	public static void handleUpdateBean(BaseUpdateChecker checker, UpdateBean bean, UpdateCallback callback) {
		checker.handleResponse(bean, callback);
	}

	public static long getCheckIntervalMillis() {
		return checkIntervalMillis;
	}

	public void checkUpdate(final UpdateCallback callback) {
		// A null callback ends the check before any request is made, since every outcome is
		// reported only through the callback.
		if (callback == null) {
			return;
		}
		callback.onBefore();

		// no check while a download is running or the update dialog is showing
		if (DownloadService.isRunning || UpdateDialogFragment.isShowing) {
			// onDismiss is still sent, so the caller can close whatever it opened in onBefore. The
			// toast appears only when the dialog is showing, not when only a download is running.
			callback.onDismiss();

			if (UpdateDialogFragment.isShowing) {
				Toast.makeText(getContext(), getContext().getString(StringResourceIds.hint_updating), Toast.LENGTH_SHORT).show();
			}
			return;
		}

		Map<String, String> params = new HashMap<>();
		if (!hideVersionParams) {
			if (!TextUtils.isEmpty(appKey)) {
				params.put("appKey", appKey);
			}

			String version = UpdateUtil.getVersionName(getContext());
			// Strips the debug suffix so the server sees the release name, e.g. 1.4.2-debug
			// becomes 1.4.2. Because lastIndexOf cuts only at the final hyphen, 1.4-rc-debug
			// becomes 1.4-rc.
			if (version.endsWith("-debug")) {
				version = version.substring(0, version.lastIndexOf('-'));
			}

			if (!TextUtils.isEmpty(version)) {
				params.put("version", version);
			}
		}

		// A non-empty extraParams replaces the defaults wholesale. A caller that still needs
		// appKey or version sent must put them into extraParams itself.
		if (extraParams != null && !extraParams.isEmpty()) {
			// custom params replace the default ones
			params.clear();
			params.putAll(extraParams);
		}

		if (usePost) {
			httpManager.asyncPost(updateUrl, params, new HttpManager.ResponseCallback() {
				@Override
				public void onSuccess(UpdateBean bean) {
					lastResponseTime = SystemClock.elapsedRealtime();

					// onDismiss runs before handleResponse, so a progress indicator closes before
					// onHasNewApp or onCancel arrives. A null bean ends the check with only
					// onDismiss.
					callback.onDismiss();
					if (bean != null) {
						handleResponse(bean, callback);
					}
				}

				@Override
				public void onError(String error) {
					// Errors are reported in the order onError, onDismiss, onNotice, all with the
					// same message.
					callback.onError(error);
					callback.onDismiss();
					callback.onNotice(error);
				}
			});
		} else {
			httpManager.asyncGet(updateUrl, params, new HttpManager.ResponseCallback() {
				@Override
				public void onSuccess(UpdateBean bean) {
					lastResponseTime = SystemClock.elapsedRealtime();

					callback.onDismiss();
					if (bean != null) {
						handleResponse(bean, callback);
					}
				}

				@Override
				public void onError(String error) {
					lastResponseTime = SystemClock.elapsedRealtime();

					callback.onError(error);
					callback.onDismiss();
					callback.onNotice(error);
				}
			});
		}
	}

	public void startDownload(@Nullable final DownloadService.DownloadCallback callback) {
		// updateBean is filled only by handleResponse, so a download cannot start until a check
		// has returned a bean.
		if (updateBean == null) {
			throw new NullPointerException("updateApp is null");
		}
		updateBean.setTargetPath(targetPath);
		updateBean.setHttpManager(httpManager);

		// Binding is asynchronous. start runs later, in onServiceConnected, with updateBean as it
		// is at that moment, and a disconnect is ignored.
		DownloadService.bind(getContext(), new ServiceConnection() {
			@Override
			public void onServiceConnected(ComponentName name, IBinder service) {
				((DownloadService.DownloadBinder) service).start(updateBean, callback);
			}

			@Override
			public void onServiceDisconnected(ComponentName name) {

			}
		});
	}

	/**
	 * Copies the checker's display and network settings onto the stored bean and returns that same
	 * object. Returns null when no response has been handled yet.
	 */
	public UpdateBean prepareUpdateBean() {
		if (updateBean != null) {
			updateBean.setTargetPath(targetPath);
			updateBean.setHttpManager(httpManager);
			updateBean.setHideDialog(hideDialog);
			updateBean.showIgnoreVersion(showIgnoreVersion);
			updateBean.dismissNotificationProgress(dismissNotifyProgress);
			updateBean.setOnlyWifi(onlyWifi);
			return updateBean;
		}
		return null;
	}

	public Context getContext() {
		// Uses the application context, so the toast and string lookups hold no activity.
		// application must be non-null here.
		return application.getApplicationContext();
	}

	public final void handleResponse(UpdateBean updateBean, @NonNull final UpdateCallback callback) {
		try {
			// Patch callbacks keep the server's bean and only have its patch file URL prefixed
			// using updateUrl. Every other callback gets the bean replaced by getRealBean's
			// result, and that result becomes the stored updateBean.
			if (callback instanceof PatchUpdateCallback) {
				((PatchUpdateCallback) callback).prefixPatchFileUrl(updateBean, updateUrl);
				this.updateBean = updateBean;
			} else {
				this.updateBean = UpdateBean.getRealBean(updateBean, updateUrl);
			}

			// Both an upgrade and a downgrade count as an offer. This checker is passed as the
			// ActionListener that receives the user's choice.
			if (this.updateBean.isUpdate() || this.updateBean.isDowngrade()) {
				callback.onHasNewApp(this.updateBean, this);
			} else {
				callback.onCancel();
				callback.onNotice(getContext().getString(StringResourceIds.hint_no_new_version));
			}

		} catch (Exception e) {
			// Any exception while resolving or testing the bean is reported through onError and
			// onNotice, and then neither onHasNewApp nor onCancel follows.
			e.printStackTrace();
			callback.onError(e.toString());
			callback.onNotice(String.format("Error parsing the configuration message[%s]", e.getMessage()));
		}
	}

	public abstract void onUpdateReceived(UpdateBean updateBean);

	/**
	 * B is the concrete builder type, so each setter returns it through self() and a chain keeps
	 * the subclass's methods. self() must return this for the chain to configure the same builder.
	 */
	public static abstract class UpdateBuilder<B extends UpdateBuilder<?, ?>, W extends BaseUpdateChecker> {

		public UpdateTrigger2 trigger;

		public String versionName;

		public String endpoint;

		public Application application;

		public HttpManager httpManager;

		public String appKey;

		public long interval = BaseUpdateChecker.getCheckIntervalMillis();

		public Map<String, String> params;

		public boolean silent;

		public boolean cancelable = false;

		public String getVersionName() {
			return versionName;
		}

		public String getEndpoint() {
			return endpoint;
		}

		public Application getApplication() {
			return application;
		}

		public HttpManager getHttpManager() {
			return httpManager;
		}

		public Map<String, String> getParams() {
			return params;
		}

		public UpdateTrigger2 getTrigger() {
			return trigger;
		}

		public long getInterval() {
			return interval;
		}

		public String getAppKey() {
			return appKey;
		}

		public boolean isCancelable() {
			return cancelable;
		}

		public boolean isSilent() {
			return silent;
		}

		public B setVersionName(String versionName) {
			this.versionName = versionName;
			return self();
		}

		public B setEndpoint(String endpoint) {
			this.endpoint = endpoint;
			return self();
		}

		public B setApplication(Application application) {
			this.application = application;
			return self();
		}

		public B setHttpManager(HttpManager httpManager) {
			this.httpManager = httpManager;
			return self();
		}

		public B setTrigger(UpdateTrigger2 trigger) {
			this.trigger = trigger;
			return self();
		}

		public B setAppKey(String appKey) {
			this.appKey = appKey;
			return self();
		}

		@NonNull
		public abstract W create();

		@NonNull
		public abstract B self();

		/**
		 * Only delegates to create, so each call yields whatever the subclass's create builds.
		 */
		public W build() {
			return create();
		}
	}

}
