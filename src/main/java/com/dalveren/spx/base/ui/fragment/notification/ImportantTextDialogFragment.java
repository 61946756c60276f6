/*
 * Shows an important-notification dialog and picks one of four button layouts when initView runs.
 * onCreateView creates the binding that every bind method writes to, so view creation must come
 * before initView. The notification, contentType and actionHandled state belong to the parent
 * class. Each positive-button handler sets actionHandled before dismissing, while each negative
 * button only dismisses. Every method and click lambda first offers the call to PatchProxy with
 * its own integer identifier, and returns early when the proxy reports the call as handled.
 */
package com.dalveren.spx.base.ui.fragment.notification;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.bean.notification.NotificationBean;
import com.dalveren.spx.base.databinding.DialogImportantTextNotificationBinding;
import com.dalveren.spx.base.ui.activity.notification.NotificationListActivity;
import com.dalveren.spx.base.utils.UriNavigator;

import java.util.ArrayList;

public class ImportantTextDialogFragment extends ImportantNotificationDialogFragment {

    /**
     * Redirect read by every PatchProxy.proxy call in this class; nothing in this class assigns
     * it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned in onCreateView and null before that, so the bind methods depend on the view
     * already existing.
     */
    public DialogImportantTextNotificationBinding binding;

    /**
     * Packs the list into the arguments Bundle through the parent's createArguments, so the data
     * survives the framework recreating the fragment from its arguments.
     */
    public static ImportantNotificationDialogFragment newInstance(
            ArrayList<NotificationBean> notificationList) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{notificationList},null,changeQuickRedirect,true,13689,new Class[]{ArrayList.class},ImportantNotificationDialogFragment.class);
        if (result.isSupported) {
            return (ImportantNotificationDialogFragment) result.result;
        }
        ImportantTextDialogFragment fragment = new ImportantTextDialogFragment();
        fragment.setArguments(ImportantNotificationDialogFragment.createArguments(notificationList));
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState},this,changeQuickRedirect,false,13690,new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class},View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Inflated without a parent; the returned root is what the dialog hosts.
        binding = DialogImportantTextNotificationBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,13691,new Class[0],Void.TYPE).isSupported){
            return;
        }
        // The parent's initView runs before contentType and notification are read here.
        super.initView();
        // When contentType is 3 the summary layout ignores notification. Otherwise the order is
        // acknowledge, then URL, then plain confirm, so a notification with both an
        // acknowledgement and a link gets the acknowledge layout with the link shown as a hint. A
        // null notification binds nothing, and the layout keeps its inflated defaults.
        if (contentType == 3) {
            bindMultipleView();
        } else {
            if (notification != null) {
                binding.tvTitle.setText(notification.getTitle());
                binding.tvContent.setText(notification.getContent());
                if (notification.isAcknowledgeEnable()) {
                    bindAcknowledgeView();
                } else if (hasUrlLink()) {
                    bindUrlView();
                } else {
                    bindConfirmView();
                }
            }
        }
    }

    public final void bindMultipleView() {
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,13692,new Class[0],Void.TYPE).isSupported){
            return;
        }
        // Hiding the negative button and the divider leaves only the positive read-now action
        // visible.
        binding.btnNegative.setVisibility(View.GONE);
        binding.verticalDivider.setVisibility(View.GONE);
        binding.tvTitle.setGravity(Gravity.CENTER);
        binding.tvTitle.setText(StringResourceIds.important_notification);
        binding.tvContent.setGravity(Gravity.CENTER);
        // The hint is formatted with the list size; for example, three queued notifications pass 3
        // as the format argument.
        binding.tvContent.setText(
                getString(StringResourceIds.multiple_important_notification_hint,
                        getNotificationList().size()));
        binding.btnPositive.setText(StringResourceIds.read_now);
        binding.btnPositive.setOnClickListener(v -> {
            if(PatchProxy.proxy(new Object[]{v},this,changeQuickRedirect,false,13702,new Class[]{View.class},Void.TYPE).isSupported){
                return;
            }
            actionHandled = true;
            // Context is null once the fragment is detached, and then navigation is skipped but
            // the dialog still dismisses.
            if (getContext() != null) {
                NotificationListActivity.start(getContext());
            }
            dismiss();
        });
        binding.btnNegative.setOnClickListener(v -> {
            if(PatchProxy.proxy(new Object[]{v},this,changeQuickRedirect,false,13701,new Class[]{View.class},Void.TYPE).isSupported){
                return;
            }
            dismiss();
        });
    }

    public final void bindAcknowledgeView() {
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,13693,new Class[0],Void.TYPE).isSupported){
            return;
        }
        // Uses the shared acknowledge string when the notification's own text is null or empty,
        // because TextUtils.isEmpty treats both the same way.
        binding.btnPositive.setText(
                TextUtils.isEmpty(notification.getAcknowledgeText()) ? getString(
                        StringResourceIds.acknowledge) : notification.getAcknowledgeText());
        binding.btnPositive.setOnClickListener(v -> {
            if(PatchProxy.proxy(new Object[]{v},this,changeQuickRedirect,false,13700,new Class[]{View.class},Void.TYPE).isSupported){
                return;
            }
            actionHandled = true;
            // The acknowledgement is always recorded, but read state is recorded here only when
            // there is no link, so a linked notification stays unread after it is acknowledged.
            markAcknowledged(notification.getId());
            if (!hasUrlLink()) {
                markRead(notification.getId());
            }
            dismiss();
        });
        binding.btnNegative.setOnClickListener(v -> {
            if(PatchProxy.proxy(new Object[]{v},this,changeQuickRedirect,false,13699,new Class[]{View.class},Void.TYPE).isSupported){
                return;
            }
            dismiss();
        });

        // With a link, the first URL entry and the id go to setupViewDetailLink, which is given
        // tvHint as the view to show the detail link.
        if (hasUrlLink()) {
            binding.tvHint.setVisibility(View.VISIBLE);
            setupViewDetailLink(notification.getUrlList().get(0).getLink(), binding.tvHint, notification.getId());
        }
    }

    public final void bindConfirmView() {
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,13695,new Class[0],Void.TYPE).isSupported){
            return;
        }
        // Same single-button arrangement as the summary layout, with an OK label.
        binding.btnNegative.setVisibility(View.GONE);
        binding.verticalDivider.setVisibility(View.GONE);
        binding.btnPositive.setText(StringResourceIds.ok);
        binding.btnPositive.setOnClickListener(v -> {
            if(PatchProxy.proxy(new Object[]{v},this,changeQuickRedirect,false,13696,new Class[]{View.class},Void.TYPE).isSupported){
                return;
            }
            actionHandled = true;
            // Confirming counts as reading the notification.
            markRead(notification.getId());
            dismiss();
        });
    }

    public final void bindUrlView() {
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,13694,new Class[0],Void.TYPE).isSupported){
            return;
        }
        // The empty default keeps finalUrl non-null when the first list entry is null.
        String url = "";
        if (notification.getUrlList().get(0) != null) {
            url = notification.getUrlList().get(0).getLink();
        }
        binding.btnPositive.setText(
                StringResourceIds.important_notification_view_detail);
        // The lambda needs an effectively final copy, since url may be reassigned above.
        String finalUrl = url;
        binding.btnPositive.setOnClickListener(v -> {
            if(PatchProxy.proxy(new Object[]{finalUrl,v},this,changeQuickRedirect,false,13698,new Class[]{String.class,View.class},Void.TYPE).isSupported){
                return;
            }
            actionHandled = true;

            // An empty URL, from a null entry or an empty link, skips both markRead and
            // navigation, so the dialog closes with actionHandled set but the notification still
            // unread.
            if (!TextUtils.isEmpty(finalUrl)) {
                markRead(notification.getId());

                // Navigation needs the hosting activity; when the fragment is detached it is
                // skipped, even though markRead has already run.
                if (getActivity() != null) {
                    UriNavigator.openUri(Uri.parse(finalUrl), getActivity());
                }
            }
            dismiss();
        });
        binding.btnNegative.setOnClickListener(v -> {
            if(PatchProxy.proxy(new Object[]{v},this,changeQuickRedirect,false,13697,new Class[]{View.class},Void.TYPE).isSupported){
                return;
            }
            dismiss();
        });
    }
}
