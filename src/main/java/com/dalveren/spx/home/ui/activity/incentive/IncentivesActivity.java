/*
 * Shows an incentive and points screen whose content depends on three filter dimensions (function,
 * period and mode) taken from an IncentiveDimenRoot passed in the launching intent. onCreate picks
 * a starting dimension set, and initViews wires two dropdown single-choice lists and a mode radio
 * group. Every user choice goes through applyDimenSet, which asks dimenRoot for a matching set,
 * syncs all filter widgets and may call refreshData. The paging base class then calls
 * loadPagingBean: a forced fetch loads one summary, monthly-info or error item from the network,
 * while a non-forced load supplies metric rows for the summary's checked entry and caches them on
 * that entry. onSuccess keeps the latest summary in currentSummaryEntity, which the non-forced
 * path reads.
 */
package com.dalveren.spx.home.ui.activity.incentive;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.helper.paging.PagingLoadHelper;
import com.dalveren.sc.common.helper.paging.PagingType;
import com.dalveren.sc.common.widget.adapter.SingleChoiceAdapter;
import com.dalveren.sc.common.widget.dropdown.DropdownAnchor;
import com.dalveren.sc.common.widget.dropdown.DropdownController;
import com.dalveren.sc.common.widget.dropdown.DropdownController2;
import com.dalveren.spx.base.bean.config.ConfigType;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.ui.activity.BaseViewBindingPagingActivity;
import com.dalveren.spx.base.ui.adapter.SingleConfigAdapter;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.widget.TransparentLoadMoreView;
import com.dalveren.spx.home.bean.incentive.IncentivePointsBean;
import com.dalveren.spx.home.bean.incentive.IncentivePointsInfo;
import com.dalveren.spx.home.bean.incentive.dimen.IIncentiveDimen;
import com.dalveren.spx.home.bean.incentive.dimen.IncentiveDimenFunction;
import com.dalveren.spx.home.bean.incentive.dimen.IncentiveDimenMode;
import com.dalveren.spx.home.bean.incentive.dimen.IncentiveDimenPeriod;
import com.dalveren.spx.home.bean.incentive.dimen.IncentiveDimenRoot;
import com.dalveren.spx.home.bean.incentive.dimen.IncentiveFilterDimenSet;
import com.dalveren.spx.home.bean.incentive.display.IncentiveDisplayEntity;
import com.dalveren.spx.home.bean.incentive.display.IncentiveErrorDisplayEntity;
import com.dalveren.spx.home.bean.incentive.display.IncentiveSummaryDisplayEntity;
import com.dalveren.spx.home.databinding.HomeActivityIncentivesBinding;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.HomeStringIds;
import com.dalveren.spx.home.network.HomeNetworkManager;
import com.dalveren.spx.home.ui.adapter.incentive.IncentivesAdapter;
import com.dalveren.spx.home.utils.IncentiveUtils;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IncentivesActivity extends BaseViewBindingPagingActivity<IncentiveDisplayEntity,
        HomeActivityIncentivesBinding> {

    /**
     * Redirect handle passed to every PatchProxy.proxy call in this class; whenever a call reports
     * isSupported, the method returns at once (with the patch result where it has one) instead of
     * running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The one list adapter for rvContent, created with the activity so initViews can configure it
     * and onResult and updateModeView can read or switch its mode.
     */
    public final IncentivesAdapter adapter = new IncentivesAdapter();

    /**
     * Choice list behind the function dropdown; updateAdapterWithPair rebuilds or re-indexes it,
     * and its checked model gives the function checkbox its label.
     */
    public SingleChoiceAdapter<ConfigType> animatedFunctionAdapter;
    public CheckBox animatedFunctionCheckBox;

    /**
     * Choice list behind the period dropdown, kept in step the same way as the function list; its
     * checked model labels the period checkbox.
     */
    public SingleChoiceAdapter<ConfigType> animatedPeriodAdapter;
    public CheckBox animatedPeriodCheckBox;
    /**
     * Holds the two-way mode choice; updateModeView hides it when there are zero or one modes.
     */
    public RadioGroup animatedModeRadioGroup;

    /**
     * Summary item from the latest forced fetch, or null; onSuccess writes it and fetchPagingData
     * reads it. Being volatile, a read on another thread sees the latest write.
     */
    public volatile IncentiveSummaryDisplayEntity currentSummaryEntity;

    /**
     * Groups the period and function dropdowns over one shared mask view; refreshData closes it
     * before each reload.
     */
    public DropdownController2 dropdownGroup;

    /**
     * All dimensions that may be chosen, read from the intent; when null or invalid, onCreate
     * finishes without initViews, so every later method uses it without a null check.
     */
    @Nullable
    public IncentiveDimenRoot dimenRoot;
    /**
     * The active function, period and mode; only applyDimenSet replaces it, and only with a
     * non-null set, so fetchPagingData reads it unchecked.
     */
    @Nullable
    public IncentiveFilterDimenSet currentDimenSet;

    @Override
    public String getPageName() {
        return "my_incentive_page";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Starting set: the account's function type with -1 for period and mode, passed through
        // dimenRoot so it turns that request into a set it holds, or null.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 20292, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // The begin and end calls bracket the whole creation, including the failure path, so
        // createEnd runs whether or not the activity finishes.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        dimenRoot = (IncentiveDimenRoot) getIntent().getSerializableExtra("key_general_extra");
        currentDimenSet = (dimenRoot != null) ?
                // Incentive first time default dimen set
                dimenRoot.tryCoordinateToMostSimilarDimenSet(
                        new IncentiveFilterDimenSet.Builder(AccountManager.getInstance().getFunctionType(),
                                -1, -1)
                )
                :
                null;
        // Three failures (a missing extra, dimenRoot.isValid() being false, or no matching set)
        // all log, toast and finish; initViews is skipped, so no filter, adapter listener or
        // paging is set up.
        if (dimenRoot == null || !dimenRoot.isValid() || currentDimenSet == null) {
            LegacyLogUtils.logFatal("invalid dimenRoot=" + dimenRoot + ", dimenSet=" + currentDimenSet);
            ToastUtils.showShortToast(HomeStringIds.internal_error);
            finish();
        } else {
            initViews();
        }
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onPagingConfigure(@NonNull PagingLoadHelper.Builder<IncentiveDisplayEntity> builder) {
        if (PatchProxy.proxy(new Object[]{builder}, this, changeQuickRedirect, false, 20294, new Class[]{PagingLoadHelper.Builder.class}, Void.TYPE).isSupported) {
            return;
        }
        // Both end flags are set on the builder before the base class builds its PagingLoadHelper.
        builder.setEndOnRefresh(true);
        builder.setEndOnLoadMore(true);
    }

    @Override
    public Single<Result<PagingBean<IncentiveDisplayEntity>>> loadPagingBean(int page, int pageSize,
                                                                             boolean forceFetch) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{new Integer(page), new Integer(pageSize), new Byte(forceFetch ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 20305, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Single.class);
        if (patch.isSupported) {
            return (Single) patch.result;
        }
        // All paging loads, first or later, go through fetchPagingData, which ignores the page
        // number and picks its source from forceFetch and the current dimensions.
        return fetchPagingData(page, pageSize, forceFetch);
    }

    /**
     * Picks one of six outcomes. A forced fetch in the strict variant outside incentive mode
     * returns either monthly info or an empty result. Any other forced fetch asks for the summary
     * list over the current period. A non-forced fetch serves metric rows for the checked summary
     * entry, in one of three ways: an empty placeholder list, the cached list, or a network fetch
     * that is then cached.
     */
    public final Single<Result<PagingBean<IncentiveDisplayEntity>>> fetchPagingData(int page, int pageSize, boolean forceFetch) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{new Integer(page), new Integer(pageSize), new Byte(forceFetch ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 20306, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Single.class);
        if (patch.isSupported) {
            return (Single) patch.result;
        } else {
            // The dimensions are copied into finals before the Single is built, so the lambdas use
            // this set even if currentDimenSet changes before the request completes.
            final int finalFunction = currentDimenSet.getFunction();
            final int finalPeriod = currentDimenSet.getPeriod();
            final boolean isIncentiveMode = currentDimenSet.getMode() == 1;
            if (forceFetch) {
                if (AppEnvironment.isVariantLStrict() && !isIncentiveMode) {
                    final int order = IncentiveUtils.getDisplayOrder(finalFunction);
                    // A display order of -1 yields an empty page at once, with no network request.
                    if (order == -1) {
                        return Single.just(
                                new Result<>(PagingBean.fromList(null), 0)); // return empty directly
                    } else {
                        return HomeNetworkManager.getInstance().getDefaultService()
                                .getMonthlyIncentivePointsInfo(order, null)
                                .map(nwkResult -> {
                                    PatchProxyResult mapPatch = PatchProxy.proxy(new Object[]{new Integer(pageSize), nwkResult}, null, changeQuickRedirect, true, 20314, new Class[]{Integer.TYPE, Result.class}, Result.class);
                                    if (mapPatch.isSupported) {
                                        return (Result<PagingBean<IncentiveDisplayEntity>>) mapPatch.result;
                                    } else {
                                        // On strict success the single info item is wrapped with
                                        // count pageSize - 1 (pageSize 10 gives 9); on failure the
                                        // empty page carries the server's retcode and message.
                                        if (nwkResult.isStrictSuccess()) {
                                            return new Result<>(new PagingBean<IncentiveDisplayEntity>(pageSize - 1, Collections.singletonList((IncentiveDisplayEntity) nwkResult.data)));
                                        } else {
                                            return new Result<>(PagingBean.fromList(null),
                                                    nwkResult.retcode,
                                                    nwkResult.message);
                                        }
                                    }
                                });
                    }
                } else {
                    // Window end is server time in seconds and start is that minus the period
                    // duration. For example, a duration of 86,400,000 ms gives periodSecond =
                    // currentSecond - 86,400.
                    final long currentSecond = NetClient.getServerTime() / 1000L;
                    final long periodSecond = currentSecond -
                            IncentiveUtils.getPeriodDurationMillis(finalPeriod) / 1000L;

                    return HomeNetworkManager.getInstance().getDefaultService()
                            .getIncentiveResultNewList(finalFunction, finalPeriod, periodSecond, currentSecond,
                                    5)
                            .<Result<PagingBean<IncentiveDisplayEntity>>>map(nwkResult -> {
                                PatchProxyResult mapPatch = PatchProxy.proxy(new Object[]{new Integer(finalFunction), new Integer(finalPeriod), new Long(currentSecond), new Integer(pageSize), nwkResult}, null, changeQuickRedirect, true, 20313, new Class[]{Integer.TYPE, Integer.TYPE, Long.TYPE, Integer.TYPE, Result.class}, Result.class);
                                if (mapPatch.isSupported) {
                                    return (Result<PagingBean<IncentiveDisplayEntity>>) mapPatch.result;
                                } else {
                                    // Only a strict success with a non-empty list builds a
                                    // summary; its count is pageSize when hasSummaryData() is
                                    // true, otherwise pageSize - 1. A failed or empty response
                                    // becomes one error item flagged false.
                                    if (nwkResult.isStrictSuccess() && !nwkResult.data.getList().isEmpty()) {
                                        IncentiveSummaryDisplayEntity summaryEntity =
                                                IncentiveSummaryDisplayEntity.from(nwkResult.data,
                                                        finalFunction,
                                                        finalPeriod,
                                                        currentSecond);
                                        return new Result<>(
                                                new PagingBean<>(
                                                        (!summaryEntity.hasSummaryData()) ? (pageSize - 1) :
                                                                pageSize,
                                                        Collections.singletonList(
                                                                summaryEntity)));
                                    } else {
                                        return new Result<>(new PagingBean<IncentiveDisplayEntity>(pageSize - 1, Collections.singletonList(
                                                new IncentiveErrorDisplayEntity(false))));
                                    }
                                }
                            })
                            .onErrorReturn(nwkError -> {
                                PatchProxyResult errorPatch = PatchProxy.proxy(new Object[]{new Integer(pageSize), nwkError}, null, changeQuickRedirect, true, 20312, new Class[]{Integer.TYPE, Throwable.class}, Result.class);
                                if (errorPatch.isSupported) {
                                    return (Result<PagingBean<IncentiveDisplayEntity>>) errorPatch.result;
                                } else {
                                    // Exceptions from the request become a successful result
                                    // holding one error item flagged true, unlike the false flag
                                    // used for failed or empty responses, so the paging helper
                                    // never sees a stream error from this branch.
                                    LegacyLogUtils.logFatal("getIncentivePointsList error: " + nwkError);
                                    return new Result<>(
                                            new PagingBean<>(pageSize - 1, Collections.singletonList(
                                                    new IncentiveErrorDisplayEntity(true))));
                                }
                            });
                }
            } else {
                // Non-forced loads depend on the summary from the last forced success; with no
                // summary, or a checked entry that is not valid, an empty display list is
                // returned, and it is stored on the entry when one exists.
                final IncentivePointsBean incentivePointsBean =
                        (currentSummaryEntity != null) ? currentSummaryEntity.getCheckedData() : null;
                if (incentivePointsBean == null || !incentivePointsBean.isValid()) {
                    final List<IncentiveDisplayEntity> emptyDisplayList =
                            IncentiveUtils.createEmptyDisplayList();
                    if (incentivePointsBean != null) {
                        incentivePointsBean.setMetricResultList(emptyDisplayList);
                    }
                    return Single.just(
                            new Result<>(PagingBean.fromList(emptyDisplayList))
                    );
                } else if (!incentivePointsBean.getMetricResultList().isEmpty()) {
                    List<IncentiveDisplayEntity> finalList = incentivePointsBean.getMetricResultList();
                    return Single.just(
                            new Result<>(PagingBean.fromList(finalList))
                    );
                } else {
                    // A function value of 100 is sent as null; every other value is sent
                    // unchanged, along with the period and the entry's start time.
                    return HomeNetworkManager.getInstance().getDefaultService().getIncentivePointsDetail(
                            (finalFunction == 100) ? null : finalFunction,
                            finalPeriod,
                            incentivePointsBean.getStartTime()
                    )
                            .map(nwkResult -> {
                                PatchProxyResult mapPatch = PatchProxy.proxy(new Object[]{incentivePointsBean, nwkResult}, null, changeQuickRedirect, true, 20311, new Class[]{IncentivePointsBean.class, Result.class}, Result.class);
                                if (mapPatch.isSupported) {
                                    return (Result<PagingBean<IncentiveDisplayEntity>>) mapPatch.result;
                                } else {
                                    // Uses isSuccess rather than the isStrictSuccess of the forced
                                    // path. Null data or an empty list gives the placeholder list;
                                    // otherwise the built rows are copied into a new ArrayList.
                                    // Either way the list is cached on the entry, so the next load
                                    // for it hits the cache.
                                    if (nwkResult.isSuccess()) {
                                        List<IncentiveDisplayEntity> finalList;
                                        if (nwkResult.data == null || nwkResult.data.getList().isEmpty()) {
                                            finalList = IncentiveUtils.createEmptyDisplayList();
                                        } else {
                                            finalList = new ArrayList<>(
                                                    IncentiveUtils.buildMetricsDisplayList(BaseApplication.getApp(), nwkResult.data.getList()));
                                        }
                                        incentivePointsBean.setMetricResultList(finalList);
                                        return new Result<>(PagingBean.fromList(finalList));
                                    } else {
                                        // A failure caches nothing, so a later non-forced load for
                                        // the same entry asks the network again.
                                        return new Result<>(
                                                PagingBean.fromList(null),
                                                nwkResult.retcode,
                                                nwkResult.message);
                                    }
                                }
                            });
                }
            }
        }
    }

    @Override
    public void onResult(@NonNull PagingType pagingType, @NonNull PagingBean<IncentiveDisplayEntity> pagingResult) {
        if (PatchProxy.proxy(new Object[]{pagingType, pagingResult}, this, changeQuickRedirect, false, 20307, new Class[]{PagingType.class, PagingBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Every item from any source is stamped with the adapter's current mode before display, so
        // rows follow the mode last set through setIncentiveMode.
        boolean incentiveMode = adapter.isIncentiveMode();
        for (IncentiveDisplayEntity entity : pagingResult.finalList) {
            entity.setIncentiveMode(incentiveMode);
        }
    }

    @Override
    public void onSuccess(@NonNull PagingType pagingType, @NonNull PagingBean<IncentiveDisplayEntity> pagingResult) {
        Object[] objArray = {pagingType, pagingResult};
        if (PatchProxy.proxy(objArray, this, changeQuickRedirect, false, 20308, new Class[]{PagingType.class, PagingBean.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onSuccess(pagingType, pagingResult);
        // Only forced fetches touch the summary, the date text and the two civ views; non-forced
        // results are handled by the base class alone.
        if (pagingType.isForceFetch()) {
            boolean showPointsInfo;
            IncentiveDisplayEntity entity;
            // Cleared first, so a forced result whose first item is not a summary leaves no
            // summary from an earlier fetch for non-forced loads to read.
            currentSummaryEntity = null;
            if (pagingResult.finalList.isEmpty()) {
                showPointsInfo = false;
                entity = null;
            } else {
                entity = pagingResult.finalList.get(0);
                if (entity instanceof IncentiveSummaryDisplayEntity) {
                    showPointsInfo = false;
                    currentSummaryEntity =
                            (IncentiveSummaryDisplayEntity) entity;
                } else {
                    // The two civ views show only when the first item is an IncentivePointsInfo. A
                    // summary, error or empty result hides them, and the date text then comes from
                    // that item, or shows a dash when the list is empty.
                    showPointsInfo = entity instanceof IncentivePointsInfo;
                }
            }
            updateDateText(entity);
            getBinding().civStart.setVisibility(
                    (showPointsInfo) ?
                            View.VISIBLE :
                            View.GONE);
            getBinding().civEnd.setVisibility(
                    (showPointsInfo) ?
                            View.VISIBLE :
                            View.GONE);
        }
    }

    @Override
    public void onReplaceData(@NonNull BaseQuickAdapter<IncentiveDisplayEntity, ? extends BaseViewHolder> nativeAdapter, @NonNull PagingType pagingType, @NonNull PagingBean<IncentiveDisplayEntity> pagingResult) {
        if (PatchProxy.proxy(new Object[]{nativeAdapter, pagingType, pagingResult}, this, changeQuickRedirect, false, 20310, new Class[]{BaseQuickAdapter.class, PagingType.class, PagingBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Data always goes into this activity's own adapter, whatever nativeAdapter is passed, and
        // load-more is re-enabled after each replacement.
        adapter.replaceData(pagingResult.finalList);
        // Default load more
        adapter.setEnableLoadMore(true);
    }

    public final void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20293, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Order matters: the widget fields and both choice adapters must exist before
        // applyDimenSet at the end uses them, and the listeners are attached before initPaging.
        animatedFunctionCheckBox = getBinding().cbIncentiveFunction;
        animatedPeriodCheckBox = getBinding().cbIncentivePeriod;
        animatedModeRadioGroup = getBinding().rgIncentivePoint;

        final DropdownController2.Builder dropdownBuilder = DropdownController2.builder();
        dropdownBuilder.setMaskView(getBinding().viewMask);
        // Each dropdown pairs a checkbox and its background with the container it anchors to; the
        // mask view is shared by both.
        dropdownBuilder.addItem(new DropdownController(animatedPeriodCheckBox,
                        getBinding().bgIncentivePeriod),
                new DropdownAnchor(getBinding().periodFilterContainer));
        dropdownBuilder.addItem(new DropdownController(animatedFunctionCheckBox,
                        getBinding().bgDriverFunction),
                new DropdownAnchor(getBinding().driverFunctionFilterContainer));
        dropdownGroup = dropdownBuilder.build();


        initFunctionFilter();
        initPeriodFilter();
        initModeRadio();
        // Starts in incentive mode with the header views to match, until applyDimenSet resolves
        // the real mode.
        adapter.setIncentiveMode(true, false);
        adapter.setOnSummaryChangedListener(new IncentivesAdapter.SummaryChangedListener() {
            @Override
            public void onSummaryChanged(@NonNull IncentiveSummaryDisplayEntity summaryEntity) {
                if (PatchProxy.proxy(new Object[]{summaryEntity}, IncentivesActivity.this, changeQuickRedirect, false, 20320, new Class[]{IncentiveSummaryDisplayEntity.class}, Void.TYPE).isSupported) {
                    return;
                }
                // When the checked entry already has cached metrics, the list becomes the summary
                // followed by those rows with count 9 (3 cached rows give 4 items); otherwise the
                // summary alone with count 10. These counts are fixed and do not follow pageSize.
                LegacyLogUtils.logVerbose("onSummarySelectedChanged pos=" + summaryEntity.getCheckedPosition());
                final IncentivePointsBean bean = summaryEntity.getCheckedData();
                if (bean != null && !bean.getMetricResultList().isEmpty()) {
                    List<IncentiveDisplayEntity> items = new ArrayList<>();
                    items.add(summaryEntity);
                    items.addAll(bean.getMetricResultList());
                    applyRefreshBean(new PagingBean<>(9, items));
                } else {
                    applyRefreshBean(new PagingBean<>(10, Collections.singletonList(summaryEntity)));
                }
            }
        });
        adapter.setOnRefreshClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, IncentivesActivity.this, changeQuickRedirect, false, 20319, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The adapter's refresh button runs the same full forced reload as a filter
                // change.
                refreshData();
            }
        });
        initPaging(getBinding().swipeRefreshLayout, getBinding().rvContent, adapter);
        adapter.setLoadMoreView(new TransparentLoadMoreView());
        updateIncentiveViews(true);
        // Passing forceLoad false means this call reloads only when updateModeView asks for it,
        // which happens in the strict variant.
        applyDimenSet(currentDimenSet.newBuilder(), false);
    }

    /**
     * Applies a requested change of dimensions; when dimenRoot finds no matching set, it logs and
     * leaves currentDimenSet and every widget unchanged.
     */
    public final void applyDimenSet(@NonNull IncentiveFilterDimenSet.Builder dimenSetBuilder, boolean forceLoad) {
        if (PatchProxy.proxy(new Object[]{dimenSetBuilder, new Byte(forceLoad ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 20296, new Class[]{IncentiveFilterDimenSet.Builder.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Built before the builder goes to dimenRoot, so the log shows the request as the caller
        // made it next to the set actually chosen.
        final IncentiveFilterDimenSet sourceDimenSet = dimenSetBuilder.build();
        final IncentiveFilterDimenSet finalDimenSet = dimenRoot.tryCoordinateToMostSimilarDimenSet(dimenSetBuilder);
        if (finalDimenSet == null) {
            LegacyLogUtils.logDebug("Can't change to dimenSet: " + sourceDimenSet + "!!!");
            return;
        }

        LegacyLogUtils.logVerbose("tryChangeToDimenSet last=" + currentDimenSet +
                ", target=" + sourceDimenSet + ", new=" + finalDimenSet);

        currentDimenSet = finalDimenSet;

        // Each dimension's list and checked index comes from dimenRoot, so the function, period
        // and mode choices offered can differ from one set to another.
        final Pair<? extends List<? extends IIncentiveDimen>, Integer> functionPair =
                dimenRoot.findSpecificDimenListAndIndex(dimenSetBuilder, IncentiveDimenFunction.class);
        updateAdapterWithPair(animatedFunctionAdapter, functionPair);
        updateFunctionText();

        final Pair<? extends List<? extends IIncentiveDimen>, Integer> periodPair =
                dimenRoot.findSpecificDimenListAndIndex(dimenSetBuilder, IncentiveDimenPeriod.class);
        updateAdapterWithPair(animatedPeriodAdapter, periodPair);
        updatePeriodText();

        final Pair<? extends List<? extends IIncentiveDimen>, Integer> modePair =
                dimenRoot.findSpecificDimenListAndIndex(dimenSetBuilder, IncentiveDimenMode.class);
        // Reloads when the caller forces it (function or period picks) or when updateModeView
        // returns true. For example, a mode change outside the strict variant returns false, so
        // the adapter switches mode in place with no fetch.
        boolean modeAutoRefresh = updateModeView((List<IncentiveDimenMode>) modePair.first, modePair.second);

        if (forceLoad || modeAutoRefresh) {
            refreshData();
        }
    }

    /**
     * Compares the shown items with the new dimensions position by position, using
     * ConfigType.getType() against getValue(). For example, old [1,2,3] and new [1,2,3] with index
     * 2, while 0 is checked, only calls selectPosition(2); new [1,3] rebuilds the list with each
     * dimension's localized name and checks the given index.
     */
    @SuppressWarnings("unchecked")
    public final void updateAdapterWithPair(@NonNull SingleChoiceAdapter<ConfigType> adapter,
                                            @NonNull Pair<? extends List<? extends IIncentiveDimen>, Integer> pair) {
        if (PatchProxy.proxy(new Object[]{adapter, pair}, this, changeQuickRedirect, false, 20297, new Class[]{SingleChoiceAdapter.class, Pair.class}, Void.TYPE).isSupported) {
            return;
        }

        final List<CheckedItem<ConfigType>> oldDataList = adapter.getData();
        final List<IIncentiveDimen> newDataList = (List<IIncentiveDimen>) pair.first;

        boolean isSameDataSet = oldDataList.size() == newDataList.size();
        if (isSameDataSet) {
            for (int i = 0; i < oldDataList.size(); i++) {
                if (oldDataList.get(i).getModel().getType() != newDataList.get(i).getValue()) {
                    isSameDataSet = false;
                    break;
                }
            }
        }

        final int checkedIndex = pair.second;
        if (isSameDataSet) {
            if (adapter.getCheckedPosition() != checkedIndex) {
                LegacyLogUtils.logVerbose("updateAdapterWithPair just change index to " + checkedIndex);

                adapter.selectPosition(checkedIndex);
            } else {
                LegacyLogUtils.logVerbose("updateAdapterWithPair nothing change");
            }
        } else {
            LegacyLogUtils.logVerbose("updateAdapterWithPair change dataset and index to " + checkedIndex);

            final List<ConfigType> configTypeDataList = new ArrayList<>();
            for (IIncentiveDimen dimen : newDataList) {
                configTypeDataList.add(new ConfigType(dimen.getValue(), dimen.getValueName(this)));
            }
            adapter.setNewCheckedData(configTypeDataList, checkedIndex);
        }
    }

    public final void initFunctionFilter() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20298, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A selection that is not null replaces only the function in the current set and forces a
        // reload; a null selection is ignored.
        animatedFunctionAdapter = new SingleConfigAdapter(11, null, -1);
        animatedFunctionAdapter.setOnCheckedChangeListener((newBasicConfig, position) -> {
            if (PatchProxy.proxy(new Object[]{newBasicConfig, new Integer(position)}, this, changeQuickRedirect, false, 20318, new Class[]{ConfigType.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            if (newBasicConfig != null) {
                applyDimenSet(currentDimenSet.newBuilder().setFunction(newBasicConfig.getType()),
                        true);
            }
        });
        getBinding().rvDriverFunction.setLayoutManager(new LinearLayoutManager(this));
        getBinding().rvDriverFunction.setAdapter(animatedFunctionAdapter);
    }

    public final void initPeriodFilter() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20300, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Same as the function filter, but replaces the period and forces a reload.
        animatedPeriodAdapter = new SingleConfigAdapter(11, null, -1);
        animatedPeriodAdapter.setOnCheckedChangeListener((newBasicConfig, position) -> {
            if (PatchProxy.proxy(new Object[]{newBasicConfig, new Integer(position)}, this, changeQuickRedirect, false, 20317, new Class[]{ConfigType.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            if (newBasicConfig != null) {
                applyDimenSet(currentDimenSet.newBuilder().setPeriod(newBasicConfig.getType()),
                        true);
            }
        });
        getBinding().rvPeriod.setLayoutManager(new LinearLayoutManager(this));
        getBinding().rvPeriod.setAdapter(animatedPeriodAdapter);
    }

    public final void initModeRadio() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20302, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        animatedModeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if (PatchProxy.proxy(new Object[]{radioGroup, new Integer(checkedId)}, IncentivesActivity.this, changeQuickRedirect, false, 20316, new Class[]{RadioGroup.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // rb_incentive maps to mode 1 and any other checked id to mode 2; forceLoad is
                // false, so reloading depends on updateModeView.
                int targetMode = (checkedId == HomeViewIds.rb_incentive) ? 1 : 2;
                applyDimenSet(currentDimenSet.newBuilder().setMode(targetMode), false);
            }
        });
    }

    /**
     * Zero modes hide both mode views and return false. One mode shows a plain label, and more
     * than one shows the radio group checked to the chosen mode. newIndex must fall within data
     * whenever data is not empty.
     */
    public final boolean updateModeView(@NonNull final List<IncentiveDimenMode> data, int newIndex) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{data, new Integer(newIndex)}, this, changeQuickRedirect, false, 20303, new Class[]{List.class, Integer.TYPE}, Boolean.TYPE);
        if (patch.isSupported) {
            return ((Boolean) patch.result).booleanValue();
        } else {
            final int dataCount = data.size();
            if (dataCount <= 0) {
                getBinding().tvSingleIncentiveMode.setVisibility(View.GONE);
                animatedModeRadioGroup.setVisibility(View.GONE);
                return false;
            } else {
                final boolean isIncentiveMode = data.get(newIndex).isIncentivesMode();

                if (dataCount == 1) {
                    getBinding().tvSingleIncentiveMode.setVisibility(View.VISIBLE);
                    getBinding().tvSingleIncentiveMode.setText(data.get(0).getValueName(this));
                    animatedModeRadioGroup.setVisibility(View.GONE);
                } else {
                    getBinding().tvSingleIncentiveMode.setVisibility(View.GONE);
                    animatedModeRadioGroup.setVisibility(View.VISIBLE);
                    animatedModeRadioGroup.check(isIncentiveMode ? HomeViewIds.rb_incentive :
                            HomeViewIds.rb_point);
                }

                // In the strict variant a mode change changes what must be fetched, so the header
                // is updated and true is returned to ask for a reload; otherwise the adapter
                // switches mode with its second flag set, the date text follows its first item,
                // and false is returned.
                if (AppEnvironment.isVariantLStrict()) {
                    adapter.setIncentiveMode(isIncentiveMode, false);
                    updateIncentiveViews(isIncentiveMode);
                    return true;
                } else {
                    adapter.setIncentiveMode(isIncentiveMode, true);
                    updateDateText(adapter.getItem(0));
                    return false;
                }
            }
        }
    }

    public final void updatePeriodText() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20301, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        final ConfigType type = animatedPeriodAdapter.getCheckedModel();
        // Shows an empty label when nothing is checked.
        animatedPeriodCheckBox.setText((type != null) ? type.getName() : "");
    }

    public final void updateFunctionText() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20299, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        final ConfigType type = animatedFunctionAdapter.getCheckedModel();
        animatedFunctionCheckBox.setText((type != null) ? type.getName() : "");
    }

    public final void updateDateText(@Nullable IncentiveDisplayEntity item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 20309, new Class[]{IncentiveDisplayEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        final long updateSecond;
        if (item != null) {
            updateSecond = item.getUpdateSecond();
        } else {
            updateSecond = -1L;
        }
        // Any value of 0 or more is formatted as a dd/MM/yyyy date (0 included); a null item or a
        // negative value shows a dash.
        if (updateSecond >= 0) {
            getBinding().tvLastUpdateTime.setText(
                    FormatUtils.formatUnixTimeZone(updateSecond, "dd/MM/yyyy", true));
        } else {
            getBinding().tvLastUpdateTime.setText(HomeStringIds.symbol_dash);
        }
    }

    public final void updateIncentiveViews(boolean incentiveMode) {
        if (PatchProxy.proxy(new Object[]{new Byte(incentiveMode ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 20304, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Only the strict variant outside incentive mode shows the title's right icon, which opens
        // IncentiveHistoryActivity, and dims the period filter to 0.7 alpha; every other case
        // hides the icon.
        if (AppEnvironment.isVariantLStrict()) {
            if (incentiveMode) {
                getBinding().commonTitle.getFirstRightIcon().setVisibility(View.GONE
                );

                getBinding().cbIncentivePeriod.setAlpha(1.0f);
                getBinding().bgIncentivePeriod.setAlpha(1.0f);
            } else {
                getBinding().commonTitle.getFirstRightIcon().setVisibility(View.VISIBLE
                );
                // A new click listener is set each time this branch runs, replacing the previous
                // one.
                getBinding().commonTitle.getFirstRightIcon().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, IncentivesActivity.this, changeQuickRedirect, false, 20315, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        IncentiveHistoryActivity.launch(IncentivesActivity.this);
                    }
                });
                getBinding().cbIncentivePeriod.setAlpha(0.7f);
                getBinding().bgIncentivePeriod.setAlpha(0.7f);
            }
        } else {
            getBinding().commonTitle.getFirstRightIcon().setVisibility(View.GONE
            );
        }
    }

    public final void refreshData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20295, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Closes any open dropdown and its mask before asking the base class to reload, so each
        // filter change or refresh click also dismisses the menu.
        dropdownGroup.close(true);
        reloadPaging();
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20321, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The begin and end calls bracket super.onStart() so ActivityLifecycleManager sees the
        // whole of the base class's work for this step.
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20323, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Brackets super.onResume() in the same way as onStart.
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20322, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Brackets super.onRestart() in the same way as onStart.
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }
}
