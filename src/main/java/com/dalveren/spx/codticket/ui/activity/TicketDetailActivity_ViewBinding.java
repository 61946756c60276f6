/*
 * Wires the views of a ticket detail layout into a TicketDetailActivity and clears them again. The
 * constructor looks up each required view by id in the source view, casts it to its field type and
 * stores it on the target. Four text views also get debounced click listeners that all forward to
 * the target's single onViewClicked. Those four views are also held here so that unbind can detach
 * their listeners. The constructor must run before unbind, and unbind can succeed only once.
 */
package com.dalveren.spx.codticket.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.android.picturepicker.widget.thumbnailview.ShowImagesLayout;
import com.dalveren.spx.codticket.ResourceIds;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public class TicketDetailActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Set by the constructor and nulled by unbind; a null value here is how unbind detects a second
   * call.
   */
  public TicketDetailActivity target;

  /**
   * Held only so unbind can remove the click listener attached to it; remarkView, codNumView,
   * cancelView and editView are each the same object as the matching target text view field.
   */
  public View remarkView;

  public View codNumView;

  public View cancelView;

  public View editView;

  @UiThread
  public TicketDetailActivity_ViewBinding(TicketDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredView call throws when the id is absent from source, and the quoted field
    // text names what was expected in that error; the AsType form also checks the view's class.
    target.mCommonTitle = Utils.findRequiredViewAsType(source, ResourceIds.common_title, "field 'mCommonTitle'", ScCommonTitle.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, ResourceIds.tv_status, "field 'mTvStatus'", TextView.class);
    // A view that takes both a field and a click handler is found once as a plain View, cast
    // separately for the field, and then given a listener on that same object.
    view = Utils.findRequiredView(source, ResourceIds.tv_remark, "field 'mTvRemark' and method 'onViewClicked'");
    target.mTvRemark = Utils.castView(view, ResourceIds.tv_remark, "field 'mTvRemark'", TextView.class);
    remarkView = view;
    // Every listener passes the clicked view to the same onViewClicked, so the activity must tell
    // the four sources apart by the view itself; the debouncing base class drops rapid repeat
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, ResourceIds.tv_cod_num, "field 'mTvCodNum' and method 'onViewClicked'");
    target.mTvCodNum = Utils.castView(view, ResourceIds.tv_cod_num, "field 'mTvCodNum'", TextView.class);
    codNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvCodAmount = Utils.findRequiredViewAsType(source, ResourceIds.tv_cod_amount, "field 'mTvCodAmount'", TextView.class);
    target.mLlBankAccountLabel = Utils.findRequiredViewAsType(source, ResourceIds.ll_bank_account_label, "field 'mLlBankAccountLabel'", LinearLayout.class);
    target.mTvBankAccountLabelMark = Utils.findRequiredViewAsType(source, ResourceIds.tv_bank_account_label_mark, "field 'mTvBankAccountLabelMark'", TextView.class);
    target.mTvBankAccountLabel = Utils.findRequiredViewAsType(source, ResourceIds.tv_bank_account_label, "field 'mTvBankAccountLabel'", TextView.class);
    target.mTvBankAccount = Utils.findRequiredViewAsType(source, ResourceIds.tv_bank_account, "field 'mTvBankAccount'", TextView.class);
    target.mTvStationName = Utils.findRequiredViewAsType(source, ResourceIds.tv_station_name, "field 'mTvStationName'", TextView.class);
    target.mShowImagesLayout = Utils.findRequiredViewAsType(source, ResourceIds.image_picker_layout, "field 'mShowImagesLayout'", ShowImagesLayout.class);
    // mLlBtn is stored as a plain View, so no class check is done for it.
    target.mLlBtn = Utils.findRequiredView(source, ResourceIds.ll_btn, "field 'mLlBtn'");
    view = Utils.findRequiredView(source, ResourceIds.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, ResourceIds.tv_cancel, "field 'mTvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, ResourceIds.tv_edit, "field 'mTvEdit' and method 'onViewClicked'");
    target.mTvEdit = Utils.castView(view, ResourceIds.tv_edit, "field 'mTvEdit'", TextView.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvCodNumLabl = Utils.findRequiredViewAsType(source, ResourceIds.tv_cod_num_label, "field 'mTvCodNumLabl'", TextView.class);
    target.mTvCodAmountLabel = Utils.findRequiredViewAsType(source, ResourceIds.tv_cod_amount_label, "field 'mTvCodAmountLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // When PatchProxy reports the call as supported, the method returns here and none of the
    // clearing below runs.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1107, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    TicketDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is nulled before the fields, a failure part way through still leaves this
    // binding marked as cleared.
    this.target = null;

    target.mCommonTitle = null;
    target.mTvStatus = null;
    target.mTvRemark = null;
    target.mTvCodNum = null;
    target.mTvCodAmount = null;
    target.mLlBankAccountLabel = null;
    target.mTvBankAccountLabelMark = null;
    target.mTvBankAccountLabel = null;
    target.mTvBankAccount = null;
    target.mTvStationName = null;
    target.mShowImagesLayout = null;
    target.mLlBtn = null;
    target.mTvCancel = null;
    target.mTvEdit = null;
    target.mTvCodNumLabl = null;
    target.mTvCodAmountLabel = null;

    // The listeners are removed through the held copies because the target fields were nulled just
    // above; afterwards the views no longer reference the activity through these listeners.
    remarkView.setOnClickListener(null);
    remarkView = null;
    codNumView.setOnClickListener(null);
    codNumView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    editView.setOnClickListener(null);
    editView = null;
  }
}
