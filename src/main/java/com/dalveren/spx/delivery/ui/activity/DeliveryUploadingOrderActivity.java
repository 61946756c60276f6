/*
 * Shows the orders from the delivery scheduler's uploading list as one unpaged list and lets the
 * user start a manual upload. onCreate sets up paging with the adapter, observes network status
 * and registers a DeliveryUploadProgressManager. The manager's callbacks, onUploadingStatusChanged
 * and onJobResult, update the shared networkAvailable, uploading and pendingCount fields. Those
 * fields drive the retry button, the no-network banner and the adapter's per-row spinner, which
 * shows only while both network and uploading are true. Rows mask the receiver name and address
 * once an order is older than the expiry window, and the progress manager is unregistered in
 * onDestroy.
 */
package com.dalveren.spx.delivery.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.helper.paging.PagingLoadHelper;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.sync.FleetOrderOfflineSyncBean;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.manager.NetworkStatusManager;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.ui.activity.BaseViewBindingPagingActivity;
import com.dalveren.spx.base.ui.adapter.viewbinding.BaseViewBindingAdapter;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.delivery.DeliveryStringIds;
import com.dalveren.spx.delivery.databinding.LmActivityUploadingOrderBinding;
import com.dalveren.spx.delivery.databinding.LmItemUploadingOrderBinding;
import com.dalveren.spx.delivery.offline.DeliveryScheduler;
import com.dalveren.spx.delivery.offline.DeliveryUploadProgressManager;
import com.dalveren.spx.delivery.ui.adapter.NewExpressListAdapter;
import com.dalveren.spx.offline.StartType;
import com.dalveren.spx.proof.legacy.ReturnSyncManager;
import com.dalveren.spx.ui.widget.PdaTextView;

import io.reactivex.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DeliveryUploadingOrderActivity extends
    BaseViewBindingPagingActivity<FleetOrderOfflineSyncBean, LmActivityUploadingOrderBinding>
    implements
    DeliveryUploadProgressManager.UploadProgressListener {

  /**
   * Patch hook read by each PatchProxy.proxy call below; when the proxied call reports it is
   * supported, the method returns early (or returns the patch's result) and skips its own body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Launches with a plain intent and no extras, so everything the screen shows comes from the
   * scheduler and the progress manager.
   */
  public static void start(@NonNull Context context) {
    if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5097, new Class[]{Context.class}, Void.TYPE).isSupported) {
      return;
    }
    Intent intent = new Intent(context, DeliveryUploadingOrderActivity.class);
    context.startActivity(intent);
  }

  /**
   * The one adapter handed to initPaging; upload and network changes reach its rows only through
   * setUploading.
   */
  public final DeliveryUploadingOrderActivity.UploadingOrderAdapter adapter = new DeliveryUploadingOrderActivity.UploadingOrderAdapter();

  /**
   * Created and registered in onCreate, unregistered and nulled in onDestroy; the null check there
   * also covers a destroy after onCreate returned early through the patch hook.
   */
  @Nullable
  public DeliveryUploadProgressManager uploadHelper;
  /**
   * Starting values: pendingCount -1 makes the first updateRetryButton hide the button, and since
   * -1 differs from any non-negative count, the first onUploadingStatusChanged always redraws; for
   * example, a first callback with count 0 passes the change check.
   */
  public boolean networkAvailable = true;
  public boolean uploading = true;
  public int pendingCount = -1;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5098, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
      return;
    }
    // ActivityLifecycleManager is told where creation begins and ends, bracketing super.onCreate
    // and all setup below.
    ActivityLifecycleManager.createBegin(this);
    super.onCreate(savedInstanceState);
    // Hooks the refresh layout and list into paging; onPagingConfigure then makes the whole list a
    // single page.
    this.initPaging(getBinding().swipeRefreshLayout, this.getBinding().rvContent, this.adapter);
    updateLoadingVisibility(networkAvailable);
    updateRetryButton(uploading, pendingCount);
    NetworkStatusManager.INSTANCE.getNetworkStatus().observe(this, integer -> {
      if (PatchProxy.proxy(new Object[]{integer}, this, changeQuickRedirect, false, 5110, new Class[]{Integer.class}, Void.TYPE).isSupported) {
        return;
      }
      // status 2 means no network
      handleNetworkChanged(integer.intValue() != 2);
    });

    // Registers this activity as the UploadProgressListener so upload callbacks reach
    // onUploadingStatusChanged and onJobResult.
    this.uploadHelper = new DeliveryUploadProgressManager(true, this);
    uploadHelper.register();

    this.getBinding().tvUpload.setOnClickListener(v -> {
      if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5109, new Class[]{View.class}, Void.TYPE).isSupported) {
        return;
      }
      // Marks uploading first with the known pending count so the button becomes a disabled
      // spinner at once, before any callback arrives; pull to refresh stays off until onJobResult
      // turns it back on. Without network nothing is dispatched and only a toast appears.
      if (networkAvailable) {
        onUploadingStatusChanged(true, pendingCount, 0);
        ReturnSyncManager.getInstance().triggerManualSync();
        DeliveryScheduler.getInstance().dispatchStart(StartType.MANUAL, true);
        setRefreshEnabled(false);
      } else {
        ToastUtils.showShortToast(DeliveryStringIds.net_error);
      }
    });
    ActivityLifecycleManager.createEnd(this);
  }

  @Override
  public void onJobResult(
      @NonNull List<FleetOrderOfflineSyncBean> proofList,
      boolean isUploading,
      int pendingProofCount,
      int alreadyUploadProofCount,
      int uploadStatus
  ) {
    Object[] objArr = {proofList, Byte.valueOf(isUploading ? (byte) 1 : 0), Integer.valueOf(pendingProofCount), Integer.valueOf(alreadyUploadProofCount), Integer.valueOf(uploadStatus)};
    ChangeQuickRedirect changeQuickRedirect = DeliveryUploadingOrderActivity.changeQuickRedirect;
    Class[] clsArr = new Class[5];
    clsArr[0] = List.class;
    clsArr[1] = Boolean.TYPE;
    Class cls = Integer.TYPE;
    clsArr[2] = cls;
    clsArr[3] = cls;
    clsArr[4] = cls;
    if (PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 5106, clsArr, Void.TYPE)
        .isSupported) {
      return;
    }

    // Passes the activity's own uploading flag with the new pending count, so this callback
    // redraws the button only when the count differs from pendingCount; with the flag false, a new
    // count of 1 keeps a retry button and a count of 0 hides it.
    onUploadingStatusChanged(this.uploading, pendingProofCount, alreadyUploadProofCount);

    // Refresh is turned back on for statuses 0, 1, 4 and 10; status 5 only logs, and any other
    // status leaves refresh as it was.
    if (uploadStatus != 0 && uploadStatus != 1) {
      if (uploadStatus == 4) {
        setRefreshEnabled(true);
      } else if (uploadStatus == 5) {
        Logger2.info("DeliveryUploadingOrderActivity", "onOrderUploadStatusChanged skip for uploadStatus " + uploadStatus);
      } else if (uploadStatus == 10) {
        setRefreshEnabled(true);
      }
    } else {
      setRefreshEnabled(true);
    }
  }

  @NonNull
  @Override
  public Single<Result<PagingBean<FleetOrderOfflineSyncBean>>> loadPagingBean(
      int page,
      int pageSize,
      boolean isPullToRefresh
  ) {
    Object[] objArr = {Integer.valueOf(page), Integer.valueOf(pageSize), Byte.valueOf(isPullToRefresh ? (byte) 1 : 0)};
    ChangeQuickRedirect changeQuickRedirect = DeliveryUploadingOrderActivity.changeQuickRedirect;
    Class[] clsArr = new Class[3];
    Class cls = Integer.TYPE;
    clsArr[0] = cls;
    clsArr[1] = cls;
    clsArr[2] = Boolean.TYPE;
    PatchProxyResult proxy = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 5101, clsArr, Single.class);
    if (proxy.isSupported) {
      return (Single) proxy.result;
    }
    // The callable runs when the Single is subscribed, blocking that thread for 500 ms before
    // reading the whole list in one call; page, pageSize and isPullToRefresh are not used.
    return Single.fromCallable(() -> {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, DeliveryUploadingOrderActivity.changeQuickRedirect, true, 5107, new Class[0], Result.class);
      if (proxyResult.isSupported) {
        return (Result<PagingBean<FleetOrderOfflineSyncBean>>) proxyResult.result;
      }
      SystemClock.sleep(500L);
      final List<FleetOrderOfflineSyncBean> uploadingOrderList =
          DeliveryScheduler.getInstance().getUploadingOrderList(true);
      // Sorts the returned list in place: items whose isFailedStatus is true come first, and
      // within each group newer confirmTime comes first. Example: A failed at 100, B not failed at
      // 300, C not failed at 200 gives A, B, C.
      Collections.sort(uploadingOrderList, (item1, item2) -> {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{item1, item2}, null, DeliveryUploadingOrderActivity.changeQuickRedirect, true, 5108,
                new Class[]{FleetOrderOfflineSyncBean.class, FleetOrderOfflineSyncBean.class}, Integer.TYPE);
        if (result.isSupported) {
          return (Integer) result.result;
        }
        if (item1.isFailedStatus() && !item2.isFailedStatus()) {
          return -1;
        } else if (!item1.isFailedStatus() && item2.isFailedStatus()) {
          return 1;
        } else {
          long time1 = item1.getConfirmTime();
          long time2 = item2.getConfirmTime();
          // Arguments are swapped so larger confirm times sort earlier.
          return Long.compare(time2, time1);
        }
      });
      return new Result<>(PagingBean.fromList(uploadingOrderList));
    });
  }

  @Override
  public void onPagingConfigure(@NonNull PagingLoadHelper.Builder<FleetOrderOfflineSyncBean> builder) {
    if (PatchProxy.proxy(new Object[]{builder}, this, changeQuickRedirect, false, 5100, new Class[]{PagingLoadHelper.Builder.class}, Void.TYPE).isSupported) {
      return;
    }
    // An unbounded page size matches loadPagingBean, which always returns the full list as one
    // page.
    builder.setPageSize(Integer.MAX_VALUE);
  }

  public void handleNetworkChanged(boolean hasNetwork) {
    if (PatchProxy.proxy(new Object[]{Byte.valueOf(hasNetwork ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 5104, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
      return;
    }
    Logger2.info("DeliveryUploadingOrderActivity", "handleNetworkChanged hasNetwork=" + hasNetwork);
    // Only a real change updates the banner and the adapter, so repeated identical statuses do not
    // trigger another full list redraw.
    if (this.networkAvailable != hasNetwork) {
      this.networkAvailable = hasNetwork;
      updateLoadingVisibility(hasNetwork);
      // Rows show their spinner only when connected and uploading at the same time.
      adapter.setUploading(this.networkAvailable && this.uploading);
    }
  }

  public final void updateLoadingVisibility(boolean hasNetwork) {
    if (PatchProxy.proxy(new Object[]{Byte.valueOf(hasNetwork ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 5102, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
      return;
    }
    // The no-network banner is the inverse of connectivity: visible only when hasNetwork is false.
    getBinding().tvNoNetwork.setVisibility(hasNetwork ? View.GONE : View.VISIBLE);
  }

  public final void updateRetryButton(boolean isUploading, int pendingCount) {
    if (PatchProxy.proxy(new Object[]{Byte.valueOf(isUploading ? (byte) 1 : 0), Integer.valueOf(pendingCount)}, this, changeQuickRedirect, false, 5103, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
      return;
    }
    final PdaTextView view = getBinding().tvUpload;
    // Example states: pending 3 while uploading gives a disabled spinner with the uploading text;
    // pending 3 when idle gives an enabled retry button; pending 0 or -1 hides the button and
    // stops its spinner.
    if (pendingCount > 0) {
      view.setVisibility(View.VISIBLE);
      if (isUploading) {
        view.setRefreshing(true);
        view.setText(DeliveryStringIds.lm_uploading);
        view.setEnabled(false);
      } else {
        view.setRefreshing(false);
        view.setText(DeliveryStringIds.lm_retry_upload);
        view.setEnabled(true);
      }
    } else {
      view.setVisibility(View.GONE);
      view.setRefreshing(false);
    }
  }

  @Override
  public void onUploadingStatusChanged(boolean isUploading, int pendingProofCount, int alreadyUploadProofCount) {
    Object[] obj = new Object[]{Byte.valueOf(isUploading ? (byte) 1 : 0), Integer.valueOf(pendingProofCount), Integer.valueOf(alreadyUploadProofCount)};
    ChangeQuickRedirect changeQuickRedirect = DeliveryUploadingOrderActivity.changeQuickRedirect;
    Class[] clsArr = new Class[3];
    clsArr[0] = Boolean.TYPE;
    Class cls = Integer.TYPE;
    clsArr[1] = cls;
    clsArr[2] = cls;
    if (PatchProxy.proxy(obj, this, changeQuickRedirect, false, 5105, clsArr, Void.TYPE).isSupported) {
      return;
    }
    // alreadyUploadProofCount is not used; the button and rows are redrawn only if the uploading
    // flag or the pending count changed.
    if (this.uploading != isUploading || this.pendingCount != pendingProofCount) {
      this.uploading = isUploading;
      this.pendingCount = pendingProofCount;
      updateRetryButton(isUploading, pendingProofCount);
      adapter.setUploading(this.networkAvailable && this.uploading);
    }
  }

  @Override
  public void onDestroy() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5099, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    // Unregisters the listener set up in onCreate; nulling it with the null check keeps a second
    // destroy from unregistering again.
    super.onDestroy();
    if (this.uploadHelper != null) {
      this.uploadHelper.unregister();
      this.uploadHelper = null;
    }
  }


  /**
   * onStart, onRestart and onResume each bracket the superclass call with ActivityLifecycleManager
   * begin and end markers, as onCreate does.
   */
  @Override
  public void onStart() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5111, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    ActivityLifecycleManager.startBegin(this);
    super.onStart();
    ActivityLifecycleManager.startEnd(this);
  }

  @Override
  public void onRestart() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5112, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    ActivityLifecycleManager.restartBegin(this);
    super.onRestart();
    ActivityLifecycleManager.restartEnd(this);
  }

  @Override
  public void onResume() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5113, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    ActivityLifecycleManager.resumeBegin(this);
    super.onResume();
    ActivityLifecycleManager.resumeEnd(this);
  }

  /**
   * Binds each FleetOrderOfflineSyncBean to a row and holds one uploading flag shared by all rows,
   * so changing that flag redraws the whole list.
   */
  public static class UploadingOrderAdapter extends
      BaseViewBindingAdapter<FleetOrderOfflineSyncBean, LmItemUploadingOrderBinding> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public UploadingOrderAdapter() {
      super(null);
    }

    public boolean uploading;

    @SuppressLint("NotifyDataSetChanged")
    public void setUploading(boolean uploading) {
      if (PatchProxy.proxy(new Object[]{Byte.valueOf(uploading ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 5090, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
        return;
      }
      this.uploading = uploading;
      // A full redraw is needed because every row's status indicator reads this single flag.
      notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, @NonNull LmItemUploadingOrderBinding binding, @NonNull final FleetOrderOfflineSyncBean item) {
      if (PatchProxy.proxy(new Object[]{holder, binding, item}, this, changeQuickRedirect, false, 5091, new Class[]{BaseViewHolder.class, LmItemUploadingOrderBinding.class, FleetOrderOfflineSyncBean.class}, Void.TYPE).isSupported) {
        return;
      }
      binding.tvOrderId.setText(item.getTrackingNumber());

      // calculate expired
      boolean expired = isExpired(item.getConfirmTime());

      // address
      String receiverFullAddress =
          maskAddress(expired, item.getReceiverFormatAddressCompat());
      // The address text is built by NewExpressListAdapter.assembleAddressInfo, which is given 48
      // dp converted to pixels for this device.
      if (!TextUtils.isEmpty(receiverFullAddress)) {
        final TextView tvAddr = binding.tvReceiverAddress;
        tvAddr
            .setText(NewExpressListAdapter.assembleAddressInfo(mContext, tvAddr, receiverFullAddress,
                ViewUtils.dp2px(mContext, 48))
            );
      } else {
        binding.tvReceiverAddress.setVisibility(View.GONE);
      }

      // receiver name
      final String receiverName = maskName(expired, item.getBuyerName());
      ViewUtils.setText(binding.tvReceiverName, receiverName);

      long confirmTime = item.getConfirmTime();
      // confirmTime is treated as Unix seconds, as in isExpired; zero or negative leaves the
      // delivered-time line blank instead of printing an epoch date.
      if (confirmTime > 0) {
        String dateStr = FormatUtils.formatUnixTime(confirmTime,
            FormatUtils.getDatePattern());
        String timeStr = mContext.getString(StringResourceIds.delivered_time) + ": " + dateStr;
        binding.tvDeliveredTime.setText(timeStr);
      } else {
        binding.tvDeliveredTime.setText("");
      }

      // Listeners are set again on every bind and capture the current item, so a recycled row
      // always opens or copies the order now bound to it.
      binding.getRoot().setOnClickListener(v -> {
        if (PatchProxy.proxy(new Object[]{item, v}, this, changeQuickRedirect, false, 5096, new Class[]{FleetOrderOfflineSyncBean.class, View.class}, Void.TYPE).isSupported) {
          return;
        }
        DetailPageActivity.startDetailPageWithOrder(mContext, item.getTrackingNumber(), "delivered", null, null);
      });
      binding.tvOrderId.setOnClickListener(v -> {
        if (PatchProxy.proxy(new Object[]{item, v}, this, changeQuickRedirect, false, 5095, new Class[]{FleetOrderOfflineSyncBean.class, View.class}, Void.TYPE).isSupported) {
          return;
        }
        CommonUtils.copyTextToClipboard(mContext, item.getTrackingNumber(),
            mContext.getString(DeliveryStringIds.copy_successfully));
      });

      // Upload status 10 shows the failed label whatever the uploading flag; other rows show a
      // spinner with no text while uploading and hide the indicator otherwise.
      if (item.getUploadStatus() == 10) {
        binding.tvUploadStatus.setVisibility(View.VISIBLE);
        binding.tvUploadStatus.setText(DeliveryStringIds.upload_status_failed);
        binding.tvUploadStatus.setRefreshing(false);
      } else if (uploading) {
        binding.tvUploadStatus.setVisibility(View.VISIBLE);
        binding.tvUploadStatus.setText("");
        binding.tvUploadStatus.setRefreshing(true);
      } else {
        binding.tvUploadStatus.setVisibility(View.GONE);
        binding.tvUploadStatus.setRefreshing(false);
      }
    }

    /**
     * Returns asterisks for an empty address, leaves an address that already contains the asterisk
     * run unchanged, replaces the whole address when expired, and otherwise returns it as given.
     */
    public final String maskAddress(boolean expired, String address) {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Byte.valueOf(expired ? (byte) 1 : 0), address}, this, changeQuickRedirect, false, 5092, new Class[]{Boolean.TYPE, String.class}, String.class);
      if (proxy.isSupported) {
        return (String) proxy.result;
      }
      if (TextUtils.isEmpty(address)) {
        address = "**********";
      } else {
        if (address.contains("**********")) {
          // Already masked
        } else {
          if (expired) {
            address = "**********";
          }
        }
      }
      return address;
    }

    /**
     * For expired names of six or more characters only the first and last are kept, so "abcdef"
     * becomes "a", the asterisk run, then "f"; shorter names such as "abcde" become only
     * asterisks. Empty names also become asterisks, and names already holding the run are returned
     * unchanged.
     */
    public final String maskName(boolean expired, String rawName) {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Byte.valueOf(expired ? (byte) 1 : 0), rawName}, this, changeQuickRedirect, false, 5093, new Class[]{Boolean.TYPE, String.class}, String.class);
      if (proxy.isSupported) {
        return (String) proxy.result;
      }
      String name = rawName;
      if (TextUtils.isEmpty(rawName)) {
        name = "*************************";
      } else {
        if (name.contains("*************************")) {
          // Already masked
        } else {
          if (expired) {
            name =
                name.length() >= 6
                    ? name.charAt(0) + "*************************" + name.charAt(name.length() - 1)
                    : "*************************";
          }
        }
      }
      return name;
    }

    public final boolean isExpired(long confirmTime) {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[]{confirmTime}, this, changeQuickRedirect, false, 5094, new Class[]{Long.TYPE}, Boolean.TYPE);
      if (proxy.isSupported) {
        return (boolean) proxy.result;
      }

      // The expiry window is 10 days in milliseconds when AppEnvironment.isVariantL() is true and
      // 3 days otherwise.
      long expiredTimeMillis = AppEnvironment.isVariantL() ? TimeUnit.DAYS.toMillis(10) : TimeUnit.DAYS.toMillis(3);
      // confirmTime is scaled from seconds to milliseconds before comparing with server time.
      // Example with 3 days (259,200,000 ms): confirmTime 1,000,000 becomes 1,000,000,000 ms, and
      // a server time of 1,259,300,000 is 259,300,000 ms later, so the row counts as expired.
      return (NetClient.getServerTime() - confirmTime * 1000) > expiredTimeMillis;
    }
  }

}
