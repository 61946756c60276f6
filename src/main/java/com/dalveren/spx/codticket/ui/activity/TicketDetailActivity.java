/*
 * Shows one COD or fee ticket: its order count, amount, station, bank account, status badge,
 * remark and photos, with buttons to cancel, edit or clone it and to open its order list. The
 * ticket arrives either as a serialized object in the launch intent or as a ticket number fetched
 * through CodTicketRepository. Both paths end with the shared ticket field set and bindTicketViews
 * painting the screen. Clicks go through onViewClicked; when the order list is still missing, a
 * click first re-fetches the ticket, copies its orders in and then retries the same action. Each
 * method first asks PatchProxy.proxy whether a replacement handles the call, and runs its own body
 * only when isSupported is false.
 */
package com.dalveren.spx.codticket.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.android.picturepicker.widget.thumbnailview.ShowImagesLayout;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.BaseLayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.ui.activity.BaseActivity;
import com.dalveren.spx.base.utils.AppModeUtils;
import com.dalveren.spx.base.utils.ImageFileUtil;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.codticket.bean.CodTicketBean;
import com.dalveren.spx.codticket.bean.ITicketBean;
import com.dalveren.spx.codticket.bean.fee.FeeOrderBean;
import com.dalveren.spx.codticket.bean.fee.FeeTicketBeen;
import com.dalveren.spx.codticket.bean.spp.TicketIdParams;
import com.dalveren.spx.codticket.ResourceIds;
import com.dalveren.spx.codticket.LayoutIds;
import com.dalveren.spx.codticket.CodTicketStringIds;
import com.dalveren.spx.codticket.CodTicketDrawables;
import com.dalveren.spx.codticket.model.EditCodTicketModel;
import com.dalveren.spx.codticket.util.CodTicketRepository;
import com.dalveren.spx.codticket.network.CodTicketNetwork;
import com.dalveren.spx.ui.widget.ScCommonTitle;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/cod/TicketDetailActivity")
public class TicketDetailActivity extends BaseActivity {
   /**
    * Redirect hook passed to every PatchProxy.proxy call in this class; the integer after it in
    * each call tells which method or lambda is being asked about.
    */
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * The annotated views below are filled by ButterKnife.bind in onCreate. They are null until
    * setContentView and bind have run, and must not be used after unbind in onDestroy.
    */
   @BindView(ResourceIds.common_title)
   public ScCommonTitle mCommonTitle;
   @BindView(ResourceIds.tv_cod_num)
   public TextView mTvCodNum;
   @BindView(ResourceIds.tv_cod_amount)
   public TextView mTvCodAmount;
   @BindView(ResourceIds.tv_bank_account_label)
   public TextView mTvBankAccountLabel;
   @BindView(ResourceIds.tv_bank_account_label_mark)
   public TextView mTvBankAccountLabelMark;
   @BindView(ResourceIds.tv_bank_account)
   public TextView mTvBankAccount;
   @BindView(ResourceIds.ll_bank_account_label)
   public LinearLayout mLlBankAccountLabel;
   @BindView(ResourceIds.image_picker_layout)
   public ShowImagesLayout mShowImagesLayout;
   @BindView(ResourceIds.tv_status)
   public TextView mTvStatus;
   @BindView(ResourceIds.tv_remark)
   public TextView mTvRemark;
   @BindView(ResourceIds.ll_btn)
   public View mLlBtn;
   @BindView(ResourceIds.tv_cancel)
   public TextView mTvCancel;
   @BindView(ResourceIds.tv_edit)
   public TextView mTvEdit;
   @BindView(ResourceIds.tv_cod_num_label)
   public TextView mTvCodNumLabl;
   @BindView(ResourceIds.tv_cod_amount_label)
   public TextView mTvCodAmountLabel;
   @BindView(ResourceIds.tv_station_name)
   public TextView mTvStationName;
   /**
    * Set to true in bindTicketViews for a CodTicketBean of ticket type 3 when
    * FeatureToggles.isSpecialDeliveryEnabled() is on. This class never sets it back to false, and
    * it is forwarded to CodTicketEditActivity.launch.
    */
   public boolean showDragonPay = false;
   /**
    * Current ticket; every view binding, click handler and request reads it, and onViewClicked
    * ignores clicks while it is null.
    */
   public ITicketBean ticket;
   /**
    * Ticket numbers from the intent, used only in onCreate when no ticket object was passed; the
    * COD number wins when both are present.
    */
   public String codTicketNum;
   public String feeTicketNum;
   /**
    * Holds whichever load is running. Each new load disposes the previous one first, so a late
    * reply from an older request cannot replace the newer ticket.
    */
   public Disposable loadDisposable;
   /**
    * Kept apart from loadDisposable so that a cancel request and a load request never dispose each
    * other.
    */
   public Disposable cancelDisposable;
   /**
    * Read from the KEY_EDIT_COD_AMOUNT_DRAGON_PAY extra and passed on unchanged to the edit and
    * result screens.
    */
   public float editCodAmount;
   /**
    * When true, back navigation opens the main screen and finishes this one instead of returning
    * to the previous screen.
    */
   public boolean jumpToMainPage = false;
   public Unbinder unbinder;

   /**
    * Launches this screen with a ticket already in hand, so onCreate binds it directly without a
    * network load. The ticket goes in as a Serializable extra, so it must be serializable for
    * putExtra to accept it.
    */
   public static void startTicketDetail(Context context, ITicketBean ticket, float editCodAmount) {
      if (!PatchProxy.proxy(new Object[]{context, ticket, editCodAmount}, (Object)null, changeQuickRedirect, true, 1076, new Class[]{Context.class, ITicketBean.class, Float.TYPE}, Void.TYPE).isSupported) {
         Intent intent = new Intent(context, TicketDetailActivity.class);
         intent.putExtra("cod_ticket", ticket);
         intent.putExtra("KEY_EDIT_COD_AMOUNT_DRAGON_PAY", editCodAmount);
         context.startActivity(intent);
      }
   }

   /**
    * Besides the base loading indicator, disables clicks on the order-count view while a request
    * runs, so tapping it cannot start a second order-list fetch on top of the first.
    */
   @Override
   public void setLoadingVisible(boolean visible) {
      if (!PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1082, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
         super.setLoadingVisible(visible);
         this.mTvCodNum.setClickable(!visible);
      }
   }

   /**
    * Fetches a ticket by number, COD or fee depending on isCodTicket, stores it in ticket and
    * binds the views on success. Loading is shown before the request and hidden in doFinally,
    * which runs on success, error and disposal alike. A failed Result goes to
    * ApiErrorHelper.reportResult and a thrown error to showThrowable; in both cases ticket keeps
    * its old value, so after a failed load from onCreate it stays null and clicks are ignored.
    */
   @SuppressLint({"AutoDispose"})
   public final void loadTicket(String ticketNumber, boolean isCodTicket) {
      if (!PatchProxy.proxy(new Object[]{ticketNumber, new Byte(isCodTicket ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1079, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
         this.setLoadingVisible(true);
         // Dispose any earlier load before replacing the field, or that subscription would be lost
         // and keep running.
         DisposableUtils.dispose(this.loadDisposable);
         if (isCodTicket) {
            // observeOn moves the callbacks to the main thread, which the view updates in
            // bindTicketViews need.
            this.loadDisposable = CodTicketRepository.loadCodTicket(ticketNumber).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
               if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1103, new Class[0], Void.TYPE).isSupported) {
                  this.setLoadingVisible(false);
               }
            }).subscribe((result) -> {
               if (!PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 1102, new Class[]{Result.class}, Void.TYPE).isSupported) {
                  if (result.isStrictSuccess()) {
                     this.ticket = (ITicketBean)result.data;
                     String stationName = this.ticket.getStationName();
                     // Orders without their own station inherit the ticket's station
                     if (!TextUtils.isEmpty(stationName) && this.ticket.getOrderList() != null && this.ticket.getOrderList().size() > 0) {
                        Iterator orderIterator = this.ticket.getOrderList().iterator();

                        while(orderIterator.hasNext()) {
                           // Each order is cast to FeeOrderBean, so the list must hold only that
                           // type; an order with a non-empty station keeps its own. Example:
                           // ticket station "A" with orders "" and "B" leaves the orders as "A"
                           // and "B".
                           FeeOrderBean order = (FeeOrderBean)orderIterator.next();
                           if (TextUtils.isEmpty(order.getStationName())) {
                              order.setStationName(stationName);
                           }
                        }
                     }

                     this.bindTicketViews();
                  } else {
                     ApiErrorHelper.reportResult(result);
                  }
               }
            }, ApiErrorHelper::showThrowable);
         } else {
            // Same flow as the COD branch but through loadFeeTicket; the station copy and the
            // binding are identical.
            this.loadDisposable = CodTicketRepository.loadFeeTicket(ticketNumber).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
               if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1101, new Class[0], Void.TYPE).isSupported) {
                  this.setLoadingVisible(false);
               }
            }).subscribe((result) -> {
               if (!PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 1100, new Class[]{Result.class}, Void.TYPE).isSupported) {
                  if (result.isStrictSuccess()) {
                     this.ticket = (ITicketBean)result.data;
                     String stationName = this.ticket.getStationName();
                     if (!TextUtils.isEmpty(stationName) && this.ticket.getOrderList() != null && this.ticket.getOrderList().size() > 0) {
                        Iterator orderIterator = this.ticket.getOrderList().iterator();

                        while(orderIterator.hasNext()) {
                           FeeOrderBean order = (FeeOrderBean)orderIterator.next();
                           if (TextUtils.isEmpty(order.getStationName())) {
                              order.setStationName(stationName);
                           }
                        }
                     }

                     this.bindTicketViews();
                  } else {
                     ApiErrorHelper.reportResult(result);
                  }
               }
            }, ApiErrorHelper::showThrowable);
         }
      }
   }

   /**
    * Paints every field from ticket, which must be non-null when this runs. It is called from
    * onCreate for a passed-in ticket and after a successful loadTicket.
    */
   public final void bindTicketViews() {
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1080, new Class[0], Void.TYPE).isSupported) {
         // Underlines the remark text. setFlags replaces the whole flag set.
         this.mTvRemark.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
         // The ticket number serves as the screen title.
         this.mCommonTitle.setCenterTitle(this.ticket.getTicketNumber());
         // Back in the title bar goes through onBackPressed, so the jumpToMainPage rule applies
         // there too.
         this.mCommonTitle.setOnBackClickListener((view) -> {
            if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1099, new Class[]{View.class}, Void.TYPE).isSupported) {
               this.onBackPressed();
            }
         });
         // Order count and amount come from the ticket's totals, not from the order list, so they
         // show even while getOrderList() is still null.
         this.mTvCodNum.setText(String.valueOf(this.ticket.getTotalOrder()));
         this.mTvCodAmount.setText(FormatUtils.formatAmountTrimmed(this.ticket.getTotalAmount()));
         this.mTvStationName.setText(this.ticket.getStationName());
         // The bank account text, its label and the label container are shown together only when
         // an account is present, and all three are hidden otherwise.
         if (!TextUtils.isEmpty(this.ticket.getBankAccount())) {
            this.mTvBankAccountLabel.setVisibility(View.VISIBLE);
            this.mLlBankAccountLabel.setVisibility(View.VISIBLE);
            this.mTvBankAccount.setVisibility(View.VISIBLE);
            this.mTvBankAccount.setText(this.ticket.getBankAccount());
         } else {
            this.mLlBankAccountLabel.setVisibility(View.GONE);
            this.mTvBankAccountLabel.setVisibility(View.GONE);
            this.mTvBankAccount.setVisibility(View.GONE);
         }

         // The instanceof check guards the cast, so fee tickets never set showDragonPay.
         if (this.ticket instanceof CodTicketBean && ((CodTicketBean)this.ticket).getTicketType() == 3 && FeatureToggles.isSpecialDeliveryEnabled()) {
            this.showDragonPay = true;
         }

         // Reset to visible before the switch, so only the approved status hides the button row.
         this.mLlBtn.setVisibility(View.VISIBLE);
         // Status picks the badge text, colour or background and icon, and which buttons show.
         // Example: status 1 shows both cancel and edit with the edit label; status 4 hides cancel
         // and relabels edit as clone.
         switch(this.ticket.getStatus()) {
         case 1:
            this.mTvStatus.setText(CodTicketStringIds.cod_ticket_status_pending_approval);
            this.mTvStatus.setBackgroundColor(-348908);
            this.mTvStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(CodTicketDrawables.ic_pending, 0, 0, 0);
            this.mTvRemark.setVisibility(View.GONE);
            this.mTvCancel.setVisibility(View.VISIBLE);
            this.mTvEdit.setVisibility(View.VISIBLE);
            this.mTvEdit.setText(CodTicketStringIds.edit);
            break;
         // Status 2 and any value not listed share the cancelled look: no cancel button, and the
         // edit button reads clone.
         case 2:
         default:
            this.mTvStatus.setText(CodTicketStringIds.cod_ticket_status_cancelled);
            this.mTvStatus.setBackgroundColor(-6710887);
            this.mTvStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(CodTicketDrawables.ic_remove_circle_white, 0, 0, 0);
            this.mTvRemark.setVisibility(View.GONE);
            this.mTvCancel.setVisibility(View.GONE);
            this.mTvEdit.setVisibility(View.VISIBLE);
            this.mTvEdit.setText(CodTicketStringIds.clone);
            break;
         // Approved tickets get no actions, so the whole button row is hidden; the remark shows
         // only when non-empty, 8 being View.GONE.
         case 3:
            this.mTvStatus.setText(CodTicketStringIds.cod_ticket_status_approved);
            this.mTvStatus.setBackgroundResource(CodTicketDrawables.bg_gradient_green);
            this.mTvStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(CodTicketDrawables.ic_delivered, 0, 0, 0);
            this.mTvRemark.setVisibility(TextUtils.isEmpty(this.ticket.getRemark()) ? 8 : View.VISIBLE);
            this.mTvCancel.setVisibility(View.GONE);
            this.mTvEdit.setVisibility(View.GONE);
            this.mLlBtn.setVisibility(View.GONE);
            break;
         // Rejected is the last case, so it needs no break; it keeps edit visible as clone and
         // shows the remark only when there is one.
         case 4:
            this.mTvStatus.setText(CodTicketStringIds.cod_ticket_status_rejected);
            this.mTvStatus.setBackgroundColor(-47294);
            this.mTvStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(CodTicketDrawables.ic_rejected, 0, 0, 0);
            this.mTvRemark.setVisibility(TextUtils.isEmpty(this.ticket.getRemark()) ? 8 : View.VISIBLE);
            this.mTvCancel.setVisibility(View.GONE);
            this.mTvEdit.setVisibility(View.VISIBLE);
            this.mTvEdit.setText(CodTicketStringIds.clone);
         }

         // A null photo list counts as zero photos, so setImages still runs, just with an empty
         // list.
         int photoCount = this.ticket.getPhotoList() == null ? 0 : this.ticket.getPhotoList().size();
         List<ShowImagesLayout.ImageInfo> images = new ArrayList<>();

         for(int index = 0; index < photoCount; ++index) {
            String photo = this.ticket.getPhotoList().get(index);
            // Each stored photo path is made displayable through ImageFileUtil.prefixPath; every
            // ImageInfo gets the same true flag.
            images.add(new ShowImagesLayout.ImageInfo(ImageFileUtil.prefixPath(photo), true));
         }

         this.mShowImagesLayout.setImages(images);
         // Fee tickets reuse the COD layout, so only their two labels are replaced with
         // order-number and total-amount texts; COD tickets keep the layout's labels.
         if (this.ticket instanceof FeeTicketBeen) {
            this.mTvCodNumLabl.setText(this.getString(CodTicketStringIds.orders_num));
            this.mTvCodAmountLabel.setText(this.getString(CodTicketStringIds.total_amount));
         }
      }

   }

   /**
    * Opens the order list with a copy of the ticket's orders and returns true. It returns false
    * when the ticket or its list is null or empty, so the caller can fetch the orders first. When
    * PatchProxy handles the call, its result is returned instead.
    */
   public final boolean openOrderList() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1083, new Class[0], Boolean.TYPE);
      if (proxyResult.isSupported) {
         return (Boolean)proxyResult.result;
      }

      if (this.ticket != null && this.ticket.getOrderList() != null && !this.ticket.getOrderList().isEmpty()) {
         // A new ArrayList copy is handed over, so the order-list screen does not get this
         // ticket's own list instance.
         TicketDetailOrdersActivity.start(this, new ArrayList(this.ticket.getOrderList()));
         return true;
      }

      return false;
   }

   /**
    * Builds an EditCodTicketModel from the ticket, launches the edit screen and returns true;
    * returns false when the order list is null or empty. ticket must be non-null here, which
    * onViewClicked ensures before calling.
    */
   public final boolean openEditPage() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1084, new Class[0], Boolean.TYPE);
      if (proxyResult.isSupported) {
         return (Boolean)proxyResult.result;
      }

      if (this.ticket.getOrderList() != null && !this.ticket.getOrderList().isEmpty()) {
         EditCodTicketModel model = new EditCodTicketModel(new ArrayList(this.ticket.getOrderList()));
         // The copied order list, setFixedOrderList(false), bank account and station go into every
         // edit, whatever the status.
         model.setFixedOrderList(false);
         model.setBankAccount(this.ticket.getBankAccount());
         model.setStationName(this.ticket.getStationName());
         // Only a pending ticket is edited in place; other states are cloned into a new one
         if (this.ticket.getStatus() == 1) {
            // Ticket id, status and photos are set only for status 1; for any other status they
            // stay unset, so the edit screen gets only orders, bank account and station.
            model.setTicketId(this.ticket.getTicketNumber());
            model.setStatus(this.ticket.getStatus());
            // Photos are copied only when there is at least one.
            if (this.ticket.getPhotoList() != null && !this.ticket.getPhotoList().isEmpty()) {
               model.setPhotoList(new ArrayList(this.ticket.getPhotoList()));
            }
         }

         // editCodAmount and showDragonPay are passed through exactly as this screen read or
         // computed them.
         CodTicketEditActivity.launch(this, model, this.showDragonPay, this.editCodAmount);
         return true;
      }

      return false;
   }

   /**
    * Hardware back and the title-bar back both land here.
    */
   @Override
   public void onBackPressed() {
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1086, new Class[0], Void.TYPE).isSupported) {
         if (this.jumpToMainPage) {
            // The main intent is started before finish, so the user lands on the main screen
            // rather than on whatever screen was below.
            this.startActivity(AppModeUtils.getJumpMainIntent(this));
            this.finish();
         } else {
            super.onBackPressed();
         }
      }
   }

   /**
    * Reads the intent and picks a source: a passed ticket is bound at once, otherwise the COD
    * number is loaded, otherwise the fee number, and with none of them the screen finishes.
    * ButterKnife.bind must come after setContentView, and both must come before bindTicketViews or
    * loadTicket, which touch the bound views.
    */
   @Override
   public void onCreate(Bundle savedInstanceState) {
      if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1078, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
         // The ActivityLifecycleManager begin and end calls bracket the whole creation, including
         // the super call and the first bind or load start.
         ActivityLifecycleManager.createBegin(this);
         super.onCreate(savedInstanceState);
         this.setContentView(LayoutIds.activity_cod_ticket_detail);
         this.unbinder = ButterKnife.bind(this);
         this.ticket = (ITicketBean)this.getIntent().getSerializableExtra("cod_ticket");
         this.codTicketNum = this.getIntent().getStringExtra("cod_ticket_num");
         this.feeTicketNum = this.getIntent().getStringExtra("fee_ticket_num");
         // 5000.0F is used when the extra is absent, as it is for any launch that does not set it.
         this.editCodAmount = this.getIntent().getFloatExtra("KEY_EDIT_COD_AMOUNT_DRAGON_PAY", 5000.0F);
         this.jumpToMainPage = this.getIntent().getBooleanExtra("jump_main_page", false);
         if (this.ticket != null) {
            this.bindTicketViews();
         } else if (!TextUtils.isEmpty(this.codTicketNum)) {
            this.loadTicket(this.codTicketNum, true);
         } else if (!TextUtils.isEmpty(this.feeTicketNum)) {
            this.loadTicket(this.feeTicketNum, false);
         } else {
            this.finish();
         }

         ActivityLifecycleManager.createEnd(this);
      }
   }

   /**
    * Disposes both requests so their callbacks cannot reach views after unbind, then releases the
    * ButterKnife bindings; unbind runs only when unbinder was set.
    */
   @Override
   public void onDestroy() {
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1085, new Class[0], Void.TYPE).isSupported) {
         super.onDestroy();
         DisposableUtils.dispose(this.loadDisposable);
         DisposableUtils.dispose(this.cancelDisposable);
         if (this.unbinder != null) {
            this.unbinder.unbind();
         }

      }
   }

   /**
    * Single click handler that dispatches by view id; every click is dropped while no ticket has
    * been bound or loaded.
    */
   @SuppressLint({"AutoDispose"})
   @OnClick
   public void onViewClicked(View view) {
      if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1081, new Class[]{View.class}, Void.TYPE).isSupported) {
         if (this.ticket == null) {
            return;
         }

         int id = view.getId();
         // The remark opens a dialog with no title and no cancel button, showing the full remark
         // with a single OK that only dismisses it.
         if (id == ResourceIds.tv_remark) {
            (new FluentDialog(this, BaseLayoutIds.dialog_notify_normal_new)).setViewVisibility(ViewIds.tv_title, View.GONE).setViewVisibility(ViewIds.tv_cancel, View.GONE).setViewText(ViewIds.tv_message, this.ticket.getRemark()).setTextResource(ViewIds.tv_confirm, StringResourceIds.ok).bindDismissClick(ViewIds.tv_confirm, null).show();
         } else if (id == ResourceIds.tv_cod_num) {
            // Order list not loaded yet: fetch the ticket, then open the list
            if (!this.openOrderList()) {
               // Any running load is disposed, so only this fetch can supply the orders.
               DisposableUtils.dispose(this.loadDisposable);
               this.setLoadingVisible(true);
               // The ticket's concrete type picks the endpoint; anything that is not a
               // CodTicketBean is loaded as a fee ticket.
               if (this.ticket instanceof CodTicketBean) {
                  this.loadDisposable = CodTicketRepository.loadCodTicket(this.ticket.getTicketNumber()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
                     if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1098, new Class[0], Void.TYPE).isSupported) {
                        this.setLoadingVisible(false);
                     }
                  }).subscribe((result) -> {
                     if (!PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 1097, new Class[]{Result.class}, Void.TYPE).isSupported) {
                        if (result.isStrictSuccess()) {
                           // Only the order list is taken from the fresh result; the rest of the
                           // shown ticket is left as is and the views are not rebound.
                           // openOrderList is then retried, and if the list is still empty it
                           // returns false with no message.
                           this.ticket.setOrderList(result.data.getOrderList());
                           this.openOrderList();
                        } else {
                           ApiErrorHelper.reportResult(result);
                        }
                     }
                  }, ApiErrorHelper::showThrowable);
               } else {
                  this.loadDisposable = CodTicketRepository.loadFeeTicket(this.ticket.getTicketNumber()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
                     if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1096, new Class[0], Void.TYPE).isSupported) {
                        this.setLoadingVisible(false);
                     }
                  }).subscribe((result) -> {
                     if (!PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 1095, new Class[]{Result.class}, Void.TYPE).isSupported) {
                        if (result.isStrictSuccess()) {
                           this.ticket.setOrderList(result.data.getOrderList());
                           this.openOrderList();
                        } else {
                           ApiErrorHelper.reportResult(result);
                        }
                     }
                  }, ApiErrorHelper::showThrowable);
               }
            }
         } else if (id == ResourceIds.tv_cancel) {
            // Cancel disposes an earlier cancel request, then sends the ticket number; both ticket
            // types go through the same cancelTicket call.
            DisposableUtils.dispose(this.cancelDisposable);
            this.setLoadingVisible(true);
            if (this.ticket instanceof CodTicketBean) {
               this.cancelDisposable = CodTicketNetwork.shared().getPlainService().cancelTicket(new TicketIdParams(this.ticket.getTicketNumber())).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
                  if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1094, new Class[0], Void.TYPE).isSupported) {
                     this.setLoadingVisible(false);
                  }
               }).subscribe((result) -> {
                  // The lambda captures the clicked view and uses its Context to start the result
                  // screen.
                  if (!PatchProxy.proxy(new Object[]{view, result}, this, changeQuickRedirect, false, 1093, new Class[]{View.class, Result.class}, Void.TYPE).isSupported) {
                     if (result.isStrictSuccess()) {
                        // On success the local status becomes 2, two TabUpdateEvents go to the
                        // default EventBus for its subscribers, the result screen opens with this
                        // ticket and this screen finishes without rebinding.
                        this.ticket.setStatus(2);
                        EventBus.getDefault().post(new TabUpdateEvent(101, 101));
                        EventBus.getDefault().post(new TabUpdateEvent(101, 111));
                        CodTicketResultActivity.start(view.getContext(), this.ticket, this.editCodAmount);
                        this.finish();
                     } else {
                        ApiErrorHelper.reportResult(result);
                     }
                  }
               }, ApiErrorHelper::showThrowable);
            } else {
               this.cancelDisposable = CodTicketNetwork.shared().getPlainService().cancelTicket(new TicketIdParams(this.ticket.getTicketNumber())).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
                  if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1092, new Class[0], Void.TYPE).isSupported) {
                     this.setLoadingVisible(false);
                  }
               }).subscribe((result) -> {
                  if (!PatchProxy.proxy(new Object[]{view, result}, this, changeQuickRedirect, false, 1091, new Class[]{View.class, Result.class}, Void.TYPE).isSupported) {
                     if (result.isStrictSuccess()) {
                        this.ticket.setStatus(2);
                        EventBus.getDefault().post(new TabUpdateEvent(101, 101));
                        EventBus.getDefault().post(new TabUpdateEvent(101, 111));
                        CodTicketResultActivity.start(view.getContext(), this.ticket, this.editCodAmount);
                        this.finish();
                     } else {
                        ApiErrorHelper.reportResult(result);
                     }
                  }
               }, ApiErrorHelper::showThrowable);
            }
         } else if (id == ResourceIds.tv_edit && !this.openEditPage()) {
            DisposableUtils.dispose(this.loadDisposable);
            this.setLoadingVisible(true);
            if (this.ticket instanceof CodTicketBean) {
               this.loadDisposable = CodTicketRepository.loadCodTicket(this.ticket.getTicketNumber()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
                  if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1090, new Class[0], Void.TYPE).isSupported) {
                     this.setLoadingVisible(false);
                  }
               }).subscribe((result) -> {
                  if (!PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 1089, new Class[]{Result.class}, Void.TYPE).isSupported) {
                     if (result.isStrictSuccess()) {
                        // Orders are copied in and openEditPage is retried; status and photos for
                        // the model still come from the ticket already shown.
                        this.ticket.setOrderList(result.data.getOrderList());
                        this.openEditPage();
                     } else {
                        ApiErrorHelper.reportResult(result);
                     }
                  }
               }, ApiErrorHelper::showThrowable);
            } else {
               this.loadDisposable = CodTicketRepository.loadFeeTicket(this.ticket.getTicketNumber()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
                  if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1088, new Class[0], Void.TYPE).isSupported) {
                     this.setLoadingVisible(false);
                  }
               }).subscribe((result) -> {
                  if (!PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 1087, new Class[]{Result.class}, Void.TYPE).isSupported) {
                     if (result.isStrictSuccess()) {
                        this.ticket.setOrderList(result.data.getOrderList());
                        this.openEditPage();
                     } else {
                        ApiErrorHelper.reportResult(result);
                     }
                  }
               }, ApiErrorHelper::showThrowable);
            }
         }
      }

   }

   /**
    * These lifecycle hooks only wrap the super call in ActivityLifecycleManager begin and end
    * markers, matching the markers around onCreate.
    */
   @Override
   public void onRestart() {
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1105, new Class[0], Void.TYPE).isSupported) {
         ActivityLifecycleManager.restartBegin(this);
         super.onRestart();
         ActivityLifecycleManager.restartEnd(this);
      }
   }

   @Override
   public void onResume() {
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1106, new Class[0], Void.TYPE).isSupported) {
         ActivityLifecycleManager.resumeBegin(this);
         super.onResume();
         ActivityLifecycleManager.resumeEnd(this);
      }
   }

   @Override
   public void onStart() {
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1104, new Class[0], Void.TYPE).isSupported) {
         ActivityLifecycleManager.startBegin(this);
         super.onStart();
         ActivityLifecycleManager.startEnd(this);
      }
   }
}
