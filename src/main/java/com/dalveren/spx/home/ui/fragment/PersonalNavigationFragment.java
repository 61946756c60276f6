/*
 * Drives the personal tab, which shows the account header, a menu list, a bottom-sheet footer
 * grid, a contract banner, the driver rating, an online-status icon, a pending COD amount bubble
 * and one-time guide popups. ConfigurableNewMenuPresenter loads the menus and pushes them back
 * through the MenuView callbacks, and the key "new_personal" or "new_personal/footer" picks the
 * adapter that receives them. onCreateView creates the presenter and registers the auto-accept
 * config listener, onViewCreated seeds the greyscale and whitelist snapshots before the first menu
 * load, and onDestroyView releases both. onVisible reloads menus and fetches the unsettled COD
 * total, and onInvisible stops the bubble animations. Event-bus messages reload menus only when a
 * watched greyscale switch or the whitelist has actually changed.
 */
package com.dalveren.spx.home.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.collection.ArrayMap;
import androidx.collection.ArraySet;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.bean.event.BaseEvent;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.router.Router2;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.base.bean.cod.CodSearchResp;
import com.dalveren.spx.base.bean.cod.SearchCodOrdersParams;
import com.dalveren.spx.base.bean.delivery.DeliveredTicketInfo;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.constant.RuntimeInfo;
import com.dalveren.spx.base.event.BasicEvent;
import com.dalveren.spx.base.event.CodeToggleEvent;
import com.dalveren.spx.base.event.SimpleEvent;
import com.dalveren.spx.base.event.TwoIntCodeEvent;
import com.dalveren.spx.base.event.TwoIntEvent;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.network.ServiceProvider;
import com.dalveren.spx.base.ui.activity.BaseActivity;
import com.dalveren.spx.base.ui.fragment.BaseHomeFragment;
import com.dalveren.spx.base.update.greyscale.GreyScaleManager;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.EnvManager;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.utils.ImageLoaderUtils;
import com.dalveren.spx.base.utils.ReportHelper;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.whitelist.WhitelistManager;
import com.dalveren.spx.base.widget.RatingView;
import com.dalveren.spx.base.widget.popup.CustomPopWindow;
import com.dalveren.spx.home.DimenRes;
import com.dalveren.spx.home.DrawableRes2;
import com.dalveren.spx.home.HomeStringIds;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.home.bean.MenuDisplayEntity;
import com.dalveren.spx.home.contract.MenuView;
import com.dalveren.spx.home.contract.presenter.ConfigurableNewMenuPresenter;
import com.dalveren.spx.home.diff.IHomeDiff;
import com.dalveren.spx.home.event.ValueEvent;
import com.dalveren.spx.home.helper.DriverRatingHelper;
import com.dalveren.spx.home.manager.DriverContractManager;
import com.dalveren.spx.home.ui.activity.PersonalBarcodeActivity;
import com.dalveren.spx.home.ui.activity.profile.DriverProfileActivity;
import com.dalveren.spx.home.ui.adapter.MenuFooterAdapter;
import com.dalveren.spx.home.ui.adapter.MenuItemAdapter;
import com.dalveren.spx.home.utils.ContractStatus;
import com.dalveren.spx.home.widget.SimpleBanner;
import com.dalveren.spx.p2p.bean.P2PAutoAcceptServerConfigInfo;
import com.dalveren.spx.p2p.bean.P2PPersonalConfigInfo;
import com.dalveren.spx.p2p.manager.P2PAutoAcceptManager;
import com.dalveren.spx.ui.widget.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/home/PersonalNavigationFragment")
public class PersonalNavigationFragment extends BaseHomeFragment implements MenuView {

    /**
     * Handed to the PatchProxy.proxy check at the top of the methods and lambdas; when that check
     * reports isSupported, its result is returned and the body below it is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * True between the start of the bubble show animation and the end of the hide animation; the
     * COD update methods read it to pick VISIBLE or INVISIBLE for a freshly filled view.
     */
    public boolean codBubbleVisible = false;

    @BindView(HomeViewIds.cb_toggle_bottom_sheet)
    public CheckBox mCbToggleBottomSheet;

    @BindView(HomeViewIds.cl_bottom_sheet)
    public ViewGroup mClBottomSheet;

    @BindView(HomeViewIds.iv_personal_status)
    public ImageView mIvPersonalStatus;
    /**
     * Receives the "new_personal" menu list and single-item refreshes; bound to mRecyclerView in
     * initView.
     */
    public MenuItemAdapter personalMenuAdapter = new MenuItemAdapter(false);
    /**
     * Receives the "new_personal/footer" menus shown in the bottom-sheet grid.
     */
    public MenuFooterAdapter gridAdapter = new MenuFooterAdapter(this);

    @BindView(HomeViewIds.contract_signing_banner)
    public SimpleBanner mContractBanner;

    @BindView(HomeViewIds.grid_view)
    public GridView mGridView;

    @BindView(HomeViewIds.iv_barcode)
    public ImageView mBarCode;

    @BindView(HomeViewIds.tv_personal_name)
    public TextView mTxtName;

    @BindView(HomeViewIds.iv_personal_image)
    public CircleImageView mPersonalImage;
    /**
     * Set from getContext() in onCreateView and used later for dp conversion, drawables, image
     * loading and reporting.
     */
    public Context context;
    /**
     * Created in onCreateView, given this view in onViewCreated and released in onDestroyView, so
     * the visibility callbacks rely on onCreateView having run.
     */
    public ConfigurableNewMenuPresenter menuPresenter;

    @BindView(HomeViewIds.recycler_view)
    public RecyclerView mRecyclerView;

    @BindView(HomeViewIds.tv_phone)
    public TextView mTxtPhone;

    @BindView(HomeViewIds.rating_container)
    public LinearLayout mRatingContainer;

    /**
     * Subscription of the latest COD search, disposed in onDestroyView so the result callback does
     * not touch a destroyed view.
     */
    public Disposable searchDisposable;
    /**
     * Both stubs are looked up only in bindCodStubs, so they stay null when shouldShowCodEntry is
     * false and the COD update methods then do nothing.
     */
    public ViewStub codInfoStub;//小COD
    public ViewStub codSuspendStub;//悬浮COD

    /**
     * Kept as fields so onInvisible can cancel a running show or hide sequence.
     */
    public AnimatorSet bubbleShowAnimator;
    public AnimatorSet bubbleHideAnimator;

    /**
     * Whichever COD view the bubble animation should act on: the small info view when offline, the
     * suspend view when online, or null when there is nothing to show.
     */
    public View pendingCodView;
    public View codInfoView;
    public View codSuspendView;

    /**
     * Method reference kept in a field so the same instance can be removed in onDestroyView.
     */
    public P2PAutoAcceptManager.OnConfigChangedListener configListener = this::updateOnlineStatusIcon;
    /**
     * Maps each watched greyscale switch key to its last seen value; keys are added in
     * onViewCreated with null values.
     */
    public final Map<String, Boolean> greyscaleStates = new ArrayMap<>();
    /**
     * Copy of the whitelist entries as of the last refreshWhitelist call, used to detect changes.
     */
    public final Set<String> whitelistSnapshot = new ArraySet<>();

    // Used by the bubble animator listeners
    public static boolean setCodBubbleVisible(PersonalNavigationFragment fragment, boolean visible) {
        // Returns the value it stored so the animator listeners can set the flag in one call.
        fragment.codBubbleVisible = visible;
        return visible;
    }

    public static void hideCodBubble(PersonalNavigationFragment fragment, View view) {
        // Static bridge that the show animator's end listener uses to start the fade-out on the
        // same view.
        PatchProxyResult patchRedirect = PatchProxy.proxy(new Object[]{fragment, view}, null, changeQuickRedirect, true, 20962, new Class[]{PersonalNavigationFragment.class, View.class}, Void.TYPE);
        if (!patchRedirect.isSupported) {
            fragment.fadeOutCodBubble(view);
        }
    }

    /**
     * 判断是否显示 COD 信息
     *
     * @return true == 显示
     */
    public final boolean shouldShowCodEntry() {
        // When the patch check does not handle the call, the result comes from the device flag and
        // the account and diff-service checks below.
        PatchProxyResult patchRedirect = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20941, new Class[0], Boolean.TYPE);
        if (patchRedirect.isSupported) {
            return ((Boolean) patchRedirect.result).booleanValue();
        } else if (EnvManager.isNewlandDevice) {
            return false;
        } else {
            AccountManager accountManager = AccountManager.getInstance();
            // True when the home-page COD flag is on for a delivery-function account that is not
            // an assistant, or when external sellers are supported and the account is delivery,
            // function type two or function type four.
            return ((CDiffManager.getInstance().getService(IHomeDiff.class).isShowCodAtHomePageAndSupportCodTicket() && accountManager.isDeliveryFunction()) && !accountManager.isAssistant()) || (CDiffManager.getInstance().getService(IHomeDiff.class).supportExternalSeller() && (accountManager.isDeliveryFunction() || accountManager.isFunctionTypeTwo() || accountManager.isFunctionTypeFour()));
        }
    }

    @Override
    public void showMenuItem(@NonNull MenuDisplayEntity entity, String menuKey) {
        PatchProxyResult patchRedirect = PatchProxy.proxy(new Object[]{entity, menuKey}, this, changeQuickRedirect, false, 20933, new Class[]{MenuDisplayEntity.class, String.class}, Void.TYPE);
        if (!patchRedirect.isSupported) {
            // Routes a single changed menu item by key; any other key is ignored, and the footer
            // adapter gets the entity through removeDuplicate rather than a plain refresh.
            if ("new_personal".equals(menuKey)) {
                this.personalMenuAdapter.refreshEntity(entity);
            }
            if ("new_personal/footer".equals(menuKey)) {
                this.gridAdapter.removeDuplicate(entity);
            }
        }
    }

    @Override
    public void onInvisible() {
        // Menus are not reloaded here; this only stops the COD bubble work and hides the small COD
        // view.
        PatchProxyResult patchRedirect = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20927, new Class[0], Void.TYPE);
        if (!patchRedirect.isSupported) {
            super.onInvisible();
            this.menuPresenter.noOp();
            // Cancelling a started AnimatorSet still delivers onAnimationEnd, so cancelling the
            // show set first can start a new hide set; cancelling the hide set next also stops
            // that one, and its end listener clears codBubbleVisible.
            AnimatorSet animatorSet = this.bubbleShowAnimator;
            if (animatorSet != null) {
                animatorSet.cancel();
            }
            AnimatorSet animatorSet2 = this.bubbleHideAnimator;
            if (animatorSet2 != null) {
                animatorSet2.cancel();
            }
            // Only the small info view is hidden; the suspend view keeps its state.
            View view = this.codInfoView;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onVisible() {
        // Each time the tab becomes visible the menus are refreshed and the COD total is fetched
        // again.
        PatchProxyResult patchRedirect = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20925, new Class[0], Void.TYPE);
        if (!patchRedirect.isSupported) {
            super.onVisible();
            this.menuPresenter.refreshMenus();
            requestCodOrders();
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.fragment_personal_info;
    }

    @Override
    public void hideMenu() {
        PatchProxyResult patchRedirect = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20923, new Class[0], Void.TYPE);
        if (patchRedirect.isSupported) {
            return;
        }
        // Despite its name this method manages the contract banner: it is shown only for
        // e-contract accounts on variant A2 that are not assistants, and hidden otherwise.
        if (DriverContractManager.getInstance().isEcontract() && AppEnvironment.isVariantA2() && !AccountManager.getInstance().isAssistant()) {
            int status = DriverContractManager.getInstance().getContractStatus();
            String content = null;
            // Status 0 shows a pending text; since the outer check already requires variant A2, it
            // is the pending-accept string that shows here.
            if (status == 0) {
                content = AppEnvironment.isVariantA2() ? getString(HomeStringIds.e_contract_status_pending_accept) : getString(HomeStringIds.e_contract_status_pending_sign);
            } else if (status == 5) {
                // For status 5 the subtitle names the version only when the version is above 1;
                // with version 1 the subtitle stays null but the banner is still shown.
                long version = DriverContractManager.getInstance().getContractInfo().getVersion();
                if (version > 1L) {
                    content = AppEnvironment.isVariantA2() ? getString(HomeStringIds.version_x_pending_acceptance, version)
                            : getString(HomeStringIds.version_x_pending_signature, version);
                }
            } else {
                ContractStatus contractStatus = ContractStatus.getContractStatus(status);
                // An unknown status returns before any visibility change, so the banner keeps
                // whatever state it had before.
                if (contractStatus == null) {
                    return;
                }
                content = contractStatus.getContactTitle();
            }
            this.mContractBanner.setVisibility(View.VISIBLE);
            SimpleBanner.BannerBuilder builder = SimpleBanner.newBuilder();
            builder.setTitleRes(HomeStringIds.spx_driver_contract_signing);
            builder.setSubtitle(content);
            // Final contract statuses use theme 1, every other status uses theme 0.
            builder.setTheme(DriverContractManager.getInstance().isFinalStatus(status) ? 1 : 0);
            builder.setClickListener(v -> {
                PatchProxyResult clickRedirect = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20958, new Class[]{View.class}, Void.TYPE);
                if (!clickRedirect.isSupported) {
                    // Tapping the banner opens the contract screen through DriverContractManager.
                    DriverContractManager.getInstance().openContractMain(getContext());
                }
            });
            this.mContractBanner.bind(builder);
        } else {
            this.mContractBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView() {
        PatchProxyResult patchRedirect = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20922, new Class[0], Void.TYPE);
        if (!patchRedirect.isSupported) {
            // Pushes the name below the status bar plus 8dp. Newland and EltaLia devices skip
            // this and keep the layout margin. For example, a 24px status bar at density 2 gives
            // 24 + 16 = 40px.
            if (!EnvManager.isNewlandDevice && !EnvManager.isEltaLiaDevice) {
                int statusBarHeight = ViewUtils.getStatusBarHeight(this.context);
                if (statusBarHeight > 0) {
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) this.mTxtName.getLayoutParams();
                    layoutParams.topMargin = statusBarHeight + ViewUtils.dpToPx(this.context, 8.0f);
                    this.mTxtName.setLayoutParams(layoutParams);
                }
            }
            // Header text keeps its layout default when the stored name or phone is empty.
            loadAvatar();
            String name = AccountManager.getInstance().getName();
            if (!TextUtils.isEmpty(name)) {
                this.mTxtName.setText(name);
            }
            String phone2 = AccountManager.getInstance().getPhone2();
            if (!TextUtils.isEmpty(phone2)) {
                this.mTxtPhone.setText(phone2);
            }
            // Removing the item animator lets refreshEntity updates redraw rows in place without
            // change animations.
            this.mRecyclerView.setItemAnimator(null);
            this.personalMenuAdapter.bindToRecyclerView(this.mRecyclerView);
            // The row and grid click listeners only report the tapped menu key to ReportHelper.
            this.personalMenuAdapter.setListener(entity -> {
                PatchProxyResult clickRedirect = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 20961, new Class[]{MenuDisplayEntity.class}, Void.TYPE);
                if (!clickRedirect.isSupported) {
                    ReportHelper.reportAccountMenuItem(this.context, entity.getMenuKey());
                }
            });
            this.mGridView.setAdapter(this.gridAdapter);
            this.gridAdapter.setClickListener(menu -> {
                PatchProxyResult clickRedirect = PatchProxy.proxy(new Object[]{menu}, this, changeQuickRedirect, false, 20960, new Class[]{MenuDisplayEntity.class}, Void.TYPE);
                if (!clickRedirect.isSupported) {
                    ReportHelper.reportAccountMenuItem(this.context, menu.getMenuKey());
                }
            });
            // The barcode button and the status icon are complementary: function type three
            // accounts get the status icon, all others get the barcode button.
            if (!AccountManager.getInstance().isFunctionTypeThree()) {
                this.mBarCode.setVisibility(View.VISIBLE);
                this.mBarCode.setOnClickListener(v -> {
                    PatchProxyResult clickRedirect = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20959, new Class[]{View.class}, Void.TYPE);
                    if (!clickRedirect.isSupported) {
                        PersonalBarcodeActivity.launch(getContext());
                    }
                });
            }
            this.mIvPersonalStatus.setVisibility(AccountManager.getInstance().isFunctionTypeThree() ? View.VISIBLE : View.GONE);
            // COD stubs are bound only when the COD entry applies, which keeps the stub fields
            // null otherwise.
            if (shouldShowCodEntry()) {
                bindCodStubs();
            }
            if (AccountManager.getInstance().isAssistant()) {
                // Assistant accounts have the whitelist replaced with the fixed tag list from
                // getWhitelistTags.
                WhitelistManager.getInstance().replaceAll(getWhitelistTags());
            }
        }
    }

    @SuppressLint({"AutoDispose"})
    public final void requestCodOrders() {
        PatchProxyResult patchRedirect = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20940, new Class[0], Void.TYPE);
        // No request is made when the COD entry is not shown for this account or device.
        if (!patchRedirect.isSupported && shouldShowCodEntry()) {
            this.searchDisposable = ServiceProvider.getInstance().getDriverService().searchUnsettledCodOrders(new SearchCodOrdersParams(0, "")).map(result -> {
                PatchProxyResult mapRedirect = PatchProxy.proxy(new Object[]{result}, null, changeQuickRedirect, true, 20954, new Class[]{Result.class}, Result.class);
                if (mapRedirect.isSupported) {
                    return (Result) mapRedirect.result;
                }
                // A strict success is turned into a DeliveredTicketInfo holding only the total
                // pending amount, wrapped in a result with retcode 0.
                if (result.isStrictSuccess()) {
                    DeliveredTicketInfo deliveredTicketInfo = new DeliveredTicketInfo();
                    deliveredTicketInfo.setPendingAmount(((CodSearchResp) result.data).getTotalPendingAmount());
                    return new Result<>(deliveredTicketInfo, 0);
                }
                // A server failure keeps its retcode and message but carries an empty ticket info.
                return new Result<>(new DeliveredTicketInfo(), result.retcode, result.message);
            }).onErrorReturn(th -> {
                PatchProxyResult errorRedirect = PatchProxy.proxy(new Object[]{th}, null, changeQuickRedirect, true, 20953, new Class[]{Throwable.class}, Result.class);
                if (errorRedirect.isSupported) {
                    return (Result) errorRedirect.result;
                }
                // A thrown error becomes a result with null data, so the subscriber's null check
                // drops it and no COD view changes.
                return new Result<>(null, 0);
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
                PatchProxyResult resultRedirect = PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 20952, new Class[]{Result.class}, Void.TYPE);
                if (resultRedirect.isSupported) {
                    return;
                }
                // Network work runs on the io scheduler and this callback on the main thread, so
                // updateCodInfo can touch views directly.
                if (result.isStrictSuccess()) {
                    DeliveredTicketInfo deliveredTicketInfo = (DeliveredTicketInfo) result.data;
                    if (deliveredTicketInfo != null) {
                        updateCodInfo(deliveredTicketInfo);
                    }
                }
            });
        }
    }

    @Override
    public void showMenuList(List<MenuDisplayEntity> datas, String menuKey) {
        PatchProxyResult patchRedirect = PatchProxy.proxy(new Object[]{datas, menuKey}, this, changeQuickRedirect, false, 20932, new Class[]{List.class, String.class}, Void.TYPE);
        if (!patchRedirect.isSupported) {
            // "new_personal" replaces the whole list; "new_personal/footer" reshapes the bottom
            // sheet to the item count and then fills the grid.
            if ("new_personal".equals(menuKey)) {
                this.personalMenuAdapter.replaceData(datas);
            }
            if ("new_personal/footer".equals(menuKey)) {
                BottomSheetBehavior from = BottomSheetBehavior.from(this.mClBottomSheet);
                // State 4 is BottomSheetBehavior.STATE_COLLAPSED; the sheet always starts
                // collapsed when new footer data arrives.
                from.setState(4);
                if (datas.isEmpty()) {
                    // With no footer items the peek height is 0, so the collapsed sheet cannot be
                    // seen.
                    from.setPeekHeight(0);
                } else if (datas.size() <= 3) {
                    // Up to three items fit in a fixed 110dp sheet, so the expand toggle is
                    // hidden; for example at density 2 the sheet is 220px high.
                    ViewGroup.LayoutParams layoutParams = this.mClBottomSheet.getLayoutParams();
                    layoutParams.height = ViewUtils.dpToPx(this.context, 110.0f);
                    this.mClBottomSheet.setLayoutParams(layoutParams);
                    this.mCbToggleBottomSheet.setVisibility(View.GONE);
                } else {
                    // With more than three items the toggle starts checked to match the collapsed
                    // state, and the callback keeps it in step with the sheet.
                    this.mCbToggleBottomSheet.setChecked(true);
                    from.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

                        @Override
                        public void onStateChanged(@NonNull View bottomSheet, int newState) {
                            // State 3 is STATE_EXPANDED and unchecks the toggle; STATE_COLLAPSED
                            // checks it again, and other states leave it unchanged.
                            if (newState == 3) {
                                PersonalNavigationFragment.this.mCbToggleBottomSheet.setChecked(false);
                            } else if (newState == 4) {
                                PersonalNavigationFragment.this.mCbToggleBottomSheet.setChecked(true);
                            }
                        }

                        @Override
                        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                        }
                    });
                }
                // The grid gets the list in every case, including the empty one.
                this.gridAdapter.setData(datas);
            }
        }
    }

    public final void loadAvatar() {
        PatchProxyResult patchRedirect = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20924, new Class[0], Void.TYPE);
        if (!patchRedirect.isSupported) {
            // The avatar URL is the RuntimeInfo.deviceInfo prefix followed by the account's image
            // path.
            String str = RuntimeInfo.deviceInfo + AccountManager.getInstance().getImg();
            // Nothing is loaded when the image path is empty or the fragment is no longer alive,
            // so the placeholder stays.
            if (!TextUtils.isEmpty(AccountManager.getInstance().getImg()) && CommonUtils.isFragmentAlive(this)) {
                ImageLoaderUtils.loadUrl(this.context, str, this.mPersonalImage);
            }
        }
    }

    public final void showCodBubble() {
        PatchProxyResult patchRedirect = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20937, new Class[0], Void.TYPE);
        if (!patchRedirect.isSupported) {
            // Does nothing when there is no pending COD view, for example after a zero amount
            // cleared it.
            final View view = this.pendingCodView;
            if (view != null) {
                // The pivot sits at 20% of the width on the bottom edge, so the scaling seems to
                // grow out of that point.
                view.setPivotX((float) (view.getWidth() * 0.2d));
                view.setPivotY((float) view.getHeight());
                this.bubbleShowAnimator = new AnimatorSet();
                // The five keyframes are evenly spaced over the 400ms run: alpha stays 0 until
                // 100ms and reaches 1 at 200ms, while scale goes 0.8, 0.9, 1.1, 1.05 and settles
                // at 1.0.
                ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 0.0f, 1.0f, 1.0f, 1.0f);
                ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(view, "scaleX", 0.8f, 0.9f, 1.1f, 1.05f, 1.0f);
                ObjectAnimator ofFloat3 = ObjectAnimator.ofFloat(view, "scaleY", 0.8f, 0.9f, 1.1f, 1.05f, 1.0f);
                this.bubbleShowAnimator.addListener(new Animator.AnimatorListener() {

                    @Override
                    public void onAnimationStart(Animator animator) {
                        // The flag is set and the view made visible at start, because the COD
                        // update methods leave the view INVISIBLE until this point.
                        PersonalNavigationFragment.setCodBubbleVisible(PersonalNavigationFragment.this, true);
                        view.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // When the diff service reports sticky bubbles, the bubble stays up;
                        // otherwise the delayed fade-out is started.
                        if (!CDiffManager.getInstance().getService(IHomeDiff.class).supportCodBubbleSticky()) {
                            PersonalNavigationFragment.hideCodBubble(PersonalNavigationFragment.this, view);
                        }
                    }
                });
                this.bubbleShowAnimator.setDuration(400L);
                this.bubbleShowAnimator.play(ofFloat).with(ofFloat2).with(ofFloat3);
                this.bubbleShowAnimator.start();
            }
        }
    }

    @Override
    public void setLoading(boolean enable) {
        PatchProxyResult patchRedirect = PatchProxy.proxy(new Object[]{new Byte(enable ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 20931, new Class[]{Boolean.TYPE}, Void.TYPE);
        if (!patchRedirect.isSupported) {
            FragmentActivity activity = getActivity();
            // Only a BaseActivity host can show the loading state; any other host ignores the
            // call.
            if (activity instanceof BaseActivity) {
                ((BaseActivity) activity).showLoading(enable);
            }
        }
    }

    public void showGuidePopup(int flag, String key, @LayoutRes int layoutRes, @StringRes int textRes, final Runnable whatNext) {
        PatchProxyResult patchRedirect = PatchProxy.proxy(new Object[]{new Integer(flag), key, new Integer(layoutRes), new Integer(textRes), whatNext}, this, changeQuickRedirect, false, 20947, new Class[]{Integer.TYPE, String.class, Integer.TYPE, Integer.TYPE, Runnable.class}, Void.TYPE);
        if (!patchRedirect.isSupported) {
            // Flag 1024 anchors the guide to the phone text; every other flag anchors to the menu
            // row whose tag equals the key.
            View view = flag == 1024 ? findView(HomeViewIds.tv_phone) : findViewByTag(key);
            // A missing or not yet laid out anchor skips the popup but still runs whatNext, so a
            // chain of guides keeps moving.
            if (view == null || view.getHeight() <= 0) {
                if (whatNext != null) {
                    whatNext.run();
                }
                return;
            }
            Context context2 = view.getContext();
            View inflate = LayoutInflater.from(context2).inflate(layoutRes, (ViewGroup) null);
            ((TextView) inflate.findViewById(HomeViewIds.tv_guide_content)).setText(textRes);
            inflate.findViewById(HomeViewIds.iv_close).setVisibility(View.GONE);
            // The popup takes no focus, and closing it in any way runs whatNext, which is how the
            // next guide in the chain starts.
            final CustomPopWindow build = new CustomPopWindow.PopupWindowBuilder(context2).setContentView(inflate).setFocusable(false).setOnDismissListener(() -> {
                PatchProxyResult dismissRedirect = PatchProxy.proxy(new Object[]{whatNext}, null, changeQuickRedirect, true, 20951, new Class[]{Runnable.class}, Void.TYPE);
                if (!dismissRedirect.isSupported && whatNext != null) {
                    whatNext.run();
                }
            }).build();
            // Tapping anywhere on the guide content closes it, because the close icon is hidden.
            inflate.setOnClickListener(v -> {
                PatchProxyResult clickRedirect = PatchProxy.proxy(new Object[]{build, v}, null, changeQuickRedirect, true, 20950, new Class[]{CustomPopWindow.class, View.class}, Void.TYPE);
                if (!clickRedirect.isSupported) {
                    build.dismissPopup();
                }
            });
            // The popup is placed at the horizontal activity margin and 2dp above the anchor's top
            // edge.
            build.showAtLocation(ViewUtils.getActivity(view), view, 8388659, context2.getResources().getDimensionPixelSize(DimenRes.activity_horizontal_margin), ViewUtils.getViewTop(view) - ViewUtils.dpToPx(context2, 2.0f));
            // The flag is recorded as shown in app settings right after the popup is displayed.
            CacheAccess.AppSettings.setPersonalGuideFlags(flag, true);
        }
    }

    public final void updateOnlineStatusIcon(@NonNull P2PPersonalConfigInfo configInfo, @NonNull P2PAutoAcceptServerConfigInfo serverConfigInfo, boolean isFromCache) {
        PatchProxyResult patchRedirect = PatchProxy.proxy(new Object[]{configInfo, serverConfigInfo, new Byte(isFromCache ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 20939, new Class[]{P2PPersonalConfigInfo.class, P2PAutoAcceptServerConfigInfo.class, Boolean.TYPE}, Void.TYPE);
        if (!patchRedirect.isSupported) {
            ImageView imageView = this.mIvPersonalStatus;
            if (imageView != null) {
                // Push disabled shows the offline icon; otherwise auto-accept, either chosen by
                // the user or forced by the server, shows the auto icon, and anything else shows
                // the manual icon.
                if (!configInfo.isPushEnable()) {
                    imageView.setImageDrawable(ContextCompat.getDrawable(this.context, DrawableRes2.ic_offline));
                } else if (configInfo.isAutoAcceptEnable() || serverConfigInfo.isForceAutoAccept()) {
                    this.mIvPersonalStatus.setImageDrawable(ContextCompat.getDrawable(this.context, DrawableRes2.ic_online_auto));
                } else {
                    this.mIvPersonalStatus.setImageDrawable(ContextCompat.getDrawable(this.context, DrawableRes2.ic_online_manual));
                }
            }
        }
    }

    public final void updateCodInfo(DeliveredTicketInfo deliveredTicketInfo) {
        PatchProxyResult patchRedirect = PatchProxy.proxy(new Object[]{deliveredTicketInfo}, this, changeQuickRedirect, false, 20935, new Class[]{DeliveredTicketInfo.class}, Void.TYPE);
        if (!patchRedirect.isSupported) {
            // Holds the visibility for the small view: 0 (VISIBLE) while the bubble is up, 4
            // (INVISIBLE) otherwise.
            int i = 0;
            // Online drivers get the suspend variant; offline drivers get the small info view.
            if (AccountManager.getInstance().isDriverOnline()) {
                updateCodSuspendInfo(deliveredTicketInfo);
            } else {
                ViewStub viewStub = this.codInfoStub;
                if (viewStub != null) {
                    // The stub is inflated once and the resulting view is reused on later updates.
                    if (this.codInfoView == null) {
                        this.codInfoView = viewStub.inflate();
                    }
                    // A zero pending amount hides the view and clears pendingCodView, so the
                    // bubble animation below does nothing.
                    if (deliveredTicketInfo.getPendingAmount() == 0.0d) {
                        this.codInfoView.setVisibility(View.GONE);
                        this.pendingCodView = null;
                    } else {
                        if (!this.codBubbleVisible) {
                            i = 4;
                        }
                        // The view stays INVISIBLE until the show animation makes it visible; the
                        // amount is divided by 100000 and formatted with grouping, so 150000000
                        // shows as "1,500".
                        this.codInfoView.setVisibility(i);
                        ((TextView) this.codInfoView.findViewById(HomeViewIds.tv_pending_amount)).setText(FormatUtils.formatNumber("#,###.##", (deliveredTicketInfo.getPendingAmount() * 1.0d) / 100000.0d, true));
                        this.pendingCodView = this.codInfoView;
                    }
                    // The diff service gets the small view after either branch, including when it
                    // was just hidden.
                    CDiffManager.getInstance().getService(IHomeDiff.class).updateCodInfoInWithNoTotalCodAmountInPersonalNavigationFragment(this.context, this.codInfoView);
                }
            }
            // Called in both the online and offline cases; it animates whichever view
            // pendingCodView now points to.
            showCodBubble();
        }
    }

    @Override
    public void refreshTab(int page, Runnable onComplete) {
        PatchProxyResult patchRedirect = PatchProxy.proxy(new Object[]{new Integer(page), onComplete}, this, changeQuickRedirect, false, 20946, new Class[]{Integer.TYPE, Runnable.class}, Void.TYPE);
        if (!patchRedirect.isSupported) {
            // Each page flag picks an anchor tag, popup layout and text; any page value not listed
            // here does nothing and never runs onComplete.
            if (page == 128) {
                showGuidePopup(page, "new_personal/transfer", LayoutIds.stub_express_new_style_transfer, HomeStringIds.guide_transfer, onComplete);
            } else if (page != 256) {
                if (page != 512) {
                    if (page != 1024) {
                        if (page != 2048) {
                            if (page == 4096) {
                                showGuidePopup(page, "new_personalmy_income", LayoutIds.stub_express_new_style_menu, HomeStringIds.view_your_monthly_income, onComplete);
                                // Flags 4096 and 2048 also post an event after the popup is
                                // requested, whether or not it was shown.
                                EventBus.getDefault().post(new BasicEvent());
                            }
                        } else {
                            showGuidePopup(page, "new_personal/my_incentives_new", LayoutIds.stub_express_new_style_menu, CDiffManager.getInstance().getService(IHomeDiff.class).getIncentiveNewGuideStringRes(), onComplete);
                            EventBus.getDefault().post(new SimpleEvent());
                        }
                    } else {
                        showGuidePopup(page, "", LayoutIds.stub_guide_menu_driver_profile, HomeStringIds.driver_profile_user_guide, onComplete);
                    }
                } else {
                    showGuidePopup(page, "new_personal/incentives", LayoutIds.stub_express_new_style_menu, HomeStringIds.home_msg_person_center_my_incentives, onComplete);
                }
            } else {
                showGuidePopup(page, "new_personal/help_center", LayoutIds.stub_express_new_style_menu, FeatureToggles.isTicketSystemEnabled() ? HomeStringIds.home_msg_help_center_guide : HomeStringIds.home_msg_help_center_guide_no_ticket, onComplete);
            }
        }
    }

    @MainThread
    public final boolean refreshGreyscaleStates() {
        PatchProxyResult patchRedirect = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20944, new Class[0], Boolean.TYPE);
        if (patchRedirect.isSupported) {
            return ((Boolean) patchRedirect.result).booleanValue();
        }
        // Only keys already in greyscaleStates are checked, and each differing value is written
        // back. For example, a key stored as null whose switch now reads true is updated to true
        // and the method returns true.
        boolean changed = false;
        Map<String, Boolean> switchMap = (Map) GreyScaleManager.getInstance().getCachedData();
        for (Map.Entry<String, Boolean> entry : this.greyscaleStates.entrySet()) {
            String key = entry.getKey();
            Boolean value = entry.getValue();
            Boolean switchValue = GreyScaleManager.getSwitchValue(switchMap, key);
            if (value != switchValue) {
                entry.setValue(switchValue);
                changed = true;
            }
        }
        return changed;
    }

    /**
     * Builds a new list of eight fixed menu tags on each call.
     */
    public final List<String> getWhitelistTags() {
        PatchProxyResult patchRedirect = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20949, new Class[0], List.class);
        if (patchRedirect.isSupported) {
            return (List) patchRedirect.result;
        }
        List<String> arrayList = new ArrayList<>();
        arrayList.add("new_personal/order_statistics");
        arrayList.add("new_personal/transfer");
        arrayList.add("new_personal/help_center");
        arrayList.add("new_personal/new_setting");
        arrayList.add("new_personal/footer/upload_epod");
        arrayList.add("new_personal/setting/language");
        arrayList.add("new_personal/setting/upload_data_type");
        arrayList.add("new_personal/setting/logout");
        return arrayList;
    }

    @Override
    public void reloadTab(int page, Runnable onComplete) {
        PatchProxyResult patchRedirect = PatchProxy.proxy(new Object[]{new Integer(page), onComplete}, this, changeQuickRedirect, false, 20926, new Class[]{Integer.TYPE, Runnable.class}, Void.TYPE);
        if (!patchRedirect.isSupported) {
            // Only wallet-enabled users see this guide; everyone else goes straight to onComplete.
            if (AccountManager.getInstance().isWalletSupportedForUser()) {
                View findViewByTag = findViewByTag("new_personal/wallet");
                LegacyLogUtils.logVerbose("showNewWalletGuide anchorView=" + findViewByTag);
                // As in showGuidePopup, the wallet row must be attached and laid out; otherwise
                // the guide is skipped.
                if (findViewByTag != null && findViewByTag.getHeight() > 0) {
                    Context context2 = findViewByTag.getContext();
                    View inflate = LayoutInflater.from(context2).inflate(LayoutIds.p2p_popup_earning_upgraded_to_wallet, (ViewGroup) null);
                    ((TextView) inflate.findViewById(HomeViewIds.tv_content)).setText(CDiffManager.getInstance().getService(IHomeDiff.class).getWalletGuideStringRes());
                    final CustomPopWindow build = new CustomPopWindow.PopupWindowBuilder(context2).setContentView(inflate).setFocusable(false).setOnDismissListener(() -> {
                        PatchProxyResult dismissRedirect = PatchProxy.proxy(new Object[]{onComplete}, null, changeQuickRedirect, true, 20957, new Class[]{Runnable.class}, Void.TYPE);
                        if (!dismissRedirect.isSupported && onComplete != null) {
                            onComplete.run();
                        }
                    }).build();
                    inflate.setOnClickListener(v -> {
                        PatchProxyResult clickRedirect = PatchProxy.proxy(new Object[]{build, v}, null, changeQuickRedirect, true, 20956, new Class[]{CustomPopWindow.class, View.class}, Void.TYPE);
                        if (!clickRedirect.isSupported) {
                            build.dismissPopup();
                        }
                    });
                    // The popup's bottom edge sits 7dp below the row's top edge, so it appears
                    // just above the wallet row and overlaps it a little.
                    build.showAtLocation(ViewUtils.getActivity(findViewByTag), findViewByTag, 8388659, context2.getResources().getDimensionPixelSize(DimenRes.activity_horizontal_margin), ViewUtils.getViewTop(findViewByTag) - build.getPopupHeight() + ViewUtils.dpToPx(context2, 7.0f));
                    // The page value is used only to record the guide as shown; returning here
                    // leaves onComplete to the dismiss listener.
                    CacheAccess.AppSettings.setPersonalGuideFlags(page, true);
                    return;
                }
            }
            // Runs right away when no popup was shown, so callers waiting on the chain keep going.
            if (onComplete != null) {
                onComplete.run();
            }
        }
    }

    @MainThread
    public final boolean refreshWhitelist() {
        PatchProxyResult patchRedirect = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20945, new Class[0], Boolean.TYPE);
        if (patchRedirect.isSupported) {
            return ((Boolean) patchRedirect.result).booleanValue();
        }
        // Reports a change when the size differs or when the new set misses an old entry. For
        // example, snapshot {a,b} and entries {a,c} have the same size, but {a,c} does not contain
        // b, so the result is true.
        boolean changed = true;
        Set<String> entries = WhitelistManager.getInstance().getEntries();
        boolean sizeChanged = false;
        if (entries.size() != this.whitelistSnapshot.size()) {
            sizeChanged = true;
        }
        if (sizeChanged || entries.containsAll(this.whitelistSnapshot)) {
            changed = sizeChanged;
        }
        // The snapshot is replaced on every call, so each change is reported only once.
        this.whitelistSnapshot.clear();
        this.whitelistSnapshot.addAll(entries);
        return changed;
    }

    public final void fadeOutCodBubble(View tooltip) {
        PatchProxyResult patchRedirect = PatchProxy.proxy(new Object[]{tooltip}, this, changeQuickRedirect, false, 20938, new Class[]{View.class}, Void.TYPE);
        if (!patchRedirect.isSupported) {
            // A new hide set replaces the field, so onInvisible always cancels the latest one.
            this.bubbleHideAnimator = new AnimatorSet();
            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(tooltip, "alpha", 1.0f, 0.0f);
            ofFloat.setDuration(320L);
            this.bubbleHideAnimator.addListener(new Animator.AnimatorListener() {

                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // The flag is cleared only at the end of the fade, so updates made during the
                    // 4000ms hold still use VISIBLE.
                    PersonalNavigationFragment.setCodBubbleVisible(PersonalNavigationFragment.this, false);
                }
            });
            // The 320ms fade starts 4000ms after start(), so the bubble holds for four seconds
            // before it fades out.
            this.bubbleHideAnimator.play(ofFloat).after(4000L);
            this.bubbleHideAnimator.start();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        PatchProxyResult patchRedirect = PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 20919, new Class[]{Bundle.class}, Void.TYPE);
        if (!patchRedirect.isSupported) {
            // Nothing beyond the base behaviour runs here when the patch check does not handle the
            // call.
            super.onCreate(savedInstanceState);
        }
    }

    @Override
    public void setOffset(float rate) {
        PatchProxyResult patchRedirect = PatchProxy.proxy(new Object[]{new Float(rate)}, this, changeQuickRedirect, false, 20934, new Class[]{Float.TYPE}, Void.TYPE);
        // Ignored until the rating container is bound; the first call reveals it and sets both the
        // star view and the formatted text.
        if (!patchRedirect.isSupported && this.mRatingContainer != null) {
            this.mRatingContainer.setVisibility(View.VISIBLE);
            ((RatingView) this.mRatingContainer.findViewById(HomeViewIds.rating_view)).setRate(rate);
            ((TextView) this.mRatingContainer.findViewById(HomeViewIds.tv_rating)).setText(DriverRatingHelper.formatRating(rate));
            final ImageView ratingTip = (ImageView) this.mRatingContainer.findViewById(HomeViewIds.iv_rating_tip);
            // The listener is set again on every call, replacing the previous one.
            ratingTip.setOnClickListener(v -> {
                PatchProxyResult clickRedirect = PatchProxy.proxy(new Object[]{ratingTip, v}, null, changeQuickRedirect, true, 20955, new Class[]{ImageView.class, View.class}, Void.TYPE);
                if (!clickRedirect.isSupported) {
                    DriverRatingHelper.showRatingTip(ratingTip);
                }
            });
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult patchRedirect = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 20920, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (patchRedirect.isSupported) {
            return (View) patchRedirect.result;
        }
        // The base view is created first, then context and the presenter are set up, so both exist
        // before onViewCreated uses them.
        View onCreateView = super.onCreateView(inflater, container, savedInstanceState);
        this.context = getContext();
        // Registered here and removed in onDestroyView, so the status icon updates only while a
        // view exists.
        P2PAutoAcceptManager.getInstance().addOnConfigChangedListener(this.configListener);
        this.menuPresenter = new ConfigurableNewMenuPresenter(this.context);
        return onCreateView;
    }

    public final void updateCodSuspendInfo(DeliveredTicketInfo deliveredTicketInfo) {
        PatchProxyResult patchRedirect = PatchProxy.proxy(new Object[]{deliveredTicketInfo}, this, changeQuickRedirect, false, 20936, new Class[]{DeliveredTicketInfo.class}, Void.TYPE);
        if (!patchRedirect.isSupported) {
            // Does nothing when the suspend stub was never bound.
            ViewStub viewStub = this.codSuspendStub;
            if (viewStub != null) {
                if (this.codSuspendView == null) {
                    this.codSuspendView = viewStub.inflate();
                }
                // The inflated view is hidden first, so a zero amount leaves it hidden.
                this.codSuspendView.setVisibility(View.GONE);
                if (deliveredTicketInfo.getPendingAmount() == 0.0d) {
                    // After inflation a ViewStub forwards setVisibility to the inflated view, so
                    // these stub calls actually act on codSuspendView.
                    this.codSuspendStub.setVisibility(View.GONE);
                    return;
                }
                // 0 is VISIBLE and 4 is INVISIBLE; the show animation makes the view visible
                // later.
                this.codSuspendStub.setVisibility(this.codBubbleVisible ? 0 : 4);
                ((TextView) this.codSuspendView.findViewById(HomeViewIds.tv_pending_amount)).setText(FormatUtils.formatNumber("#,###.##", (deliveredTicketInfo.getPendingAmount() * 1.0d) / 100000.0d, true));
                this.pendingCodView = this.codSuspendView;
            }
        }
    }

    public final void bindCodStubs() {
        PatchProxyResult patchRedirect = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20942, new Class[0], Void.TYPE);
        if (!patchRedirect.isSupported) {
            // Both stubs are looked up from the root view and kept in fields until they are
            // inflated.
            this.codInfoStub = (ViewStub) getRootView().findViewById(HomeViewIds.view_stub_cod_info_small);
            this.codSuspendStub = (ViewStub) getRootView().findViewById(HomeViewIds.view_stub_cod_info_suspend);
        }
    }

    @OnLongClick(HomeViewIds.iv_personal_image)
    public void onViewLongClicked(View view) {
        PatchProxyResult patchRedirect = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 20930, new Class[]{View.class}, Void.TYPE);
        // The debug screen opens only when preview is enabled and the debug setting that hides the
        // logout entrance is off.
        if (!patchRedirect.isSupported && EnvManager.isPreviewEnabled() && !CacheAccess.DebugSettings.isHideLogoutEntrance()) {
            ToastUtils.showShortToast("Enter the Develop Mode!");
            Router2.navigate("/app/DebugActivity");
        }
    }

    @OnClick({HomeViewIds.iv_personal_image, HomeViewIds.tv_personal_name, HomeViewIds.tv_phone, HomeViewIds.iv_personal_status})
    public void onViewClicked(View view) {
        PatchProxyResult patchRedirect = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 20929, new Class[]{View.class}, Void.TYPE);
        // Taps on the avatar, name, phone or status icon open the profile only when the driver
        // profile toggle is on.
        if (!patchRedirect.isSupported && FeatureToggles.isDriverProfileEnabled()) {
            DriverProfileActivity.launch(getContext());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        PatchProxyResult patchRedirect = PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 20921, new Class[]{View.class, Bundle.class}, Void.TYPE);
        if (!patchRedirect.isSupported) {
            super.onViewCreated(view, savedInstanceState);
            // Greyscale switches whose change triggers a menu reload
            this.greyscaleStates.clear();
            this.whitelistSnapshot.clear();
            // Which greyscale keys are watched depends on the account type and app variant; each
            // starts with a null value.
            if (!AccountManager.getInstance().isFunctionTypeThree()) {
                this.greyscaleStates.put("driver_wallet_non_p2p", null);
            }
            if (!AccountManager.getInstance().isLineHaulOutsource()) {
                this.greyscaleStates.put("leave_application", null);
            }
            if (AppEnvironment.isDefaultVariantFlag()) {
                this.greyscaleStates.put("fleet_management", null);
            }
            // These calls store the current whitelist and switch values so later events reload
            // menus only after a real change; their return values are ignored here.
            refreshWhitelist();
            refreshGreyscaleStates();
            // The view must be attached before loadMenus, because results come back through the
            // MenuView callbacks.
            this.menuPresenter.setView(this);
            this.menuPresenter.loadMenus();
            this.menuPresenter.loadDriverRating();
        }
    }

    @Override
    public void onDestroyView() {
        PatchProxyResult patchRedirect = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20928, new Class[0], Void.TYPE);
        if (!patchRedirect.isSupported) {
            super.onDestroyView();
            // The listener is removed and the presenter released so neither calls back into a
            // destroyed view.
            P2PAutoAcceptManager.getInstance().removeOnConfigChangedListener(this.configListener);
            this.menuPresenter.release();
            Disposable disposable = this.searchDisposable;
            // A pending COD search is disposed so its callback cannot touch views after they are
            // gone.
            if (disposable != null && !disposable.isDisposed()) {
                this.searchDisposable.dispose();
            }
        }
    }

    @Override
    public void onMessageEvent(BaseEvent event) {
        PatchProxyResult patchRedirect = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 20943, new Class[]{BaseEvent.class}, Void.TYPE);
        if (!patchRedirect.isSupported) {
            // Each reload needs the fragment to be added and the matching snapshot to report a
            // change, so repeated events with the same data do not reload.
            if ((event instanceof TwoIntEvent) && isAdded() && refreshGreyscaleStates()) {
                LegacyLogUtils.logWarn("Concerned grey config updated, refresh personal menu!");
                this.menuPresenter.loadMenus();
            }
            if ((event instanceof TwoIntCodeEvent) && isAdded() && refreshWhitelist()) {
                LegacyLogUtils.logWarn("Menu white list updated, refresh personal menu!");
                this.menuPresenter.loadMenus();
            }
            // Only code 6 of CodeToggleEvent reloads the avatar.
            if ((event instanceof CodeToggleEvent) && event.getEvent() == 6) {
                loadAvatar();
            }
            if (event instanceof ValueEvent) {
                // Any ValueEvent refreshes the contract banner.
                hideMenu();
            }
        }
    }

    @Nullable
    public final View findViewByTag(String tag) {
        PatchProxyResult patchRedirect = PatchProxy.proxy(new Object[]{tag}, this, changeQuickRedirect, false, 20948, new Class[]{String.class}, View.class);
        if (patchRedirect.isSupported) {
            return (View) patchRedirect.result;
        } else if (this.mRecyclerView != null) {
            return this.mRecyclerView.findViewWithTag(tag);
        } else {
            return null;
        }
    }

}
