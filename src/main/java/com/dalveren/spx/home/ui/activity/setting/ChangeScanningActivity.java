package com.dalveren.spx.home.ui.activity.setting;

import com.dalveren.spx.base.ui.activity.BaseActivity;

/**
 * A settings screen that the drawer's menu (PersonalMenuManager) names and no first-commit file
 * holds: only the screen, with nothing that the code calls on it.
 */
public class ChangeScanningActivity extends BaseActivity {
}
