/*
 * Shows a one-line issue ticket status for a delivery order, with a tappable link that opens the
 * ticket screens. The constructor inflates the layout, and bindViews wires up the text, the red
 * dot and the close button. setTicketStatus then picks the message from the order's ticket and its
 * last operation type. Links open AddIssueTicketActivity or IssueTicketProgressActivity through
 * openAddTicket, openTicketProgress or an inline listener, each building an IssueTicketOrderBean
 * from the order or the ticket. The close button hides the whole view.
 */
package com.dalveren.spx.base.widget;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.base.ColorRes2;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.bean.issue.IssueTicketBean;
import com.dalveren.spx.base.bean.issue.IssueTicketOrderBean;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.ui.activity.ticket.AddIssueTicketActivity;
import com.dalveren.spx.base.ui.activity.ticket.IssueTicketProgressActivity;

public class IssueTicketView extends ConstraintLayout {
    /**
     * Passed to each PatchProxy.proxy call; a supported result makes the method return before its
     * own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Constructor context, used to start the ticket activities.
     */
    public Context context;
    /**
     * Shown by setTicketStatus only when the ticket has unread notices.
     */
    public View redDot;
    public TextView statusText;

    public IssueTicketView(Context context) {
        this(context, null);
    }

    public IssueTicketView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IssueTicketView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated into this view before bindViews looks up its children.
        inflate(context, LayoutIds.popup_detail_page_ticket_info, this);
        this.context = context;
        bindViews();
    }

    public final void bindViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14527, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // These views must exist in the inflated layout; bindViews runs once, from the
        // constructor.
        statusText = findViewById(ViewIds.tv_ticket_info);
        redDot = findViewById(ViewIds.view_red_dot);
        View closeButton = findViewById(ViewIds.iv_ticket_info_close);
        // Closing sets the whole view to GONE, so it also stops taking space.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IssueTicketView.this.setVisibility(View.GONE);
            }
        });
    }

    public final String getStringById(int resId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{resId}, this, changeQuickRedirect, false, 14529, new Class[]{Integer.TYPE}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Resolves the resource through this view's context.
        return getContext().getString(resId);
    }

    public final void openAddTicket(final IssueTicketBean ticketBean) {
        if (PatchProxy.proxy(new Object[]{ticketBean}, this, changeQuickRedirect, false, 14531, new Class[]{IssueTicketBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // The ticket's additional data supplies the shipment id, so getAdditional() must not
        // return null here. The unread flag is copied onto the order before AddIssueTicketActivity
        // starts.
        IssueTicketOrderBean order = new IssueTicketOrderBean(ticketBean.getAdditional().getShipmentId(), ticketBean);
        order.setUnRead(ticketBean.getUnRead());
        AddIssueTicketActivity.start(context, order);
    }

    public final void openTicketProgress(IssueTicketBean ticketBean) {
        if (PatchProxy.proxy(new Object[]{ticketBean}, this, changeQuickRedirect, false, 14530, new Class[]{IssueTicketBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Same order bean as openAddTicket but without the unread flag, and it opens the progress
        // screen.
        IssueTicketOrderBean order = new IssueTicketOrderBean(ticketBean.getAdditional().getShipmentId(), ticketBean);
        IssueTicketProgressActivity.start(context, order);
    }

    public void setTicketStatus(final DeliveryOrderBean order) {
        if (PatchProxy.proxy(new Object[]{order}, this, changeQuickRedirect, false, 14528, new Class[]{DeliveryOrderBean.class}, Void.TYPE).isSupported) {
            return;
        }
        final IssueTicketBean ticketBean = order.getTicketBean();
        // No ticket yet: the text invites the user to submit one, and its link builds a new order
        // bean from the tracking number, receiver name and address rather than from a ticket.
        if (ticketBean == null) {
            CharSequence text = ViewUtils.buildClickableText(getStringById(StringResourceIds.popup_detail_page_ticket_to_submit),
                    getStringById(StringResourceIds.popup_detail_page_ticket_to_submit_focus),
                            ContextCompat.getColor(getContext(), ColorRes2.colorLink), false,
                    new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IssueTicketOrderBean ticketOrderBean = new IssueTicketOrderBean(order.getTrackingNumber(),
                                    order.getReceiverName(), order.getReceiverAddress());
                            AddIssueTicketActivity.start(IssueTicketView.this.context, ticketOrderBean);
                        }
                    });
            statusText.setText(text);
        } else {
            // Shared by the listed operation types, so each of their links opens the ticket's
            // progress.
            OnClickListener openTicketListener = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    IssueTicketView.this.openTicketProgress(ticketBean);
                }
            };
            // Each handled operation type picks its own lead string and pairs it with the
            // view-detail link; for example, type 3 shows the reassign message.
            int lastOperateType = ticketBean.getLastOperateType();
            CharSequence text;
            int color = ContextCompat.getColor(getContext(), ColorRes2.colorLink);
            // Stays false, so every case passes false to buildClickableText.
            boolean createButtonLayoutChange = false;
            switch (lastOperateType) {
                case 1: {
                    text = ViewUtils.buildClickableText(getStringById(StringResourceIds.popup_detail_page_ticket_create),
                            getStringById(StringResourceIds.popup_detail_page_ticket_view_detail), color, createButtonLayoutChange, openTicketListener);
                    break;
                }
                case 2: {
                    text = ViewUtils.buildClickableText(getStringById(StringResourceIds.popup_detail_page_ticket_assign),
                            getStringById(StringResourceIds.popup_detail_page_ticket_view_detail), color, createButtonLayoutChange, openTicketListener);
                    break;
                }
                case 3: {
                    text = ViewUtils.buildClickableText(getStringById(StringResourceIds.popup_detail_page_ticket_reassign),
                            getStringById(StringResourceIds.popup_detail_page_ticket_view_detail), color, createButtonLayoutChange, openTicketListener);
                    break;
                }
                case 5: {
                    text = ViewUtils.buildClickableText(getStringById(StringResourceIds.popup_detail_page_ticket_resolve),
                            getStringById(StringResourceIds.popup_detail_page_ticket_view_detail), color, createButtonLayoutChange, openTicketListener);
                    break;
                }
                case 6: {
                    text = ViewUtils.buildClickableText(getStringById(StringResourceIds.popup_detail_page_ticket_reopen),
                            getStringById(StringResourceIds.popup_detail_page_ticket_view_detail), color, createButtonLayoutChange, openTicketListener);
                    break;
                }
                case 7: {
                    String text2;
                    // Type 7 is a reply: the lead string names the driver or the operator
                    // depending on isLastOperateDriver, which is given the account's function-type
                    // flag.
                    if (ticketBean.isLastOperateDriver(AccountManager.getInstance().isFunctionTypeThree())) {
                        text2 = getStringById(StringResourceIds.popup_detail_page_ticket_driver_reply);
                    } else {
                        text2 = getStringById(StringResourceIds.popup_detail_page_ticket_operator_reply);
                    }
                    text = ViewUtils.buildClickableText(text2,
                            getStringById(StringResourceIds.popup_detail_page_ticket_view_detail), color, createButtonLayoutChange, openTicketListener);
                    break;
                }
                // Any other type, such as 4, falls back to the submit prompt, but its link passes
                // the existing ticket to openAddTicket.
                default: {
                    text = ViewUtils.buildClickableText(getStringById(StringResourceIds.popup_detail_page_ticket_to_submit),
                            getStringById(StringResourceIds.popup_detail_page_ticket_to_submit_focus),
                                    ContextCompat.getColor(getContext(), ColorRes2.colorLink), false,
                            new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    IssueTicketView.this.openAddTicket(ticketBean);
                                }
                            });
                }
            }

            statusText.setText(text);
            // The red dot is only turned on here; a zero count leaves it as it was.
            if (ticketBean.getUnreadNoticeCount() > 0) {
                redDot.setVisibility(VISIBLE);
            }
        }
        // LinkMovementMethod lets the clickable parts of the text receive taps; it is applied in
        // both branches.
        statusText.setMovementMethod(LinkMovementMethod.getInstance());
    }

}
