/*
 * Shows the pickup tasks for the type in the "pickup_task_type" intent extra. A type with sub
 * types gets a tab strip over a pager, with one page per sub type; any other type gets a single
 * fragment in a container. Both onCreate and onNewIntent read the type and call setupContent,
 * which sets the title and builds the content. onResume then fetches counts from
 * PickupTaskManager, and when the result differs from the cached bean it refreshes the title count
 * and, for type -4, the tab counts.
 */
package com.dalveren.spx.pickup.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.dalveren.spx.base.common.AppApplicationLike;
import com.dalveren.spx.base.ui.activity.BaseActivity;
import com.dalveren.spx.pickup.bean.PickupTaskCountBean;
import com.dalveren.spx.pickup.manager.PickupTaskManager;
import com.dalveren.spx.pickup.ui.fragment.CheckablePickupTaskFragment;
import com.dalveren.spx.pickup.ui.fragment.GeneralPickupTaskFragment;
import com.dalveren.spx.ui.widget.ScCommonTitle;

import log.AppLogger;

import com.dalveren.spx.pickup.DrawableRes2;
import com.dalveren.spx.pickup.IdRes2;
import com.dalveren.spx.pickup.LayoutRes;

import com.dalveren.spx.pickup.constant.PickupConfig;
import task.PickupTaskTypeHelper;

import util.DensityUtils;

public class PickupTaskListActivity extends BaseActivity {

    private Unbinder binding;

    @BindView(IdRes2.common_title)
    ScCommonTitle mCommonTitle;

    @BindView(IdRes2.fragment_container)
    ViewGroup mFragmentContainer;

    @BindView(IdRes2.tab_layout)
    TabLayout mTabLayout;

    @BindView(IdRes2.view_pager)
    ViewPager mViewPager;

    /**
     * Current task type, defaulting to 0 when the extra is absent; the title, page name, fragment
     * choice and count lookups all read it.
     */
    private int taskType;
    /**
     * Last bean from a strictly successful count fetch; while it is null the title is shown
     * without a number.
     */
    private PickupTaskCountBean taskCountBean;
    private int[] subTaskTypes;
    private String[] subTaskTitles;
    /**
     * Stays null until updateSubTaskCounts fills it, so tab titles show without counts until then.
     */
    private int[] subTaskCounts;

    /**
     * Type 0 gets a checkable fragment, and types 1 and 3 to 8 get a general one. Type 2 gets a
     * general one only when PickupConfig.isGeneralPickedList() is true. Every other value,
     * including -4, returns null.
     */
    public static Fragment createFragment(int taskType) {
        switch (taskType) {
            case 0:
                return CheckablePickupTaskFragment.newInstance(taskType);
            case 1:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                return GeneralPickupTaskFragment.newInstance(taskType, false, 0);
            case 2:
                if (PickupConfig.isGeneralPickedList()) {
                    return GeneralPickupTaskFragment.newInstance(taskType, false, 0);
                }
                return CheckablePickupTaskFragment.newInstance(taskType);
            default:
                return null;
        }
    }

    @Override
    public String getPageName() {
        // Unmapped types such as 1 give an empty page name.
        return getPageTag(taskType);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppApplicationLike.getApkUpdateManager().register(this, this);
        setContentView(LayoutRes.activity_pickup_task_list);
        // Binding must follow setContentView so the views exist; the Unbinder is kept so onDestroy
        // can release it.
        binding = ButterKnife.bind(this);

        taskType = getIntent().getIntExtra("pickup_task_type", 0);

        setupContent();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // The cached count bean is kept, so setupContent titles the new type with that bean's
        // count for it until the next fetch.
        taskType = intent.getIntExtra("pickup_task_type", 0);

        setupContent();
    }

    @SuppressWarnings("checkstyle:LineLength")
    @Override
    public void onResume() {
        super.onResume();

        // 拉取数量
        addDisposable(PickupTaskManager
            .getInstance().getTaskCount(false)
            .subscribe(pickupTaskCountBeanResult -> {
                // Failed or non-strict results leave the title and tabs unchanged; the reference
                // comparison means any new bean object triggers a refresh.
                if (pickupTaskCountBeanResult.isStrictSuccess()) {
                    if (pickupTaskCountBeanResult.data != taskCountBean) {
                        // 标题设置
                        updateTitle(taskCountBean = pickupTaskCountBeanResult.data);
                        // tab标题设置
                        updateSubTaskCounts(pickupTaskCountBeanResult.data);
                    }
                }
            }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Nulls the bound view fields; a second unbind would throw.
        binding.unbind();
    }

    private void setupContent() {
        updateTitle(taskCountBean);

        if (PickupTaskTypeHelper.hasSubTaskTypes(taskType)) {

            // 隐藏主内容
            mFragmentContainer.setVisibility(View.GONE);
            // The title gets a 4 dp shadow above the tabs, and none in the single-fragment layout.
            mCommonTitle.setElevation(DensityUtils.dpToPx(this, 4.0f));

            // 显示 viewpager、tablayout
            mTabLayout.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.VISIBLE);
            subTaskTypes = PickupTaskTypeHelper.getSubTaskTypes(taskType);
            // An empty list logs and returns with the pager and tabs already made visible but no
            // new adapter set.
            if (subTaskTypes.length == 0) {
                AppLogger.log("local task type " + taskType + " got 0 sub task type");
                return;
            }
            // tab标题初始化
            subTaskTitles = new String[subTaskTypes.length];
            // Cleared so updateSubTaskCounts allocates an array of the new sub type count instead
            // of reusing one sized for an earlier type.
            subTaskCounts = null;
            for (int i = 0; i < subTaskTypes.length; i++) {
                subTaskTitles[i] = PickupTaskTypeHelper.getSubTaskTitle(this, subTaskTypes[i], PickupConfig.getTitleMode());
            }

            mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
                @Override
                public int getCount() {
                    return subTaskTypes.length;
                }

                @Override
                public Fragment getItem(int position) {
                    return createFragment(subTaskTypes[position]);
                }

                @Nullable
                @Override
                public CharSequence getPageTitle(int position) {
                    // Guards against a position beyond the title array and returns no title.
                    if (subTaskTitles == null || position >= subTaskTitles.length) {
                        return null;
                    }

                    if (subTaskCounts == null || position >= subTaskCounts.length) {
                        return subTaskTitles[position];
                    } else {
                        // For example, a title "A" with a count of 3 reads "A (3)".
                        return subTaskTitles[position] + " (" + subTaskCounts[position] + ")";
                    }
                }

                @Override
                public int getItemPosition(@NonNull Object object) {
                    // Returning POSITION_NONE makes notifyDataSetChanged recreate every page, so
                    // updated counts reach the tab titles.
                    return POSITION_NONE;
                }
            });
            // A limit equal to the page count keeps every sub type page alive while switching
            // tabs.
            mViewPager.setOffscreenPageLimit(subTaskTypes.length);
            // Runs after the adapter is set so the tabs are built from its page titles.
            mTabLayout.setupWithViewPager(mViewPager);
            mViewPager.setCurrentItem(0, true);
        } else {
            // 显示主内容
            mFragmentContainer.setVisibility(View.VISIBLE);
            mCommonTitle.setElevation(0);

            // 隐藏 viewpager、tablayout
            mTabLayout.setVisibility(View.GONE);
            mViewPager.setVisibility(View.GONE);

            // 替换 fragment 主内容
            Fragment fragment = createFragment(taskType);
            // A null from createFragment replaces nothing, so the container keeps whatever
            // fragment it held.
            if (fragment != null) {
                getSupportFragmentManager().beginTransaction().replace(
                    IdRes2.fragment_container,
                    fragment
                ).commit();
            }

            // Only types 1 and 3 get the search icon; the click reads the taskType field, so it
            // searches the type current at click time.
            if (taskType == 1 || taskType == 3) {
                mCommonTitle.getFirstRightIcon().setImageResource(DrawableRes2.ic_search);
                mCommonTitle.getFirstRightIcon().setVisibility(View.VISIBLE);
                mCommonTitle.setFirstRightIcon(v ->
                    PickupTaskSearchActivity.start(v.getContext(), taskType));
            } else {
                mCommonTitle.getFirstRightIcon().setVisibility(View.GONE);
                // Hiding alone would leave the old click listener in place, so it is also cleared.
                mCommonTitle.setFirstRightIcon(null);
            }
        }
    }

    private void updateSubTaskCounts(PickupTaskCountBean newCount) {
        // Tab counts are kept only for type -4; other types with sub types keep plain titles.
        if (taskType == -4) {
            if (subTaskTypes != null) {
                // 再次初始化数组
                if (subTaskCounts == null) {
                    subTaskCounts = new int[subTaskTypes.length];
                }
                // 重赋值
                for (int i = 0; i < subTaskTypes.length; i++) {
                    // Each tab's count is looked up by its own sub type; for example, sub types
                    // with counts 5 and 2 give "(5)" and "(2)".
                    subTaskCounts[i] = newCount.getCountByType(subTaskTypes[i]);
                }
                // 刷新viewpager
                if (mViewPager.getAdapter() != null) {
                    mViewPager.getAdapter().notifyDataSetChanged();
                }
            }
        }
    }

    private void updateTitle(PickupTaskCountBean countBean) {
        String title = PickupTaskTypeHelper.getTaskTitle(this, taskType);
        if (countBean != null) {
            // A bean with a count of 12 for this type gives "<title> (12)".
            title = title + " (" + countBean.getCountByType(taskType) + ")";
        }
        mCommonTitle.setCenterTitle(title);
    }

    /**
     * Types 1 and any value not listed return an empty string.
     */
    public static String getPageTag(int taskType) {
        String pageName = "";
        switch (taskType) {
            case 0:
                pageName = "fm_pending_task";
                break;
            case 8:
                pageName = "fm_todo_task";
                break;
            case 3:
                pageName = "fm_picking_task";
                break;
            case 4:
                pageName = "fm_handover_task";
                break;
            case 2:
                pageName = "fm_picked_task";
                break;
            case 5:
                pageName = "fm_reject_task";
                break;
            case 6:
                pageName = "fm_no_order_task";
                break;
            case -4:
                pageName = "fm_end_task";
                break;
            case 7:
                pageName = "fm_disable_task";
                break;
        }
        return pageName;
    }
}
