/*
 * Shows the quick pickup task screen as a tabbed pager whose tab labels carry task counts.
 * onCreate binds the views and picks a title array depending on whether handover is skipped. It
 * then installs a matching fragment adapter and links the tab strip to the pager. Counts reach the
 * tabs by two routes: loadTaskCount fetches them from PickupTaskManager on every resume, and
 * QuickPickupNumsEntity events either supply the numbers directly or ask for a refetch. Both
 * routes read tabTitles, which onCreate sets, and the EventBus registration made at the end of
 * onCreate is undone in onDestroy.
 */
package com.dalveren.spx.pickup.ui.activity.quick;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.bean.event.BaseEvent;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.spx.base.helper.PickupUnifyTracker;
import com.dalveren.spx.base.ui.activity.BaseActivity;
import com.dalveren.spx.base.utils.TrackingUtils;
import com.dalveren.spx.base.widget.CustomViewPager;
import com.dalveren.spx.pickup.bean.PickupTaskCountBean;
import com.dalveren.spx.pickup.diff.IPickupDiff;
import com.dalveren.spx.pickup.diff.ITrackingNumberDiff;
import com.dalveren.spx.pickup.event.quick.QuickPickupNumsEntity;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.PickupTitleResIds;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.helper.HandoverTypeResolver;
import com.dalveren.spx.pickup.manager.PickupTaskManager;
import com.dalveren.spx.pickup.ui.fragment.CheckableQuickPickupTaskFragment;
import com.dalveren.spx.pickup.ui.fragment.quick.QuickPickupTaskListFragment;
import com.dalveren.spx.ui.widget.ScCommonTitle;
import com.dalveren.spx.ui.widget.tab.SlidingTabLayout;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/pickup/QuickPickupTaskActivity")
public class QuickPickupTaskActivity extends BaseActivity {
    /**
     * Redirect consulted by every PatchProxy.proxy guard in this class; when a guard reports the
     * call as supported, the method returns before running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(ViewIdResources.easy_tab)
    public SlidingTabLayout mEasyTab;
    @BindView(ViewIdResources.layout_header)
    public ScCommonTitle mScCommonTitle;
    @BindView(ViewIdResources.vp_pick_up)
    public CustomViewPager mViewPager;
    /**
     * Last count result shown on the tabs; loadTaskCount compares new results against it by
     * reference, not by value.
     */
    public PickupTaskCountBean taskCountBean;
    /**
     * Tab labels loaded in onCreate; their length decides how many pages the adapter reports and
     * whether the update methods pass a third count to the tab strip.
     */
    public String[] tabTitles;
    /**
     * Pending count request; loadTaskCount disposes it before starting another, so only the latest
     * response updates the tabs.
     */
    public Disposable subscription;
    /**
     * Set by ButterKnife.bind in onCreate and released in onDestroy; it stays null if onCreate is
     * skipped by its patch guard.
     */
    public Unbinder unbinder;

    public static void start(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 24243, new Class[]{Context.class},
          void.class).isSupported) {
            return;
        }

        // Explicit intent with no extras or flags, started from whatever context the caller
        // passes.
        Intent intent = new Intent(context, QuickPickupTaskActivity.class);
        context.startActivity(intent);
    }

    public final void updateTabCounts(PickupTaskCountBean taskCount) {
        if (PatchProxy.proxy(new Object[]{taskCount}, this, changeQuickRedirect, false, 24250, new Class[]{PickupTaskCountBean.class},
          void.class).isSupported) {
            return;
       }

        // Counts are added in tab order: to-do, picking-up-completed, then handed-over. With two
        // titles the handed-over count is left out, so a bean with counts 5, 3 and 7 shows only 5
        // and 3.
        ArrayList<String> values = new ArrayList<>();
        values.add(String.valueOf(taskCount.getTodoV2Count()));
        values.add(String.valueOf(taskCount.getPickingUpCompletedCount()));
        if (tabTitles.length == 3) {
            values.add(String.valueOf(taskCount.getHandedOverCount()));
        }
        mEasyTab.setTitlesWithCounts(tabTitles, values);
    }

    /**
     * Applies counts carried by an event: when needUpdate is true the three strings are ignored
     * and the counts are refetched; otherwise the strings are shown as given, in tab order.
     */
    public void updateTabNums(String toPickUpNums, String toHandOverNums, String pickupDoneNums, boolean needUpdate) {
        if (PatchProxy.proxy(new Object[]{toPickUpNums, toHandOverNums, pickupDoneNums, new Byte(needUpdate ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false, 24248, new Class[]{String.class, String.class, String.class, boolean.class},
          void.class).isSupported) {
            return;
        }

        if (needUpdate) {
            loadTaskCount();
        } else {
            ArrayList<String> values = new ArrayList<>();
            values.add(toPickUpNums);
            values.add(toHandOverNums);
            // Same rule as updateTabCounts: the third value is passed only when three titles
            // exist, so values and titles stay the same length.
            if (tabTitles.length == 3) {
                values.add(pickupDoneNums);
            }
            mEasyTab.setTitlesWithCounts(tabTitles, values);
        }
    }

    public void loadTaskCount() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24249, new Class[0],
          void.class).isSupported) {
            return;
        }

        // Drops any request still in flight, so an older response cannot overwrite a newer one.
        DisposableUtils.dispose(subscription);
        // The chain is scoped with autoDispose(), and the returned Disposable is kept so the next
        // call can cancel it. Errors go to an empty consumer, leaving the tabs as they were.
        subscription = PickupTaskManager.getInstance()
          .getRecentTaskCount(true)
          .as(autoDispose())
          .subscribe((Consumer<Result<PickupTaskCountBean>>) result -> {
              if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 24252, new Class[]{Result.class},
                void.class).isSupported) {
                  return;
              }

              // Only a strict success updates the tabs, and a result whose data is the very object
              // already shown is skipped; an equal but distinct bean still redraws them.
              if (result.isStrictSuccess() && result.data != taskCountBean) {
                  taskCountBean = result.data;
                  updateTabCounts(taskCountBean);
              }
          }, throwable -> {
          });
    }

    /**
     * Finishes directly instead of calling super.onBackPressed, then records the quick-pickup
     * click; the title bar's back button also routes here.
     */
    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24246, new Class[0],
          void.class).isSupported) {
            return;
        }

        finish();
        PickupUnifyTracker.INSTANCE.trackQuickPickupClick();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 24244, new Class[]{Bundle.class},
          void.class).isSupported) {
            return;
        }

        // createBegin and createEnd bracket the whole setup for ActivityLifecycleManager, so they
        // stay first and last.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        setContentView(PickupLayoutRes.activity_quick_pickup_task_list);
        // Views must be bound before mScCommonTitle, mEasyTab or mViewPager are used below, or
        // those fields are still null.
        unbinder = ButterKnife.bind(this);
        CDiffManager.getInstance().getDiff(ITrackingNumberDiff.class).onCreateInQuickPickupTaskActivity(mScCommonTitle);
        mScCommonTitle.getCenterTextView().setTextSize(20f);
        mScCommonTitle.getFirstRightIcon().setOnClickListener(view -> {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 24254, new Class[]{View.class},
              void.class).isSupported) {
                return;
            }

            TrackingUtils.logEvent("icon_fm_qpt_list_history");
            QuickPickupSearchActivity.start(QuickPickupTaskActivity.this);
        });
        mScCommonTitle.setOnBackClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24253, new Class[]{View.class},
              void.class).isSupported) {
                return;
            }

            onBackPressed();
        });
        // Both branches assign tabTitles before building their adapter, because getCount reads it
        // through the field.
        FragmentStatePagerAdapter fragmentStatePagerAdapter = null;
        // The chosen title array fixes the page count; getItem below gives position 0 and position
        // 1 their own pages and sends every other position to the default case.
        if (!HandoverTypeResolver.isSkipHandover()) {
            tabTitles = getResources().getStringArray(PickupTitleResIds.quick_pickup_tab_title);
            fragmentStatePagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
                @Override
                public int getCount() {
                    return tabTitles.length;
                }

                // POSITION_NONE: pages are always recreated on data change
                @Override
                public int getItemPosition(@NonNull Object object) {
                    return -2;
                }

                @Override
                public Fragment getItem(int position) {
                    // Position 0 builds list type 0, position 1 type 2, and any higher position
                    // type 4, all with getQuickPickupMixScanConstant(true).
                    switch (position) {
                        case 0:
                            return QuickPickupTaskListFragment.newInstance(0,
                              CDiffManager.getInstance().getDiff(IPickupDiff.class).getQuickPickupMixScanConstant(true), false);
                        case 1:
                            // In hand-shake mode the second tab is a plain list fragment with its
                            // last flag true; otherwise it is the checkable fragment.
                            if (HandoverTypeResolver.isHandShakeMode()) {
                                return QuickPickupTaskListFragment
                                  .newInstance(2,
                                    CDiffManager.getInstance().getDiff(IPickupDiff.class).getQuickPickupMixScanConstant(true), true);
                            }
                            return CheckableQuickPickupTaskFragment
                              .newInstance(2, true);
                        default:
                            return QuickPickupTaskListFragment.newInstance(4,
                              CDiffManager.getInstance().getDiff(IPickupDiff.class).getQuickPickupMixScanConstant(true), false);
                    }
                }
            };

            // Logs one tracking event per selected tab; only positions 0 to 2 are mapped, and any
            // other position throws. The listener is attached only in this branch, so
            // skip-handover pages log nothing.
            mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    switch (position) {
                        case 0:
                            TrackingUtils.logEvent("fm_qpt_picking_up_tab");
                            break;
                        case 1:
                            TrackingUtils.logEvent("fm_qpt_to_handover_tab");
                            break;
                        case 2:
                            TrackingUtils.logEvent("fm_qpt_ended_tab");
                            break;
                        default:
                            throw new IllegalArgumentException("Picking up page get wrong position: " + position);
                    }
                }
            });
        } else {
            // Skip-handover mode: titles come from quick_pickup_title, and getItem maps position 0
            // to type 0 and every other position to type 2, passing false to
            // getQuickPickupMixScanConstant.
            tabTitles = getResources().getStringArray(PickupTitleResIds.quick_pickup_title);
            fragmentStatePagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
                @Override
                public int getCount() {
                    return tabTitles.length;
                }

                // POSITION_NONE: pages are always recreated on data change
                @Override
                public int getItemPosition(@NonNull Object object) {
                    return -2;
                }

                @Override
                public Fragment getItem(int position) {
                    switch (position) {
                        case 0:
                            return QuickPickupTaskListFragment.newInstance(0,
                              CDiffManager.getInstance().getDiff(IPickupDiff.class).getQuickPickupMixScanConstant(false), false);
                        default:
                            return QuickPickupTaskListFragment.newInstance(2,
                              CDiffManager.getInstance().getDiff(IPickupDiff.class).getQuickPickupMixScanConstant(false), false);
                    }
                }
            };
        }
        // The adapter must be on the pager before setViewPager links the tab strip to it;
        // setCurrentTab(0, true) then selects the first tab.
        mViewPager.setAdapter(fragmentStatePagerAdapter);
        // A limit of 3 keeps up to three pages on each side of the current one, so a pager of up
        // to four pages keeps every page alive while switching tabs.
        mViewPager.setOffscreenPageLimit(3);
        mEasyTab.setViewPager(mViewPager, tabTitles);
        mEasyTab.setCurrentTab(0, true);
        // Registered only after all views are ready, so onMessageEvent never meets unbound fields;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24245, new Class[0],
          void.class).isSupported) {
            return;
        }

        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The null check covers an onCreate skipped by its patch guard, where bind never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Delivered on the main thread, so updateTabNums can touch the tab strip directly; other
     * BaseEvent types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent baseEvent) {
        if (PatchProxy.proxy(new Object[]{baseEvent}, this, changeQuickRedirect, false, 24247, new Class[]{BaseEvent.class},
          void.class).isSupported) {
            return;
        }

        if (baseEvent instanceof QuickPickupNumsEntity) {
            QuickPickupNumsEntity nums = (QuickPickupNumsEntity) baseEvent;
            updateTabNums(nums.getToPickUpNums(), nums.getToHandOverNums(), nums.getPickupDoneNums(), nums.isNeedUpdate());
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24251, new Class[0],
          void.class).isSupported) {
            return;
        }

        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        PickupTaskManager.showAlreadyPaidHint();
        // Counts are refetched on every resume, so coming back from the search screen refreshes
        // the tabs.
        loadTaskCount();
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24255, new Class[0],
          void.class).isSupported) {
            return;
        }

        // Only wraps the framework call in lifecycle begin and end markers, as onRestart does
        // below.
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24256, new Class[0],
          void.class).isSupported) {
            return;
        }

        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }
}
