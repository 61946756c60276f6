/*
 * Shows a paged list of fee tickets and routes each row to the screen that fits its payment type.
 * The base record activity drives paging: it calls fetchPagingResp for each page and shows the
 * rows through the adapter that createAdapter returns. fetchPagingResp turns the inherited status,
 * payment and date-range selections into a search request. FeeTicketAdapter binds each
 * FeeTicketBeen to an item view and picks its type label, status colour and click target from
 * integer codes. Every method first offers the call to PatchProxy and skips its own body when the
 * proxy result reports the call as supported.
 */
package com.dalveren.spx.codticket.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.bean.config.ConfigType;
import com.dalveren.spx.base.databinding.ItemFeeTicketRecordBinding;
import com.dalveren.spx.base.ui.adapter.viewbinding.BaseViewBindingAdapter;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.codticket.CodTicketStringIds;
import com.dalveren.spx.codticket.LayoutIds;
import com.dalveren.spx.codticket.bean.SearchTicketParams;
import com.dalveren.spx.codticket.bean.fee.FeeTicketBeen;
import com.dalveren.spx.codticket.databinding.ActivityCodTicketRecordBinding;
import com.dalveren.spx.codticket.network.CodTicketNetwork;

import io.reactivex.Single;

import java.util.List;

public class FeeTicketRecordActivity extends BaseTicketRecordActivity<FeeTicketBeen> {
    /**
     * Handed to every PatchProxy.proxy call in the outer class; the nested adapter has its own
     * field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Opens this screen with a plain intent that carries no extras, so every filter comes from the
     * inherited selection fields rather than from the intent.
     */
    public static void startFeeTicketRecord(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 996, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        context.startActivity(new Intent(context, FeeTicketRecordActivity.class));
    }

    /**
     * Builds the request for one page from pageNo, pageSize and the inherited selectedDateRange,
     * selectedStatus and selectedPayment fields, and returns the search Single without subscribing
     * to it.
     */
    @Override
    public Single<Result<PagingResp<FeeTicketBeen>>> fetchPagingResp(int pageNo, int pageSize, boolean refresh) {
        Object[] objArr = {Integer.valueOf(pageNo), Integer.valueOf(pageSize), new Byte(refresh ? (byte) 1 : 0)};
        Class[] clsArr = new Class[3];
        clsArr[1] = Integer.TYPE;
        clsArr[0] = Integer.TYPE;
        clsArr[2] = Boolean.TYPE;
        PatchProxyResult proxyResult = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 999, clsArr, Single.class);
        if (proxyResult.isSupported) {
            return (Single) proxyResult.result;
        }
        ConfigType configType = this.selectedStatus;
        // A null selection, or one whose type is 0, sends null, which means no status filter; for
        // example a selected status of type 3 sends 3, while type 0 sends null. The payment filter
        // below follows the same rule.
        Integer num = (configType == null || configType.getType() == 0) ? null : Integer.valueOf(this.selectedStatus.getType());
        ConfigType configType2 = this.selectedPayment;
        Integer num2 = (configType2 == null || configType2.getType() == 0) ? null : Integer.valueOf(this.selectedPayment.getType());
        // SearchTicketParams takes the payment filter before the status filter, so num2 comes
        // before num here; swapping them would filter on the wrong field.
        return CodTicketNetwork.shared().getPlainService().searchFeeTickets(new SearchTicketParams(pageNo, pageSize, this.selectedDateRange, num2, num));
    }

    @Override
    public void setupExtras() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 997, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The base setup runs first and the centre title is set afterwards, so the title set here
        // is the one left on screen.
        super.setupExtras();
        getBinding().commonTitle.setCenterTitle(CodTicketStringIds.title_ticket_record);
    }

    /**
     * Binds one fee ticket per row through a view binding for the item_fee_ticket_record layout.
     */
    public static class FeeTicketAdapter extends BaseViewBindingAdapter<FeeTicketBeen, ItemFeeTicketRecordBinding> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public FeeTicketAdapter(@Nullable List<FeeTicketBeen> data) {
            super(LayoutIds.item_fee_ticket_record, data);
        }

        /**
         * Every branch below sets both the visibility and the click listener, because a recycled
         * item view keeps whatever the previous item left on it; dropping a branch would show a
         * stale label or open the wrong ticket.
         */
        @Override
        public void convert(@NonNull BaseViewHolder helper, @NonNull ItemFeeTicketRecordBinding binding, FeeTicketBeen item) {
            if (PatchProxy.proxy(new Object[]{helper, binding, item}, this, changeQuickRedirect, false, 988, new Class[]{BaseViewHolder.class, ItemFeeTicketRecordBinding.class, FeeTicketBeen.class}, Void.TYPE).isSupported) {
                return;
            }
            binding.tvTicketId.setText(item.getFeeTicketId());
            // createTime is in seconds, so it is scaled to milliseconds before formatting: a
            // createTime of 60 becomes 60000 ms. The long literal keeps the product in long
            // arithmetic.
            binding.tvTime.setText(FormatUtils.formatDate(item.getCreateTime() * 1000L, "dd/MM/yyyy HH:mm"));
            // Types 1 to 5 each get their own payment-method label and show both the type text and
            // divider2.
            int ticketType = item.getTicketType();
            if (ticketType == 1) {
                binding.tvType.setText(CodTicketStringIds.cod_bank_transfer);
                binding.tvType.setVisibility(View.VISIBLE);
                binding.divider2.setVisibility(View.VISIBLE);
            } else if (ticketType == 2) {
                binding.tvType.setText(CodTicketStringIds.shopee_pay);
                binding.tvType.setVisibility(View.VISIBLE);
                binding.divider2.setVisibility(View.VISIBLE);
            } else if (ticketType != 3) {
                if (ticketType != 4) {
                    if (ticketType != 5) {
                        // Any other type code, including 0, hides both the label and divider2
                        // rather than showing an empty field.
                        binding.tvType.setVisibility(View.GONE);
                        binding.divider2.setVisibility(View.GONE);
                    } else {
                        binding.tvType.setText(CodTicketStringIds.prompt_pay);
                        binding.tvType.setVisibility(View.VISIBLE);
                        binding.divider2.setVisibility(View.VISIBLE);
                    }
                } else {
                    binding.tvType.setText(CodTicketStringIds.shopee_payment);
                    binding.tvType.setVisibility(View.VISIBLE);
                    binding.divider2.setVisibility(View.VISIBLE);
                }
            } else {
                binding.tvType.setText(CodTicketStringIds.text_dragon_pay);
                binding.tvType.setVisibility(View.VISIBLE);
                binding.divider2.setVisibility(View.VISIBLE);
            }
            TextView status = binding.tvStatus;
            // Status 1 shows in progress, 3 successful and 4 failed, and each has its own fixed
            // text colour. Every other code, including 0 and 2, falls through to the cancelled
            // text.
            int feeTicketStatus = item.getFeeTicketStatus();
            if (feeTicketStatus == 1) {
                setStatus(status, status.getContext().getString(CodTicketStringIds.in_progress), -348908);
            } else if (feeTicketStatus == 3) {
                setStatus(status, status.getContext().getString(CodTicketStringIds.successful), -11154313);
            } else if (feeTicketStatus != 4) {
                setStatus(status, status.getContext().getString(CodTicketStringIds.cod_ticket_status_cancelled), -6710887);
            } else {
                setStatus(status, status.getContext().getString(CodTicketStringIds.failed), -47294);
            }
            binding.tvAmount.setText(FormatUtils.formatAmountTrimmed(item.getTotalAmount()));
            // Row taps depend on ticket type. Type 2 opens the settlement screen with 3, and 4
            // opens it through startWithOptions with true and 10. Type 5 is split by status below,
            // and every other type opens the ticket detail with 0.0f.
            if (item.getTicketType() == 2) {
                helper.itemView.setOnClickListener(v -> {
                    if (PatchProxy.proxy(new Object[]{item, v}, null, changeQuickRedirect, true, 995, new Class[]{FeeTicketBeen.class, View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    CodSettlementActivity.start(v.getContext(), item.getFeeTicketId(), 3);
                });
            } else if (item.getTicketType() == 4) {
                helper.itemView.setOnClickListener(v -> {
                    if (PatchProxy.proxy(new Object[]{item, v}, null, changeQuickRedirect, true, 994, new Class[]{FeeTicketBeen.class, View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    CodSettlementActivity.startWithOptions(v.getContext(), item.getFeeTicketId(), true, 10);
                });
            } else if (item.getTicketType() == 5) {
                // For type 5, an in-progress ticket (status 1) opens the QR settlement screen,
                // while any other status opens the settlement screen; both pass 12.
                if (item.getFeeTicketStatus() != 1) {
                    helper.itemView.setOnClickListener(v -> {
                        if (PatchProxy.proxy(new Object[]{item, v}, null, changeQuickRedirect, true, 993, new Class[]{FeeTicketBeen.class, View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        CodSettlementActivity.start(v.getContext(), item.getFeeTicketId(), 12);
                    });
                } else {
                    helper.itemView.setOnClickListener(v -> {
                        if (PatchProxy.proxy(new Object[]{helper, item, v}, null, changeQuickRedirect, true, 992, new Class[]{BaseViewHolder.class, FeeTicketBeen.class, View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        SettleWithQrCodeActivity.start(helper.itemView.getContext(), item.getFeeTicketId(), 12);
                    });
                }
            } else {
                helper.itemView.setOnClickListener(v -> {
                    if (PatchProxy.proxy(new Object[]{item, v}, null, changeQuickRedirect, true, 991, new Class[]{FeeTicketBeen.class, View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    TicketDetailActivity.startTicketDetail(v.getContext(), item, 0.0f);
                });
            }
            // Copies the fee ticket id to the clipboard and passes the copy-success string along
            // to CommonUtils.
            binding.ivCopy.setOnClickListener(v -> {
                if (PatchProxy.proxy(new Object[]{item, v}, this, changeQuickRedirect, false, 990, new Class[]{FeeTicketBeen.class, View.class}, Void.TYPE).isSupported) {
                    return;
                }
                CommonUtils.copyTextToClipboard(v.getContext(), item.getFeeTicketId(), this.mContext.getString(CodTicketStringIds.copy_successfully));
            });
        }

        /**
         * Sets the status text and colour, then tints the background with the same colour masked
         * by 0x1fffffff. The mask keeps the RGB bits and cuts the alpha byte to its low five bits,
         * so an opaque colour with alpha 0xFF gives a tint with alpha 0x1F.
         */
        public final void setStatus(TextView statusView, String text, @ColorInt int color) {
            if (!PatchProxy.proxy(new Object[]{statusView, text, new Integer(color)}, this, changeQuickRedirect, false, 989, new Class[]{TextView.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
                statusView.setText(text);
                statusView.setTextColor(color);
                // translucent background tint derived from the text color
                statusView.setBackgroundTintList(ColorStateList.valueOf(0x1fffffff & color));
            }
        }
    }

    /**
     * Returns the row adapter with a null initial list, so the adapter holds no data of its own
     * when it is created.
     */
    @Override
    public BaseQuickAdapter createAdapter() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 998, new Class[0], BaseQuickAdapter.class);
        return proxyResult.isSupported ? (BaseQuickAdapter) proxyResult.result : new FeeTicketAdapter(null);
    }

    /**
     * Each lifecycle override brackets the super call with the matching ActivityLifecycleManager
     * begin and end calls, so the manager sees when that step starts and finishes; the end call
     * has to stay after super for the bracket to cover it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1000, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1001, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1002, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1003, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }
}
