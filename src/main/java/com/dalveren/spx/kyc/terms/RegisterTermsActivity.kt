/*
 * Shows the registration terms screen. The confirm button calls the accept-terms API only when
 * both checkboxes are ticked. On a strict success it stores the returned request id, opens the
 * basic-info step and finishes itself. The two terms strings use "%" (and "$" in the first) as
 * markers that split plain text from link text, and each link part gets a TermsLinkSpan that opens
 * a bottom sheet. Time between each resume and pause is added up and reported once in onDestroy.
 */
package com.dalveren.spx.kyc.terms

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.dalveren.apm.core.activity.ActivityLifecycleManager
import com.dalveren.sc.common.bean.Result
import com.dalveren.sc.logger.api.Logger
import com.dalveren.spx.base.common.ApiErrorHelper
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity
import com.dalveren.spx.base.utils.ToastUtils
import com.dalveren.spx.base.utils.UriNavigator
import com.dalveren.spx.kyc.KycFormStore
import com.dalveren.spx.kyc.KycNavigator
import com.dalveren.spx.kyc.R
import com.dalveren.spx.kyc.bean.AcceptTermsResp
import com.dalveren.spx.kyc.databinding.ActivityRegisterTermsBinding
import com.dalveren.spx.kyc.network.KycNetworkManager
import com.dalveren.spx.kyc.util.SelfRegistrationTracker
import com.dalveren.spx.kyc.widget.LeaveConfirmDialogHelper
import com.dalveren.spx.login.tob.business.LoginServiceHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class RegisterTermsActivity : BaseViewBindingActivity<ActivityRegisterTermsBinding>() {

    /** 最近一次 onResume 的时间戳 */
    private var resumeTimeMillis = 0L

    /** 累计可见停留时长，统计用 */
    private var visibleDurationMillis = 0L

    /**
     * Called from onCreate after super.onCreate, so the view setup happens inside the
     * createBegin/createEnd bracket.
     */
    private fun initViews() {
        setupTermsText()
        getBinding().tvSubmit.setOnClickListener(this::onConfirmClick)

        getBinding().tvPreRequisite.setOnClickListener(this::onPrerequisitesLinkClick)
    }

    private fun setupTermsText() {
        setupTerm1Text()
        setupTerm2Text()
    }

    /** 设置第一段协议文本的点击效果 */
    private fun setupTerm1Text() {
        val termsText = getString(R.string.kyc_terms_welcome_term1)
        // The string must have the form prefix%link%rest. Only exactly three parts are handled;
        // any other shape leaves tvTerm1 with its layout text.
        val parts = termsText.split("%")
        if (parts.size == 3) {
            val prefix = parts[0]
            val linkText = parts[1]
            // The rest is split at "$" and the part after it becomes the second link. For example,
            // "Read %Terms% and $Privacy" gives "Read ", "Terms", " and " and "Privacy", shown as
            // "Read Terms and Privacy" with the markers removed.
            val suffixParts = parts[2].split("$")
            val suffix1 = suffixParts[0]
            val suffix2 = suffixParts[1]
            val spannable = SpannableString(prefix + linkText + suffix1 + suffix2)

            // The first span covers exactly the link text. In the example that is 5..10.
            spannable.setSpan(
                TermsLinkSpan(), prefix.length,
                prefix.length + linkText.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            // The second span is placed from the end of the text: with length 22 and suffix2 of
            // length 7 it covers 15..21.
            spannable.setSpan(
                TermsLinkSpan(),
                spannable.length - suffix2.length,
                spannable.length - 1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            getBinding().tvTerm1.text = spannable
            // Without LinkMovementMethod the TextView would not deliver taps to the
            // ClickableSpans.
            getBinding().tvTerm1.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun setupTerm2Text() {
        val term2Text = getString(R.string.kyc_terms_welcome_term2)
        val parts = term2Text.split("%")
        // Expects exactly one "%", as in prefix%link. For "Accept %Terms" the span below covers
        // 7..11.
        if (parts.size == 2) {
            val prefix = parts[0]
            val linkText = parts[1]
            val spannable = SpannableString(prefix + linkText)

            val clickableSpan = TermsLinkSpan()

            spannable.setSpan(
                clickableSpan,
                prefix.length,
                prefix.length + linkText.length - 1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            getBinding().tvTerm2.text = spannable
            getBinding().tvTerm2.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun isTermsChecked(): Boolean {
        return getBinding().cbTerm1.isChecked && getBinding().cbTerm2.isChecked
    }

    private fun openPrerequisitesPage() {
        val uri =
                Uri.parse("https://partner.example/m/pre-requisitos-motoristas-parceiros")
        UriNavigator.openUri(uri, this)
    }

    private fun showTermsBottomDialog() {
        val bottomSheetDialogFragment = TermsBottomDialogFragment.newInstance()
        bottomSheetDialogFragment.show(supportFragmentManager, "TermsBottomDialogFragment")
    }

    /**
     * This is the only path to the accept request; if either box is unchecked, only a toast is
     * shown.
     */
    private fun onConfirmClick(view: View) {
        if (isTermsChecked()) {
            acceptTerms()
        } else {
            ToastUtils.showLongToast(R.string.read_terms_hint)
        }
    }

    private fun onPrerequisitesLinkClick(view: View) {
        openPrerequisitesPage()
    }

    @SuppressLint("AutoDispose")
    private fun acceptTerms() {
        // The loader is shown before subscribing. doFinally hides it after either the success or
        // the error callback path. The request runs on the io scheduler and results are handled on
        // the main thread.
        setLoadingVisible(true)
        KycNetworkManager.getInstance().getPrimaryApi()
            .acceptTerms(Any())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { hideLoading() }
            .subscribe(
                { handleAcceptTermsResult(it) },
                { handleAcceptTermsError(it) }
            )
    }

    private fun handleAcceptTermsResult(result: Result<AcceptTermsResp>) {
        // Any non-strict result is reported and logged, and the user stays on this screen.
        if (result.isStrictSuccess) {
            val resp = result.data
            SelfRegistrationTracker.instance.trackWelcomeClick()
            KycFormStore.setStatus(resp!!.requestId)
            KycNavigator.navigateToBasicInfo(this, null, true)
            // Finishing removes this screen from the back stack once the basic-info step has been
            // started.
            finish()
        } else {
            ApiErrorHelper.reportResult(result)
            Logger.warn("RegisterTermsActivity", "acceptTerms -> failed $result")
        }
    }

    /**
     * Handles thrown errors such as transport failures, as opposed to failed results that still
     * arrived.
     */
    private fun handleAcceptTermsError(e: Throwable) {
        ApiErrorHelper.showThrowable(e)
        Logger.warn("RegisterTermsActivity", "acceptTerms -> throw error, ", e)
    }

    private fun hideLoading() {
        setLoadingVisible(false)
    }

    /**
     * super is not called, so back never closes the screen directly. Only the dialog's confirm
     * callback acts, and it logs out.
     */
    override fun onBackPressed() {
        LeaveConfirmDialogHelper.showLeaveConfirmDialog(
            this,
            {
                LoginServiceHelper.logout(true, false)
            })
    }

    //region 自定义UI点击事件
    inner class TermsLinkSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            openTermsDialog()
        }

        /**
         * Colour and underline are set after super, so they replace the defaults for every link
         * span.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = ContextCompat.getColor(baseContext, R.color.blue)
            ds.isUnderlineText = true
        }
    }

    private fun openTermsDialog() {
        showTermsBottomDialog()
    }
    //endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        // The begin/end calls bracket super.onCreate and initViews, so the measured span includes
        // view setup.
        ActivityLifecycleManager.createBegin(this)
        super.onCreate(savedInstanceState)
        initViews()
        ActivityLifecycleManager.createEnd(this)
    }

    override fun onResume() {
        ActivityLifecycleManager.resumeBegin(this)
        super.onResume()
        // Records the start of the current visible period. onPause reads it.
        resumeTimeMillis = System.currentTimeMillis()
        ActivityLifecycleManager.resumeEnd(this)
    }

    override fun onRestart() {
        ActivityLifecycleManager.restartBegin(this)
        super.onRestart()
        ActivityLifecycleManager.restartEnd(this)
    }

    override fun onStart() {
        ActivityLifecycleManager.startBegin(this)
        super.onStart()
        ActivityLifecycleManager.startEnd(this)
    }

    override fun onPause() {
        super.onPause()
        // Each pause adds the time since the last resume, so repeated visits accumulate. For
        // example, a resume at 1000 and a pause at 4000 add 3000.
        visibleDurationMillis += System.currentTimeMillis() - resumeTimeMillis
    }

    override fun onDestroy() {
        // Sent once, before super.onDestroy, with the total of all resume–pause periods.
        SelfRegistrationTracker.instance.trackWelcomeStay(visibleDurationMillis)
        super.onDestroy()
    }

}
