package com.dalveren.spx.home.ui.activity.help;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.base.utils.UiUtils;
import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.bean.event.BaseEvent;
import com.dalveren.sc.common.router.Router2;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.base.bean.issue.IssueTicketParams;
import com.dalveren.spx.base.bean.issue.TicketOperateNoticeParams;
import com.dalveren.spx.base.bean.issue.TicketOperateNoticeResp;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.constant.WorkFlowUrls;
import com.dalveren.spx.base.event.issue.IssueFlagEvent;
import com.dalveren.spx.base.event.issue.IssueNoticeEvent;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.network.ServiceProvider;
import com.dalveren.spx.base.ui.activity.BaseViewBindingDetailLoadingActivity;
import com.dalveren.spx.base.ui.adapter.viewbinding.BaseViewBindingAdapter;
import com.dalveren.spx.base.utils.EnvManager;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.home.HomeStringIds;
import com.dalveren.spx.home.bean.help.FaqCategoryBean;
import com.dalveren.spx.home.databinding.HomeActivityHelpCenterBinding;
import com.dalveren.spx.home.databinding.HomeItemFaqCategoryBinding;
import com.dalveren.spx.home.network.HomeNetworkManager;
import com.dalveren.spx.home.ui.activity.PersonIssueTicketActivity;
import com.dalveren.spx.home.utils.FaqCategoryUtil;

import io.reactivex.Single;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Help Center activity
 */
@Route(path = "/home/HelpCenterActivity")
public class HelpCenterActivity extends BaseViewBindingDetailLoadingActivity<Pair<List<FaqCategoryBean>, Boolean>, HomeActivityHelpCenterBinding> {

	public static ChangeQuickRedirect changeQuickRedirect;

	public FaqCategoryAdapter adapter;

	@Override
	public void setupStatusBar() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20168, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		ViewUtils.setStatusBarStyle(this, true);
	}

	public final Single<Result<List<FaqCategoryBean>>> loadFaqCategories() {
		PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20171, new Class[0], Single.class);
		if (patchResult.isSupported) {
			return (Single) patchResult.result;
		}
		return HomeNetworkManager.getInstance().getDefaultService()
			.searchFaqCategory(AccountManager.getInstance().getFunctionType())
			.map(result -> {
				PatchProxyResult mapPatchResult = PatchProxy.proxy(new Object[]{result}, null, changeQuickRedirect, true, 20176, new Class[]{Result.class}, Result.class);
				if (mapPatchResult.isSupported) {
					return (Result) mapPatchResult.result;
				}
				if (result.isSuccess()) {
					List<FaqCategoryBean> list = result.data != null ? result.data.getList() : Collections.emptyList();
					return new Result<>(list);
				}
				return new Result<>(null, result.retcode, result.message);
			});
	}

	public final Single<Result<Boolean>> loadUnreadNoticeFlag() {
		PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20172, new Class[0], Single.class);
		if (patchResult.isSupported) {
			return (Single) patchResult.result;
		}
		if (!FeatureToggles.isTicketSystemEnabled()) {
			return Single.just(new Result<>(false));
		}
		IssueTicketParams params = TicketOperateNoticeParams.operateTicketNotice();
		return ServiceProvider.getInstance()
			.getDriverService()
			.listTicketOperateNotices(params)
			.map(result -> {
				PatchProxyResult mapPatchResult = PatchProxy.proxy(new Object[]{result}, null, changeQuickRedirect, true, 20175, new Class[]{Result.class}, Result.class);
				if (mapPatchResult.isSupported) {
					return (Result) mapPatchResult.result;
				}
				if (result.isSuccess()) {
					int unReadNum = 0;
					if (result.data != null) {
						List<TicketOperateNoticeResp> tickets = result.data.getList();
						for (TicketOperateNoticeResp resp : tickets) {
							unReadNum += resp.isUnRead() ? 1 : 0;
						}
					}
					return new Result<>(unReadNum > 0);
				}
				return new Result<>(false, result.retcode, result.message);
			});
	}

	public void setupDebugEntry() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20167, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (EnvManager.isLocalOverride() && AppEnvironment.isLoggingEnabled()) {
			UiUtils.addDebugIcon(HelpCenterActivity.this, 0, v -> {
				if (PatchProxy.proxy(new Object[]{v}, null, changeQuickRedirect, true, 20178, new Class[]{View.class}, Void.TYPE).isSupported) {
					return;
				}
				Router2.navigate("/web/WebDebugEntryActivity");
			});
		}
	}

	@Override
	public Single<Result<Pair<List<FaqCategoryBean>, Boolean>>> loadData() {
		PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20170, new Class[0], Single.class);
		if (patchResult.isSupported) {
			return (Single) patchResult.result;
		}
		return Single.zip(loadFaqCategories(), loadUnreadNoticeFlag(), (result1, result2) -> {
			PatchProxyResult zipPatchResult = PatchProxy.proxy(new Object[]{result1, result2}, null, changeQuickRedirect, true, 20177, new Class[]{Result.class, Result.class}, Result.class);
			if (zipPatchResult.isSupported) {
				return (Result) zipPatchResult.result;
			}
			if (!result1.isStrictSuccess()) {
				return new Result<>(null, result1.retcode, result1.message);
			}
			if (!result2.isStrictSuccess()) {
				return new Result<>(null, result2.retcode, result2.message);
			}
			return new Result<>(Pair.create(result1.data, result2.data));
		});
	}

	@Override
	public void onDataLoaded(@NonNull Pair<List<FaqCategoryBean>, Boolean> pair) {
		if (PatchProxy.proxy(new Object[]{pair}, this, changeQuickRedirect, false, 20173, new Class[]{Pair.class}, Void.TYPE).isSupported) {
			return;
		}
		adapter.replaceData(pair.first);
		if (FeatureToggles.isTicketSystemEnabled()) {
			getBinding().cvGetSupport.setVisibility(View.VISIBLE);
			if (pair.second) {
				getBinding().redDotIssueTicket.setVisibility(View.VISIBLE);
			} else {
				getBinding().redDotIssueTicket.setVisibility(View.GONE);
			}
		} else {
			getBinding().cvGetSupport.setVisibility(View.GONE);
		}
		if (FeatureToggles.isUserGuideEnabled() && AppEnvironment.isLoggingEnabled()) {
			getBinding().cvUserGuide.setVisibility(View.VISIBLE);
			if (FeatureToggles.shouldShowUserGuideRedDot()) {
				getBinding().redDotUserGuide.setVisibility(View.VISIBLE);
			}
			if (AccountManager.getInstance().isFunctionTypeTwo()) {
				getBinding().tvUserGuide.setText(getString(HomeStringIds.text_pickup_tour_center_guide_title));
			} else if (AccountManager.getInstance().isDeliveryFunction()) {
				getBinding().tvUserGuide.setText(getString(HomeStringIds.text_lm_tour_center_guide_title));
			}
		} else {
			getBinding().cvUserGuide.setVisibility(View.GONE);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 20166, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
			return;
		}
		ActivityLifecycleManager.createBegin(this);
		super.onCreate(savedInstanceState);
		initLoadingHelper(getBinding().contentContainer, null, null);
		adapter = new FaqCategoryAdapter();
		getBinding().rvCategory.setAdapter(adapter);
		getBinding().ivBack.setOnClickListener(v -> {
			if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20181, new Class[]{View.class}, Void.TYPE).isSupported) {
				return;
			}
			finish();
		});
		String greetingText = "Hi, " + AccountManager.getInstance().getName();
		getBinding().tvDriverName.setText(greetingText);
		getBinding().clIssueTicket.setOnClickListener((v) -> {
			if (PatchProxy.proxy(new Object[]{v}, null, changeQuickRedirect, true, 20180, new Class[]{View.class}, Void.TYPE).isSupported) {
				return;
			}
			PersonIssueTicketActivity.start(v.getContext());
		});
		getBinding().clUserGuide.setOnClickListener(v -> {
			if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20179, new Class[]{View.class}, Void.TYPE).isSupported) {
				return;
			}
			if (AccountManager.getInstance().isFunctionTypeTwo()) {
				CacheAccess.AppSettings.markPickupGuideFlow();
				Bundle bundle = new Bundle();
				bundle.putString("web_address", WorkFlowUrls.pickupWorkFlowUrl);
				bundle.putString("web_business", "spx-driver-guide");
				Router2.navigate("/web/WebActivity", bundle);
			} else if (AccountManager.getInstance().isDeliveryFunction()) {
				CacheAccess.AppSettings.markLastmileGuideFlow();
				Bundle bundle = new Bundle();
				bundle.putString("web_address", WorkFlowUrls.deliveryWorkFlowUrl);
				bundle.putString("web_business", "spx-driver-guide");
				Router2.navigate("/web/WebActivity", bundle);
			}
			getBinding().redDotUserGuide.setVisibility(View.GONE);
		});
		setupDebugEntry();
		EventBus.getDefault().register(this);
		ActivityLifecycleManager.createEnd(this);
	}

	@Override
	public void onDestroy() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20169, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(BaseEvent event) {
		if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 20174, new Class[]{BaseEvent.class}, Void.TYPE).isSupported) {
			return;
		}
		if (event instanceof IssueFlagEvent || event instanceof IssueNoticeEvent) {
			dismissLoading();
		}
	}

	@Override
	public void onRestart() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20183, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		ActivityLifecycleManager.restartBegin(this);
		super.onRestart();
		ActivityLifecycleManager.restartEnd(this);
	}

	@Override
	public void onResume() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20184, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		ActivityLifecycleManager.resumeBegin(this);
		super.onResume();
		ActivityLifecycleManager.resumeEnd(this);
	}

	@Override
	public void onStart() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20182, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		ActivityLifecycleManager.startBegin(this);
		super.onStart();
		ActivityLifecycleManager.startEnd(this);
	}

	public static class FaqCategoryAdapter extends BaseViewBindingAdapter<FaqCategoryBean, HomeItemFaqCategoryBinding> {
		public static ChangeQuickRedirect changeQuickRedirect;

		@Override
		public void convert(@NonNull BaseViewHolder helper, @NonNull HomeItemFaqCategoryBinding binding, FaqCategoryBean item) {
			if (PatchProxy.proxy(new Object[]{helper, binding, item}, this, changeQuickRedirect, false, 20164, new Class[]{BaseViewHolder.class, HomeItemFaqCategoryBinding.class, FaqCategoryBean.class}, Void.TYPE)
				.isSupported) {
				return;
			}
			binding.icon.setImageResource(FaqCategoryUtil.getFaqCategoryIcon(item.getId()));
			binding.title.setText(FaqCategoryUtil.getFaqCategoryTitle(binding.title.getContext(), item.getId(), item.getName()));
			binding.layout.setOnClickListener((v) -> {
				if (PatchProxy.proxy(new Object[]{item, v}, null, changeQuickRedirect, true, 20165, new Class[]{FaqCategoryBean.class, View.class}, Void.TYPE).isSupported) {
					return;
				}
				FaqListActivity.start(v.getContext(), item.getId(), item.getName());
			});
		}
	}
}
