/*
 * Shows the current user's own transfer requests as a paged, pull-to-refresh list and lets them
 * start a new transfer. initView connects the base class paging helper to the swipe layout, the
 * recycler view and the inner adapter. The paging helper then asks fetchPagingResp for pages, and
 * the adapter's convert fills one row per GetPersonTransferListResp. initListeners connects two
 * copies of the add button: one sits inside the scrolling header and one is pinned under the
 * collapsed app bar, and the visible copy swaps as the app bar scrolls. A SignalEvent delivered on
 * the main thread reloads the list, and onDestroyView detaches the layout listener before the view
 * is torn down.
 */
package com.dalveren.spx.delivery.ui.fragment.transfer;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.databinding.DeliveryFramgentPersonTransferListBinding;
import com.dalveren.spx.base.event.SignalEvent;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ui.fragment.BaseFragment;
import com.dalveren.spx.base.ui.fragment.BaseViewBindingPagingFragment;
import com.dalveren.spx.base.update.greyscale.GreyScaleManager;
import com.dalveren.spx.base.utils.TransferOrderUtils;
import com.dalveren.spx.base.utils.LanguageUtils;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.widget.text.ExpandableTextView;
import com.dalveren.spx.delivery.bean.transfer.GetPersonTransferListResp;
import com.dalveren.spx.delivery.network.NetworkServices;
import com.dalveren.spx.delivery.ui.activity.AddTransferParcelActivity;
import com.dalveren.spx.delivery.ui.activity.TransferDetailActivity;
import com.dalveren.spx.delivery.ui.activity.TransferDetailSupportAssignActivity;
import com.dalveren.spx.delivery.ui.activity.transfer.AtTransferDetailActivity;
import com.dalveren.spx.delivery.ui.activity.transfer.SelectTransferTypeActivity;
import com.dalveren.spx.delivery.ui.fragment.ParcelTransferImportantNoticeDialogFragment;
import com.dalveren.spx.delivery.utils.ParcelTransferNoticeUtil;

import io.reactivex.Single;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonTransferListFragment extends BaseViewBindingPagingFragment<GetPersonTransferListResp, DeliveryFramgentPersonTransferListBinding> {

    /**
     * Robust redirect hook that every method in this class checks first. While it is null, each
     * method runs its own body. When it is set, PatchProxy.proxy is asked to take the call, and if
     * the result reports isSupported, the method returns that result (or just returns) without
     * running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Factory with no arguments or bundle. A supported patch result is returned in place of the
     * new instance.
     */
    public static PersonTransferListFragment newInstance() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect,true, 7348, new Class[]{}, PersonTransferListFragment.class);
            if (proxy.isSupported) {
                return (PersonTransferListFragment) proxy.result;
            }
        }
        return new PersonTransferListFragment();
    }

    /**
     * Needs the binding to exist, so initView calls it last. Both add buttons lead to the same
     * onAddButtonClick. The global layout listener runs on every layout pass of the app bar's view
     * tree, so it measures the header image again each time and installs a fresh offset listener
     * that holds that height.
     */
    public final void initListeners() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7351, new Class[0], Void.TYPE);
            if (proxy.isSupported) {
                return;
            }
        }
        this.createBinding().clScan.setOnClickListener(v -> {
            if (changeQuickRedirect != null) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7361, new Class[]{View.class}, Void.TYPE);
                if (proxy.isSupported) {
                    return;
                }
            }
            onAddButtonClick();
        });
        this.createBinding().clScanWithAppbarStickTop.setOnClickListener(v -> {
            if (changeQuickRedirect != null) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7360, new Class[]{View.class}, Void.TYPE);
                if (proxy.isSupported) {
                    return;
                }
            }
            onAddButtonClick();
        });
        layoutListener = () -> {
            if (changeQuickRedirect != null) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7358, new Class[0], Void.TYPE);
                if (proxy.isSupported) {
                    return;
                }
            }
            // Measured height read during the layout pass and captured by the offset listener
            // created below; each later layout pass captures a new value.
            final int ivTopHeight = createBinding().ivUnderAppbar.getMeasuredHeight();
            // The old listener is removed before a new one is added, so repeated layout passes do
            // not stack several listeners that all toggle the buttons.
            createBinding().appBarLayout.removeOnOffsetChangedListener(offsetListener);
            offsetListener = (AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
                if (changeQuickRedirect != null) {
                    Object[] objectArr = {ivTopHeight, appBarLayout, verticalOffset};
                    ChangeQuickRedirect changeQuickRedirect = PersonTransferListFragment.changeQuickRedirect;
                    Class[] clsArr = new Class[3];
                    clsArr[0] = Integer.TYPE;
                    clsArr[1] = AppBarLayout.class;
                    clsArr[2] = Integer.TYPE;
                    PatchProxyResult proxy = PatchProxy.proxy(objectArr, this, changeQuickRedirect, false, 7359, clsArr, Void.TYPE);
                    if (proxy.isSupported) {
                        return;
                    }
                }
                // AppBarLayout reports an offset of 0 when fully expanded, and the offset grows
                // more negative as it collapses. With a header image 120 px tall, an offset of -50
                // keeps the inline button (-50 > -120). An offset of -120 or lower hides the
                // inline button and shows the pinned copy. Exactly one of the two is visible after
                // each call.
                boolean stillOnTop = verticalOffset > -ivTopHeight;
                createBinding().clScan.setVisibility(stillOnTop ? View.VISIBLE : View.GONE);
                createBinding().clScanWithAppbarStickTop.setVisibility(stillOnTop ? View.GONE : View.VISIBLE);
            };
            createBinding().appBarLayout.addOnOffsetChangedListener(offsetListener);
        };
        // Registered on the app bar's ViewTreeObserver. onDestroyView removes the instance held in
        // the field, so it unregisters whatever was assigned here.
        this.createBinding().appBarLayout.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    /**
     * Does nothing when the fragment has no context. Otherwise it passes a key to
     * BaseFragment.showToast and then opens the add flow in one of two ways. When the activity
     * exists and ParcelTransferNoticeUtil says the important notice is due, it shows that notice
     * and defers the add flow to the notice's confirm listener. In every other case it opens the
     * add flow at once.
     */
    public final void onAddButtonClick() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7352, new Class[0], Void.TYPE);
            if (proxy.isSupported) {
                return;
            }
        }
        if (this.getContext() == null) {
            return;
        }
        BaseFragment.showToast("lm_transfer_list_add_btn");
        if (this.getActivity() != null && ParcelTransferNoticeUtil.shouldShowImportantNotice(this.getContext())) {
            ParcelTransferImportantNoticeDialogFragment dialogFragment = ParcelTransferImportantNoticeDialogFragment.newInstance();
            dialogFragment.setConfirmListener(view -> {
                if (changeQuickRedirect != null) {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7357, new Class[]{View.class}, Void.TYPE);
                    if (proxy.isSupported) {
                        return;
                    }
                }
                openAddTransferPage();
            });
            // The tag identifies the dialog in the activity's support fragment manager.
            dialogFragment.show(this.getActivity().getSupportFragmentManager(), "ParcelTransferImportantNoticeDialogFragment");
            // Returning here keeps the add page from opening before the notice is confirmed. It
            // opens later from the confirm callback instead.
            return;
        }
        openAddTransferPage();
    }

    /**
     * Chooses the first screen of a new transfer. On the A2 variant, with the
     * "AT_transfer_whitelist" grey-scale function enabled, the type selector opens with argument
     * 1; the receiver list passes 2 to the same selector. Every other case goes straight to the
     * default add-parcel screen.
     */
    public final void openAddTransferPage() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7353, new Class[0], Void.TYPE);
            if (proxy.isSupported) {
                return;
            }
        }
        if (AppEnvironment.isVariantA2() && GreyScaleManager.getInstance().isFunctionSupported("AT_transfer_whitelist")) {
            SelectTransferTypeActivity.start(this.getActivity(), 1);
        } else {
            AddTransferParcelActivity.launchDefault(this.getActivity());
        }
    }

    /**
     * super.initView runs first so the base setup is in place. The paging helper then drives
     * refresh and loading through the adapter. initListeners comes last because it attaches to
     * views of the created binding.
     */
    @Override
    public void initView() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7350, new Class[0], Void.TYPE);
            if (proxy.isSupported) {
                return;
            }
        }
        super.initView();
        TransferListAdapter adapter = new TransferListAdapter();
        initPagingHelper(this.createBinding().swipeRefreshLayout, this.createBinding().rvTransferList, adapter);
        initListeners();
    }

    /**
     * Adds nothing beyond the base class except the patch hook.
     */
    @Override
    public void onCreate(Bundle bundle) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 7349, new Class[]{Bundle.class}, Void.TYPE);
            if (proxy.isSupported) {
                return;
            }
        }
        super.onCreate(bundle);
    }

    /**
     * Called by the paging helper for each page. start and count go unchanged to the person
     * transfer list request, and refresh is not used. A reload and a next-page load therefore
     * differ only in the start value the helper passes.
     */
    @Override
    public Single<Result<PagingResp<GetPersonTransferListResp>>> fetchPagingResp(int start, int count, boolean refresh) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(start), new Integer(count), new Byte(refresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7355, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Single.class);
            if (proxy.isSupported) {
                return (Single) proxy.result;
            }
        }
        return NetworkServices.getInstance().getDeliveryService().getPersonTransferList(start, count);
    }


    @Override
    public void onDestroyView() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7354, new Class[0], Void.TYPE);
            if (proxy.isSupported) {
                return;
            }
        }
        // Removed before super.onDestroyView, so the listener, which reads the binding, is no
        // longer called from this observer once the view is going away.
        this.createBinding().appBarLayout.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        super.onDestroyView();
    }

    /**
     * Reloads the list when the event arrives.
     *
     * @param event the received event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SignalEvent event) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 7356, new Class[]{SignalEvent.class}, Void.TYPE);
            if (proxy.isSupported) {
                return;
            }
        }
        // Any SignalEvent triggers a reload, whatever its content; the work is handed to the base
        // class's refreshPaging.
        refreshPaging();
    }


    /**
     * Inner, not static, so convert can reach the fragment for getString and getContext. Each row
     * uses the delivery_item_person_transfer_list layout, which the receiver list also uses.
     */
    public class TransferListAdapter extends BaseQuickAdapter<GetPersonTransferListResp, BaseViewHolder> {
        public TransferListAdapter() {
            super(LayoutIds.delivery_item_person_transfer_list);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, GetPersonTransferListResp item) {
            Context context = helper.itemView.getContext();
            // The order line shows the totals description from the response as is.
            helper.setText(ViewIds.tv_transfer_order_num, item.getTotalNumberDesc());
            // The request time is the item's ctime, formatted to the minute and inserted into the
            // transfer_request_time string.
            helper.setText(ViewIds.tv_transfer_request_time, context.getString(StringResourceIds.transfer_request_time, FormatUtils.formatDateTimeMinute(item.getCtime())));
            // The receiver line is shown only on feature V builds and only when a receiver name is
            // present, with id and name joined by formatOrderLabel. Otherwise setGone gets false,
            // so a recycled row does not keep an earlier receiver.
            if (FeatureToggles.isFeatureV() && !TextUtils.isEmpty(item.getReceiverName())) {
                helper.setGone(ViewIds.tv_transfer_receiver, true);
                helper.setText(ViewIds.tv_transfer_receiver, PersonTransferListFragment.this.getString(StringResourceIds.transfer_receiver, TransferOrderUtils.formatOrderLabel(item.getReceiverId(), item.getReceiverName())));
            } else {
                helper.setGone(ViewIds.tv_transfer_receiver, false);
            }
            ExpandableTextView tvTransferResult = (ExpandableTextView) helper.getView(ViewIds.tv_transfer_reason);
            // The reason reads label + ":" + reason. The reason variant depends on whether the app
            // language is not English.
            tvTransferResult.setContent(context.getString(StringResourceIds.transfer_reason) + ":" + item.getTransferReason(LanguageUtils.isNotEnglish()));
            TextView tvTransferStatus = (TextView) helper.getView(ViewIds.tv_transfer_status);
            // The status badge is drawn by TransferOrderUtils from the raw transfer status, with
            // the flag set to true.
            TransferOrderUtils.applyStatusBadge(tvTransferStatus, item.getTransferStatus(), true);
            // The click listener is bound again on every convert, so a recycled row opens its
            // current item. Type 2 goes to the AT detail screen. Other rows go to the
            // support-assign detail screen on feature V builds and to the plain detail screen
            // otherwise, all keyed by transfer id.
            helper.itemView.setOnClickListener(v -> {
                if (item.getTansferType() == 2) { //AT运单
                    AtTransferDetailActivity.start(PersonTransferListFragment.this.getContext(), item.getTransferId());
                    return;
                }
                if (FeatureToggles.isFeatureV()) {
                    TransferDetailSupportAssignActivity.startWithTransferId(PersonTransferListFragment.this.getContext(), item.getTransferId());
                } else {
                    TransferDetailActivity.start(PersonTransferListFragment.this.getContext(), item.getTransferId());
                }
            });
        }
    }

    /**
     * Kept as a field so onDestroyView can unregister the same instance that initListeners added.
     * It is null until initListeners runs.
     */
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    /**
     * The current app bar offset listener, replaced on every layout pass; it holds the header
     * height captured during that pass.
     */
    private AppBarLayout.OnOffsetChangedListener offsetListener;
}
