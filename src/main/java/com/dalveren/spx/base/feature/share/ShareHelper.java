/*
 * Offers phone and message sharing through a small in-app chooser. Each share method checks the
 * number, builds one candidate Intent per IntentFactory (the phone factory, plus the WhatsApp
 * handler when the app diff allows it), drops factories that return null, and passes the list to
 * startLocalChooser. That method shows a toast when no usable target remains, launches directly
 * when exactly one remains, and otherwise fills a four-column grid dialog whose items launch
 * through startChooser. startChooser starts the activity and, only on success, reports the chosen
 * package to the ShareListener or, without one, logs a tracker event and broadcasts the chooser
 * action inside this package.
 */
package com.dalveren.spx.base.feature.share;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.sc.cdiff_api.DiffManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.functions.Function;
import com.dalveren.sc.common.util.PermissionUtils;
import com.dalveren.sc.common.util.PhoneUtils;
import com.dalveren.sc.common.widget.adapter.SimpleAdapter;
import com.dalveren.sc.common.widget.adapter.SimpleViewHolder;
import com.dalveren.sc.logger.api.Logger;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.diff.IAppDiff;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.tracker.BizTracker;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import java.util.ArrayList;
import java.util.List;

public class ShareHelper {

    /**
     * Receives the chooser action, the package of the resolved component and the extra text, which
     * is the formatted phone number for phone and message shares and null for file views.
     */
    public interface ShareListener {

        void onChosen(@NonNull String action, String packageName, String extraText);
    }

    /**
     * One grid entry: the intent it launches, with the label and icon loaded for its package.
     */
    public static class ChooserItem {

        public Intent intent;

        public CharSequence label;

        public Drawable icon;

        public ChooserItem(String packageName, Intent intent, CharSequence label, Drawable icon) {
            this.intent = intent;
            this.label = label;
            this.icon = icon;
        }
    }

    /**
     * Binds ChooserItems into the chooser grid; tapping an icon launches that item's intent
     * through startChooser with the action, listener and extra text given here, then dismisses the
     * owning dialog.
     */
    public static class LocalChooserAdapter extends SimpleAdapter<ChooserItem> {
        public LocalChooserAdapter(@Nullable List<ChooserItem> items, Dialog dialog, String chooserAction, ShareListener listener, String extraText) {
            super(items, LayoutIds.item_local_chooser);
            this.dialog = dialog;
            this.chooserAction = chooserAction;
            this.listener = listener;
            this.extraText = extraText;
        }

        public String chooserAction;
        public Dialog dialog;
        public ShareListener listener;
        public String extraText;

        @Override
        public void bindItemViewHolder(@NonNull SimpleViewHolder holder, ChooserItem item, int position) {
            holder.getImageView(ViewIds.iv_icon).setImageDrawable(item.icon);
            holder.getTextView(ViewIds.tv_label).setText(item.label);
            // Only the icon view takes clicks; the dialog is dismissed after startChooser returns,
            // so it closes even when the launch fails and a toast is shown instead.
            holder.getImageView(ViewIds.iv_icon).setOnClickListener(v -> {
                startChooser(v.getContext(), item.intent, chooserAction, listener, extraText);
                dialog.dismiss();
            });
        }
    }

    public static void shareMessage(@NonNull Context context, String phoneNumber, String message) {
        shareMessageWithListener(context, phoneNumber, message, null);
    }

    /**
     * A null or empty number stops with a toast before any factory runs; the number is formatted
     * once and that same value feeds both the intents and the listener's extra text.
     */
    public static void shareMessageWithListener(@NonNull Context context,
            String phoneNumber, String message, ShareListener listener) {
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.showShortToast(StringResourceIds.base_msg_invalid_phone_number);
            return;
        }

        List<IntentFactory> intentFactories = new ArrayList<>();
        intentFactories.add(new PhoneIntentFactory());

        // WhatsApp is offered only when the app diff enables it; its factory returns null when no
        // WhatsApp activity can handle the URL, so it then drops out in resolveIntents.
        if (DiffManager.getInstance().getDiff(IAppDiff.class).supportWhatsAppShare()) {
            intentFactories.add(new WhatsAppShareHandler());
        }

        final String _phoneNumber = PhoneUtils.format(phoneNumber);

        startLocalChooser(context,
                resolveIntents(intentFactories, (Function<IntentFactory, Intent>) p ->
                        p.createSmsIntent(context, _phoneNumber, message)),
                ACTION_CHOOSER_MESSAGE, listener, _phoneNumber);
    }

    public static void shareMessageFromActivity(@NonNull Activity act, String phoneNumber, String message) {
        shareMessageWithPermission(act, phoneNumber, message, null);
    }

    /**
     * Without READ_SMS this only requests the permission and returns, so nothing is shared until
     * the caller calls again after the permission result arrives.
     */
    public static void shareMessageWithPermission(@NonNull Activity act,
            String phoneNumber, String message, ShareListener listener) {
        if (ContextCompat.checkSelfPermission(act, Manifest.permission.READ_SMS)
                != PackageManager.PERMISSION_GRANTED) {
            PermissionUtils.requestPermission(act, Manifest.permission.READ_SMS, 4101);
        } else {
            shareMessageWithListener(act, phoneNumber, message, listener);
        }
    }

    public static void sharePhone(@NonNull Context context, String phoneNumber) {
        sharePhoneWithListener(context, phoneNumber, null);
    }

    /**
     * Same flow as shareMessageWithListener, but each factory is asked for a dial intent and the
     * result is tagged with ACTION_CHOOSER_PHONE.
     */
    public static void sharePhoneWithListener(@NonNull Context context, String phoneNumber, ShareListener listener) {
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.showShortToast(StringResourceIds.base_msg_invalid_phone_number);
            return;
        }

        List<IntentFactory> intentFactories = new ArrayList<>();
        intentFactories.add(new PhoneIntentFactory());

        if (DiffManager.getInstance().getDiff(IAppDiff.class).supportWhatsAppShare()) {
            intentFactories.add(new WhatsAppShareHandler());
        }

        final String _phoneNumber = PhoneUtils.format(phoneNumber);

        startLocalChooser(context,
                resolveIntents(intentFactories, (Function<IntentFactory, Intent>) p ->
                        p.createDialIntent(context, _phoneNumber)),
                ACTION_CHOOSER_PHONE, listener, _phoneNumber);
    }

    public static void sharePhoneFromActivity(@NonNull Activity act, String phoneNumber) {
        sharePhoneWithPermission(act, phoneNumber, null);
    }

    /**
     * Without READ_CALL_LOG this only requests the permission and returns without sharing; the
     * caller has to retry once the permission is granted.
     */
    public static void sharePhoneWithPermission(@NonNull Activity act, String phoneNumber, ShareListener listener) {
        if (ContextCompat.checkSelfPermission(act, Manifest.permission.READ_CALL_LOG)
                != PackageManager.PERMISSION_GRANTED) {
            PermissionUtils.requestPermission(act, Manifest.permission.READ_CALL_LOG, 4100);
        } else {
            sharePhoneWithListener(act, phoneNumber, listener);
        }
    }

    /**
     * Returns false when the file factory yields null or an empty list; true means only that the
     * chooser flow started, since startLocalChooser may still end in a toast. ACTION_VIEW is used
     * as the chooser action, with no listener.
     */
    public static boolean openViewIntent(Context context, String file) {
        List<Intent> intents = new FileIntentFactory().createFileIntents(context, file);
        if (intents == null || intents.isEmpty()) {
            return false;
        }

        startLocalChooser(context, intents, Intent.ACTION_VIEW, null, null);
        return true;
    }

    /**
     * Applies the converter to each factory in order and keeps only non-null intents, so the list
     * follows factory order and is empty rather than null when nothing resolves.
     */
    public static List<Intent> resolveIntents(List<IntentFactory> intentFactories, Function<IntentFactory, Intent> converter) {
        List<Intent> intents = new ArrayList<>();

        Intent intent;
        for (IntentFactory f : intentFactories) {
            intent = converter.apply(f);

            if (intent != null) {
                intents.add(intent);
            }
        }

        return intents;
    }

    /**
     * These actions serve both as the listener's action and as the broadcast action in
     * startChooser; the message action also selects the dialog title.
     */
    private static final String ACTION_CHOOSER_MESSAGE = "com.dalveren.fms.choose.message";

    private static final String ACTION_CHOOSER_PHONE = "com.dalveren.fms.choose.phone";

    /**
     * Intents are filtered twice: those without an explicit package, or whose package info fails
     * to load, are skipped and logged. For example, three intents where one has no package leave
     * two entries and open the dialog; if only one survives, it is launched directly.
     */
    public static void startLocalChooser(@NonNull Context context, @NonNull List<Intent> intentList,
            @NonNull String chooserAction, ShareListener listener, String extraText) {
        PackageManager pm = context.getPackageManager();
        int size = intentList.size();

        LegacyLogUtils.logVerbose("startActivityByLocalChooser intentListSize=" + size);

        if (size == 0) {
            ToastUtils.showShortToast(StringResourceIds.not_install_app);
        } else if (size == 1) {
            startChooser(context, intentList.get(0), chooserAction, listener, extraText);
        } else {
            List<ChooserItem> chooserList = new ArrayList<>();
            ApplicationInfo info;
            String packageName;

            for (Intent intent : intentList) {
                try {
                    packageName = intent.getPackage();

                    // The package is needed to load the label and icon, so implicit intents never
                    // appear in the grid.
                    if (TextUtils.isEmpty(packageName)) {
                        continue;
                    }

                    info = pm.getApplicationInfo(packageName, 0);

                    CharSequence label = info.loadLabel(pm);
                    Drawable icon = info.loadIcon(pm);

                    chooserList.add(new ChooserItem(packageName, intent, label, icon));
                } catch (Exception e) {
                    LegacyLogUtils.logFatal("load package info failed: " + e);
                }
            }

            int size2 = chooserList.size();

            LegacyLogUtils.logVerbose("startActivityByLocalChooser chooserListSize=" + size2);

            if (size2 == 0) {
                ToastUtils.showShortToast(StringResourceIds.not_install_app);
            } else if (size2 == 1) {
                startChooser(context, chooserList.get(0).intent, chooserAction, listener, extraText);
            } else {
                // Message shares get the send-to title; phone shares and file views get the
                // complete-action title.
                int titleRes = ACTION_CHOOSER_MESSAGE.equals(chooserAction) ?
                        StringResourceIds.lm_title_send_to_external : StringResourceIds.complete_action_using;

                FluentDialog dialog = new FluentDialog(context, LayoutIds.dialog_local_chooser_new, -1)
                        .setTextResource(ViewIds.tv_title, titleRes)
                        .bindDismissClick(ViewIds.iv_close, null);

                RecyclerView recyclerView = (RecyclerView) dialog.findViewById(ViewIds.recycler_view);
                recyclerView.setLayoutManager(new GridLayoutManager(context, 4));

                LocalChooserAdapter adapter = new LocalChooserAdapter(chooserList, dialog,
                        chooserAction, listener, extraText);
                recyclerView.setAdapter(adapter);

                dialog.show();
            }
        }
    }

    /**
     * Resolves the intent first so a missing handler only shows a toast; the resolved component is
     * what the listener and the broadcast report, while the intent itself is started unchanged.
     */
    public static void startChooser(@NonNull Context context, @NonNull Intent intent,
            @NonNull String chooserAction, ShareListener listener, String extraText) {

        ComponentName cn = intent.resolveActivity(context.getPackageManager());
        boolean canStartActivity = false;

        if (cn != null) {
            try {
                // Launch failures are caught and shown as a toast, so canStartActivity stays false
                // and no notification is sent.
                context.startActivity(intent);
                canStartActivity = true;
            } catch (Exception e) {
                Logger.warn("ShareHelper", "startChooser failed, cn=" + cn, e);

                ToastUtils.showShortToast(StringResourceIds.not_install_app);
            }
        } else {
            ToastUtils.showShortToast(StringResourceIds.not_install_app);
        }

        // Notify the listener if given, otherwise send a broadcast within this package
        if (canStartActivity && !TextUtils.isEmpty(chooserAction)) {
            // A listener replaces the broadcast path entirely: when one is given, no tracker event
            // or broadcast is sent.
            if (listener != null) {
                Logger.info("ShareHelper", "startChooserAndNotifyListener use listener");

                listener.onChosen(chooserAction, cn.getPackageName(), extraText);
            } else {
                Logger.info("ShareHelper", "startChooserAndNotifyListener use broadcast");

                BizTracker.logFirebaseEvent("start_chooser",
                        chooserAction, 1, 1, -1L);

                // The broadcast is limited to this app's own package and carries the resolved
                // component under EXTRA_CHOSEN_COMPONENT.
                Intent requestIntent = new Intent(chooserAction)
                        .setPackage(context.getPackageName())
                        .putExtra(Intent.EXTRA_CHOSEN_COMPONENT, cn);

                context.sendBroadcast(requestIntent);
            }
        }
    }
}
