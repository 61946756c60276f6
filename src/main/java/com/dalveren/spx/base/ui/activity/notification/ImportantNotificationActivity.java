/*
 * Shows one notification passed in as an intent extra: its title, its push time, and either text
 * or the first attachment image depending on its content type. onCreate reads the extra into
 * notificationBean, and bindContent then fills the views or finishes the activity when no bean
 * arrived. At most one action follows the body: a clickable hint when acknowledgement is enabled,
 * otherwise a detail button, and both open the first URL through UriNavigator.
 */
package com.dalveren.spx.base.ui.activity.notification;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.ColorRes2;
import com.dalveren.spx.base.DimenIds;
import com.dalveren.spx.base.DrawableRes2;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.bean.notification.NotificationBean;
import com.dalveren.spx.base.databinding.ActivityImportantNotificationBinding;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.utils.UriNavigator;

public class ImportantNotificationActivity extends BaseViewBindingActivity<ActivityImportantNotificationBinding> {

    /**
     * When PatchProxy.proxy reports isSupported, each method here returns before its body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only by readIntentExtras; null means no usable extra, and bindContent then finishes.
     */
    public NotificationBean notificationBean;

    /**
     * The bean is stored under the same key that readIntentExtras reads back as a Serializable.
     */
    public static void start(@NonNull Context context, NotificationBean bean) {
        if (PatchProxy.proxy(new Object[]{context, bean}, null, changeQuickRedirect, true, 13070,
                new Class[]{Context.class, NotificationBean.class}, void.class).isSupported) {
            return;
        }
        Intent intent = new Intent(context, ImportantNotificationActivity.class);
        intent.putExtra("notification_bean", bean);
        context.startActivity(intent);
    }

    public final void readIntentExtras() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13072, new Class[0],
                void.class).isSupported) {
            return;
        }
        // A missing intent leaves notificationBean null, and bindContent treats that as a reason
        // to finish.
        if (getIntent() != null) {
            notificationBean = (NotificationBean) getIntent().getSerializableExtra("notification_bean");
        }
    }

    public final void bindContent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13073, new Class[0],
                void.class).isSupported) {
            return;
        }
        if (notificationBean == null) {
            finish();
            return;
        }
        // Type 1 shows text only. Type 2 shows the image with space_16 padding on the left, top
        // and right but none at the bottom. Any other type leaves both views as the layout defines
        // them.
        if (notificationBean.getContentType() == 1) {
            getBinding().detailBinding.image.setVisibility(View.GONE);
            getBinding().detailBinding.content.setVisibility(View.VISIBLE);
            getBinding().detailBinding.content.setText(notificationBean.getContent());
        }
        else if (notificationBean.getContentType() == 2) {
            getBinding().detailBinding.image.setVisibility(View.VISIBLE);
            getBinding().detailBinding.image.setPadding(getResources().getDimensionPixelOffset(DimenIds.space_16),
                    getResources().getDimensionPixelOffset(DimenIds.space_16),
                    getResources().getDimensionPixelOffset(DimenIds.space_16), 0);
            getBinding().detailBinding.content.setVisibility(View.GONE);
            // Only the first attachment is shown, and only when its link is non-null.
            if (!notificationBean.getAttachmentList().isEmpty()) {
                if (notificationBean.getAttachmentList().get(0).getLink() != null) {
                    loadAttachmentImage(notificationBean.getAttachmentList().get(0).getLink(),
                            getBinding().detailBinding.image);
                }
            }
        }
        getBinding().detailBinding.title.setText(notificationBean.getTitle());
        // pushTime is multiplied by 1000 before formatting, so a value of 60 reaches formatDate as
        // 60000.
        getBinding().detailBinding.time.setText(
                FormatUtils.formatDate(notificationBean.getPushTime() * 1000, "yyyy-MM-dd HH:mm"));
        // Both actions start hidden so that only the one chosen below becomes visible. With
        // acknowledgement enabled the detail button is never shown, even when a URL exists.
        getBinding().detailBinding.hint.setVisibility(View.GONE);
        getBinding().detailBinding.btnConfirm.setVisibility(View.GONE);
        if (notificationBean.isAcknowledgeEnable()) {
            setupAcknowledgeLink();
        }
        else if (!notificationBean.getUrlList().isEmpty()) {
            setupDetailButton();
        }
    }

    public final void setupAcknowledgeLink() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13074, new Class[0],
                void.class).isSupported) {
            return;
        }
        // The hint stays hidden when there is no first URL or its link is empty.
        if (notificationBean.getUrlList().isEmpty()) {
            return;
        }
        String link = notificationBean.getUrlList().get(0).getLink();
        if (TextUtils.isEmpty(link)) {
            return;
        }
        String detailTextPattern = getString(StringResourceIds.important_notification_view_detail);
        // The detail text is inserted into the hint template and passed again as the part to make
        // clickable in the URL color.
        String detailTextText = getString(StringResourceIds.important_notification_view_detail_hint, detailTextPattern);
        getBinding().detailBinding.hint.setVisibility(View.VISIBLE);
        getBinding().detailBinding.hint.setText(ViewUtils.buildClickableText(detailTextText, detailTextPattern,
                ContextCompat.getColor(this, ColorRes2.colorUrl), false,
                v -> {
                    if (PatchProxy.proxy(new Object[]{link, v}, this, changeQuickRedirect, false, 13078,
                            new Class[]{String.class, View.class}, void.class).isSupported) {
                        return;
                    }
                    // Opens the link captured when the hint was built.
                    UriNavigator.openUri(Uri.parse(link), this);
                }));
        // Without LinkMovementMethod the TextView would not deliver taps to the clickable span.
        getBinding().detailBinding.hint.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public final void setupDetailButton() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13075, new Class[0],
                void.class).isSupported) {
            return;
        }
        // Precondition: urlList is non-empty, which bindContent checks before calling. An empty
        // link still shows the button, but a click then does nothing.
        String link = notificationBean.getUrlList().get(0).getLink();
        getBinding().detailBinding.btnConfirm.setVisibility(View.VISIBLE);
        getBinding().detailBinding.btnConfirm.setText(StringResourceIds.important_notification_view_detail);
        getBinding().detailBinding.btnConfirm.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{link, v}, this, changeQuickRedirect, false, 13077,
                    new Class[]{String.class, View.class}, void.class).isSupported) {
                return;
            }
            if (!TextUtils.isEmpty(link)) {
                UriNavigator.openUri(Uri.parse(link), this);
            }
        });
    }

    /**
     * Loads the image at url into imageView with Glide, without the fade-in animation.
     */
    public final void loadAttachmentImage(@NonNull String url, @NonNull ImageView imageView) {
        if (PatchProxy.proxy(new Object[]{url, imageView}, this, changeQuickRedirect, false, 13076,
                new Class[]{String.class, ImageView.class}, void.class).isSupported) {
            return;
        }
        // On failure, logs the exception if there is one and shows the error drawable. Returning
        // true there keeps Glide from replacing it; on success false lets Glide set the image.
        Glide.with(this)
            .load(url)
            .dontAnimate()
            .listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                        boolean isFirstResource) {
                    if (e != null) {
                        Logger2.error("ImportantNotificationActivity", "url:" + url + " onLoadFailed:", e);
                    }
                    imageView.setImageResource(DrawableRes2.ic_error_normal);
                    return true;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                        DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            })
            .into(imageView);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13071,
                new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        // readIntentExtras must run before bindContent, which reads notificationBean. createEnd
        // still runs when bindContent calls finish, because finish only schedules the close.
        readIntentExtras();
        bindContent();
        ActivityLifecycleManager.createEnd(this);
    }

    /**
     * Like onResume and onStart below, this brackets the super call with ActivityLifecycleManager
     * begin and end calls.
     */
    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13080, new Class[0],
                void.class).isSupported) {
            return;
        }
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13081, new Class[0],
                void.class).isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13079, new Class[0],
                void.class).isSupported) {
            return;
        }
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }
}
