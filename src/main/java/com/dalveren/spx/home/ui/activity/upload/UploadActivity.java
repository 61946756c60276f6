/*
 * Builds a two-page upload screen: a ViewPager whose pages are a photo upload fragment and a video
 * upload fragment, linked to a tab strip whose labels come from a string array. The center title
 * is chosen by the account's function type. Each lifecycle callback is bracketed by
 * ActivityLifecycleManager begin and end calls around the super call.
 */
package com.dalveren.spx.home.ui.activity.upload;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.home.HomeArrayResources;
import com.dalveren.spx.home.HomeStringIds;
import com.dalveren.spx.home.databinding.ActivityUploadBinding;

/**
 * 上传图片
 */

public class UploadActivity extends BaseViewBindingActivity<ActivityUploadBinding> {

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    ActivityLifecycleManager.createBegin(this);
    super.onCreate(savedInstanceState);

    // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page resumed, while the other
    // page stays started.
    getBinding().viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(),
        FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
      // Every position other than 1, including 0, gets a new photo fragment.
      @Override
      public Fragment getItem(int position) {
        //pos 1为视频上传
        return 1 == position ? UploadVideoFragment.newInstance()
            : UploadPhotoFragment.newInstance();
      }

      @Override
      public int getCount() {
        return 2;
      }

      // POSITION_NONE marks every page as changed whenever the adapter is notified, so the pager
      // recreates its fragments instead of reusing them.
      @Override
      public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
      }
    });
    // A limit of 2 covers both pages, so neither fragment is torn down when switching tabs.
    getBinding().viewPager.setOffscreenPageLimit(2);
    // Labels map to pages in array order, so the first entry names the photo page and the second
    // the video page; setCurrentTab(0, true) then opens on the photo page.
    getBinding().easyTab.setTabs(getResources().getStringArray(HomeArrayResources.upload_title));
    getBinding().easyTab.setViewPager(getBinding().viewPager);
    getBinding().easyTab.setCurrentTab(0, true);

    // Function types two, three and five get upload_photos as the title; any other account gets
    // upload_epod.
    getBinding().commonTitle
        .setCenterTitle(AccountManager.getInstance().isFunctionTypeTwo()
            || AccountManager.getInstance().isFunctionTypeThree()
            || AccountManager.getInstance().isFunctionTypeFive()
            ? HomeStringIds.upload_photos : HomeStringIds.upload_epod);
    ActivityLifecycleManager.createEnd(this);
  }

  @Override
  public void onRestart() {
    ActivityLifecycleManager.restartBegin(this);
    super.onRestart();
    ActivityLifecycleManager.restartEnd(this);
  }

  @Override
  public void onResume() {
    ActivityLifecycleManager.resumeBegin(this);
    super.onResume();
    ActivityLifecycleManager.resumeEnd(this);
  }

  @Override
  public void onStart() {
    ActivityLifecycleManager.startBegin(this);
    super.onStart();
    ActivityLifecycleManager.startEnd(this);
  }
}
