/*
 * Shows a two-option radio choice of navigation mode and pre-checks the option that matches the
 * stored selection. On confirm, it stores the checked option as 0 or 1 in KeyValueCache and closes
 * the screen. Each lifecycle override first offers the call to PatchProxy and returns early when a
 * patch in changeQuickRedirect handles it. Otherwise it wraps the super call in
 * ActivityLifecycleManager begin and end calls. The confirm click goes through the static
 * saveNavigationMode, which reads the RadioGroup state only at click time.
 */
package com.dalveren.spx.home.ui.activity.setting

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.RadioGroup
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dalveren.apm.core.activity.ActivityLifecycleManager
import com.dalveren.sc.common.base.utils.LegacyLogUtils
import com.dalveren.sc.common.cache.KeyValueCache
import com.dalveren.spx.base.map.MapNavigationSelectUtil
import com.dalveren.spx.base.ui.activity.BaseActivity
import com.dalveren.spx.home.HomeViewIds
import com.dalveren.spx.home.LayoutIds

class NavigationModeSettingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // When a patch is installed, PatchProxy runs it with these arguments and reports
        // isSupported, and the original body is skipped; with no patch the body runs as written.
        if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState),
                this,
                changeQuickRedirect,
                false,
                21593,
                arrayOf<Class<*>>(Bundle::class.java),
                Void.TYPE).isSupported) {
            return
        }
        // The begin call precedes super.onCreate and the end call follows all view setup, so the
        // whole creation work falls between the two.
        ActivityLifecycleManager.createBegin(this)
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_navigation_mode_setting)
        // The non-null assertions throw if the layout lacks either id, so the screen fails at
        // creation rather than on click.
        val radioGroup = findViewById<RadioGroup>(HomeViewIds.radio_group)!!
        val button = findViewById<Button>(HomeViewIds.btn_confirm)!!

        val navigationId: Int = MapNavigationSelectUtil.getSelectedNavigation()

        // 0 = Waze, 1 = Google Maps
        when (navigationId) {
            0 -> {
                radioGroup.check(HomeViewIds.radio_waze)
            }
            1 -> {
                radioGroup.check(HomeViewIds.radio_google)
            }
        }

        // Inside this lambda, this is the activity and it is the clicked button.
        button.setOnClickListener {
            saveNavigationMode(radioGroup, this, it)
        }

        ActivityLifecycleManager.createEnd(this)
    }

    override fun onStart() {
        if (PatchProxy.proxy(arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                21595,
                arrayOf<Class<*>>(),
                Void.TYPE).isSupported) {
            return
        }
        ActivityLifecycleManager.startBegin(this)
        super.onStart()
        ActivityLifecycleManager.startEnd(this)
    }

    override fun onRestart() {
        if (PatchProxy.proxy(arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                21596,
                arrayOf<Class<*>>(),
                Void.TYPE).isSupported) {
            return
        }
        ActivityLifecycleManager.restartBegin(this)
        super.onRestart()
        ActivityLifecycleManager.restartEnd(this)
    }

    override fun onResume() {
        if (PatchProxy.proxy(arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                21597,
                arrayOf<Class<*>>(),
                Void.TYPE).isSupported) {
            return
        }
        ActivityLifecycleManager.resumeBegin(this)
        super.onResume()
        ActivityLifecycleManager.resumeEnd(this)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmStatic
        fun saveNavigationMode(
            radioGroup: RadioGroup,
            activity: NavigationModeSettingActivity,
            view: View,
        ) {
            if (PatchProxy.proxy(arrayOf<Any>(radioGroup, activity, view),
                    null,
                    changeQuickRedirect,
                    true,
                    21594,
                    arrayOf(
                        RadioGroup::class.java,
                        NavigationModeSettingActivity::class.java,
                        View::class.java),
                    Void.TYPE).isSupported) {
                return
            }

            // getCheckedRadioButtonId gives -1 when nothing is checked, which matches neither
            // branch, so the stored value stays as it was.
            when (radioGroup.getCheckedRadioButtonId()) {
                HomeViewIds.radio_waze -> {
                    LegacyLogUtils.logWarn("select waze")
                    // The stored numbers are the same 0 and 1 that onCreate maps back to the radio
                    // buttons.
                    KeyValueCache.getInstance(activity).putInt("sp_map_navigation_select_id",
                        0)
                }
                HomeViewIds.radio_google -> {
                    LegacyLogUtils.logWarn("select google")
                    KeyValueCache.getInstance(activity).putInt("sp_map_navigation_select_id",
                        1)
                }
            }
            // The activity finishes after either branch or neither, so confirm always closes the
            // screen.
            activity.finish()
        }
    }
}
