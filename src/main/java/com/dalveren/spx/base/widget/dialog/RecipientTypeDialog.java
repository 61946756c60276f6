/*
 * Lets the user pick a proof rule from two grids, a regular list and a "no one" list, with an
 * optional contactless-delivery switch, and hands the result to OnRecipientTypeConfirmListener.
 * The constructor binds views, then setupData stores the flags and preselected rule before binding
 * the contactless area and both grids, which read those fields. Choosing in one grid clears the
 * other. When contactless is neither enabled nor required, a choice submits at once; otherwise the
 * user must press the next button. A regular-list choice can first pass through a reminder dialog
 * that either applies or clears it.
 */
package com.dalveren.spx.base.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.widget.adapter.SingleChoiceAdapter;
import com.dalveren.spx.base.ColorRes2;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.bean.config.ProofRuleItem;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.ui.adapter.SingleRecipientTypeAdapter;
import com.dalveren.spx.base.utils.ProofRuleUtils;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import java.util.List;

public class RecipientTypeDialog extends FluentDialog implements View.OnClickListener {
    /**
     * Hook read by each PatchProxy.proxy guard; a supported result skips the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private RecyclerView recipientTypeList;
    private RecyclerView noOneRecipientList;
    private SingleRecipientTypeAdapter recipientTypeAdapter;
    private SingleRecipientTypeAdapter noOneAdapter;
    private TextView tvRecipientType;
    private TextView tvRecipientTypeNoOne;
    private TextView tvContactlessDelivery;
    private PdaTextView btnNext;
    private View contactlessLayout;
    private View deliveryNextLayout;
    private TextView tvRecommend;
    private SwitchCompat switchContactlessDelivery;
    private View notificationIcon;
    private OnRecipientTypeConfirmListener listener;

    /**
     * Shared by both grids' callbacks and read by submitResult; a null value makes submitResult do
     * nothing.
     */
    private ProofRuleItem selectedRule;
    private boolean contactlessEnabled;
    private boolean contactlessRequired;
    /**
     * Updated by the switch, by selections and at bind time; onClick passes it to submitResult.
     */
    private boolean contactlessSelected;
    /**
     * When true, some regular-list choices go through showLeaveInPersonReminder before taking
     * effect.
     */
    private boolean confirmReminder;

    public RecipientTypeDialog(Context context, boolean contactlessEnabled, boolean contactlessRequired, List<ProofRuleItem> proofRules, List<ProofRuleItem> noOneProofRules, ProofRuleItem selectedRule, boolean confirmReminder) {
        super(context, LayoutIds.layout_select_type, -1);
        this.confirmReminder = confirmReminder;
        initViews();
        setupData(contactlessEnabled, contactlessRequired, proofRules, noOneProofRules, selectedRule);
    }

    private void setupData(boolean contactlessEnabled, boolean contactlessRequired, List<ProofRuleItem> proofRules, List<ProofRuleItem> noOneProofRules, ProofRuleItem selectedRule) {
        if (PatchProxy.proxy(new Object[]{new Byte(contactlessEnabled ? (byte) 1 : (byte) 0), new Byte(contactlessRequired ? (byte) 1 : (byte) 0), proofRules, noOneProofRules, selectedRule}, this, changeQuickRedirect, false, 14958, new Class[]{Boolean.TYPE, Boolean.TYPE, List.class, List.class, ProofRuleItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // Fields are assigned before any binding because bindContactlessView reads
        // contactlessRequired and indexOfRule reads selectedRule.
        this.selectedRule = selectedRule;
        this.contactlessEnabled = contactlessEnabled;
        this.contactlessRequired = contactlessRequired;
        bindContactlessView(contactlessEnabled, contactlessRequired);
        bindRecipientTypeList(proofRules);
        // Runs after bindContactlessView so a preselected no-one rule can override the visibility
        // and flag that call just set.
        bindNoOneRecipientList(noOneProofRules, contactlessEnabled);
    }

    /**
     * Only looks up views and wires the close and notification clicks; the next button and the
     * switch are wired later in bindContactlessView.
     */
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14957, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        recipientTypeList = findViewById(ViewIds.rv_recipient_type);
        noOneRecipientList = findViewById(ViewIds.rv_recipient_type_no_one);
        tvRecipientType = findViewById(ViewIds.tv_recipient_type);
        tvRecipientTypeNoOne = findViewById(ViewIds.tv_recipient_type_no_one);
        btnNext = findViewById(ViewIds.btn_next);
        contactlessLayout = findViewById(ViewIds.cl_contactless);
        switchContactlessDelivery = findViewById(ViewIds.switch_contactless_delivery);
        notificationIcon = findViewById(ViewIds.iv_notification);
        notificationIcon.setOnClickListener(this);
        deliveryNextLayout = findViewById(ViewIds.cl_delivery_next);
        tvContactlessDelivery = findViewById(ViewIds.tv_contactless_delivery);
        tvRecommend = findViewById(ViewIds.tv_recommend);
        View btnClose = findViewById(ViewIds.iv_right);
        btnClose.setOnClickListener(this);
    }

    /**
     * showAnyView receives contactlessEnabled, and both parameters drive the visibility of the
     * contactless area and the next-button area.
     */
    private void bindContactlessView(boolean showAnyView, boolean require) {
        if (PatchProxy.proxy(new Object[]{new Byte(showAnyView ? (byte) 1 : (byte) 0), new Byte(require ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 14959, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        btnNext.setOnClickListener(this);
        contactlessLayout.setVisibility((showAnyView || require) ? View.VISIBLE : View.GONE);
        deliveryNextLayout.setVisibility((showAnyView || require) ? View.VISIBLE : View.GONE);
        tvContactlessDelivery.setText(require ? getContext().getString(StringResourceIds.title_required_contactless_delivery) : getContext().getString(StringResourceIds.title_contactless_delivery));
        // When contactless is required there is no switch to toggle; the flag is forced true below
        // instead.
        switchContactlessDelivery.setVisibility(require ? View.GONE : View.VISIBLE);
        tvRecommend.setVisibility(require ? View.GONE : View.VISIBLE);
        notificationIcon.setOnClickListener(this);
        // Set before setChecked so the stored preference also feeds contactlessSelected, and each
        // toggle writes the choice back to app settings for later dialogs.
        switchContactlessDelivery.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (PatchProxy.proxy(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 14970, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            CacheAccess.AppSettings.setUseContactless(isChecked);
            contactlessSelected = isChecked;
        });
        switchContactlessDelivery.setChecked(CacheAccess.AppSettings.isUseContactless());
        // Required overrides an unchecked switch: unchecked plus required still yields true.
        contactlessSelected = switchContactlessDelivery.isChecked() || contactlessRequired;
    }

    private void bindRecipientTypeList(List<ProofRuleItem> proofRules) {
        if (PatchProxy.proxy(new Object[]{proofRules}, this, changeQuickRedirect, false, 14960, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // An empty or null list hides both the grid and its heading, leaving recipientTypeAdapter
        // null, which the no-one callback checks for.
        if (proofRules == null || proofRules.size() <= 0) {
            recipientTypeList.setVisibility(View.GONE);
            tvRecipientType.setVisibility(View.GONE);
        } else {
            // -1 when the preselected rule is not in this list, so the adapter starts with nothing
            // checked.
            int selectedIndex = indexOfRule(proofRules, selectedRule);
            recipientTypeAdapter = new SingleRecipientTypeAdapter(proofRules, selectedIndex);
            recipientTypeAdapter.setOnCheckedChangeListener((item, position) -> {
                if (PatchProxy.proxy(new Object[]{proofRules, item, new Integer(position)}, this, changeQuickRedirect, false, 14969, new Class[]{List.class, ProofRuleItem.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // An out-of-range position is ignored; when the reminder dialog is shown, applying
                // the choice is deferred to its confirm button.
                if (position < 0 || position >= proofRules.size() || showLeaveInPersonReminder(proofRules, item, position)) {
                    return;
                }
                selectRule(proofRules, item, position);
            });
            // Both grids use three columns.
            recipientTypeList.setLayoutManager(new GridLayoutManager(getContext(), 3));
            recipientTypeList.setAdapter(recipientTypeAdapter);
        }

    }

    /**
     * Returns true only when a reminder dialog was shown, telling the caller not to apply the
     * choice itself.
     */
    private boolean showLeaveInPersonReminder(List<ProofRuleItem> proofRules, ProofRuleItem item, int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{proofRules, item, new Integer(position)}, this, changeQuickRedirect, false, 14961, new Class[]{List.class, ProofRuleItem.class, Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (item != null && confirmReminder) {
            // Only the first element of the split combined recipient type is tested; any value
            // other than 1 triggers the reminder.
            int[] bytesType = ProofRuleUtils.splitToBytes(item.getCombinedRecipientType());
            if (bytesType[0] != 1) {
                new FluentDialog(getContext(), LayoutIds.dialog_notify_normal_new)
                        .setTextResource(ViewIds.tv_title, StringResourceIds.title_reminder)
                        .setTextResource(ViewIds.tv_message, StringResourceIds.delivery_leave_in_person)
                        .setTextColorById(ViewIds.tv_message, ColorRes2.notification_title_color)
                        .setTextResource(ViewIds.tv_confirm, StringResourceIds.confirm)
                        .setTextResource(ViewIds.tv_cancel, StringResourceIds.cancel)
                        .bindDismissClick(ViewIds.tv_cancel, v -> {
                            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14968, new Class[]{View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // Cancelling unchecks the tapped item so the grid does not show a
                            // choice that was never applied.
                            recipientTypeAdapter.clearSelection();
                        })
                        .bindDismissClick(ViewIds.tv_confirm, v -> {
                            if (PatchProxy.proxy(new Object[]{proofRules, item, new Integer(position), v}, this, changeQuickRedirect, false, 14967, new Class[]{List.class, ProofRuleItem.class, Integer.TYPE, View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // Confirming applies the same choice the reminder interrupted, with
                            // the same list and position.
                            selectRule(proofRules, item, position);
                        })
                        .show();
                return true;
            }
        }
        return false;
    }

    /**
     * Takes the rule from the list by position rather than the item passed, so the list and
     * position must agree.
     */
    private void selectRule(List<ProofRuleItem> proofRules, ProofRuleItem item, int position) {
        if (PatchProxy.proxy(new Object[]{proofRules, item, new Integer(position)}, this, changeQuickRedirect, false, 14962, new Class[]{List.class, ProofRuleItem.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Shows the contactless area again in case a no-one choice hid it, and recomputes the flag
        // the no-one path cleared.
        contactlessLayout.setVisibility(View.VISIBLE);
        contactlessSelected = switchContactlessDelivery.isChecked() || contactlessRequired;
        selectedRule = proofRules.get(position);
        // Keeps one selection across the two grids; noOneAdapter is null when the no-one list was
        // empty.
        if (noOneAdapter != null) {
            noOneAdapter.clearSelection();
        }
        // With contactless enabled or required the user must still press next, so nothing is
        // submitted yet.
        if (contactlessEnabled || contactlessRequired) {
            return;
        }
        submitResult(contactlessSelected);
    }

    private void bindNoOneRecipientList(List<ProofRuleItem> noOneProofRules, boolean showContactlessView) {
        if (PatchProxy.proxy(new Object[]{noOneProofRules, new Byte(showContactlessView ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 14963, new Class[]{List.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (noOneProofRules != null && noOneProofRules.size() > 0) {
            int selectedIndex = indexOfRule(noOneProofRules, selectedRule);
            // A preselected no-one rule starts with the contactless area hidden and the flag off,
            // overriding bindContactlessView.
            if (selectedIndex >= 0) {
                // Hide contactless layout if no-One selected
                contactlessLayout.setVisibility(View.GONE);
                contactlessSelected = false;
            }
            noOneAdapter = new SingleRecipientTypeAdapter(noOneProofRules, selectedIndex);
            noOneAdapter.setOnCheckedChangeListener(new SingleChoiceAdapter.OnCheckedChangeListener<ProofRuleItem>() {
                @Override
                public void onCheckedChanged(ProofRuleItem item, int position) {
                    // Ignores positions outside the list.
                    if (position < 0 || position >= noOneProofRules.size()) {
                        return;
                    }
                    contactlessLayout.setVisibility(View.GONE);
                    // A no-one choice always clears the contactless flag and hides its area.
                    contactlessSelected = false;
                    selectedRule = noOneProofRules.get(position);
                    if (recipientTypeAdapter != null) {
                        recipientTypeAdapter.clearSelection();
                    }
                    // Same deferral as selectRule: with contactless enabled or required,
                    // submission waits for the next button.
                    if (contactlessEnabled || contactlessRequired) {
                        return;
                    }
                    submitResult(contactlessSelected);
                }
            });
            noOneRecipientList.setLayoutManager(new GridLayoutManager(getContext(), 3));
            noOneRecipientList.setAdapter(noOneAdapter);
        } else {
            noOneRecipientList.setVisibility(View.GONE);
            tvRecipientTypeNoOne.setVisibility(View.GONE);
        }
    }

    /**
     * Matches on combined recipient type rather than identity and returns the first match, or -1;
     * the rule is dereferenced on each pass, so it must be non-null when the list is non-empty.
     */
    private int indexOfRule(List<ProofRuleItem> ruleList, ProofRuleItem rule) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ruleList, rule}, this, changeQuickRedirect, false, 14964, new Class[]{List.class, ProofRuleItem.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        for (int i = 0; i < ruleList.size(); i++) {
            if (ruleList.get(i).getCombinedRecipientType() == rule.getCombinedRecipientType()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Dismisses and reports the current selectedRule; the parameter shadows the field, so the
     * changes below touch only what is reported.
     */
    private void submitResult(boolean contactlessSelected) {
        if (PatchProxy.proxy(new Object[]{new Byte(contactlessSelected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 14966, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ProofRuleItem nextRule = selectedRule;
        if (nextRule == null) {
            return;
        }
        // The flag survives only if contactless is enabled or required; a leftover true with both
        // off is reported as false.
        if (contactlessSelected && (contactlessEnabled || contactlessRequired)) {
            contactlessSelected = true;
        } else {
            contactlessSelected = false;
        }
        // In this case the reported rule is a copy carrying proof type, entity type, name,
        // combined recipient type, face blur and OTP option, but no rule ID.
        if (contactlessSelected && nextRule.getRuleId() != 0 && AppEnvironment.isDisabledStub()) {
            nextRule = ProofRuleItem.newBuilder()
                    .setProofType(selectedRule.getProofType())
                    .setEntityType(selectedRule.getEntityType())
                    .setRuleName(selectedRule.getRuleName())
                    .setCombinedRecipientType(selectedRule.getCombinedRecipientType())
                    .build();
            nextRule.setSupportFaceBlur(selectedRule.isSupportFaceBlur());
            nextRule.setRecipientOtpOption(selectedRule.getRecipientOtpOption());
        }
        // Dismisses before notifying, so the listener runs with the dialog already closed.
        dismiss();
        listener.onConfirm(nextRule, contactlessSelected);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14965, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        int id = v.getId();
        // The next button does nothing without a listener; the grid paths reach submitResult
        // without that check.
        if (id == ViewIds.btn_next) {
            if (listener != null) {
                submitResult(contactlessSelected);
            }
        } else if (id == ViewIds.iv_notification) {
            // When both flags are true, the enabled hint wins.
            if (contactlessEnabled) {
                ToastUtils.showShortToast(StringResourceIds.hint_contactless_delivery);
            } else if (contactlessRequired) {
                ToastUtils.showShortToast(StringResourceIds.hint_required_contactless_delivery);
            }
        } else if (id == ViewIds.iv_right) {
            dismiss();
        }
    }

    /**
     * Must be set before a choice can submit directly from a grid, since that path calls the
     * listener without checking.
     */
    public void setListener(OnRecipientTypeConfirmListener listener) {
        this.listener = listener;
    }

    public interface OnRecipientTypeConfirmListener {
        /**
         * Called when recipient type is confirmed
         */
        void onConfirm(ProofRuleItem rule, boolean contactless);
    }

}
