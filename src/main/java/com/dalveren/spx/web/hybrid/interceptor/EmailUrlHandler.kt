/*
 * Turns mailto: links caught from the hybrid web view into an Android send intent. shouldIntercept
 * checks the scheme and hands matching links to sendEmail. sendEmail parses the link with MailTo
 * and starts the activity built by buildEmailIntent. The Boolean result tells the caller whether
 * the link was consumed, and a failed launch is logged and reported as not handled. Each method
 * first asks PatchProxy whether a patch replaces it; if so, the patch's result is returned and the
 * body is skipped.
 */
package com.dalveren.spx.web.hybrid.interceptor

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.MailTo
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dalveren.sc.logger.api.Logger2

class EmailUrlHandler : UrlInterceptor {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        private fun formatError(url: String?, ex: ActivityNotFoundException): String {
            val patch = PatchProxy.proxy(arrayOf(url, ex), null, changeQuickRedirect, true, 9731, arrayOf(String::class.java, ActivityNotFoundException::class.java), String::class.java)
            return if (patch.isSupported) {
                patch.result as String
            } else {
                "process url :$url error:$ex"
            }
        }
    }

    override fun shouldIntercept(context: Context, url: String?): Boolean {
        val patch = PatchProxy.proxy(arrayOf(context, url), this, changeQuickRedirect, false, 9728, arrayOf(Context::class.java, String::class.java), Boolean::class.javaPrimitiveType)
        return if (patch.isSupported) {
            patch.result as Boolean
        } else {
            // The scheme match is case-sensitive, so "MAILTO:" returns false, and a null url is
            // never intercepted.
            if (url != null && url.startsWith("mailto:")) {
                sendEmail(context, url)
            } else false
        }
    }

    fun sendEmail(context: Context, url: String?): Boolean {
        val patch = PatchProxy.proxy(arrayOf(context, url), this, changeQuickRedirect, false, 9729, arrayOf(Context::class.java, String::class.java), Boolean::class.javaPrimitiveType)
        if (patch.isSupported) return patch.result as Boolean
        var hasHandled = false
        try {
            // The url must start with mailto:, which shouldIntercept ensures, because MailTo.parse
            // throws a ParseException otherwise and only ActivityNotFoundException is caught
            // below.
            val mailTo = MailTo.parse(url)
            context.startActivity(buildEmailIntent(mailTo.to, mailTo.subject, mailTo.body, mailTo.cc))
            hasHandled = true
        } catch (e: ActivityNotFoundException) {
            // The message is built in a lambda, so formatError runs only if the logger evaluates
            // it.
            Logger2.errorLazy("EmailUrlHandler") { formatError(url, e) }
        }

        return hasHandled
    }

    fun buildEmailIntent(to: String?, subject: String?, body: String?, cc: String?): Intent {
        val patch = PatchProxy.proxy(arrayOf(to, subject, body, cc), this, changeQuickRedirect, false, 9730, arrayOf(String::class.java, String::class.java, String::class.java, String::class.java), Intent::class.java)
        if (patch.isSupported) return patch.result as Intent

        val intent = Intent(Intent.ACTION_SEND)
        // EXTRA_EMAIL expects a String array. The whole to field becomes one element, even when it
        // holds several comma-separated addresses.
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(to))
        intent.putExtra(Intent.EXTRA_TEXT, body)
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        // A null cc stores a null extra rather than an empty array.
        intent.putExtra(Intent.EXTRA_CC, cc?.let { arrayOf(it) })
        // The message/rfc822 type limits the chooser to apps that declare they handle email
        // messages.
        intent.type = "message/rfc822"
        // NEW_TASK is required because the Context passed in need not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return intent
    }
}
