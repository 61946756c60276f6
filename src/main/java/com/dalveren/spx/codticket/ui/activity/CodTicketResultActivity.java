/*
 * Shows the outcome of a ticket submission and gives two ways to leave. onCreate inflates the
 * layout, binds views with ButterKnife, then reads the ticket and amount from the intent. It
 * finishes at once if the ticket is missing; otherwise showTicketStatus fills the icon, texts and
 * button actions. The positive button opens the ticket detail, while the negative button and
 * system back both go to the main screen and close this one. onDestroy releases the ButterKnife
 * bindings.
 */
package com.dalveren.spx.codticket.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.codticket.ResourceIds;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.spx.base.ui.activity.BaseActivity;
import com.dalveren.spx.base.utils.AppModeUtils;
import com.dalveren.spx.base.widget.CommonTitle;
import com.dalveren.spx.codticket.CodTicketStringIds;
import com.dalveren.spx.codticket.DrawableRes2;
import com.dalveren.spx.codticket.LayoutIds;
import com.dalveren.spx.codticket.bean.ITicketBean;
import com.dalveren.spx.codticket.diff.codexternal.TicketHandlerContract;

/**
 * The view fields are filled by ButterKnife.bind in onCreate and set back to null by the unbinder
 * in onDestroy.
 */
public class CodTicketResultActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(ResourceIds.common_title)
    public CommonTitle mCommonTitle;
    @BindView(ResourceIds.iv_status)
    public ImageView mIvStatus;
    @BindView(ResourceIds.tv_desc)
    public TextView mTvDesc;
    @BindView(ResourceIds.tv_negative)
    public TextView mTvNegative;
    @BindView(ResourceIds.tv_positive)
    public TextView mTvPositive;
    @BindView(ResourceIds.tv_ticket_status)
    public TextView mTvTicketStatus;
    /**
     * Defaults to 5000 when the intent has no amount; it is only passed on to the detail screen.
     */
    public float codAmount;
    public ITicketBean ticketBean;
    public Unbinder unbinder;

    /**
     * The ticket is read back with getSerializableExtra under the same "cod_ticket" key, so the
     * bean must be Serializable. The amount key matches the one the record screen uses.
     */
    public static void start(Context context, ITicketBean ticketBean2, float codAmount2) {
        if (PatchProxy.proxy(new Object[]{context, ticketBean2, new Float(codAmount2)}, null, changeQuickRedirect, true, 976, new Class[]{Context.class, ITicketBean.class, float.class}, void.class).isSupported) {
            return;
        }
        Intent intent = new Intent(context, CodTicketResultActivity.class);
        intent.putExtra("cod_ticket", ticketBean2);
        intent.putExtra("KEY_EDIT_COD_AMOUNT_DRAGON_PAY", codAmount2);
        context.startActivity(intent);
    }

    /**
     * Needs bound views and a non-null ticketBean, which onCreate checks before calling it.
     */
    public final void showTicketStatus() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 978, new Class[0], void.class).isSupported) {
            return;
        }
        this.mCommonTitle.setCenterTitle(this.ticketBean.getTicketNumber());
        int status = this.ticketBean.getStatus();
        // Status 1 shows the success icon and submitted texts with the description visible. Status
        // 2 shows the on-hold icon, hides the description, and lets the TicketHandlerContract
        // service from CDiffManager write the hint into mTvTicketStatus. Any other status changes
        // only the title, leaving the icon and texts as in the layout.
        if (status != 1) {
            if (status == 2) {
                this.mIvStatus.setImageResource(DrawableRes2.delivered_on_hold);
                CDiffManager.getInstance().getService(TicketHandlerContract.class).showCancelledHint(this.mTvTicketStatus);
                this.mTvDesc.setVisibility(View.GONE);
            }
        } else {
            this.mIvStatus.setImageResource(DrawableRes2.delivered_success);
            this.mTvTicketStatus.setText(CodTicketStringIds.cod_ticket_submitted);
            this.mTvDesc.setVisibility(View.VISIBLE);
            this.mTvDesc.setText(CodTicketStringIds.cod_ticket_submitted_desc);
        }
        // Both listeners are set whatever the status, so the buttons always work even when neither
        // branch above ran.
        this.mTvPositive.setOnClickListener(view -> {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 983, new Class[]{View.class}, void.class).isSupported) {
                return;
            }
            TicketDetailActivity.startTicketDetail(view.getContext(), this.ticketBean, this.codAmount);
        });
        this.mTvNegative.setOnClickListener(view -> {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 982, new Class[]{View.class}, void.class).isSupported) {
                return;
            }
            navigateHome();
        });
    }

    /**
     * finish is called after starting the main screen, so this result screen does not stay on the
     * back stack.
     */
    public void navigateHome() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 980, new Class[0], void.class).isSupported) {
            return;
        }
        startActivity(AppModeUtils.getJumpMainIntent(this));
        finish();
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 979, new Class[0], void.class).isSupported) {
            return;
        }
        navigateHome();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 977, new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_cod_ticket_result);
        this.unbinder = ButterKnife.bind(this);
        this.ticketBean = (ITicketBean) getIntent().getSerializableExtra("cod_ticket");
        this.codAmount = getIntent().getFloatExtra("KEY_EDIT_COD_AMOUNT_DRAGON_PAY", 5000.0f);
        if (this.ticketBean == null) {
            finish();
            ActivityLifecycleManager.createEnd(this);
            return;
        }
        showTicketStatus();
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 981, new Class[0], void.class).isSupported) {
            return;
        }
        super.onDestroy();
        Unbinder unbinder2 = this.unbinder;
        if (unbinder2 != null) {
            unbinder2.unbind();
        }
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 984, new Class[0], void.class).isSupported) {
            return;
        }
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 985, new Class[0], void.class).isSupported) {
            return;
        }
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 986, new Class[0], void.class).isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }
}
