/*
 * Shows a push notification about an auto-released order whose compensation has changed.
 * newInstance stores a P2PAutoReleaseBean in the arguments under "p2p_pn", onCreate reads it back
 * into bean, and initView fills the title, content and the new and old amounts from it. Either
 * button cancels the matching notification. Only the positive button also posts a RouteSelectEvent
 * for the order and asks a hosting P2PCommonPnActivity to refresh. initView and onViewClicked read
 * bean, so onCreate must have set it first.
 */
package com.dalveren.spx.p2p.ui.fragment.pn;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.ui.fragment.BaseFragment;
import com.dalveren.spx.base.utils.LanguageUtils;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.p2p.bean.push.P2PAutoReleaseBean;
import com.dalveren.spx.p2p.event.RouteSelectEvent;
import com.dalveren.spx.p2p.manager.P2POrderManager;
import com.dalveren.spx.p2p.ui.activity.P2PCommonPnActivity;
import com.dalveren.spx.p2p.utils.P2POrderUtils;
import com.dalveren.spx.ui.widget.PdaTextView;

import org.greenrobot.eventbus.EventBus;

public class AutoReleasedResponsePnFragment extends BaseFragment {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Null until onCreate reads it, and stays null if the fragment was created without arguments.
   */
  public P2PAutoReleaseBean bean;

  @BindView(ViewIds.tv_title)
  public TextView mTitle;

  @BindView(ViewIds.tv_content)
  public TextView mContent;

  @BindView(ViewIds.tv_negative)
  public PdaTextView mTvNegative;

  @BindView(ViewIds.tv_positive)
  public PdaTextView mTvPositive;

  @BindView(ViewIds.tv_new_compensation)
  public TextView mTvNewCompensation;

  @BindView(ViewIds.tv_old_compensation)
  public TextView mTvOldCompensation;

  /**
   * Passes the bean through the arguments Bundle rather than a constructor, so it survives
   * fragment recreation; putSerializable requires the bean to be Serializable.
   */
  public static AutoReleasedResponsePnFragment newInstance(P2PAutoReleaseBean bean) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bean}, null, changeQuickRedirect, true, 16444,
        new Class[]{P2PAutoReleaseBean.class}, AutoReleasedResponsePnFragment.class);
    if (proxyResult.isSupported) {
      return (AutoReleasedResponsePnFragment) proxyResult.result;
    }

    var fragment = new AutoReleasedResponsePnFragment();
    var args = new Bundle();
    // The key must match the one onCreate reads.
    args.putSerializable("p2p_pn", bean);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public int getLayoutId() {
    return LayoutIds.dialog_p2p_auto_release_response;
  }

  @Override
  @SuppressLint("SetTextI18n")
  public void initView() {
    if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 16446, new Class[]{}, Void.TYPE).isSupported) {
      return;
    }

    // The order id comes first, then the title in English or the local language; for example,
    // order "A1" with title "Released" shows "A1 : Released".
    mTitle.setText(bean.getOrderId() + " : " + (LanguageUtils.isEnglish() ? bean.getTitleEn(): bean.getTitleLocal()));
    mContent.setText(LanguageUtils.isEnglish() ? bean.getContentEn(): bean.getContentLocal());
    // Old amount is shown struck through
    mTvOldCompensation.setPaintFlags(mTvOldCompensation.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    // Both amounts use the same formatter and flag, so the new and old values read alike side by
    // side.
    mTvNewCompensation.setText(FormatUtils.formatDecimalAmount(bean.getNewCompensation(), true));
    mTvOldCompensation.setText(FormatUtils.formatDecimalAmount(bean.getOldCompensation(), true));
  }

  /**
   * Only asks a hosting P2PCommonPnActivity to refreshBean; under any other activity, or when
   * getActivity returns null, it does nothing.
   */
  public final void closeActivityIfCommon() {
    if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 16448, new Class[]{}, Void.TYPE).isSupported) {
      return;
    }

    FragmentActivity activity = getActivity();
    if (activity instanceof P2PCommonPnActivity) {
      ((P2PCommonPnActivity) activity).refreshBean();
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    var changeQuickRedirect1 = changeQuickRedirect;
    if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect1, false, 16445, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
      return;
    }

    super.onCreate(savedInstanceState);
    var args = getArguments();
    if (args != null) {
      bean = (P2PAutoReleaseBean) args.getSerializable("p2p_pn");
    }
  }

  @OnClick({ViewIds.tv_negative, ViewIds.tv_positive})
  public void onViewClicked(View view) {
    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16447, new Class[]{View.class}, Void.TYPE).isSupported) {
      return;
    }
    // The notification is cancelled for either button; it is found by a hash computed from the
    // bean.
    P2POrderManager.getInstance().cancelNotification(P2POrderUtils.computePnHash(bean));

    if (view.getId() == ViewIds.tv_positive) {
      // Only the positive button posts this event, carrying the order id and true, to subscribers
      // of the default EventBus.
      EventBus.getDefault().post(new RouteSelectEvent(bean.getOrderId(), 13, true));

      closeActivityIfCommon();
    }
  }
}
