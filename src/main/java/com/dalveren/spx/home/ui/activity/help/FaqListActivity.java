/*
 * Shows a paged list of FAQ questions for one category, taking the category id and a fallback
 * title from the launch intent. Paging runs through the base class hooks. onPagingConfigure starts
 * at page 1 with 20 items per page, and fetchPagingResp asks for each page by category and the
 * account's function type. onResult moves a "last item" flag onto the newest tail item. FaqAdapter
 * uses that flag to round the bottom corners, rounds the top corners of the first row, and opens
 * FaqDetailActivity for the tapped question.
 */
package com.dalveren.spx.home.ui.activity.help;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.helper.paging.PagingLoadHelper;
import com.dalveren.sc.common.helper.paging.PagingType;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.ui.activity.BaseViewBindingPagingActivity;
import com.dalveren.spx.base.ui.adapter.viewbinding.BaseViewBindingAdapter;
import com.dalveren.spx.base.utils.LanguageUtils;
import com.dalveren.spx.home.bean.help.BriefFaqBean;
import com.dalveren.spx.home.ColorRes2;
import com.dalveren.spx.home.databinding.HomeActivityFaqListBinding;
import com.dalveren.spx.home.databinding.HomeItemBriefFaqBinding;
import com.dalveren.spx.home.network.HomeNetworkManager;
import com.dalveren.spx.home.utils.FaqCategoryUtil;

import io.reactivex.Single;

import java.util.List;

public class FaqListActivity extends BaseViewBindingPagingActivity<BriefFaqBean, HomeActivityFaqListBinding> {

    private static final String KEY_CATEGORY_ID = "key_category_id";
    /**
     * Name passed as the default to FaqCategoryUtil when it builds the title; it may be null if
     * the extra is missing.
     */
    private static final String KEY_CATEGORY_NAME = "key_category_default_name";

    /**
     * Stays 0 if the intent has no category extra, since the current value is the default.
     */
    public int categoryId;

    /**
     * The same instance is given to initPaging and read in onResult, so the last-item bookkeeping
     * sees the rows on screen.
     */
    public final FaqAdapter adapter = new FaqAdapter();

    public static void start(@NonNull Context context, int categoryId, String categoryName) {
        Intent intent = new Intent(context, FaqListActivity.class);
        intent.putExtra(KEY_CATEGORY_ID, categoryId);
        intent.putExtra(KEY_CATEGORY_NAME, categoryName);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        categoryId = getIntent().getIntExtra(KEY_CATEGORY_ID, categoryId);
        String defName = getIntent().getStringExtra(KEY_CATEGORY_NAME);
        initPaging(getBinding().swipeRefreshLayout, getBinding().rvFaq, adapter);
        getBinding().commonTitle.setCenterTitle(FaqCategoryUtil.getFaqCategoryTitle(this, categoryId, defName));
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onStart() {
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onResume() {
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public void onRestart() {
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onPagingConfigure(@NonNull PagingLoadHelper.Builder<BriefFaqBean> builder) {
        builder.setFirstPage(1);
        builder.setPageSize(20);
    }

    @Override
    public Single<Result<PagingResp<BriefFaqBean>>> fetchPagingResp(int page, int pageSize, boolean isRefresh) {
        // The function type is read from AccountManager on every page request rather than stored.
        return HomeNetworkManager.getInstance().getDefaultService().searchDriverFaq(page, pageSize, categoryId, AccountManager.getInstance().getFunctionType());
    }

    @Override
    public void onResult(@NonNull PagingType type, @NonNull PagingBean<BriefFaqBean> pagingBean) {
        List<BriefFaqBean> finalList = pagingBean.finalList;
        // When a page is appended instead of force-fetched, the row that was last loses its flag
        // and is rebound so its bottom corners turn square. For example, with 20 rows loaded, row
        // 19 is cleared and notified.
        if (!type.isForceFetch()) {
            // remove old last item state
            int oldSize = adapter.getData().size();
            if (oldSize > 0) {
                adapter.getData().get(oldSize - 1).setLastItem(false);
                adapter.notifyItemChanged(oldSize - 1);
            }
        }
        // refresh the last item state
        if (!finalList.isEmpty()) {
            // Flags the tail of the merged list so its row gets rounded bottom corners; an empty
            // result flags nothing.
            finalList.get(finalList.size() - 1).setLastItem(true);
        }
    }

    public static class FaqAdapter extends BaseViewBindingAdapter<BriefFaqBean, HomeItemBriefFaqBinding> {

        /**
         * Language is fixed when the adapter is created, so a later language change does not alter
         * rows already bound.
         */
        public final boolean useEnglish = LanguageUtils.isEnglish();

        @Override
        public void convert(@NonNull BaseViewHolder helper, @NonNull HomeItemBriefFaqBinding binding, BriefFaqBean item) {
            // The first row is detected by layout position 0, which gets rounded top corners and
            // no divider.
            boolean isFirstItem = (helper.getLayoutPosition() == 0);
            binding.contentLayout.setBackground(createBackground(binding.contentLayout.getContext(), isFirstItem, item.isLastItem()));
            binding.divider.setVisibility(isFirstItem ? View.GONE : View.VISIBLE);

            binding.content.setText(item.getQuestionByLanguage(useEnglish));

            // 跳转
            binding.contentLayout.setOnClickListener(v -> {
                FaqDetailActivity.start(v.getContext(), item.getFaqId());
            });

        }

        /**
         * Builds a white background with 4 dp corners. Radii come in pairs ordered top-left,
         * top-right, bottom-right, bottom-left. A lone row is rounded on all corners, the first
         * row on the top two, and the last row on the bottom two. Middle rows set no radii and
         * stay square.
         */
        public final Drawable createBackground(Context context, boolean isFirstItem, boolean isLastItem) {
            GradientDrawable background = new GradientDrawable();
            background.setColor(ContextCompat.getColor(context, ColorRes2.white));
            int cornerRadius = ViewUtils.dp2px(context, 4.0f);
            if (isFirstItem && isLastItem) {
                background.setCornerRadii(new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                        cornerRadius, cornerRadius, cornerRadius, cornerRadius});
            } else if (isFirstItem) {
                background.setCornerRadii(new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                        0, 0, 0, 0});
            } else if (isLastItem) {
                background.setCornerRadii(new float[]{0, 0, 0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius});
            }
            return background;
        }
    }
}
