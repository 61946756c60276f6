/*
 * Shows a paged list of submitted tickets and what happens when one is tapped. The base record
 * screen calls fetchPagingResp for each page; it turns the chosen payment, status and date-range
 * filters into a SearchTicketParams for the plain search service. CodTicketRecordAdapter binds
 * each CodTicketBean to a row with its type label, a coloured status badge and tap and copy
 * actions. A float amount comes in through the launch intent, is handed to the adapter in
 * setupExtras, and is passed on to the detail screen when certain rows are tapped. Each method
 * starts with a Robust PatchProxy guard, and the lifecycle overrides wrap their super calls in
 * ActivityLifecycleManager begin/end pairs.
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

import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.databinding.ItemFeeTicketRecordBinding;
import com.dalveren.spx.base.ui.adapter.viewbinding.BaseViewBindingAdapter;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.codticket.CodTicketStringIds;
import com.dalveren.spx.codticket.LayoutIds;
import com.dalveren.spx.codticket.ResourceIds;
import com.dalveren.spx.codticket.bean.CodTicketBean;
import com.dalveren.spx.codticket.bean.SearchTicketParams;
import com.dalveren.spx.codticket.network.CodTicketNetwork;

import io.reactivex.Single;

import java.util.List;

/**
 * Fills in the hooks of the generic record screen for CodTicketBean rows: page loading, adapter
 * creation and intent extras.
 */
public class CodTicketRecordActivity extends BaseTicketRecordActivity<CodTicketBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * CodTicketResultActivity uses the same literal key when it starts or reads this amount, so
     * the two strings must stay equal.
     */
    private static final String KEY_EDIT_COD_AMOUNT_DRAGON_PAY = "KEY_EDIT_COD_AMOUNT_DRAGON_PAY";

    /**
     * Only puts the amount into the intent; setupExtras reads it back and falls back to 5000 when
     * the extra is absent.
     */
    public static void launch(Context context, float codAmount) {
        // When a Robust patch is installed for this method, isSupported is true and the patch has
        // already run, so the original body is skipped; every guarded method in these files works
        // the same way.
        if (PatchProxy.proxy(new Object[]{context, new Float(codAmount)}, null, changeQuickRedirect, true, 968,
                new Class[]{Context.class, float.class}, void.class).isSupported) {
            return;
        }
        Intent intent = new Intent(context, CodTicketRecordActivity.class);
        intent.putExtra(KEY_EDIT_COD_AMOUNT_DRAGON_PAY, codAmount);
        context.startActivity(intent);
    }

    @Override
    public Single<Result<PagingResp<CodTicketBean>>> fetchPagingResp(int page, int pageSize, boolean showLoading) {
        Integer paymentType;
        Integer statusType;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(page), new Integer(pageSize), new Byte(showLoading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 971, new Class[]{int.class, int.class, boolean.class}, Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }
        // A null selection and a selection whose type is 0 are treated the same and send null. For
        // example, a payment type of 2 is sent as 2, while type 0 sends null, so that filter is
        // left out of the search.
        if (this.selectedPayment == null || this.selectedPayment.getType() == 0) {
            paymentType = null;
        } else {
            paymentType = Integer.valueOf(this.selectedPayment.getType());
        }
        if (this.selectedStatus == null || this.selectedStatus.getType() == 0) {
            statusType = null;
        } else {
            statusType = Integer.valueOf(this.selectedStatus.getType());
        }
        // The date range is passed as stored, and page and pageSize go through unchanged.
        return CodTicketNetwork.shared().getPlainService().searchCodTickets(new SearchTicketParams(page, pageSize, this.selectedDateRange, paymentType, statusType));
    }

    @Override
    public void setupExtras() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 969, new Class[0], void.class).isSupported) {
            return;
        }
        super.setupExtras();
        ((CodTicketRecordAdapter) this.listAdapter).setCodAmount(getIntent().getFloatExtra(KEY_EDIT_COD_AMOUNT_DRAGON_PAY, 5000.0f));
    }

    @Override
    public BaseViewBindingAdapter<CodTicketBean, ItemFeeTicketRecordBinding> createAdapter() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 970, new Class[0], BaseViewBindingAdapter.class);
        if (proxy.isSupported) {
            return (BaseViewBindingAdapter) proxy.result;
        }
        return new CodTicketRecordAdapter(null);
    }

    /**
     * Binds each ticket into a reused row and holds the amount that row taps forward to the detail
     * screen.
     */
    public static class CodTicketRecordAdapter extends BaseViewBindingAdapter<CodTicketBean, ItemFeeTicketRecordBinding> {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Uses the same default as the intent read in setupExtras, so the adapter holds 5000 until
         * setCodAmount is called.
         */
        public float codAmount = 5000.0f;

        public CodTicketRecordAdapter(@Nullable List<CodTicketBean> data) {
            super(LayoutIds.item_cod_ticket_record, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, @NonNull ItemFeeTicketRecordBinding viewBinding, CodTicketBean item) {
            if (PatchProxy.proxy(new Object[]{helper, viewBinding, item}, this, changeQuickRedirect, false, 962, new Class[]{BaseViewHolder.class, ItemFeeTicketRecordBinding.class, CodTicketBean.class}, void.class).isSupported) {
                return;
            }
            viewBinding.tvTicketId.setText(item.getTicketNumber());
            // createTime is multiplied by 1000 before formatting, so it is treated as seconds. The
            // long literal makes the product a long, so the multiplication cannot overflow an int.
            viewBinding.tvTime.setText(FormatUtils.formatDate(item.getCreateTime() * 1000L, "dd/MM/yyyy HH:mm"));
            viewBinding.tvAmount.setText(FormatUtils.formatAmountTrimmed(item.getTotalAmount()));
            // Ticket types 1 to 4 each show their own label together with divider2. Any other
            // type, such as 0 or 5, hides both, so the row shows no type.
            switch (item.getTicketType()) {
                case 1:
                    viewBinding.tvType.setText(CodTicketStringIds.cod_bank_transfer);
                    viewBinding.tvType.setVisibility(View.VISIBLE);
                    viewBinding.divider2.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    viewBinding.tvType.setText(CodTicketStringIds.shopee_pay);
                    viewBinding.tvType.setVisibility(View.VISIBLE);
                    viewBinding.divider2.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    viewBinding.tvType.setText(CodTicketStringIds.text_dragon_pay);
                    viewBinding.tvType.setVisibility(View.VISIBLE);
                    viewBinding.divider2.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    viewBinding.tvType.setText(CodTicketStringIds.shopee_payment);
                    viewBinding.tvType.setVisibility(View.VISIBLE);
                    viewBinding.divider2.setVisibility(View.VISIBLE);
                    break;
                default:
                    viewBinding.tvType.setVisibility(View.GONE);
                    viewBinding.divider2.setVisibility(View.GONE);
                    break;
            }
            // The badge is looked up through the holder rather than the binding. Status 1 is in
            // progress, 4 is failed and 3 is successful. Every other value, for example 2 or 0,
            // falls through the checks to the cancelled text, so unknown statuses are shown as
            // cancelled.
            TextView tvStatus = (TextView) helper.getView(ResourceIds.tv_status);
            int status = item.getStatus();
            if (status == 1) {
                setStatusText(tvStatus, tvStatus.getContext().getString(CodTicketStringIds.in_progress), -348908);
            } else if (status == 4) {
                setStatusText(tvStatus, tvStatus.getContext().getString(CodTicketStringIds.failed), -47294);
            } else if (status != 3) {
                setStatusText(tvStatus, tvStatus.getContext().getString(CodTicketStringIds.cod_ticket_status_cancelled), -6710887);
            } else {
                setStatusText(tvStatus, tvStatus.getContext().getString(CodTicketStringIds.successful), -11154313);
            }
            // The tap target depends on ticket type. Type 2 opens the settlement screen in mode 3,
            // and type 4 opens it with options true and 10. All other types open the ticket detail
            // with codAmount, which is read when the row is tapped, so a later setCodAmount still
            // applies.
            if (item.getTicketType() == 2) {
                helper.itemView.setOnClickListener(view -> {
                    if (PatchProxy.proxy(new Object[]{item, view}, null, changeQuickRedirect, true, 967, new Class[]{CodTicketBean.class, View.class}, void.class).isSupported) {
                        return;
                    }
                    CodSettlementActivity.start(view.getContext(), item.getTicketNumber(), 3);
                });
            } else if (item.getTicketType() == 4) {
                helper.itemView.setOnClickListener(view -> {
                    if (PatchProxy.proxy(new Object[]{item, view}, null, changeQuickRedirect, true, 966, new Class[]{CodTicketBean.class, View.class}, void.class).isSupported) {
                        return;
                    }
                    CodSettlementActivity.startWithOptions(view.getContext(), item.getTicketNumber(), true, 10);
                });
            } else {
                helper.itemView.setOnClickListener(view -> {
                    if (PatchProxy.proxy(new Object[]{item, view}, this, changeQuickRedirect, false, 965, new Class[]{CodTicketBean.class, View.class}, void.class).isSupported) {
                        return;
                    }
                    TicketDetailActivity.startTicketDetail(view.getContext(), item, codAmount);
                });
            }
            // Copies the ticket number and shows the success text; the message string is read from
            // the adapter's mContext, not from the view.
            viewBinding.ivCopy.setOnClickListener(view -> {
                if (PatchProxy.proxy(new Object[]{item, view}, this, changeQuickRedirect, false, 964, new Class[]{CodTicketBean.class, View.class}, void.class).isSupported) {
                    return;
                }
                CommonUtils.copyTextToClipboard(view.getContext(), item.getTicketNumber(), mContext.getString(CodTicketStringIds.copy_successfully));
            });
        }

        /**
         * Sets the label and colour, then tints the background with the same colour under the
         * existing mask. For an opaque colour with alpha 0xFF, the tint keeps the RGB and gets
         * alpha 0x1F; a colour whose alpha is already below 0xFF gets its alpha ANDed with 0x1F.
         */
        public final void setStatusText(TextView tvStatus, String text, @ColorInt int color) {
            if (PatchProxy.proxy(new Object[]{tvStatus, text, new Integer(color)}, this, changeQuickRedirect, false, 963, new Class[]{TextView.class, String.class, int.class}, void.class).isSupported) {
                return;
            }
            tvStatus.setText(text);
            tvStatus.setTextColor(color);
            // Background tint: the text colour with a low (0x1f) alpha
            tvStatus.setBackgroundTintList(ColorStateList.valueOf(0x1fffffff & color));
        }

        /**
         * Has no effect on rows already bound except through their tap listeners, which read the
         * field when clicked.
         */
        public void setCodAmount(float codAmount2) {
            this.codAmount = codAmount2;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 972, new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 973, new Class[0], void.class).isSupported) {
            return;
        }
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 974, new Class[0], void.class).isSupported) {
            return;
        }
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 975, new Class[0], void.class).isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }
}
