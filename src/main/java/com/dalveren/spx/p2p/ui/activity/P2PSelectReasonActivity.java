/*
 * Shows a list of reasons for a P2P order and passes the chosen one on to the remark screen. start
 * puts the order and a filter flag into the Intent, and isIntentValid reads them back into fields
 * that setupViews, fetchOnHoldReasons and shouldCheckReason depend on. The order's status picks
 * both the title and which configured reason model is fetched. showReasons turns the fetched
 * reasons into checked items, with the filter flag deciding what shouldCheckReason returns for
 * each. submitReason wraps the order and the chosen reason in a P2POnHoldModel and opens
 * P2PAddRemarkActivity.
 */
package com.dalveren.spx.p2p.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.bean.config.OnHoldReasonItem;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.ui.activity.recipient.BaseSelectOnHoldReasonActivity;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.p2p.bean.P2POrderEntity;
import com.dalveren.spx.p2p.model.P2POnHoldModel;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class P2PSelectReasonActivity extends BaseSelectOnHoldReasonActivity {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Read from the launching Intent. Every status switch below dereferences it, so it must be set
   * before setupViews or fetchOnHoldReasons runs.
   */
  public P2POrderEntity orderEntity;

  /**
   * When false, every reason passes shouldCheckReason. When true, only the two named reasons do.
   */
  public boolean needFilterReason;

  /**
   * The boolean is boxed as a Byte of 1 or 0 for PatchProxy's argument array, matching the
   * Boolean.TYPE entry in the parameter types.
   */
  public static void start(Context context, P2POrderEntity orderEntity, boolean needFilterReason) {
    if (PatchProxy.proxy(new Object[]{context, orderEntity, new Byte(needFilterReason ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 16112, new Class[]{Context.class, P2POrderEntity.class, Boolean.TYPE}, void.class).isSupported) {
      return;
    }

    // isIntentValid reads back the same extra keys that are written here.
    Intent intent = new Intent(context, P2PSelectReasonActivity.class);
    intent.putExtra("p2p_order_entity", orderEntity);
    intent.putExtra("key_need_filter_reason", needFilterReason);
    context.startActivity(intent);
  }

  @Override
  public boolean isIntentValid(Intent intent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 16113, new Class[]{Intent.class}, Boolean.TYPE);
    if (result.isSupported) {
      return ((Boolean) result.result).booleanValue();
    }

    // Extras are read from getIntent(). A missing flag defaults to false, and a missing order
    // makes the screen report the intent as invalid.
    if (intent != null) {
      orderEntity = (P2POrderEntity) getIntent().getSerializableExtra("p2p_order_entity");
      needFilterReason = getIntent().getBooleanExtra("key_need_filter_reason", false);
      return orderEntity != null;
    }

    return false;
  }

  @Override
  public void setupViews() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16114, new Class[0], void.class).isSupported) {
      return;
    }

    super.setupViews();

    // Status 2 gets the pickup-fail title, and statuses 5 and 8 get the on-hold title. Any other
    // status keeps whatever title the base class set.
    switch (orderEntity.getStatus()) {
      case 2:
        mCommonTitle.setCenterTitle(StringResourceIds.title_pickup_fail_reason);
        break;
      case 5:
      case 8:
        mCommonTitle.setCenterTitle(StringResourceIds.on_hold_reason);
        break;
      default:
        break;
    }
  }

  @Override
  public void showReasons(@NonNull List<OnHoldReasonItem> reasonItems) {
    if (PatchProxy.proxy(new Object[]{reasonItems}, this, changeQuickRedirect, false, 16117, new Class[]{List.class}, void.class).isSupported) {
      return;
    }

    // Each time reasons arrive, they replace the whole adapter content rather than being appended
    // to it.
    adapter.replaceCheckedData(buildCheckedItems(reasonItems));

  }

  @NonNull
  @Override
  public Single<Result<List<OnHoldReasonItem>>> fetchOnHoldReasons() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16118, new Class[0], Single.class);
    if (result.isSupported) {
      return (Single) result.result;
    }

    ConfigManager configManager = ConfigManager.getInstance();
    // Each status reads a different configured reason model: status 2 uses model 3, status 5 uses
    // model 4 and status 8 uses model 5. Any other status falls back to model 0.
    switch (orderEntity.getStatus()) {
      case 2:
        return configManager.getOnHoldModel3().fetch();
      case 5:
        return configManager.getOnHoldModel4().fetch();
      case 8:
        return configManager.getOnHoldModel5().fetch();
      default:
        return configManager.getOnHoldModel0().fetch();
    }
  }

  @Override
  public void submitReason(@NonNull OnHoldReasonItem reason) {
    if (PatchProxy.proxy(new Object[]{reason}, this, changeQuickRedirect, false, 16119, new Class[]{OnHoldReasonItem.class}, void.class).isSupported) {
      return;
    }

    P2POnHoldModel onHoldModel = new P2POnHoldModel(orderEntity, reason);

    // Nothing is submitted here. The remark screen receives the order and the reason together for
    // the next step.
    P2PAddRemarkActivity.start(this, onHoldModel);
  }

  @NonNull
  public final List<CheckedItem<OnHoldReasonItem>> buildCheckedItems(List<OnHoldReasonItem> reasons) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{reasons}, this, changeQuickRedirect, false, 16115, new Class[]{List.class}, List.class);
    if (result.isSupported) {
      return (List) result.result;
    }

    List<CheckedItem<OnHoldReasonItem>> items = new ArrayList<>();

    // A null or empty list yields an empty result, and null entries are skipped. For example,
    // three entries with one null give two items.
    if (!StringCheckUtil.isCollectionEmpty(reasons)) {
      for (OnHoldReasonItem item : reasons) {
        if (item == null) {
          continue;
        }
        // Every item gets false as its second constructor argument. Only the third argument
        // varies, set by shouldCheckReason.
        items.add(new CheckedItem<>(item, false, shouldCheckReason(item)));
      }
    }

    return items;
  }

  public final boolean shouldCheckReason(OnHoldReasonItem reason) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{reason}, this, changeQuickRedirect, false, 16116, new Class[]{OnHoldReasonItem.class}, Boolean.TYPE);
    if (result.isSupported) {
      return ((Boolean) result.result).booleanValue();
    }

    if (!needFilterReason) {
      return true;
    }

    // With filtering on, a reason named "P2P Delivery Item Lost" returns true, while any other
    // name, including null, returns false. equals is called on the constant, so a null name does
    // not throw.
    return "P2P Delivery Item Lost".equals(reason.getName()) || "P2P Delivery Damaged Item".equals(reason.getName());

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 16120, new Class[]{Bundle.class}, void.class).isSupported) {
      return;
    }

    // Each lifecycle method wraps the super call in begin and end markers on
    // ActivityLifecycleManager, so the base class's work falls between them.
    ActivityLifecycleManager.createBegin(this);
    super.onCreate(savedInstanceState);
    ActivityLifecycleManager.createEnd(this);
  }

  @Override
  public void onStart() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16121, new Class[0], void.class).isSupported) {
      return;
    }

    ActivityLifecycleManager.startBegin(this);
    super.onStart();
    ActivityLifecycleManager.startEnd(this);
  }

  @Override
  public void onRestart() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16122, new Class[0], void.class).isSupported) {
      return;
    }

    ActivityLifecycleManager.restartBegin(this);
    super.onRestart();
    ActivityLifecycleManager.restartEnd(this);
  }

  @Override
  public void onResume() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16123, new Class[0], void.class).isSupported) {
      return;
    }

    ActivityLifecycleManager.resumeBegin(this);
    super.onResume();
    ActivityLifecycleManager.resumeEnd(this);
  }
}
