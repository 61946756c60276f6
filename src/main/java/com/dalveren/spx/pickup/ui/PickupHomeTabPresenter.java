/*
 * Drives the tabbed pickup home screen of PickupHomeActivity. setupTabs picks the tab titles,
 * builds two or three page fragments from the resolved handover type, and wires them into the
 * pager and tab strip, with a filterable general tab always last. setLoading fetches task counts
 * and hands them through updateTabCounts to updateTabLabels, which writes the counts into the tab
 * titles; PickupNumsEntity events reach the same label path. bindViewPager opens task search based
 * on the current page. Most methods first offer the call to PatchProxy and run their own body only
 * when no redirect is supported.
 */
package com.dalveren.spx.pickup.ui;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.bean.event.BaseEvent;
import com.dalveren.sc.common.bean.range.TimeRange;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.event.SwitchEvent;
import com.dalveren.spx.base.utils.TrackingUtils;
import com.dalveren.spx.base.widget.CustomViewPager;
import com.dalveren.spx.pickup.PickupTitleResIds;
import com.dalveren.spx.pickup.bean.PickupTaskCountBean;
import com.dalveren.spx.pickup.constant.HandoverType;
import com.dalveren.spx.pickup.event.PickupNumsEntity;
import com.dalveren.spx.pickup.event.ToHandoverNumsEntity;
import com.dalveren.spx.pickup.handover.dialog.HandshakeTaskDetailListFragment;
import com.dalveren.spx.pickup.handover.common.HandoverDisplayConfig;
import com.dalveren.spx.pickup.handover.sea.ToHandoverTabFragment;
import com.dalveren.spx.pickup.helper.HandoverTypeResolver;
import com.dalveren.spx.pickup.helper.PickupDateFilter;
import com.dalveren.spx.pickup.helper.PickupTaskHelper;
import com.dalveren.spx.pickup.helper.PickupTripHelper;
import com.dalveren.spx.pickup.manager.PickupTaskManager;
import com.dalveren.spx.pickup.ui.activity.PickupHomeActivity;
import com.dalveren.spx.pickup.ui.activity.PickupTaskSearchActivity;
import com.dalveren.spx.pickup.ui.fragment.CheckablePickupTaskFragment;
import com.dalveren.spx.pickup.ui.fragment.GeneralPickupTabFragment;
import com.dalveren.spx.pickup.ui.fragment.GeneralPickupTaskFragment;
import com.dalveren.spx.pickup.ui.fragment.br.BRTripTaskToDoFragment;
import com.dalveren.spx.pickup.ui.fragment.common.SmartPickupToDoFragment;
import com.dalveren.spx.ui.widget.tab.SlidingTabLayout;
import com.uber.autodispose.SingleSubscribeProxy;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PickupHomeTabPresenter implements PickupTabView {
   // Robust hotfix redirect hook
   public static ChangeQuickRedirect changeQuickRedirect;
   public PickupHomeActivity activity;
   /**
    * Holds the in-flight task count request so that each new setLoading call can cancel the
    * previous one.
    */
   public Disposable taskCountDisposable;
   /**
    * The last pager page; getCurrentTabType and getCurrentTimeRange read its filter helper.
    */
   public GeneralPickupTabFragment generalTabFragment;
   /**
    * Its length sets the adapter's page count and decides whether updateTabLabels adds a middle
    * count.
    */
   public String[] tabTitles;
   public SlidingTabLayout tabLayout;
   /**
    * Last accepted count result, compared by reference in setLoading to skip redelivery of the
    * same object.
    */
   public PickupTaskCountBean taskCountBean;

   public PickupHomeTabPresenter(PickupHomeActivity activity) {
      this.activity = activity;
   }

   @Override
   public void hideContent() {
      PickupUiHelper.bindTabView(this);
   }

   @Override
   public void onTabSelected(int position) {
      // When the redirect reports isSupported, the call is fully handled there and the body below
      // is skipped.
      if (!PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 23311,
            new Class[]{int.class}, Void.TYPE).isSupported) {
         // tabLayout stays null until setupTabs runs, so a selection made before then is dropped.
         if (this.tabLayout != null) {
            this.tabLayout.setCurrentTab(position, true);
         }

      }
   }

   @Override
   public void setupTabs(CustomViewPager pager, SlidingTabLayout tabLayout, int startTabIndex) {
      Object[] args = new Object[]{pager, tabLayout, startTabIndex};
      if (!PatchProxy.proxy(args, this, changeQuickRedirect, false, 23310,
            new Class[]{CustomViewPager.class, SlidingTabLayout.class, int.class}, Void.TYPE).isSupported) {
         // Default titles; createTabFragments replaces them for each handover type it handles, so
         // these remain only for a type outside its switch.
         this.tabTitles = this.activity.getResources().getStringArray(PickupTitleResIds.pickup_order_title);
         this.tabLayout = tabLayout;
         // Built once here; getItem hands back these same instances rather than creating new ones.
         List<Fragment> fragments = this.createTabFragments(HandoverTypeResolver.resolveHandoverType());
         pager.setAdapter(new FragmentStatePagerAdapter(this.activity.getSupportFragmentManager()) {
            // POSITION_NONE, so pages are rebuilt whenever the data set changes
            public int getItemPosition(@NonNull Object object) {
               return -2;
            }

            public Fragment getItem(int position) {
               return fragments.get(position);
            }

            public int getCount() {
               // The count comes from the titles, not the list, so tabTitles and fragments must
               // stay the same length; createTabFragments sets both together.
               return PickupHomeTabPresenter.this.tabTitles.length;
            }
         });
         // There are at most three pages, so a limit of 3 keeps every page alive once it has been
         // created.
         pager.setOffscreenPageLimit(3);
         pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            public void onPageSelected(int position) {
               // Only the first three positions are tracked; any other page logs nothing.
               switch(position) {
               case 0:
                  TrackingUtils.logEvent("fm_home_to_pickup_tab");
                  break;
               case 1:
                  TrackingUtils.logEvent("fm_home_to_handover_tab");
                  break;
               case 2:
                  TrackingUtils.logEvent("fm_home_ended_tab");
               }

            }
         });
         tabLayout.setViewPager(pager, this.tabTitles);
         // Runs after setViewPager so the start index refers to pages that already exist.
         tabLayout.setCurrentTab(startTabIndex, true);
      }
   }

   @Override
   public void setLoading(boolean updateDriverTodo) {
      if (!PatchProxy.proxy(new Object[]{updateDriverTodo ? (byte)1 : (byte)0}, this, changeQuickRedirect,
            false, 23319, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
         // Cancelling first keeps a slow earlier response from overwriting newer counts.
         DisposableUtils.dispose(this.taskCountDisposable);
         // The subscription is bound to the activity through autoDispose, and the error consumer
         // is empty, so a failed request leaves the labels unchanged.
         this.taskCountDisposable = PickupTaskManager.getInstance().getTaskCount(true).as(this.activity.autoDispose())
               .subscribe((Consumer<Result<PickupTaskCountBean>>)(result) -> {
            if (!PatchProxy.proxy(new Object[]{updateDriverTodo ? (byte)1 : (byte)0, result},
                  this, changeQuickRedirect, false, 23322,
                  new Class[]{Boolean.TYPE, Result.class}, Void.TYPE).isSupported) {
               // A result that is not a strict success, or that is the very same object as the
               // stored bean, is ignored; otherwise it is stored and shown.
               if (result.isStrictSuccess() && result.data != this.taskCountBean) {
                  this.updateTabCounts(this.taskCountBean = result.data, updateDriverTodo);
               }
            }
         }, (Consumer<Throwable>)(throwable) -> {
         });
      }
   }

   @Override
   public void onEvent(BaseEvent baseEvent) {
      if (!PatchProxy.proxy(new Object[]{baseEvent}, this, changeQuickRedirect, false, 23315,
            new Class[]{BaseEvent.class}, Void.TYPE).isSupported) {
         // Other event types are ignored; isNeedUpdate becomes showLoading, so such an event
         // triggers a fresh fetch instead of using its own numbers.
         if (baseEvent instanceof PickupNumsEntity) {
            PickupNumsEntity event = (PickupNumsEntity)baseEvent;
            this.updateTabLabels(event.getToPickUpNums(), event.getToHandOverNums(), event.getEndNums(),
                  event.isNeedUpdate(), event.isToDoTab());
         }

      }
   }

   @Override
   public void onPageReset() {
      PickupUiHelper.unbindTabView(this);
   }

   @Override
   public void bindViewPager(CustomViewPager viewPager) {
      Object[] args = new Object[]{viewPager};
      if (!PatchProxy.proxy(args, this, changeQuickRedirect, false, 23314,
            new Class[]{CustomViewPager.class}, Void.TYPE).isSupported) {
         int current = viewPager.getCurrentItem();
         // Page 0 and any unexpected page search with type 8, which matches the first tab's
         // fragments, and page 1 searches with type 2, the value given to every middle-tab
         // fragment.
         switch(current) {
         case 0:
            PickupTaskSearchActivity.start(this.activity, 8);
            break;
         case 1:
            PickupTaskSearchActivity.start(this.activity, 2);
            break;
         case 2:
            // The last page uses the general tab's current filter type and time range, passed as
            // start and end seconds; without that fragment nothing is launched.
            if (this.generalTabFragment != null) {
               TimeRange range = this.getCurrentTimeRange();
               PickupTaskSearchActivity.startWithTimeRange(this.activity, this.getCurrentTabType(),
                     range.getStartSecond(), range.getEndSecond());
            }
            break;
         default:
            PickupTaskSearchActivity.start(this.activity, 8);
         }

      }
   }

   public final int getCurrentTabType() {
      PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23321,
            new Class[0], Integer.TYPE);
      return !patchResult.isSupported ? this.generalTabFragment.getFilterHelper().getType() :
            (Integer) patchResult.result;
   }

   @NonNull
   public final TimeRange getCurrentTimeRange() {
      PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23320,
            new Class[0], TimeRange.class);
      if (!patchResult.isSupported) {
         TimeRange defaultTimeRange = PickupDateFilter.getTodayRange();
         // Falls back to today's range when the general tab has no time range set.
         return this.generalTabFragment.getFilterHelper().getTimeRange() != null ?
               this.generalTabFragment.getFilterHelper().getTimeRange() : defaultTimeRange;
      } else {
         return (TimeRange) patchResult.result;
      }
   }

   public final Fragment createFirstTabFragment() {
      PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23313,
            new Class[0], Fragment.class);
      if (!patchResult.isSupported) {
         // Since && binds tighter than ||, the smart to-do page is used if pickup is enabled, or
         // if variant A2 supports stop navigation; otherwise A2 gets the BR trip page and
         // everything else gets the general task page.
         if (PickupTaskHelper.isPickupEnabled() || AppEnvironment.isVariantA2() &&
               PickupTripHelper.isStopNavigationSupported()) {
            return SmartPickupToDoFragment
                  .newInstance(PickupTripHelper.isStationFeatureEnabled());
         } else {
            return AppEnvironment.isVariantA2() ?
                  BRTripTaskToDoFragment.newInstance(8, false, false) :
                  GeneralPickupTaskFragment.newInstance(8, false, false);
         }
      } else {
         return (Fragment) patchResult.result;
      }
   }

   public final List<Fragment> createTabFragments(HandoverType handoverType) {
      Object[] args = new Object[]{handoverType};
      PatchProxyResult patchResult = PatchProxy
            .proxy(args, this, changeQuickRedirect, false, 23312, new Class[]{HandoverType.class},
                  List.class);
      if (!patchResult.isSupported) {
         ArrayList tabFragments = new ArrayList();
         // Each handled type sets the titles and, except SKIP, adds one middle fragment created
         // with type 2; SKIP uses the direct-handover titles and yields only two pages.
         switch(handoverType) {
         case HANDOVER_TYPE_BY_TASK:
            this.tabTitles = this.activity.getResources().getStringArray(PickupTitleResIds.pickup_order_title);
            tabFragments.add(CheckablePickupTaskFragment.newInstance(2));
            break;
         case HANDOVER_TYPE_SKIP:
            this.tabTitles = this.activity.getResources().getStringArray(PickupTitleResIds.pickup_handover_direct_title);
            break;
         case HANDOVER_TYPE_HAND_SHAKE:
            this.tabTitles = this.activity.getResources().getStringArray(PickupTitleResIds.pickup_order_title);
            tabFragments.add(HandshakeTaskDetailListFragment.newInstance(new HandoverDisplayConfig(true, false, true, 2)));
            break;
         case HANDOVER_TYPE_DRIVER_TO_STATION:
            this.tabTitles = this.activity.getResources().getStringArray(PickupTitleResIds.pickup_order_title);
            tabFragments.add(ToHandoverTabFragment.newInstance(2));
         }

         // Inserted at index 0 after the switch so the first page comes before whatever middle
         // fragment the switch added.
         tabFragments.add(0, this.createFirstTabFragment());
         // Recreated on each build and kept in the field so that search can read its filters.
         this.generalTabFragment = GeneralPickupTabFragment.newInstance(-4);
         tabFragments.add(this.generalTabFragment);
         return tabFragments;
      } else {
         return (List) patchResult.result;
      }
   }

   public final void updateTabCounts(PickupTaskCountBean bean, boolean updateDriverTodo) {
      Object[] args = new Object[]{bean, updateDriverTodo ? (byte)1 : (byte)0};
      if (!PatchProxy.proxy(args, this, changeQuickRedirect, false, 23317,
            new Class[]{PickupTaskCountBean.class, Boolean.TYPE}, Void.TYPE).isSupported) {
         EventBus.getDefault().post(new SwitchEvent(
               bean.getTodoV2Count() + bean.getHandedOverCount() + bean.getPickingUpCompletedCount() + bean
                     .getPickingUpIncompleteCount() > 0));
         String todoCount = String.valueOf(bean.getTodoV2Count());
         String doneCount = String.valueOf(bean.getPickingUpCompletedCount());
         String values = String.valueOf(bean.getLocalEndedCount());
         // showLoading is false here, so updateTabLabels writes these labels directly and does not
         // call setLoading again.
         this.updateTabLabels(todoCount, doneCount, values, false, updateDriverTodo);
         // Per-type handover counts are broadcast only in a non-standard environment.
         if (AppEnvironment.isNonStandardEnv()) {
            this.postHandoverNums(bean);
         }

      }
   }

   public final void updateTabLabels(String todoNums, String doneNums, String endsNum,
         boolean showLoading, boolean updateDriverTodo) {
      Object[] args = new Object[]{todoNums, doneNums, endsNum, showLoading ? (byte)1 : (byte)0,
            updateDriverTodo ? (byte)1 : (byte)0};
      Class[] paramTypes = new Class[]{
            String.class, String.class, String.class, Boolean.TYPE, Boolean.TYPE
      };
      if (!PatchProxy
            .proxy(args, this, changeQuickRedirect, false, 23316, paramTypes, Void.TYPE)
            .isSupported) {
         // With showLoading true the given numbers are discarded and a new count fetch is started
         // instead.
         if (showLoading) {
            this.setLoading(updateDriverTodo);
         } else {
            ArrayList<String> tabLabels = new ArrayList();
            tabLabels.add(todoNums);
            if (this.tabTitles.length > 2) {
               tabLabels.add(doneNums);
            }

            tabLabels.add(endsNum);
            if (updateDriverTodo) {
               this.activity.updateDriverTodoItem(todoNums);
            }

            // Dereferences tabLayout and tabTitles without a check, so labels can only be written
            // after setupTabs has run.
            this.tabLayout.setTitlesWithCounts(this.tabTitles, tabLabels);
         }

      }
   }

   public final void postHandoverNums(@NonNull PickupTaskCountBean pickupTaskCountBean) {
      Object[] args = new Object[]{pickupTaskCountBean};
      if (!PatchProxy
            .proxy(args, this, changeQuickRedirect, false, 23318, new Class[]{PickupTaskCountBean.class},
                  Void.TYPE).isSupported) {
         SparseIntArray values = new SparseIntArray();
         // Reads the counts for types 12 and 13 and stores them under the same keys, so listeners
         // look them up by type.
         int pendingCount = pickupTaskCountBean.getCountByType(12);
         int toHandoverCount = pickupTaskCountBean.getCountByType(13);
         values.put(12, pendingCount);
         values.put(13, toHandoverCount);
         EventBus.getDefault().post(new ToHandoverNumsEntity(values));
      }
   }
}
