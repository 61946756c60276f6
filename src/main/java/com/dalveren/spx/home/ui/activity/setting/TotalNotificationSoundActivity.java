/*
 * Lets the user pick which notification sound to change: clicking the normal view opens
 * ChangeNotificationSoundActivity with false, and clicking the auto-accept view opens it with
 * true. ButterKnife.bind in onCreate attaches the listeners that route both views to
 * onViewClicked, so it has to run after setContentView. Lifecycle callbacks are bracketed by
 * ActivityLifecycleManager begin and end calls.
 */
package com.dalveren.spx.home.ui.activity.setting;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.spx.base.ui.activity.BaseActivity;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;

public class TotalNotificationSoundActivity extends BaseActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    ActivityLifecycleManager.createBegin(this);
    super.onCreate(savedInstanceState);
    setContentView(LayoutIds.activity_total_notification_sound);
    ButterKnife.bind(this);
    ActivityLifecycleManager.createEnd(this);
  }

  @OnClick({
      HomeViewIds.tv_normal_pn,
      HomeViewIds.tv_auto_accept_pn,
  })
  public void onViewClicked(View view) {
    // Both views share this handler, so it branches on the view id; an id matching neither does
    // nothing.
    int id = view.getId();
    if (id == HomeViewIds.tv_normal_pn) {
      ChangeNotificationSoundActivity.launch(view.getContext(), false);
    } else if (id == HomeViewIds.tv_auto_accept_pn) {
      ChangeNotificationSoundActivity.launch(view.getContext(), true);
    }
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
