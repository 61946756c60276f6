package com.dalveren.spx.base.ui.fragment.notification;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.ColorRes2;
import com.dalveren.spx.base.DimenIds;
import com.dalveren.spx.base.DrawableRes2;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.bean.notification.NotificationBean;
import com.dalveren.spx.base.bean.sync.HaveAcknowledgedNotificationBean;
import com.dalveren.spx.base.bean.sync.HaveReadNotificationBean;
import com.dalveren.spx.base.databinding.FragmentCommonListBinding;
import com.dalveren.spx.base.event.PopupNotificationEvent;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.OfflineSyncManager;
import com.dalveren.spx.base.network.ServiceProvider;
import com.dalveren.spx.base.repo.ImportantNotificationRepository;
import com.dalveren.spx.base.ui.fragment.BaseViewBindingFragment;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.utils.UriNavigator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows the user's important notifications that are still unread, and lets each one be confirmed,
 * acknowledged or opened. Confirmed items are removed from the list.
 */
public class ImportantNotificationListFragment extends
    BaseViewBindingFragment<FragmentCommonListBinding> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public NotificationAdapter adapter;
    public Disposable disposable;

    public static ImportantNotificationListFragment newInstance() {
        // When a patch handles this call, its result is returned instead of running the body. The
        // same guard opens every patched method below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0],null,changeQuickRedirect,true,13680,new Class[0],ImportantNotificationListFragment.class);
        if (result.isSupported) {
            return (ImportantNotificationListFragment) result.result;
        }
        return new ImportantNotificationListFragment();
    }

    @Override
    public void onViewReady() {
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,13682,new Class[0],Void.TYPE).isSupported){
            return;
        }
        super.onViewReady();
        adapter = new NotificationAdapter();
        // Only the bottom padding changes, so the last card keeps space under it. The other three
        // sides keep their current values.
        createBinding().recyclerView.setPaddingRelative(
                createBinding().recyclerView.getPaddingStart(),
                createBinding().recyclerView.getPaddingTop(),
                createBinding().recyclerView.getPaddingEnd(),
                getResources().getDimensionPixelOffset(DimenIds.space_8)
        );
        createBinding().recyclerView.setAdapter(adapter);
        createBinding().swipeRefreshLayout.setOnRefreshListener(this::onRefresh);

        if (getContext() != null) {
            Glide.get(getContext()).clearMemory();
        }
        // Loading starts only after the adapter is attached, so the first result has somewhere to
        // go.
        loadData();
    }

    public final void onRefresh() {
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,13683,new Class[0],Void.TYPE).isSupported){
            return;
        }
        loadData();
    }

    public final void loadData() {
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,13684,new Class[0],Void.TYPE).isSupported){
            return;
        }
        // Disposing the previous request first means a quick second refresh cannot let an older
        // response overwrite a newer one.
        DisposableUtils.dispose(disposable);
        addDisposable(disposable = ServiceProvider.getInstance()
                .getAccountService()
                .getPopUpNotifications(AccountManager.getInstance().getUid2())
                .map(result -> {
                    // This runs on the io scheduler, so the conversion and the unread filter stay
                    // off the main thread.
                    PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{result},this,changeQuickRedirect,false,13687,new Class[]{Result.class},Result.class);
                    if(patchResult.isSupported){
                        return (Result<PagingBean<NotificationBean>>) patchResult.result;
                    }
                    List<NotificationBean> finalList;
                    // A failed response becomes an empty list, but its retcode and message are
                    // kept. The subscriber therefore still sees the failure.
                    if (result.isStrictSuccess()) {
                        finalList = OfflineSyncManager.updateNotificationStatuses(result.data.getList());
                    } else {
                        finalList = Collections.emptyList();
                    }
                    // If the fragment is detached by the time this runs, the list passes through
                    // without the unread filter.
                    if (getContext() != null) {
                        finalList = ImportantNotificationRepository.getInstance()
                                .filterUnreadNotifications(getContext(), finalList);
                    }
                    return new Result<>(
                            PagingBean.fromList(finalList),
                            result.retcode,
                            result.message);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,13686,new Class[0],Void.TYPE).isSupported){
                        return;
                    }
                    // This runs after success and after error alike, so the refresh spinner always
                    // stops.
                    createBinding().swipeRefreshLayout.setRefreshing(false);
                })
                .subscribe(result -> {
                    if(PatchProxy.proxy(new Object[]{result},this,changeQuickRedirect,false,13685,new Class[]{Result.class},Void.TYPE).isSupported){
                        return;
                    }
                    // The list is replaced only on strict success. A failed refresh leaves the
                    // items already shown in place.
                    if (result.isStrictSuccess()) {
                        adapter.replaceData(result.data.finalList);
                    }
                }));
    }

    @Override
    public void onDestroy() {
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,13681,new Class[0],Void.TYPE).isSupported){
            return;
        }
        super.onDestroy();

        // The count is read on the calling thread before any work is handed to the io scheduler.
        // The background task only ever sees this captured number.
        int size = adapter.getData().size();
        Schedulers.io().scheduleDirect(() -> {
            if(PatchProxy.proxy(new Object[]{size},null,changeQuickRedirect,true,13688,new Class[]{Integer.TYPE},Void.TYPE).isSupported){
                return;
            }
            // The popup event is posted only when some notifications were still listed and the
            // repository reports the popup for -1 as not shown yet.
            if (size > 0
                    && ImportantNotificationRepository.getInstance().isFunctionPopupNotShown(
                    AppContextHolder.getContext(), -1)) {
                EventBus.getDefault().post(new PopupNotificationEvent(-1, size));
            }
        });
    }

    /**
     * Binds one card per notification. The button is chosen in this order: acknowledge first, then
     * view detail when a URL exists, otherwise a plain OK.
     */
    public class NotificationAdapter extends BaseQuickAdapter<NotificationBean, BaseViewHolder> {

        public NotificationAdapter() {
            super(LayoutIds.item_important_notification_detail);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, NotificationBean item) {
            if (item.getContentType() == 1) {
                helper.setGone(ViewIds.iv_image, false);
                helper.setGone(ViewIds.tv_content, true);
                helper.setText(ViewIds.tv_content, item.getContent());
            } else if (item.getContentType() == 2) {
                helper.setGone(ViewIds.iv_image, true);
                helper.setGone(ViewIds.tv_content, false);
                if (!item.getAttachmentList().isEmpty()
                        && item.getAttachmentList().get(0).getLink() != null) {
                    loadImage(item.getAttachmentList().get(0).getLink(), helper.getView(ViewIds.iv_image));
                }
            }

            helper.setText(ViewIds.tv_title, item.getTitle());
            // Push time is multiplied by 1000, taking seconds to milliseconds: 1700000000 becomes
            // 1700000000000. The long literal makes the product a long.
            helper.setText(ViewIds.tv_time, FormatUtils.formatDate(
                    item.getPushTime() * 1000L,
                    "yyyy-MM-dd HH:mm"));

            // The hint is reset on every bind because view holders are reused. Only the
            // acknowledge path with a usable URL turns it back on.
            helper.setGone(ViewIds.tv_hint, false);

            if (item.isAcknowledgeEnable()) {
                // Acknowledge priority show
                bindAcknowledgeButton(helper, item);
            } else {
                if (hasUrl(item)) {
                    // Open url when url not empty
                    bindViewDetailButton(helper, item);
                } else {
                    // Just confirm
                    bindConfirmButton(helper, item);
                }
            }
        }

        public final boolean hasUrl(NotificationBean item) {
            // The first URL entry may still hold an empty link. Callers check the link text before
            // navigating.
            return item != null && !item.getUrlList().isEmpty();
        }

        public final void bindConfirmButton(@NonNull BaseViewHolder helper, NotificationBean item) {
            helper.setText(ViewIds.btn_confirm, StringResourceIds.ok);
            helper.getView(ViewIds.btn_confirm).setOnClickListener(v -> {
                // Read is enqueued before the row is removed, so the sync request is not lost even
                // if the position is already gone.
                markAsRead(item.getId());
                removeItem(helper.getBindingAdapterPosition(), item);
            });
        }

        public final void bindViewDetailButton(@NonNull BaseViewHolder helper, NotificationBean item) {
            String url = item.getUrlList().get(0).getLink();
            helper.setText(ViewIds.btn_confirm, StringResourceIds.important_notification_view_detail);
            helper.getView(ViewIds.btn_confirm).setOnClickListener(v -> {
                markAsRead(item.getId());
                // The row is removed before navigating, so the item is gone when the user returns.
                removeItem(helper.getAbsoluteAdapterPosition(), item);
                if (!TextUtils.isEmpty(url)) {
                    if (ImportantNotificationListFragment.this.getActivity() != null) {
                        UriNavigator.openUri(Uri.parse(url), ImportantNotificationListFragment.this.getActivity());
                    }
                }
            });
        }

        public final void bindAcknowledgeButton(@NonNull BaseViewHolder helper, NotificationBean item) {
            // These flags are created fresh on each bind. Both belong only to this holder's
            // current item, and rebinding starts them over.
            AtomicBoolean linkClicked = new AtomicBoolean(false);
            AtomicBoolean confirmClicked = new AtomicBoolean(false);
            helper.setText(ViewIds.btn_confirm, TextUtils.isEmpty(item.getAcknowledgeText())
                    ? ImportantNotificationListFragment.this.getString(StringResourceIds.acknowledge)
                    : item.getAcknowledgeText());
            helper.getView(ViewIds.btn_confirm).setOnClickListener(v -> {
                // Acknowledge is enqueued on every press, including repeated ones.
                acknowledgeNotification(item.getId());
                confirmClicked.set(true);
                // Without a URL, acknowledging also counts as reading, and the item is removed at
                // once.
                if (!hasUrl(item)) {
                    markAsRead(item.getId());
                    removeItem(helper.getBindingAdapterPosition(), item);
                    return;
                }
                // When click view detail and click ACK sequentially, it removes this message.
                if (linkClicked.get()) {
                    removeItem(helper.getBindingAdapterPosition(), item);
                }
            });

            // When item has url, show more link
            if (hasUrl(item)) {
                String url = item.getUrlList().get(0).getLink();
                // The hint link appears only when the URL text is non-empty and an activity
                // exists, because navigation and the link colour both need it.
                if (!TextUtils.isEmpty(url) && ImportantNotificationListFragment.this.getActivity() != null) {
                    String viewText = ImportantNotificationListFragment.this.getString(StringResourceIds.important_notification_view_detail);
                    String hintText = ImportantNotificationListFragment.this.getString(StringResourceIds.important_notification_view_detail_hint,
                            viewText);
                    helper.setGone(ViewIds.tv_hint, true);
                    TextView tvHint = helper.getView(ViewIds.tv_hint);
                    tvHint.setText(
                            ViewUtils.buildClickableText(hintText, viewText,
                                    ContextCompat.getColor(ImportantNotificationListFragment.this.getActivity(), ColorRes2.colorUrl),
                                    false,
                                    v -> onLinkClicked(item, linkClicked, confirmClicked, helper, url, v)));
                    // Without this movement method, taps on the clickable span would not reach its
                    // listener.
                    tvHint.setMovementMethod(LinkMovementMethod.getInstance());
                }
            }
        }

        /**
         * Marks the item read on every tap. It removes the item only if acknowledge was already
         * pressed, and it navigates even when the row stays.
         */
        public void onLinkClicked(NotificationBean item, AtomicBoolean linkClicked,
                                  AtomicBoolean confirmClicked,
                                  BaseViewHolder helper, String url, View view) {
            markAsRead(item.getId());
            linkClicked.set(true);
            // When click view detail and click ACK sequentially, it removes this message.
            if (confirmClicked.get()) {
                removeItem(helper.getBindingAdapterPosition(), item);
            }
            UriNavigator.openUri(Uri.parse(url), ImportantNotificationListFragment.this.getActivity());
        }

        public final void acknowledgeNotification(long notificationId) {
            OfflineSyncManager.getInstance().getNotificationAcknowledgeController()
                    .removeItem(new HaveAcknowledgedNotificationBean(notificationId));
        }

        public final void loadImage(@NonNull String url, @NonNull ImageView view) {
            Glide.with(ImportantNotificationListFragment.this)
                    .load(url)
                    .dontAnimate()
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                    Target<Drawable> target,
                                                    boolean isFirstResource) {
                            if (e != null) {
                                Logger2.error("ImportantNotificationListFragment",
                                        "url:" + url + " onLoadFailed:",
                                        e);
                            }

                            // The error drawable is set here directly. Returning true keeps the
                            // target from replacing it.
                            view.setImageResource(DrawableRes2.ic_error_normal);
                            return true;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model,
                                                       Target<Drawable> target,
                                                       DataSource dataSource, boolean isFirstResource) {
                            // Returning false leaves setting the loaded image to the target.
                            return false;
                        }
                    })
                    .transform(
                        new CenterCrop(),
                        new GranularRoundedCorners(
                            ImportantNotificationListFragment.this.getResources().getDimensionPixelOffset(DimenIds.space_8),
                            ImportantNotificationListFragment.this.getResources().getDimensionPixelOffset(DimenIds.space_8),
                            0f,
                            0f)
                    )
                    .into(view);
        }

        public final void markAsRead(long notificationId) {
            OfflineSyncManager.getInstance().getNotificationReadController()
                    .removeItem(new HaveReadNotificationBean(notificationId));
        }

        public final void removeItem(int position, @NonNull NotificationBean notification) {
            // -1 means the holder no longer has an adapter position, for example after a double
            // tap removed it already. In that case nothing is removed or confirmed.
            if (position != -1) {
                // Remove item
                remove(position);
                // The repository is told about the confirmation only while a context exists. The
                // row removal above happens either way.
                if (ImportantNotificationListFragment.this.getContext() != null) {
                    ImportantNotificationRepository.getInstance()
                            .confirmNotification(ImportantNotificationListFragment.this.getContext(), notification);
                }
            }
        }
    }
}
