/*
 * Shows a pager of photos, starting at a given position. IntentBuilder writes the three extras
 * that setupPager reads, so the keys must stay the same in both. onCreate calls initViews before
 * setupPager because setupPager uses the viewPager found there. A cookie is given to the page
 * adapter only when it is non-empty.
 */
package com.dalveren.android.picturepicker.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.dalveren.android.picturepicker.LayoutIds;
import com.dalveren.android.picturepicker.ResourceIds;
import com.dalveren.android.picturepicker.adapter.PicturePreviewPageAdapter;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;

import java.util.ArrayList;

public class PicturePreviewActivity extends AppCompatActivity {

  public ViewPager viewPager;
  public PicturePreviewPageAdapter pageAdapter;

  public void initViews() {
    setContentView(LayoutIds.picture_picker_preview);
    this.viewPager = this.findViewById(ResourceIds.hvp_photo_preview_content);
  }

  public void initListeners() {
  }

  public void setupPager() {
    // This is null when the extra is absent, and the adapter then reports zero pages.
    ArrayList<String> list = getIntent().getStringArrayListExtra("EXTRA_PREVIEW_PHOTOS");
    String cookie = getIntent().getStringExtra("EXTRA_COOKIE_AUTH_INFO");

    // Defaults to the first page.
    int current = getIntent().getIntExtra("EXTRA_CURRENT_POSITION", 0);

    this.pageAdapter = new PicturePreviewPageAdapter(list);
    // A null or empty cookie leaves the adapter's cookie unset, so pages load from the plain path.
    if (!TextUtils.isEmpty(cookie)) {
      this.pageAdapter.setCookie(cookie);
    }

    this.viewPager.setAdapter(this.pageAdapter);
    // This is called after setAdapter so the pager knows how many pages it has.
    this.viewPager.setCurrentItem(current);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    ActivityLifecycleManager.createBegin(this);
    super.onCreate(savedInstanceState);
    initViews();
    initListeners();
    setupPager();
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

  /**
   * Each with* call changes the same Intent, and build returns that instance, not a copy.
   */
  public static class IntentBuilder {

    public Intent intent;

    public IntentBuilder(Context context) {
      intent = new Intent(context, PicturePreviewActivity.class);
    }

    public Intent build() {
      return intent;
    }

    public IntentBuilder withPosition(int position) {
      intent.putExtra("EXTRA_CURRENT_POSITION", position);
      return this;
    }


    public IntentBuilder withPhotoPaths(ArrayList<String> selection) {
      intent.putStringArrayListExtra("EXTRA_PREVIEW_PHOTOS", selection);
      return this;
    }

    public IntentBuilder withCookie(String authInfo) {
      intent.putExtra("EXTRA_COOKIE_AUTH_INFO", authInfo);
      return this;
    }
  }
}
