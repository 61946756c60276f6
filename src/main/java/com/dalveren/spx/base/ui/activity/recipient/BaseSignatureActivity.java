/*
 * Abstract base screen that captures a recipient's signature on a PaletteView and submits it.
 * onCreate reads the root tracing span named by the intent extra "root_span_id", starts a
 * "signature" page span under it, inflates the layout and binds the views, then either wires the
 * back button or, when isIntentValid rejects the intent, shows an error and finishes. Tapping
 * delivered saves the drawn image, waits for fetchGeoInfo, and on the main thread either hands the
 * result data to onSubmitSuccess or reports the failed result. Subclasses supply the recipient
 * name, the recipient type and what happens after a successful submit.
 */
package com.dalveren.spx.base.ui.activity.recipient;

import android.Manifest;
import io.opentracing.Span;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.bean.location.GeoInfo;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.ui.activity.BaseActivity;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.widget.PaletteView;
import com.dalveren.spx.ui.widget.ScCommonTitle;

import com.dalveren.sc.tracing.CachingTracer;
import io.opentracing.noop.NoopSpan;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Each method that calls PatchProxy.proxy runs its own body only when the proxy reports the call
 * as not supported; methods that return a value return the proxy's result instead.
 */
public abstract class BaseSignatureActivity extends BaseActivity {
  public static ChangeQuickRedirect changeQuickRedirect;
  @BindView(ViewIds.iv_logo)
  public ImageView mIvLogo;
  @BindView(ViewIds.sign_view)
  public PaletteView mPaletteView;
  @BindView(ViewIds.ll_recipient)
  public View mLlRecipient;
  @BindView(ViewIds.tv_recipient_type)
  public TextView mTvRecipientType;
  @BindView(ViewIds.tv_delivery_proof_hint)
  public TextView mTvDeliveryProofHint;
  @BindView(ViewIds.tv_return_proof_hint)
  public TextView mTvReturnProofHint;
  @BindView(ViewIds.btn_on_rewrite)
  public Button mBtnRewrite;
  @BindView(ViewIds.btn_delivered)
  public Button mBtnDelivered;
  @BindView(ViewIds.container_recipient)
  public View mNormalRecipientContainer;
  @BindView(ViewIds.tv_total_orders_desc)
  public TextView mNormalTotalOrdersDesc;
  @BindView(ViewIds.tv_total_fee_amount)
  public TextView mNormalTotalFeeAmount;
  @BindView(ViewIds.iv_orders_detail)
  public ImageView mNormalIvOrdersDetail;
  @BindView(ViewIds.space_divider)
  public View mNormalSpaceDivider;
  @BindView(ViewIds.tv_recipient_type_content)
  public TextView mNormalRecipientTypeContent;
  @BindView(ViewIds.tv_recipient_name)
  public TextView mNormalRecipientName;
  @BindView(ViewIds.container_to_recipient)
  public View mToRecipientContainer;
  @BindView(ViewIds.tv_to_order_count_hint)
  public TextView mTvToOrderCountHint;
  @BindView(ViewIds.ll_recipient_container)
  public LinearLayout mLlRecipientContainer;
  @BindView(ViewIds.tv_to_order_count)
  public TextView mTvToOrderCount;
  @BindView(ViewIds.tv_to_destination_hint)
  public TextView mTvDestinationHint;
  @BindView(ViewIds.tv_to_destination)
  public TextView mTvDestination;
  @BindView(ViewIds.common_title)
  public ScCommonTitle mCommonTitle;
  @BindView(ViewIds.ll_sign_container)
  public LinearLayout mLLSignContainer;

  @Override
  public void setLoadingVisible(boolean visible) {
    // The boolean is passed to the proxy boxed as a Byte, 1 for true and 0 for false.
    if (!PatchProxy.proxy(new Object[] { new Byte(visible ? (byte) 1 : (byte) 0) }, this, changeQuickRedirect, false, 13294, new Class[] { boolean.class }, Void.TYPE).isSupported) {
      super.setLoadingVisible(visible);
      // Both buttons stop taking clicks while loading, so a submit in flight can be neither
      // resubmitted nor have its drawing cleared.
      mBtnRewrite.setClickable(!visible);
      mBtnDelivered.setClickable(!visible);
    }
  }

  @NonNull
  public Span currentSpan = NoopSpan.INSTANCE;

  @NonNull
  public Span getCurrentSpan() {
    return currentSpan;
  }

  @NonNull
  public Span obtainRootSpan() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13290, new Class[0], Span.class);
    if (patchProxyResult.isSupported) {
      return (Span) patchProxyResult.result;
    }
    // The id comes from the launching intent and is looked up in the current CachingTracer.
    String rootSpanId = getIntent().getStringExtra("root_span_id");
    return CachingTracer.getCurrent().findSpan(rootSpanId);
  }

  /**
   * Accepts every intent here; an override that returns false makes onCreate show an internal
   * error and finish.
   */
  public boolean isIntentValid(@Nullable Intent intent) {
    return true;
  }

  public abstract String getRecipientName();

  public abstract int getRecipientType();

  @CallSuper
  public void initBackClick() {
    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13291, new Class[0], Void.TYPE).isSupported) {
      // Back in the title goes through onBackPressed, so the page span is ended with the "click
      // back" message.
      mCommonTitle.setOnBackClickListener(v -> {
        if (!PatchProxy.proxy(new Object[] { v }, this, changeQuickRedirect, false, 13300, new Class[] { View.class }, Void.TYPE).isSupported) {
          onBackPressed();
        }
      });
    }
  }

  /**
   * Emits an empty GeoInfo at once; since the submit zips with this Single, an override that takes
   * longer delays the submit result until it emits.
   */
  public Single<GeoInfo> fetchGeoInfo() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13297, new Class[0], Single.class);
    if (patchProxyResult.isSupported) {
      return (Single) patchProxyResult.result;
    }
    return Single.just(new GeoInfo());
  }

  @Override
  public void onBackPressed() {
    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13293, new Class[0], Void.TYPE).isSupported) {
      super.onBackPressed();
      // Runs after the default back handling, so the page span is ended even though the activity
      // is already finishing.
      endPageSpanWithMessage("click back");
    }
  }

  @OnClick(ViewIds.btn_delivered)
  public void onClickDelivered() {
    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13296, new Class[0], Void.TYPE).isSupported) {
      // Loading is shown before the save starts, which disables both buttons until one of the
      // callbacks below clears it.
      setLoadingVisible(true);
      // The flag passed to saveImage is true only when getRecipientType returns 1; ResultGeoZipper
      // keeps the save result and drops the GeoInfo, and observeOn moves both callbacks onto the
      // main thread because they touch views.
      addDisposables(mPaletteView.saveImage(getRecipientName(), getRecipientType() == 1)
              .zipWith(fetchGeoInfo(), ResultGeoZipper.INSTANCE)
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(result -> {
                if (!PatchProxy.proxy(new Object[] { result }, this, changeQuickRedirect, false, 13299, new Class[] { Result.class }, Void.TYPE).isSupported) {
                  // Loading is cleared first in both callbacks, so the buttons become clickable
                  // again whatever the outcome.
                  setLoadingVisible(false);
                  if (result.isSuccess()) {
                    // The page span is finished only on success, before control passes to the
                    // subclass.
                    finishPageSpanAfter(-1L);
                    onSubmitSuccess(result.data);
                  } else {
                    // On a failed result the page stays open with its span running, so the user
                    // can tap delivered again.
                    ApiErrorHelper.reportResult(result);
                  }
                }
              }, throwable -> {
                if (!PatchProxy.proxy(new Object[] { throwable }, this, changeQuickRedirect, false, 13298, new Class[] { Throwable.class }, Void.TYPE).isSupported) {
                  setLoadingVisible(false);
                  // An error from either the save or the geo lookup lands here and shows one
                  // generic submit-failure toast.
                  ToastUtils.showShortToast(StringResourceIds.msg_submit_fail);
                }
              }));
    }
  }

  /**
   * Receives result.data from a successful submit, which may be null.
   */
  public abstract void onSubmitSuccess(@Nullable String uploadProofId);

  @OnClick(ViewIds.btn_on_rewrite)
  public void onClickRewrite() {
    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13295, new Class[0], Void.TYPE).isSupported) {
      // Rewrite only clears the drawing; nothing already submitted is affected.
      mPaletteView.clear();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13289, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
      super.onCreate(savedInstanceState);
      // The root span is read before the page span is built because the page span is started as
      // its child.
      currentSpan = obtainRootSpan();
      setPageSpan(CachingTracer.getCurrent().buildSpan("signature").asChildOf(currentSpan).start());
      setContentView(LayoutIds.activity_proof_of_delivery);
      // Binding must follow setContentView, since the bound views exist only after the layout is
      // inflated.
      ButterKnife.bind(this);
      // The check runs after binding, so initBackClick can use mCommonTitle.
      if (isIntentValid(getIntent())) {
        initBackClick();
      } else {
        ToastUtils.showShortToast(StringResourceIds.internal_error);
        finish();
        // On an invalid intent the page span is closed right away, as no back or submit will close
        // it.
        finishPageSpan();
      }
    }
  }

  @Override
  public void onResume() {
    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13292, new Class[0], Void.TYPE).isSupported) {
      super.onResume();
      // The storage write permission is requested on every resume, not only when the screen is
      // first created.
      AppContextHolder.requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 4099, false);
    }
  }

  // The geo info is only awaited; the signature result is passed on unchanged.
  public static Result passThroughResult(Result result, GeoInfo geoInfo) throws Exception {
    // The throws clause matches BiFunction.apply, so ResultGeoZipper.apply can delegate here
    // directly.
    return result;
  }
}
