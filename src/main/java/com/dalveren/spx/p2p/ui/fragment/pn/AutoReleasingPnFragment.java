/*
 * Shows a push notification for an order that is counting down to auto-release. The bean arrives
 * through newInstance and onCreate. initView fills in the text and starts a CountDownTimer whose
 * remaining time is based on the server clock and the push send time. Each tick updates a seconds
 * label and a circular progress view, and when time runs out a hosting P2PCommonPnActivity is
 * asked to refresh. Accept sends releaseNoPickup at once; reject first asks for confirmation and
 * then sends continueRelease. Both lock the buttons while the request runs and refresh the host on
 * success. onDestroyView disposes any pending request and stops the timer.
 */
package com.dalveren.spx.p2p.ui.fragment.pn;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.network.ServiceProvider;
import com.dalveren.spx.base.ui.fragment.BaseFragment;
import com.dalveren.spx.base.utils.LanguageUtils;
import com.dalveren.spx.base.widget.CircleProgressView;
import com.dalveren.spx.p2p.bean.P2PAutoReleaseParams;
import com.dalveren.spx.p2p.bean.push.P2PAutoReleaseBean;
import com.dalveren.spx.p2p.manager.P2POrderManager;
import com.dalveren.spx.p2p.ui.activity.P2PCommonPnActivity;
import com.dalveren.spx.p2p.utils.P2POrderUtils;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class AutoReleasingPnFragment extends BaseFragment {
  public static ChangeQuickRedirect changeQuickRedirect;

  @BindView(ViewIds.cpv_progress)
  public CircleProgressView mCpvCountdownProgress;

  @BindView(ViewIds.tv_time)
  public TextView mTvCountdownTime;

  @BindView(ViewIds.tv_title)
  public TextView mTitle;

  @BindView(ViewIds.tv_content)
  public TextView mContent;

  @BindView(ViewIds.tv_accept)
  public PdaTextView mTvPositive;

  @BindView(ViewIds.tv_reject)
  public PdaTextView mTvNegative;

  /**
   * Read in onCreate from the "p2p_pn" argument; every later step reads it without a null check.
   */
  public P2PAutoReleaseBean bean;

  /**
   * At most one timer exists at a time: startCountDown cancels the previous one, and
   * cancelCountDown nulls it.
   */
  public CountDownTimer countDownTimer;

  /**
   * Full countdown length in milliseconds and the divisor of the progress percentage, so it must
   * be non-zero once initView calls updateCountDown.
   */
  public long totalDuration;

  /**
   * Holds the most recent accept or reject request; a new request overwrites it, and onDestroyView
   * disposes whichever one is current.
   */
  public Disposable disposable;

  /**
   * Static bridge that lets the timer's onFinish reach finishIfSuccess on the fragment it was
   * created for.
   */
  public static void dispatchFinish(AutoReleasingPnFragment fragment) {
    if (PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 16468,
        new Class[]{AutoReleasingPnFragment.class}, Void.TYPE).isSupported) {
      return;
    }
    fragment.finishIfSuccess();
  }

  public static AutoReleasingPnFragment newInstance(P2PAutoReleaseBean bean) {
    var changeQuickRedirect1 = changeQuickRedirect;
    var clz = AutoReleasingPnFragment.class;
    var clzArgs = new Class[]{P2PAutoReleaseBean.class};
    var proxyResult = PatchProxy.proxy(new Object[]{bean}, null, changeQuickRedirect1, true, 16450, clzArgs, clz);
    if (proxyResult.isSupported) {
      return (AutoReleasingPnFragment) proxyResult.result;
    }

    var fragment = new AutoReleasingPnFragment();
    var args = new Bundle();
    args.putSerializable("p2p_pn", bean);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public int getLayoutId() {
    return LayoutIds.dialog_p2p_auto_release_loop;
  }

  @Override
  @SuppressLint("SetTextI18n")
  public void initView() {
    if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 16452, new Class[]{}, Void.TYPE).isSupported) {
      return;
    }

    mTitle.setText(bean.getOrderId() + " : " + (LanguageUtils.isEnglish() ? bean.getTitleEn(): bean.getTitleLocal()));
    mContent.setText(LanguageUtils.isEnglish() ? bean.getContentEn(): bean.getContentLocal());

    // The countdown duration is multiplied by 1000 to get milliseconds, the same unit as the
    // server time; for example, 30 becomes 30000.
    totalDuration = bean.getCountDownDuration() * 1000;
    // Remaining time: full duration minus the time elapsed since the push was sent
    long duration = Math.max(0, totalDuration - Math.max(0, NetClient.getServerTime() - bean.getPnSendTime() * 1000L));

    // For a 30 s countdown sent 12 s ago by server time, duration is 30000 − 12000 = 18000, so the
    // view opens at 18s and 40% progress. A push older than the countdown clamps to 0, and a send
    // time ahead of the server clock counts as 0 elapsed. The label is set now, before the first
    // tick arrives.
    updateCountDown(duration);
    // Passes the remaining milliseconds as the timer length and the bean's countdown duration as
    // the tick interval.
    startCountDown(duration, bean.getCountDownDuration());
  }

  /**
   * The first parameter is the remaining time and hides the totalDuration field; the second is the
   * interval between ticks.
   */
  public final void startCountDown(long totalDuration, long duration) {
    var changeQuickRedirect1 = changeQuickRedirect;
    var clzArgs = new Class[]{long.class, long.class};
    if (PatchProxy.proxy(new Object[]{totalDuration, duration}, this, changeQuickRedirect1, false, 16454, clzArgs, Void.TYPE).isSupported) {
      return;
    }

    // Cancelling first means a repeated call replaces the running timer rather than adding a
    // second one.
    cancelCountDown();

    countDownTimer = new CountDownTimer(totalDuration, duration) {
      @Override
      public void onFinish() {
        // The last onTick may fire before zero, so onFinish sets the label to 0s and the progress
        // to 100 itself.
        updateCountDown(0);
        // Reached when time runs out without a successful request; the host is refreshed just as
        // after one.
        dispatchFinish(AutoReleasingPnFragment.this);
      }

      @Override
      public void onTick(long millis) {
        updateCountDown(millis);
      }
    };

    // When the remaining time is 0, start calls onFinish at once, so an expired push goes straight
    // to the refresh.
    countDownTimer.start();
  }

  public final void cancelCountDown() {
    if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 16455, new Class[]{}, Void.TYPE).isSupported) {
      return;
    }

    if (countDownTimer != null) {
      countDownTimer.cancel();
      countDownTimer = null;
    }
  }

  public void updateCountDown(long countDownTime) {
    var changeQuickRedirect1 = changeQuickRedirect;
    var clzArgs = new Class[]{long.class};
    if (PatchProxy.proxy(new Object[]{countDownTime}, this, changeQuickRedirect1, false, 16453, clzArgs, Void.TYPE).isSupported) {
      return;
    }

    // Integer division drops the fraction; for example, 17999 ms shows as 17s.
    mTvCountdownTime.setText(countDownTime / 1000 + "s");
    // Percentage of time elapsed, computed as a long before the int cast; with a total of 30000
    // and 7500 left, (22500 * 100) / 30000 = 75.
    mCpvCountdownProgress.setProgress((int) ((totalDuration - countDownTime) * 100 / totalDuration));
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    var changeQuickRedirect1 = changeQuickRedirect;
    if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect1, false, 16451, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
      return;
    }

    super.onCreate(savedInstanceState);
    var args = getArguments();
    if (args != null) {
      bean = (P2PAutoReleaseBean) args.getSerializable("p2p_pn");
    }
  }

  @Override
  public void onDestroyView() {
    if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 16457, new Class[]{}, Void.TYPE).isSupported) {
      return;
    }

    // Both are stopped before the view is torn down, so neither a response callback nor a timer
    // tick runs against the destroyed layout.
    DisposableUtils.dispose(disposable);
    cancelCountDown();
    super.onDestroyView();
  }

  @OnClick({ViewIds.tv_reject, ViewIds.tv_accept})
  public void onViewClicked(View view) {
    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16456, new Class[]{View.class}, Void.TYPE).isSupported) {
      return;
    }

    // The notification is cancelled before the reject dialog opens, so it is gone even if the user
    // then answers no.
    P2POrderManager.getInstance().cancelNotification(P2POrderUtils.computePnHash(bean));

    int id = view.getId();
    if (id == ViewIds.tv_accept) {
      acceptRequest();
    } else if (id == ViewIds.tv_reject) {
      showRejectConfirmDialog();
    }
  }

  public void acceptRequest() {
    if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 16458, new Class[]{}, Void.TYPE).isSupported) {
      return;
    }

    setButtonLoading(mTvPositive, true);

    // Results are delivered on the main thread because the callbacks change views.
    disposable = ServiceProvider.getInstance()
        .getP2pService()
        .releaseNoPickup(new P2PAutoReleaseParams(bean.getOrderId()))
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(() -> {
          if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 16467, new Class[]{}, Void.TYPE).isSupported) {
            return;
          }

          setButtonLoading(mTvPositive, false);
        })
        .subscribe(res -> {
          if (PatchProxy.proxy(new Object[]{res}, this, changeQuickRedirect, false, 16466, new Class[]{Result.class}, Void.TYPE).isSupported) {
            return;
          }

          // A non-success result is reported through ApiErrorHelper and the fragment stays open; a
          // thrown error goes to showThrowable instead.
          if (res.isSuccess()) {
            finishIfSuccess();
          } else {
            ApiErrorHelper.reportResult(res);
          }
        }, throwable -> ApiErrorHelper.showThrowable(throwable));
  }

  public void rejectRequest() {
    if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 16460, new Class[]{}, Void.TYPE).isSupported) {
      return;
    }

    setButtonLoading(mTvNegative, true);

    // Same flow as acceptRequest, but it calls continueRelease and is reached only from the
    // confirm button of the reject dialog.
    disposable = ServiceProvider.getInstance()
        .getP2pService()
        .continueRelease(new P2PAutoReleaseParams(bean.getOrderId()))
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(() -> {
          if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 16464, new Class[]{}, Void.TYPE).isSupported) {
            return;
          }

          setButtonLoading(mTvNegative, false);
        })
        .subscribe(res -> {
          if (PatchProxy.proxy(new Object[]{res}, this, changeQuickRedirect, false, 16463, new Class[]{Result.class}, Void.TYPE).isSupported) {
            return;
          }

          if (res.isSuccess()) {
            finishIfSuccess();
          } else {
            ApiErrorHelper.reportResult(res);
          }
        }, throwable -> ApiErrorHelper.showThrowable(throwable));
  }

  public final void setButtonLoading(PdaTextView textView, boolean loading) {
    var changeQuickRedirect1 = changeQuickRedirect;
    if (PatchProxy.proxy(new Object[]{textView, new Byte(loading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect1, false, 16461, new Class[]{PdaTextView.class, boolean.class}, Void.TYPE).isSupported) {
      return;
    }

    // Both buttons lock while either request runs, so accept and reject cannot overlap; only the
    // button passed in shows the refreshing state.
    mTvNegative.setClickable(!loading);
    mTvPositive.setClickable(!loading);
    if (loading) {
      textView.setRefreshing(true);
    } else {
      textView.setRefreshing(false);
    }
  }

  public void showRejectConfirmDialog() {
    if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 16459, new Class[]{}, Void.TYPE).isSupported) {
      return;
    }

    FluentDialog fluentDialog = new FluentDialog(getContext(), LayoutIds.dialog_notify_normal_new);
    fluentDialog.setTextResource(ViewIds.tv_title, StringResourceIds.p2p_auto_release_double_confirm);
    fluentDialog.setTextResource(ViewIds.tv_confirm, StringResourceIds.yes);
    fluentDialog.setTextResource(ViewIds.tv_cancel, StringResourceIds.no);
    fluentDialog.setViewVisibility(ViewIds.tv_message, View.GONE);
    fluentDialog.setViewVisibility(ViewIds.divider_button, View.VISIBLE);
    // Only the confirm button sends the reject request; the cancel binding at the next line adds
    // no action of its own.
    fluentDialog.bindDismissClick(ViewIds.tv_confirm, v -> {
      if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16465, new Class[]{View.class}, Void.TYPE).isSupported) {
        return;
      }

      rejectRequest();
    });
    fluentDialog.bindDismissClick(ViewIds.tv_cancel, v -> {});
    fluentDialog.setCancelable(false);
    fluentDialog.show();
  }

  /**
   * Only asks a hosting P2PCommonPnActivity to refreshBean; under any other activity, or when the
   * fragment is detached, it does nothing.
   */
  public final void finishIfSuccess() {
    if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 16462, new Class[]{}, Void.TYPE).isSupported) {
      return;
    }

    FragmentActivity activity = getActivity();
    if (activity instanceof P2PCommonPnActivity) {
      ((P2PCommonPnActivity) activity).refreshBean();
    }
  }
}
