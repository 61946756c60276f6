/*
 * Shows a freelancer's jobs in three swipeable tabs (pending, accepted and finished), with a tab
 * strip tied to a ViewPager. The starting tab comes from an intent extra, and a later intent can
 * switch tabs. While the activity is alive it listens on the default EventBus for job-count events
 * and shows the counts on the tabs.
 */
package com.dalveren.spx.home.ui.activity.freelancer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalveren.spx.base.ui.activity.BaseActivity;
import com.dalveren.spx.home.event.FreelancerJobNumsEntity;
import com.dalveren.spx.home.ui.fragment.freelancer.FreelancerJobListFragment;
import com.dalveren.spx.ui.widget.ScCommonTitle;
import com.dalveren.spx.ui.widget.tab.FixedTabLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.home.HomeStringIds;

@Route(path = "/home/FreelancerJobListActivity")
public class FreelancerJobListActivity extends BaseActivity {
    @BindView(HomeViewIds.common_title)
    public ScCommonTitle mCommonTitle;
    @BindView(HomeViewIds.fixed_tab)
    public FixedTabLayout mFixedTab;
    @BindView(HomeViewIds.view_pager)
    public ViewPager mViewPager;
    public String[] tabTitles;

    /**
     * The extra key is shared by newIntent, onCreate and onNewIntent, so the writer and both
     * readers stay in step.
     */
    private static final String KEY_TPL_POSITION = "key_tab_position";

    public static Intent newIntent(Context context, int selectTabPosition) {
        Intent intent = new Intent(context, FreelancerJobListActivity.class);
        intent.putExtra(KEY_TPL_POSITION, selectTabPosition);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_freelancer_job_list);

        ButterKnife.bind(this);
        // A missing extra defaults to 0, the first tab; setupTabs resets any out-of-range index to
        // 0.
        setupTabs(getIntent().getIntExtra(KEY_TPL_POSITION, 0));

        // Registration here is paired with unregistration in onDestroy, so no events reach the
        // activity after it is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FreelancerJobNumsEntity event) {
        // Events that arrive before setupTabs has filled tabTitles are dropped. The badges are
        // added in tab order: pending, accepted, finished.
        if (tabTitles != null) {
            ArrayList<String> badges = new ArrayList<String>();
            badges.add(String.valueOf(event.getPendingTotal()));
            badges.add(String.valueOf(event.getAcceptedTotal()));
            badges.add(String.valueOf(event.getFinishedTotal()));

            mFixedTab.setTabCounts(tabTitles, badges);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent == null) {
            return;
        }

        // The -1 default means an intent without the extra leaves the current tab as it is.
        // Indexes outside 0..2 are ignored too.
        int tabIndex = intent.getIntExtra(KEY_TPL_POSITION, -1);
        if (tabIndex >= 0 && tabIndex < tabTitles.length) {
            mFixedTab.selectTab(tabIndex, true);
        }
    }

    public final void setupTabs(int position) {
        // The tab count comes from this array's length. getItem only handles positions 0 to 2, so
        // a new title also needs a new case.
        tabTitles = new String[]{
                getString(HomeStringIds.title_freelancer_job_pending),
                getString(HomeStringIds.title_freelancer_job_accepted),
                getString(HomeStringIds.title_freelancer_job_finished)
        };
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public Fragment getItem(int position) {
                // Each page index maps to the fragment argument index plus one; for example,
                // position 1 (accepted) becomes newInstance(2).
                switch (position) {
                    case 0:
                        return FreelancerJobListFragment.newInstance(1);
                    case 1:
                        return FreelancerJobListFragment.newInstance(2);
                    case 2:
                        return FreelancerJobListFragment.newInstance(3);
                    default:
                        throw new IllegalArgumentException("Freelancer page get wrong position: " + position);
                }
            }

            // Forces pages to be recreated whenever the adapter is notified
            @Override
            public int getItemPosition(@NonNull Object object) {
                return POSITION_NONE;
            }
        });

        // An index such as 5 or -1 becomes 0, so the tab selected below always exists.
        if (position < 0 || position >= tabTitles.length) {
            position = 0;
        }

        // A limit of 3 covers every page, since two off-screen pages would already be enough. All
        // three fragments stay alive while the user swipes.
        mViewPager.setOffscreenPageLimit(tabTitles.length);
        mFixedTab.setupWithViewPager(mViewPager, tabTitles);
        mFixedTab.selectTab(position, true);

        // The first right-hand icon in the title bar opens the job search screen.
        mCommonTitle.setFirstRightIconListener(view -> FreelancerJobSearchActivity.start(view.getContext()));
    }

}
