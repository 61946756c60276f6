/*
 * Lets the user pick a recipient type and proof rule for a P2P order, then sends the result to the
 * next step. start passes the order through the Intent, and isIntentValid restores it.
 * fetchProofRules reads the rule list from ConfigManager. submitProofRule builds a
 * P2PRecipientModel and, depending on its next status, opens the signature screen, opens the
 * remark screen or lets UpdateOrderPresenter submit directly. The presenter is created with the
 * activity, attached in initRecipientTypes, reports back through the P2POrderViewContract
 * callbacks here, and is cancelled in onDestroy.
 */
package com.dalveren.spx.p2p.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.spx.base.bean.config.ProofRuleItem;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.ui.activity.recipient.BaseSelectRecipientTypeActivity;
import com.dalveren.spx.p2p.bean.P2POrderEntity;
import com.dalveren.spx.p2p.bean.P2PUpdateOrderInfo;
import com.dalveren.spx.p2p.contract.P2POrderPresenterContract;
import com.dalveren.spx.p2p.contract.P2POrderViewContract;
import com.dalveren.spx.p2p.contract.P2POrderViewHelper;
import com.dalveren.spx.p2p.contract.presenter.UpdateOrderPresenter;
import com.dalveren.spx.p2p.model.P2PRecipientModel;

import java.util.List;

public class P2PSelectRecipientTypeActivity extends BaseSelectRecipientTypeActivity implements P2POrderViewContract {
  public static ChangeQuickRedirect changeQuickRedirect;

  public P2POrderEntity orderEntity;

  /**
   * Created once per activity instance in the constructor. It is given this activity as its view
   * only in initRecipientTypes.
   */
  public final P2POrderPresenterContract presenter;

  public P2PSelectRecipientTypeActivity() {
    this.presenter = new UpdateOrderPresenter();
  }

  public static void start(Context context, P2POrderEntity orderEntity) {
    if (PatchProxy.proxy(new Object[]{context, orderEntity}, null, changeQuickRedirect, true, 16124, new Class[]{Context.class, P2POrderEntity.class}, void.class).isSupported) {
      return;
    }

    Intent intent = new Intent(context, P2PSelectRecipientTypeActivity.class);
    intent.putExtra("p2p_order_entity", orderEntity);
    context.startActivity(intent);
  }

  @Override
  public boolean isIntentValid(Intent intent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 16125, new Class[]{Intent.class}, Boolean.TYPE);
    if (result.isSupported) {
      return ((Boolean) result.result).booleanValue();
    }

    // If intent is null, the field keeps its earlier value, which is null on a fresh instance, so
    // the check fails.
    if (intent != null) {
      orderEntity = (P2POrderEntity) getIntent().getSerializableExtra("p2p_order_entity");
    }

    return orderEntity != null;
  }

  @Override
  public List<ProofRuleItem> fetchProofRules() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16126, new Class[0], List.class);
    if (result.isSupported) {
      return (List) result.result;
    }

    // The list is returned exactly as ConfigManager gives it, with no filtering on this screen.
    return ConfigManager.getInstance().getCacheEntryOf(1, 3).getRulesByOrderAccount(7);
  }

  @Override
  public void initRecipientTypes() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16127, new Class[0], void.class).isSupported) {
      return;
    }

    super.initRecipientTypes();

    // The status 5 path in submitProofRule hands work to the presenter, which reports back through
    // the view attached here.
    presenter.attachView(this);
  }

  @Override
  public void submitProofRule(@NonNull ProofRuleItem proofRule, boolean recipientTypeValid) {
    if (PatchProxy.proxy(new Object[]{proofRule, new Byte(recipientTypeValid ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 16129, new Class[]{ProofRuleItem.class, Boolean.TYPE}, void.class).isSupported) {
      return;
    }

    P2PRecipientModel recipientModel = new P2PRecipientModel(orderEntity, proofRule, recipientTypeValid);
    //设置paymentMethod
    recipientModel.setPaymentMethod(orderEntity.getPaymentMethod());
    // Status 1 opens signature capture, 2 opens the remark screen, and 5 submits through the
    // presenter without another screen. Any other value is logged as fatal and nothing is opened.
    int nextStatus = recipientModel.getNextStatus();
    switch (nextStatus) {
      case 1:
        P2PSignatureActivity.start(this, recipientModel);
        break;
      case 2:
        P2PAddRemarkActivity.start(this, recipientModel);
        break;
      case 5:
        presenter.handleRecipient(recipientModel);
        break;
      default:
        LegacyLogUtils.logFatal("wrong status: " + nextStatus);
    }
  }

  @Override
  public void showStatus(int status) {
    // Status display is passed to P2POrderViewHelper, with this activity as the view.
    P2POrderViewHelper.notifyStatus(this, status);
  }

  @Override
  public void showLoading(boolean show) {
    if (PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 16130, new Class[]{Boolean.TYPE}, void.class).isSupported) {
      return;
    }

    // The next button is made unclickable while loading, so a second submit cannot start during a
    // running request.
    setLoadingVisible(show);
    mBtnNext.setClickable(!show);
  }

  @Override
  public void onDestroy() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16128, new Class[0], void.class).isSupported) {
      return;
    }

    // The presenter is cancelled after the base class's own teardown has run.
    super.onDestroy();
    presenter.cancel();
  }

  @Override
  public void onOrderAssigned(P2POrderEntity orderEntity, @Nullable P2PUpdateOrderInfo updateOrderInfo) {
    // Assigned and failed results both go to P2POrderViewHelper, together with the update info,
    // which may be null.
    P2POrderViewHelper.notifyOrderAssigned(this, orderEntity, updateOrderInfo);
  }

  @Override
  public void onOrderFailed(P2POrderEntity orderEntity, @Nullable P2PUpdateOrderInfo updateOrderInfo) {
    P2POrderViewHelper.notifyOrderFailed(this, orderEntity, updateOrderInfo);
  }

  @Override
  public void onOrderDelivered(P2POrderEntity orderEntity, @Nullable P2PUpdateOrderInfo updateOrderInfo) {
    if (PatchProxy.proxy(new Object[]{orderEntity, updateOrderInfo}, this, changeQuickRedirect, false, 16131, new Class[]{P2POrderEntity.class, P2PUpdateOrderInfo.class}, void.class).isSupported) {
      return;
    }

    // A delivered order opens the submit-result screen and closes this one, so going back does not
    // return to the type picker.
    P2PSubmitResultActivity.launch(this, orderEntity, updateOrderInfo);
    finish();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 16132, new Class[]{Bundle.class}, void.class).isSupported) {
      return;
    }

    // As in the other lifecycle methods, the super call sits between ActivityLifecycleManager's
    // begin and end markers.
    ActivityLifecycleManager.createBegin(this);
    super.onCreate(savedInstanceState);
    ActivityLifecycleManager.createEnd(this);
  }

  @Override
  public void onStart() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16133, new Class[0], void.class).isSupported) {
      return;
    }

    ActivityLifecycleManager.startBegin(this);
    super.onStart();
    ActivityLifecycleManager.startEnd(this);
  }

  @Override
  public void onRestart() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16134, new Class[0], void.class).isSupported) {
      return;
    }

    ActivityLifecycleManager.restartBegin(this);
    super.onRestart();
    ActivityLifecycleManager.restartEnd(this);
  }

  @Override
  public void onResume() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16135, new Class[0], void.class).isSupported) {
      return;
    }

    ActivityLifecycleManager.resumeBegin(this);
    super.onResume();
    ActivityLifecycleManager.resumeEnd(this);
  }
}
