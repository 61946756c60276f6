/*
 * Full-screen preview of one captured image in a multi-shot flow. start passes the file path, the
 * guideline text and its collapsed flag, and the shot counters as extras. readIntent copies these
 * into fields in onCreate, and initViews builds the counter, button label, guideline panel and
 * image from them. Confirm returns the path with RESULT_OK. Reshoot deletes the file in the
 * background and finishes without setting a result. System back is ignored, so the user must take
 * one of those two actions. System bars are hidden again on each onStart.
 */
package com.dalveren.spx.capture

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.dalveren.apm.core.activity.ActivityLifecycleManager
import com.dalveren.sc.logger.api.Logger2
import com.dalveren.spx.base.StringResourceIds
import com.dalveren.spx.base.databinding.PicturePickerActivityPreviewImageBinding
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity
import com.dalveren.spx.base.utils.ImageLoaderUtils
import com.dalveren.spx.base.utils.ThreadUtils
import java.io.File

internal class PreviewImageActivity : BaseViewBindingActivity<PicturePickerActivityPreviewImageBinding>() {

    /**
     * These defaults hold only until readIntent runs; the counts also fall back to 1 when their
     * extras are missing, which hides the counter.
     */
    private var filePath = ""
    private var guideline = ""
    private var guidelineStatus = false
    private var currentCount = 1
    private var requiredCount = 1

    private fun hideSystemBars() {
        // Enable edge-to-edge mode
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val windowInsetsController = WindowInsetsControllerCompat(window, binding.container)
        // Hide system bars
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
        // A swipe at a screen edge shows the bars for a short time, after which they hide again.
        windowInsetsController.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }

    private fun updateButton() {
        val confirmText = binding.tvConfirm

        // Example: shot 2 of 3 shows "next", while shot 3 of 3, or a single-shot flow with
        // requiredCount 1, shows "confirm". Either label leads to the same returnResult call.
        if (requiredCount > 1 && currentCount < requiredCount) {
            confirmText.setText(StringResourceIds.next)
        } else {
            confirmText.setText(StringResourceIds.confirm)
        }

        binding.ivConfirm.setOnClickListener(::onConfirmClick)
    }

    private fun readIntent() {
        intent.apply {
            // A missing extra becomes an empty string, which bindGuideline treats as having no
            // guideline and hides the panel.
            filePath = getStringExtra(KEY_FILE_PATH).orEmpty()
            guideline = getStringExtra(KEY_GUIDELINE).orEmpty()
            guidelineStatus = getBooleanExtra(KEY_GUIDELINE_STATUS, false)

            currentCount = getIntExtra(KEY_CURRENT_COUNT, 1)
            requiredCount = getIntExtra(KEY_REQUIRED_COUNT, 1)
        }
    }

    private fun bindGuideline() {
        val guidelineView = binding.guideline
        if (TextUtils.isEmpty(guideline)) {
            guidelineView.visibility = View.GONE
        } else {
            guidelineView.visibility = View.VISIBLE
            guidelineView.setGuideline(guideline)
            // When guidelineStatus is false, expand() is not called, so the panel keeps its
            // layout's initial visibilities.
            if (guidelineStatus) {
                guidelineView.collapse()
            }
        }
    }

    private fun updateCounter() {
        val numberText = binding.tvNumber

        // The counter appears only when more than one shot is required; for example, currentCount
        // 2 and requiredCount 3 fill the fractional template in that order.
        if (requiredCount <= 1) {
            numberText.visibility = View.GONE
        } else {
            numberText.visibility = View.VISIBLE
            val template = getString(StringResourceIds.template_fractional)
            numberText.text = template.format(currentCount, requiredCount)
        }
    }

    private fun initViews() {
        updateCounter()
        updateButton()
        bindGuideline()
        binding.ivReshoot.setOnClickListener(::onCloseClick)

        ImageLoaderUtils.loadUrl(this, filePath, binding.ivPreview)
    }

    private fun removeFile(filePath: String) {
        val file = File(filePath)
        // File.delete returns false instead of throwing when the file is missing or cannot be
        // removed, so a failure here is only logged.
        val deleted = file.delete()
        if (!deleted) Logger2.debug(TAG, "removeFile: filename is Fail")
    }

    private fun onConfirmClick(view: View) {
        returnResult()
    }
    private fun onCloseClick(view: View) {
        // The delete is queued on a background thread, and finish() does not wait for it.
        ThreadUtils.runInBackground {
            removeFile(filePath)
        }
        finish()
    }

    private fun returnResult() {
        // Only the file path goes back; the caller matches this result by REQUEST_CODE_PREVIEW.
        val i = Intent()
        i.putExtra(KEY_FILE_PATH, filePath)
        setResult(Activity.RESULT_OK, i)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // These tracking calls bracket super.onCreate and view setup, so the measured span covers
        // both.
        ActivityLifecycleManager.createBegin(this)
        super.onCreate(savedInstanceState)
        readIntent()
        initViews()
        ActivityLifecycleManager.createEnd(this)
    }

    override fun onStart() {
        ActivityLifecycleManager.startBegin(this)
        super.onStart()
        // Done in onStart rather than onCreate, so the bars are hidden again each time the
        // activity returns to the foreground.
        hideSystemBars()
        ActivityLifecycleManager.startEnd(this)
    }

    override fun onBackPressed() {
        // Back press is intentionally ignored
    }

    override fun onRestart() {
        ActivityLifecycleManager.restartBegin(this)
        super.onRestart()
        ActivityLifecycleManager.restartEnd(this)
    }

    override fun onResume() {
        ActivityLifecycleManager.resumeBegin(this)
        super.onResume()
        ActivityLifecycleManager.resumeEnd(this)
    }

    /**
     * The extra keys are private, so outside code supplies the preview arguments through start.
     */
    companion object Launcher {
        private const val TAG = "PreviewImageActivity"
        private const val KEY_FILE_PATH = "key_file_path"
        private const val KEY_GUIDELINE = "guideline"
        private const val KEY_GUIDELINE_STATUS = "guideline_status"
        private const val KEY_CURRENT_COUNT = "current_count"
        private const val KEY_REQUIRED_COUNT = "required_count"
        private const val REQUEST_CODE_PREVIEW = 100

        fun start(
            activity: Activity,
            fileUrl: String,
            guideline: String,
            guidelineStatus: Boolean,
            currentCount: Int,
            requiredCount: Int,
        ) {
            val intent = Intent(activity, PreviewImageActivity::class.java).apply {
                putExtra(KEY_FILE_PATH, fileUrl)
                putExtra(KEY_GUIDELINE, guideline)
                putExtra(KEY_GUIDELINE_STATUS, guidelineStatus)
                putExtra(KEY_CURRENT_COUNT, currentCount)
                putExtra(KEY_REQUIRED_COUNT, requiredCount)
            }
            // The result reaches the calling activity's onActivityResult with request code 100
            // and, after a confirm, the file path extra.
            activity.startActivityForResult(intent, REQUEST_CODE_PREVIEW)
        }
    }
}
