/*
 * Shows the details of one notification and attaches an action to its "view detail" button. The
 * flow starts in launch or createIntent, which pack an id and an optional bean into an Intent.
 * onCreate reads them back, and loadNotificationDetail either binds the passed bean directly or
 * first fetches it from the account service. bindNotification fills the text and then picks a
 * handler by type and sub-type, which routes to wallet, earnings, COD, delivery or mode-switch
 * screens. It also builds the link row, attachments, acknowledge button and order block. The
 * notificationBean and notificationId fields are read again later by click handlers, and most
 * methods and lambdas first offer the call to PatchProxy, returning early when it reports support.
 */
package com.dalveren.spx.base.ui.activity.notification;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.router.Router2;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.ui.calendar.CalendarBean;
import com.dalveren.spx.base.R;
import com.dalveren.spx.base.bean.notification.NotificationBean;
import com.dalveren.spx.base.bean.notification.NotificationDetail;
import com.dalveren.spx.base.bean.push.LhTripCheckNoticeEntity;
import com.dalveren.spx.base.bean.push.PickUpTaskDetail;
import com.dalveren.spx.base.bean.sync.HaveAcknowledgedNotificationBean;
import com.dalveren.spx.base.bean.sync.HaveReadNotificationBean;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.constant.UrlConstant;
import com.dalveren.spx.base.diff.countryexternal.IExternalAppDiff;
import com.dalveren.spx.base.event.BusEvent;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.manager.OfflineSyncManager;
import com.dalveren.spx.base.network.ServiceProvider;
import com.dalveren.spx.base.provider.IDeliveryProvider;
import com.dalveren.spx.base.ui.activity.BaseActivity;
import com.dalveren.spx.base.ui.activity.earning.EarningsMadeRecordActivity;
import com.dalveren.spx.base.utils.AppDiffUtils;
import com.dalveren.spx.base.utils.AppModeUtils;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.EnvManager;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.utils.GlideRoundTransform;
import com.dalveren.spx.base.utils.ImageLoaderUtils;
import com.dalveren.spx.base.utils.PaymentStatusUtil;
import com.dalveren.spx.base.utils.TransferOrderUtils;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.base.widget.FileThumbnailLayout;
import com.dalveren.spx.p2p.ui.activity.personal.P2PEarningsDetailActivity;
import com.dalveren.spx.p2p.ui.activity.personal.P2PEarningsOverviewActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: normal notification detail
 */
public class NormalNotificationDetailActivity extends BaseActivity {

    /**
     * Passed to every PatchProxy.proxy call in this class; when the proxy reports a call as
     * supported, that method's own body is skipped and, for non-void methods, the proxy's result
     * is returned instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds the in-flight detail request. It is disposed before a new request replaces it and
     * again in onDestroy, so a late response is not bound into a finished screen.
     */
    public Disposable requestDisposable;
    /**
     * Starts as the bean from the intent (possibly null) and is replaced by server data after a
     * successful fetch. bindNotification reads its type and sub-type, and the ticket, mode-switch
     * and line-haul handlers read it again at tap time.
     */
    public NotificationBean notificationBean;
    /**
     * A value of 0 means the intent carried no id, in which case onCreate finishes immediately.
     */
    public long notificationId;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_time)
    public TextView mTvTime;
    @BindView(R.id.tv_content)
    public TextView mTvContent;
    @BindView(R.id.tv_view_detail)
    public TextView mViewDetail;
    @BindView(R.id.tv_url_link)
    public TextView mTvUrlLink;
    @BindView(R.id.ll_attachment)
    public LinearLayout mLlAttachmentContainer;
    @BindView(R.id.tv_acknowledge)
    public TextView mTvAcknowledge;
    @BindView(R.id.layout_pickup_detail)
    public View mLayoutPickUpDetail;
    @BindView(R.id.tv_seller_name)
    public TextView mTvSeller;
    @BindView(R.id.tv_pickup_task_id)
    public TextView mTvTaskId;
    @BindView(R.id.tv_address)
    public TextView mTvAddress;
    @BindView(R.id.tv_contact)
    public TextView mTvContact;
    @BindView(R.id.cl_order_detail)
    public ConstraintLayout mClOrderDetail;
    @BindView(R.id.tv_order_id)
    public TextView mTvOrderId;
    @BindView(R.id.iv_copy_order_id)
    public ImageView mIvCopyOrderId;
    @BindView(R.id.tv_receiver_address)
    public TextView mTvReceiverAddress;
    @BindView(R.id.tv_on_hold_reason)
    public TextView mTvOnHoldReason;

    /**
     * File thumbnails created by bindNotification; onResume asks each one to reload its download
     * progress whenever the screen comes back to the foreground.
     */
    public List<FileThumbnailLayout> attachmentLayouts = new ArrayList<>();

    /**
     * Takes both the id and the read status from the bean itself, so the bean must not be null
     * here.
     */
    public static void launch(Context context, @NonNull NotificationBean notificationBean) {
        if (PatchProxy.proxy(new Object[]{context, notificationBean}, null, changeQuickRedirect, true, 13084, new Class[]{Context.class, NotificationBean.class}, Void.TYPE).isSupported) {
            return;
        }
        context.startActivity(
                createIntent(context, notificationBean.getId(), notificationBean, notificationBean.getReadStatus()));
    }

    /**
     * Builds the explicit Intent and, for read status 1, does the read bookkeeping right away.
     * That bookkeeping happens when the intent is created, even if the activity is never started.
     */
    public static Intent createIntent(Context context, long notificationId,
            @Nullable NotificationBean notificationBean, int readStatus) {
        PatchProxyResult proxyResult = PatchProxy.proxy(
                new Object[]{context, new Long(notificationId), notificationBean, new Integer(readStatus)}, null, changeQuickRedirect, true,
                13083, new Class[]{Context.class, long.class, NotificationBean.class, int.class}, Intent.class);
        if (proxyResult.isSupported) {
            return (Intent) proxyResult.result;
        }

        Intent intent = new Intent(context, NormalNotificationDetailActivity.class);
        // Read back in onCreate with default 0, which makes the activity finish.
        intent.putExtra("notification_id", notificationId);
        // May be null; onCreate then always goes through the network fetch.
        intent.putExtra("notification_bean", notificationBean);

        // For read status 1, the pending "have read" sync item for this id is removed and BusEvent
        // 101 is posted with the notification type, or -1 when no bean was given.
        if (readStatus == 1) {
            OfflineSyncManager.getInstance().getNotificationReadController().removeItem(new HaveReadNotificationBean(notificationId));
            EventBus.getDefault().post(new BusEvent(101, notificationBean != null ? notificationBean.getType(): -1));
        }

        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13085, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // ActivityLifecycleManager begin/end calls bracket each lifecycle method in this class
        // around its super call.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_normal_notification_detail);
        ButterKnife.bind(this);
        // Both extras are read before the id check, so notificationBean is set even on the
        // early-exit path.
        notificationId = getIntent().getLongExtra("notification_id", 0);
        notificationBean = (NotificationBean) getIntent().getSerializableExtra("notification_bean");
        // A missing id finishes the screen, but createEnd must still be called to close the
        // createBegin above before returning.
        if (notificationId == 0) {
            finish();
            ActivityLifecycleManager.createEnd(this);
            return;
        }

        // For this "from" value, the same read bookkeeping as createIntent's read-status-1 branch
        // is repeated here, always posting type -1.
        String from = getIntent().getStringExtra("from");
        if ("from_system_notification_and_pop_window".equals(from)) {
            OfflineSyncManager.getInstance().getNotificationReadController().removeItem(new HaveReadNotificationBean(notificationId));
            EventBus.getDefault().post(new BusEvent(101, -1));
        }

        // Binds locally or fetches, depending on the bean and its acknowledge state.
        loadNotificationDetail(notificationId, notificationBean);
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13086, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Disposes the detail request after super so its callbacks no longer touch views;
        // DisposableUtils is handed a field that may still be null.
        DisposableUtils.dispose(requestDisposable);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13087, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        // Only file attachments are refreshed here; image attachments keep whatever Glide loaded.
        if (!attachmentLayouts.isEmpty()) {
            for (FileThumbnailLayout attachmentLayout : attachmentLayouts) {
                attachmentLayout.loadDownloadProgress();
            }
        }
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13133, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13132, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    /**
     * True only when priority is 1 and acknowledged status is 1. For example, priority 1 with
     * status 2 gives false, and priority 0 with status 1 also gives false. The bean must not be
     * null.
     */
    public final boolean isAcknowledgeRequired(NotificationBean bean) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 13099, new Class[]{NotificationBean.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }

        return bean.getPriority() == 1
                && bean.getAcknowledgedStatus() == 1;
    }

    /**
     * A non-null bean that needs no acknowledgement is bound without a network call. A null bean,
     * or one with a pending acknowledgement, is fetched again by id so the server's current state
     * is shown.
     */
    public final void loadNotificationDetail(long notificationId, @Nullable NotificationBean notificationBean) {
        if (PatchProxy.proxy(new Object[]{notificationId, notificationBean}, this, changeQuickRedirect, false, 13088, new Class[]{long.class, NotificationBean.class}, Void.TYPE).isSupported) {
            return;
        }

        if (notificationBean != null && !isAcknowledgeRequired(notificationBean)) {
            bindNotification(notificationBean);
            return;
        }

        // The loading indicator stays up until doFinally runs, whether the call succeeds, fails or
        // is disposed.
        setLoadingVisible(true);

        // Drops any earlier request so that only one response can bind the views.
        DisposableUtils.dispose(requestDisposable);
        requestDisposable = ServiceProvider.getInstance()
                .getAccountService()
                .getNotificationDetail(notificationId, 2)

                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs on completion, on error and on dispose, so the loading indicator cannot
                    // stay stuck on.
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13130, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    setLoadingVisible(false);
                })
                .subscribe(notificationBeanResult -> {
                    if (PatchProxy.proxy(new Object[]{notificationBeanResult}, this, changeQuickRedirect, false, 13129, new Class[]{Result.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Only a strict success replaces the field and binds it; any other result is
                    // reported and the views keep their layout defaults.
                    if (notificationBeanResult.isStrictSuccess()) {
                        this.notificationBean = notificationBeanResult.data;
                        bindNotification(this.notificationBean);
                    } else {
                        ApiErrorHelper.reportResult(notificationBeanResult);
                    }
                }, throwable -> {
                    if (PatchProxy.proxy(new Object[]{throwable}, null, changeQuickRedirect, true, 13128, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Network or parsing failures are logged as fatal and shown to the user;
                    // nothing is bound in this case.
                    LegacyLogUtils.logFatal("getNotificationDetail error: " + throwable);
                    ApiErrorHelper.showThrowable(throwable);
                });
    }

    /**
     * Shows the acknowledged label and disables the button so it can't be tapped twice.
     */
    public final void showAcknowledged() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13101, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        mTvAcknowledge.setText(R.string.acknowledged);
        mTvAcknowledge.setEnabled(false);
    }

    /**
     * Fills the text fields from the bean, then adds the optional parts in order: detail button,
     * contact, links, attachments, acknowledge button and order block. Each part is shown only
     * when the bean carries data for it.
     */
    public final void bindNotification(@NonNull NotificationBean bean) {
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 13089, new Class[]{NotificationBean.class}, Void.TYPE).isSupported) {
            return;
        }
        mTvTitle.setText(bean.getTitle());
        // pushTime is in seconds and is scaled to milliseconds for formatting; a pushTime of 1
        // becomes 1000 ms.
        mTvTime.setText(FormatUtils.formatDate(bean.getPushTime() * 1000L, "yyyy-MM-dd HH:mm"));
        mTvContent.setText(bean.getContent());

        // The type is read from the field, not the parameter; in both calling paths the field and
        // the parameter are the same object.
        int type = notificationBean.getType();

        boolean taskNotice = type == 11;

        // Type 7 needs the COD-ticket feature, while featureTicketSupport asks the country diff
        // about any type. Type 8 can therefore only reach its switch case when that diff accepts
        // it.
        boolean codTicketSupport = type == 7 && AppDiffUtils.isCodTicketSupported();
        boolean featureTicketSupport = CDiffManager.getInstance().getDiff(IExternalAppDiff.class).supportFee(type);

        boolean pickUpNotice = type == 9;

        boolean transferOrderSupport = type == 16 && TransferOrderUtils.canTransferOrder();

        // Types 5 with sub-type 13 and 5 with sub-type 17 are the only type-5 cases that show the
        // button.
        boolean covidSupport = type == 5 && notificationBean.getSubType() == 13;

        boolean profileView = type == 5 && notificationBean.getSubType() == 17;

        // This condition only decides that the button is shown; the switch below attaches the
        // handler. Some methods it calls may hide the button again or relabel it.
        if (type == 6
                || taskNotice
                || codTicketSupport
                || featureTicketSupport
                || pickUpNotice
                || transferOrderSupport
                || covidSupport
                || profileView) {
            mViewDetail.setVisibility(View.VISIBLE);
            switch (type) {
                case 5:
                    switch (notificationBean.getSubType()) {
                        case 13:
                            bindCovidDeclaration(bean.getNotificationDetail());
                            break;
                        case 17:
                            bindViewProfile();
                            break;
                        // Other sub-types cannot get here, because the condition above only admits
                        // type 5 with sub-type 13 or 17.
                        default:
                    }
                    break;
                case 6:
                    // bindCompensationDetail returns false when no handler fits, and the button is
                    // then hidden.
                    if (!bindCompensationDetail(bean, bean.getContent())) {
                        mViewDetail.setVisibility(View.GONE);
                    }
                    break;
                case 11:
                    bindTicketDetail(bean.getTaskNumber());
                    break;
                case 7:
                    bindCodSettlement(bean.getCodNumber(), true, bean.getTicketType());
                    break;
                case 8:
                    // Fee tickets use the fee ticket id with isCod false, while type 7 uses the
                    // COD number with isCod true.
                    bindCodSettlement(bean.getFeeTicketId(), false, bean.getTicketType());
                    break;
                case 9:
                    bindPickUpDetail(bean, bean.getNotificationDetail());
                    break;
                case 16:
                    bindIncompleteTransfer(bean.getNotificationDetail());
                    break;
                // A type admitted only through featureTicketSupport but not listed here keeps a
                // visible button with no click handler.
                default:
                    break;
            }
        } else {
            mViewDetail.setVisibility(View.GONE);
        }

        // Runs for every type; an empty phone number hides the contact row.
        bindContactPhone(bean.getExtensionContactPhone());

        // Entries with a missing link or title are skipped, and separators go only between entries
        // that are kept. For example, [A ok, B missing title, C ok] becomes "A  |  C".
        if (!bean.getUrlList().isEmpty()) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            // Appending a Spanned copies its text and spans into the builder, so this one
            // separator object serves every gap.
            SpannableString separator = new SpannableString("  |  ");
            separator.setSpan(new ForegroundColorSpan(Color.parseColor("#668C9AA8")), 0, separator.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            for (int i = 0; i < bean.getUrlList().size(); i++) {
                NotificationBean.UrlBean urlBean = bean.getUrlList().get(i);
                if (TextUtils.isEmpty(urlBean.getLink()) || TextUtils.isEmpty(urlBean.getTitle())) {
                    continue;
                }
                // The builder is empty only before the first kept link, so no leading separator is
                // added.
                if (spannableStringBuilder.length() > 0) {
                    spannableStringBuilder.append(separator);
                }
                SpannableString linkText = new SpannableString(urlBean.getTitle());
                // NoUnderLineSpan keeps the URLSpan click behaviour but changes how the link is
                // drawn.
                linkText.setSpan(new NoUnderLineSpan(urlBean.getLink()), 0, linkText.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.append(linkText);
            }

            // If every entry was skipped, the link view keeps its layout visibility.
            if (spannableStringBuilder.length() > 0) {
                mTvUrlLink.setVisibility(View.VISIBLE);
                mTvUrlLink.setText(spannableStringBuilder);
                // LinkMovementMethod is needed for taps on URLSpans to register; the transparent
                // highlight hides the press background.
                mTvUrlLink.setMovementMethod(LinkMovementMethod.getInstance());
                mTvUrlLink.setHighlightColor(ContextCompat.getColor(this, android.R.color.transparent));
            }
        }

        // Each attachment is sorted by a substring test on its lowercased link. jpg, jpeg and png
        // become images; csv, xls, xlsx and pdf become file thumbnails; anything else is dropped.
        // For example, "REPORT.PDF" becomes a file thumbnail.
        if (!bean.getAttachmentList().isEmpty()) {
            mLlAttachmentContainer.setVisibility(View.VISIBLE);

            ArrayList<String> photoLinks = new ArrayList<>();
            ArrayList<NotificationBean.AttachmentBean> attachmentLinks = new ArrayList<>();

            for (NotificationBean.AttachmentBean attachmentBean : bean.getAttachmentList()) {
                if (TextUtils.isEmpty(attachmentBean.getLink())) {
                    continue;
                }
                String link = attachmentBean.getLink().toLowerCase();
                if (link.contains(".jpg") || link.contains(".jpeg") || link.contains(".png")) {
                    photoLinks.add(attachmentBean.getLink());
                } else if (link.contains(".csv") || link.contains(".xls") || link.contains(".xlsx") || link.contains(".pdf")) {
                    // File attachments are stamped with the notification's create time before
                    // being handed to FileThumbnailLayout.
                    attachmentBean.setCreateTime(bean.getCreateTime());
                    attachmentLinks.add(attachmentBean);
                }
            }

            // Clears any previous children so a second bind does not duplicate the images.
            mLlAttachmentContainer.removeAllViews();
            // 8 dp, used as both the top and bottom margin of each image.
            int margin = ViewUtils.dp2px(this, 8);
            for (int i = 0; i < photoLinks.size(); i++) {
                String link = photoLinks.get(i);
                // Image links are treated as relative paths and prefixed with the file base URL.
                // The gallery below still receives the unprefixed links.
                ImageView imageView = createAttachmentImage(UrlConstant.FILE_BASE_URL + link,
                        margin);
                // Copies the loop index into a variable that the click lambda can capture.
                int index = i;
                imageView.setOnClickListener((v) -> {
                    if (PatchProxy.proxy(new Object[]{photoLinks, new Integer(index), v}, null, changeQuickRedirect, true, 13127, new Class[]{ArrayList.class, int.class, View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // The gallery gets the whole photo list plus the tapped position, so the user
                    // can swipe between all the images.
                    GalleryActivity.start(v.getContext(), photoLinks, index);
                });
                mLlAttachmentContainer.addView(imageView);
            }
            for (int i = 0; i < attachmentLinks.size(); i++) {
                NotificationBean.AttachmentBean link = attachmentLinks.get(i);
                FileThumbnailLayout attachmentLayout = new FileThumbnailLayout(this);
                attachmentLayout.setFile(link);
                mLlAttachmentContainer.addView(attachmentLayout);
                // Kept so that onResume can refresh its download progress.
                attachmentLayouts.add(attachmentLayout);
            }
        }

        // Priority 1 shows the acknowledge button. Status 1 makes it clickable; any other status
        // shows it already acknowledged and disabled.
        if (bean.getPriority() == 1) {
            mTvAcknowledge.setVisibility(View.VISIBLE);
            if (bean.getAcknowledgedStatus() == 1) {
                mTvAcknowledge.setOnClickListener((v) -> {
                    if (PatchProxy.proxy(new Object[]{bean, v}, this, changeQuickRedirect, false, 13126, new Class[]{NotificationBean.class, View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // The tap updates the bean and the UI locally at once, then removes the
                    // pending acknowledge sync item for this notification id.
                    bean.setAcknowledgedStatus(2);
                    showAcknowledged();
                    OfflineSyncManager.getInstance().getNotificationAcknowledgeController().removeItem(new HaveAcknowledgedNotificationBean(notificationId));
                });
            } else {
                showAcknowledged();
            }
        }

        // Checked independently of the type, so any type with sub-type 37 also shows the order
        // block.
        if (bean.getSubType() == 37) {
            bindOrderDetail(bean);
        }
    }

    @SuppressLint("SetTextI18n")
    public final void bindContactPhone(String contactPhone) {
        if (PatchProxy.proxy(new Object[]{contactPhone}, this, changeQuickRedirect, false, 13090, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!TextUtils.isEmpty(contactPhone)) {
            mTvContact.setVisibility(View.VISIBLE);
            mTvContact.setText(getString(R.string.msg_contact_now) + " (" + contactPhone + ")");
            mTvContact.setOnClickListener((v) -> {
                if (PatchProxy.proxy(new Object[]{contactPhone, v}, null, changeQuickRedirect, true, 13125, new Class[]{String.class, View.class}, Void.TYPE).isSupported) {
                    return;
                }
                AppContextHolder.callPhone(v.getContext(), contactPhone);
            });
        } else {
            mTvContact.setVisibility(View.GONE);
        }
    }

    /**
     * Returns whether a click handler was attached. The checks run in order: function type three
     * (always true), then sub-type 30, then a transaction id with wallet support, then a date
     * found in the content plus the earnings conditions. For example, when not type three, with
     * sub-type 0, a transaction id and no wallet support, the method returns false.
     */
    public final boolean bindCompensationDetail(@NonNull NotificationBean bean, String content) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bean, content}, this, changeQuickRedirect, false, 13091, new Class[]{NotificationBean.class, String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }

        String transactionId = bean.getTransactionId(); // message center compensation have transactionID to wallet details
        LegacyLogUtils.logVerbose("initCompensationViewDetail transactionId=" + transactionId);
        // Every path in this branch attaches a handler, so it always returns true.
        if (AccountManager.getInstance().isFunctionTypeThree()) {
            if (AccountManager.getInstance().isWalletSupportedForUser()) {
                // With wallet support, a transaction id opens that transaction; without an id, the
                // transaction list opens.
                if (!TextUtils.isEmpty(transactionId)) {
                    mViewDetail.setOnClickListener((v) -> {
                        if (PatchProxy.proxy(new Object[]{transactionId, v}, null, changeQuickRedirect, true, 13124, new Class[]{String.class, View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("transaction_id", transactionId);
                        Router2.navigateWithExtrasAndContext("/wallet/TransactionDetailActivity", bundle, v.getContext());
                    });
                } else {
                    mViewDetail.setOnClickListener((v) -> {
                        if (PatchProxy.proxy(new Object[]{v}, null, changeQuickRedirect, true, 13123, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        Router2.navigateWithContext("/wallet/TransactionListActivity", v.getContext());
                    });
                }
            } else {
                // Without wallet support, a date in the content opens the earnings detail for that
                // day; with no date, the earnings overview opens.
                String matchDate = findMatchDate(content);
                if (matchDate == null) {
                    mViewDetail.setOnClickListener((v) -> {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13122, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        startActivity(new Intent(this, P2PEarningsOverviewActivity.class));
                    });
                } else {
                    // The substring offsets assume findMatchDate's yyyy-MM-dd form: characters 0–3
                    // are the year, 5–6 the month and 8 onward the day.
                    int year = Integer.parseInt(matchDate.substring(0, 4));
                    int month = Integer.parseInt(matchDate.substring(5, 7));
                    int day = Integer.parseInt(matchDate.substring(8));
                    CalendarBean calendarBean = buildCalendarBean(year, month, day);
                    mViewDetail.setOnClickListener((v) -> {
                        if (PatchProxy.proxy(new Object[]{calendarBean, v}, this, changeQuickRedirect, false, 13121, new Class[]{CalendarBean.class, View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Passes the start and end seconds of the matched calendar day as the
                        // range.
                        P2PEarningsDetailActivity.start(this, CommonUtils.getCalendarDayStartSeconds(calendarBean),
                                CommonUtils.getCalendarDayEndSeconds(calendarBean), false);
                    });
                }
            }
            return true;
        }

        // Sub-type 30 relabels the button and opens the COD order list, whatever the transaction
        // id.
        if (bean.getSubType() == 30) {
            mViewDetail.setText(R.string.notification_detail_view_pending_cod);
            mViewDetail.setOnClickListener((v) -> {
                if (PatchProxy.proxy(new Object[]{v}, null, changeQuickRedirect, true, 13120, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                Router2.navigate("/cod/CodOrderListActivity");
            });
            return true;
        }
        // A transaction id without wallet support falls through to return false, which hides the
        // button.
        if (!TextUtils.isEmpty(transactionId)) {
            if (AccountManager.getInstance().isWalletSupportedForUser()) {
                mViewDetail.setOnClickListener((v) -> {
                    if (PatchProxy.proxy(new Object[]{transactionId, v}, null, changeQuickRedirect, true, 13119, new Class[]{String.class, View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("transaction_id", transactionId);
                    Router2.navigateWithExtrasAndContext("/wallet/TransactionDetailActivity", bundle, v.getContext());
                });
                return true;
            }
        } else {
            String matchDate = findMatchDate(content);
            // All four conditions must hold, including contract type 2. Otherwise the method falls
            // through to return false.
            if (matchDate != null && AppEnvironment.isEarningsSupported() && !EnvManager.isNewlandDevice && AccountManager.getInstance().getContractType() == 2) {
                int year = Integer.parseInt(matchDate.substring(0, 4));
                int month = Integer.parseInt(matchDate.substring(5, 7));
                int day = Integer.parseInt(matchDate.substring(8));
                CalendarBean calendarBean = buildCalendarBean(year, month, day);
                mViewDetail.setOnClickListener((v) -> {
                    if (PatchProxy.proxy(new Object[]{calendarBean, v}, this, changeQuickRedirect, false, 13118, new Class[]{CalendarBean.class, View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Opens the earnings record screen limited to the matched day, in start and
                    // end seconds.
                    EarningsMadeRecordActivity.startByTimeRange(this, CommonUtils.getCalendarDayStartSeconds(calendarBean),
                            CommonUtils.getCalendarDayEndSeconds(calendarBean));
                });
                return true;
            }
        }
        return false;
    }

    /**
     * Relabels the button and routes a tap to the declaration center; the passed detail is not
     * read.
     */
    public final void bindCovidDeclaration(NotificationDetail notificationDetail) {
        if (PatchProxy.proxy(new Object[]{notificationDetail}, this, changeQuickRedirect, false, 13096, new Class[]{NotificationDetail.class}, Void.TYPE).isSupported) {
            return;
        }
        mViewDetail.setText(R.string.declare_now);
        mViewDetail.setOnClickListener((v) -> {
            if (PatchProxy.proxy(new Object[]{v}, null, changeQuickRedirect, true, 13116, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            Router2.navigate("/home/CovidCenterActivity");
        });
    }

    /**
     * Relabels the button and routes a tap to the driver profile screen.
     */
    public final void bindViewProfile() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13097, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mViewDetail.setText(R.string.view_profile);
        mViewDetail.setOnClickListener((v) -> {
            if (PatchProxy.proxy(new Object[]{v}, null, changeQuickRedirect, true, 13115, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            Router2.navigate("/home/DriverProfileActivity");
        });
    }

    /**
     * An empty ticket number attaches no handler and only logs, so the button stays visible but
     * does nothing.
     */
    public final void bindTicketDetail(String ticketNo) {
        if (PatchProxy.proxy(new Object[]{ticketNo}, this, changeQuickRedirect, false, 13092, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!TextUtils.isEmpty(ticketNo)) {
            mViewDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IDeliveryProvider deliveryProvider = Router2.getProvider(
                            IDeliveryProvider.class);
                    // The provider lookup can return null, in which case the tap has no effect.
                    if (deliveryProvider != null) {
                        deliveryProvider.openOrderDetail(NormalNotificationDetailActivity.this,
                                ticketNo, "ticket_notification");
                    }
                }
            });
        } else {
            LegacyLogUtils.logDebug("NormalNotificationDetai", "cod content null");
        }
    }

    public final void bindCodSettlement(String ticketNo, final boolean isCod, final int ticketType) {
        if (PatchProxy.proxy(new Object[]{ticketNo, new Byte(isCod ? (byte) 1 : (byte) 0), new Integer(ticketType)}, this, changeQuickRedirect, false, 13095, new Class[]{String.class, boolean.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // On Newland devices the button is hidden, whatever the ticket.
        if (EnvManager.isNewlandDevice) {
            mViewDetail.setVisibility(View.GONE);
            return;
        }
        if (!TextUtils.isEmpty(ticketNo)) {
            mViewDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // Ticket types 2, 4 and 5 go to a settlement screen, with type 5 using the
                    // QR-code variant. The shopee_payment flag is true only for type 4, and the
                    // collection type is derived from the ticket type.
                    if (ticketType == 2 || ticketType == 4 || ticketType == 5) {
                        bundle.putString("ticket_no", ticketNo);
                        bundle.putBoolean("shopee_payment", ticketType == 4);
                        bundle.putInt("shopee_pay_option", PaymentStatusUtil.toCollectionType(ticketType));
                        if (ticketType != 5) {
                            Router2.navigateWithExtras("/cod/CodSettlementActivity", bundle);
                        } else {
                            Router2.navigateWithExtras("/cod/SettleWithQrCodeActivity", bundle);
                        }
                    } else {
                        // Other ticket types open the ticket detail, reading the notificationBean
                        // field at tap time.
                        jumpToTicketDetail(NormalNotificationDetailActivity.this, notificationBean, ticketNo, isCod);
                    }
                }
            });
        } else {
            LegacyLogUtils.logDebug("NormalNotificationDetai", "cod content null");
        }
    }

    /**
     * Static forwarder to openTicketDetail on the given activity.
     */
    public static void jumpToTicketDetail(NormalNotificationDetailActivity activity, NotificationBean notificationBean, String ticketNo, boolean isCod) {
        if (PatchProxy.proxy(new Object[]{activity, notificationBean, ticketNo, new Byte(isCod ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 13131, new Class[]{NormalNotificationDetailActivity.class, NotificationBean.class, String.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        activity.openTicketDetail(notificationBean, ticketNo, isCod);
    }

    /**
     * A null detail returns without changing the button, which stays visible as set by
     * bindNotification.
     */
    public final void bindIncompleteTransfer(NotificationDetail notificationDetail) {
        if (PatchProxy.proxy(new Object[]{notificationDetail}, this, changeQuickRedirect, false, 13093, new Class[]{NotificationDetail.class}, Void.TYPE).isSupported) {
            return;
        }
        if (notificationDetail == null) {
            return;
        }
        mViewDetail.setVisibility(View.VISIBLE);
        switch (notificationDetail.getTransferMsgType()) {
            case 1:
            case 3:
            case 4:
                // Message types 1, 3 and 4 use INVISIBLE rather than GONE, so the button still
                // takes up its layout space.
                mViewDetail.setVisibility(View.INVISIBLE);
                break;
            case 2:
                mViewDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IDeliveryProvider deliveryProvider = Router2.getProvider(
                                IDeliveryProvider.class);
                        if (deliveryProvider != null) {
                            // Message type 2 opens the delivery order for the detail's shipment
                            // id. Any other type leaves a visible button without a handler.
                            deliveryProvider.openOrderDetail(NormalNotificationDetailActivity.this,
                                    notificationDetail.getShipmentId(), "incomplete_transfer");
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Hides the button first, so only sub-type 19 shows it again. Otherwise, when pickup data is
     * present, the plain content is replaced by the seller, task and address block.
     */
    public final void bindPickUpDetail(NotificationBean notificationBean, NotificationDetail notificationDetail) {
        if (PatchProxy.proxy(new Object[]{notificationBean, notificationDetail}, this, changeQuickRedirect, false, 13094, new Class[]{NotificationBean.class, NotificationDetail.class}, Void.TYPE).isSupported) {
            return;
        }
        mViewDetail.setVisibility(View.GONE);

        // Sub-type 19 ignores the pickup data and makes the button switch to driver mode.
        if (notificationBean != null && notificationBean.getSubType() == 19) {
            mViewDetail.setVisibility(View.VISIBLE);
            mViewDetail.setOnClickListener((v) -> {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13117, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                switchDriverMode();
            });
            return;
        }

        // Missing detail or data leaves the content text visible and the pickup block in its
        // layout state.
        if (notificationDetail == null || notificationDetail.getData() == null) {
            LegacyLogUtils.logDebug("NormalNotificationDetai", "cod content null");
            return;
        }
        PickUpTaskDetail data = notificationDetail.getData();
        if (data == null) {
            return;
        }
        // The pickup block takes the place of the plain content text.
        mTvContent.setVisibility(View.GONE);
        mLayoutPickUpDetail.setVisibility(View.VISIBLE);

        mTvSeller.setText(data.getSellerName());
        mTvTaskId.setText(data.getTaskId());
        mTvAddress.setText(data.getAddress());
    }

    /**
     * 柔性切换司机模式
     */
    public final void switchDriverMode() {
        // Called from the sub-type 19 button. It ends by opening the main screen and finishing
        // this activity, either directly or after a successful mode switch.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13104, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // When isMmFunction is already true, no server call is needed. The main screen opens with
        // TabUpdateEvent(101, 4) posted, and the line-haul trip is opened when the check-notice
        // type matches.
        if (AccountManager.getInstance().isMmFunction()) {
            startActivity(AppModeUtils.getJumpMainIntent(this));
            EventBus.getDefault().post(new TabUpdateEvent(101, 4));
            // The null check on the detail is needed because updateLhTripCheckNotice dereferences
            // it without checking.
            if (notificationBean.getNotificationDetail() != null
                    && isLhCheckNotice(notificationBean.getNotificationDetail().getCheckNoticeType())) {
                updateLhTripCheckNotice();
            }
            finish();
        } else {
            // Otherwise, function type 1 is requested from the server. autoDispose ties the
            // request to this screen's lifecycle, and the loading indicator stays up until
            // doFinally.
            setLoadingVisible(true);
            AccountManager.getInstance().switchFunctionType(1)
                    .compose(IoMainSchedulers.ioToMainTransformer())
                    .doFinally(() -> {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13111, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        setLoadingVisible(false);
                    })
                    .as(autoDispose())
                    .subscribe(result -> {
                        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 13110, new Class[]{Result.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Only a successful switch navigates and finishes; a failure is logged and
                        // reported, and the user stays on this screen.
                        if (result.isSuccess()) {
                            startActivity(AppModeUtils.getJumpMainIntent(this));
                            if (notificationBean.getNotificationDetail() != null
                                    && isLhCheckNotice(notificationBean.getNotificationDetail().getCheckNoticeType())) {
                                updateLhTripCheckNotice();
                            }
                            finish();
                        } else {
                            LegacyLogUtils.logDebug("NormalNotificationDetai",
                                    "switch driver mode not success :" + result.message);
                            ApiErrorHelper.reportResult(result);
                        }
                    }, throwable -> {
                        if (PatchProxy.proxy(new Object[]{throwable}, null, changeQuickRedirect, true, 13109, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        LegacyLogUtils.logDebug("NormalNotificationDetai",
                                "switch driver mode error:" + throwable);
                        // Errors are passed to ApiErrorHelper with true as the second argument,
                        // and the screen stays open.
                        ApiErrorHelper.handleThrowable(throwable, true);
                    });
        }
    }

    public final CalendarBean buildCalendarBean(int year, int month, int day) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{year, month, day}, this, changeQuickRedirect, false, 13100, new Class[]{int.class, int.class, int.class}, CalendarBean.class);
        if (proxyResult.isSupported) {
            return (CalendarBean) proxyResult.result;
        }
        // month and day are passed through as parsed from the yyyy-MM-dd text.
        CalendarBean calendarBean = new CalendarBean(year, month, day);
        return calendarBean;
    }

    /**
     * Returns the first yyyy-MM-dd style substring of origin, or null. A null origin makes the
     * matcher throw, and the catch turns that into null.
     */
    public final String findMatchDate(String origin) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{origin}, this, changeQuickRedirect, false, 13098, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        try {
            // The pattern only checks digit ranges, so month text 00–19 and day text 00–39 also
            // match.
            String regex = "[0-9]{4}-[0-1][0-9]-[0-3][0-9]"; //四位数年份
            Pattern p = Pattern.compile(regex);
            Matcher m = p.matcher(origin);
            if (m.find()) {
                // Group 0 is the whole 10-character match, which the callers split by fixed
                // offsets.
                return m.group(0);
            }
        } catch (Exception ex) {
            // Any exception, including one from a null input, is logged and ends in the null
            // return below.
            LegacyLogUtils.logError("Notification findMatchDate fail " + ex);
        }
        return null;
    }

    public final ImageView createAttachmentImage(String imgUrl, int topMargin) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{imgUrl, new Integer(topMargin)}, this, changeQuickRedirect, false, 13102, new Class[]{String.class, int.class}, ImageView.class);
        if (proxyResult.isSupported) {
            return (ImageView) proxyResult.result;
        }
        // Builds a full-width image 200 dp tall, with the given margin applied above and below.
        ImageView imageView = new ImageView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewUtils.dp2px(this, 200));
        layoutParams.topMargin = topMargin;
        layoutParams.bottomMargin = topMargin;
        imageView.setLayoutParams(layoutParams);
        // Loads the image with a light grey placeholder and 4-radius rounded corners through
        // ImageLoaderUtils.
        ImageLoaderUtils.loadUrlWithThumbnail(this, imgUrl, new RequestOptions()
                        .placeholder(R.drawable.bg_rect_light_grey_radius_4)
                        .transform(new GlideRoundTransform(this, 4)),
                0.5f, imageView);
        return imageView;
    }

    public final void updateLhTripCheckNotice() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13105, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Requires a non-null notification detail; both callers check it first. A null entity
        // leaves nothing to open.
        LhTripCheckNoticeEntity entity = notificationBean.getNotificationDetail().getLhTripCheckNoticeEntity();
        if (entity == null) {
            return;
        }
        // The check-in flag is true only for the check-in notice type; any other type, including
        // check-out, sets it false.
        if ("lh_checkin_notice".equals(
                notificationBean.getNotificationDetail().getCheckNoticeType())) {
            entity.setCheckIn(true);
        } else {
            entity.setCheckIn(false);
        }
        // Opens the line-haul trip detail with this notification's id, the updated entity and the
        // bean's read status.
        AppModeUtils.openLineHaulTripDetail(notificationId,
                notificationBean.getNotificationDetail().getLhTripCheckNoticeEntity(), notificationBean.getReadStatus());
    }

    public final boolean isLhCheckNotice(String checkNoticeType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{checkNoticeType}, this, changeQuickRedirect, false, 13106, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Only the check-in and check-out notice types count; null gives false.
        return "lh_checkin_notice".equals(checkNoticeType)
                || "lh_checkout_notice".equals(checkNoticeType);
    }

    public final void openTicketDetail(NotificationBean notificationBean, String ticketNo, boolean isCod) {
        if (PatchProxy.proxy(new Object[]{notificationBean, ticketNo, new Byte(isCod ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 13103, new Class[]{NotificationBean.class, String.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stays null when the bean has no detail, which is then treated as already matching the
        // current function type.
        Integer functionType = null;
        if (notificationBean.getNotificationDetail() != null) {
            functionType = notificationBean.getNotificationDetail().getFunctionType();
        }
        Bundle bundle = new Bundle();
        // The ticket number goes under a COD or fee key, chosen by isCod.
        bundle.putString(isCod ? "cod_ticket_num" : "fee_ticket_num", ticketNo);
        // A null or matching function type opens the ticket detail at once; otherwise the account
        // is switched first.
        if (functionType == null || functionType == AccountManager.getInstance()
                .getFunctionType()) {
            Router2.navigateWithExtras("/cod/TicketDetailActivity", bundle);
        } else {
            // The switch runs with the loading indicator shown, and autoDispose ties it to this
            // screen's lifecycle.
            setLoadingVisible(true);
            AccountManager.getInstance().switchFunctionType(functionType)
                    .compose(IoMainSchedulers.ioToMainTransformer())
                    .doFinally(() -> {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13114, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        setLoadingVisible(false);
                    })
                    .as(autoDispose())
                    .subscribe(result -> {
                        if (PatchProxy.proxy(new Object[]{bundle, result}, null, changeQuickRedirect, true, 13113, new Class[]{Bundle.class, Result.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (result.isSuccess()) {
                            // After a successful switch, jump_main_page is added to the bundle
                            // before navigating to the ticket detail.
                            bundle.putBoolean("jump_main_page", true);
                            Router2.navigateWithExtras("/cod/TicketDetailActivity", bundle);
                        } else {
                            LegacyLogUtils.logDebug("NormalNotificationDetai",
                                    "switch driver mode not success :" + result.message);
                            ApiErrorHelper.reportResult(result);
                        }
                    }, throwable -> {
                        if (PatchProxy.proxy(new Object[]{throwable}, null, changeQuickRedirect, true, 13112, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        LegacyLogUtils.logDebug("NormalNotificationDetai",
                                "switch driver mode error:" + throwable);
                        ApiErrorHelper.handleThrowable(throwable, true);
                    });
        }
    }

    public final void bindOrderDetail(NotificationBean bean) {
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 13107, new Class[]{NotificationBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null detail leaves the order block in its layout state.
        NotificationDetail notificationDetail = bean.getNotificationDetail();
        if (notificationDetail != null) {
            mClOrderDetail.setVisibility(View.VISIBLE);
            mTvOrderId.setText(notificationDetail.getDeliveryOrderId());
            // The copy button puts the delivery order id on the clipboard and shows the "copied"
            // message.
            mIvCopyOrderId.setOnClickListener(view -> {
                if (PatchProxy.proxy(new Object[]{notificationDetail, view}, this, changeQuickRedirect, false, 13108, new Class[]{NotificationDetail.class, View.class}, Void.TYPE).isSupported) {
                    return;
                }
                CommonUtils.copyTextToClipboard(view.getContext(),
                        notificationDetail.getDeliveryOrderId(), getString(R.string.copy_successfully));
            });

            mTvReceiverAddress.setText(notificationDetail.getReceiverAddress());
            // The on-hold reason code is looked up in ConfigManager's on-hold model to get a
            // description.
            String onHoldReasonDes = ConfigManager.getInstance().getOnHoldModel22()
                    .getDescriptionByCode(notificationDetail.getOnHoldReasonCode());
            // The on-hold time is in seconds and is scaled to milliseconds, then formatted with
            // the app's date pattern.
            String onHoldTimeDes = FormatUtils.formatDate(notificationDetail.getOnHoldTime() * 1000L,
                    FormatUtils.getDatePattern());
            // The shown text is the description, then ". ", then the formatted time.
            String onHoldReason = onHoldReasonDes + ". " + onHoldTimeDes;
            mTvOnHoldReason.setText(onHoldReason);
        }
    }

    /**
     * A URLSpan that keeps its click behaviour but draws the link without an underline and in a
     * fixed blue.
     */
    @SuppressLint("ParcelCreator")
    public static class NoUnderLineSpan extends URLSpan {
        /**
         * Passed to PatchProxy.proxy in updateDrawState, the same way as the outer class's field.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        public NoUnderLineSpan(String url) {
            super(url);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            if (PatchProxy.proxy(new Object[]{ds}, this, changeQuickRedirect, false, 13082, new Class[]{TextPaint.class}, Void.TYPE).isSupported) {
                return;
            }
            // super runs first, so the underline and color set after it override the defaults.
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            ds.setColor(Color.parseColor("#3274F7"));
        }
    }
}
