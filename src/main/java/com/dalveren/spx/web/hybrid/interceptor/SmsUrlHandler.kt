/*
 * Turns sms: links caught from the hybrid web view into an ACTION_SENDTO launch of a messaging
 * app. shouldIntercept checks the scheme and calls sendSms, which rewrites the link to the smsto:
 * scheme and starts the activity. The method returns true only when the activity starts. If no app
 * can handle the intent, the error is logged and false is returned. Each method defers to a
 * PatchProxy patch when one is supported.
 */
package com.dalveren.spx.web.hybrid.interceptor

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dalveren.sc.logger.api.Logger2

class SmsUrlHandler : UrlInterceptor {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        private fun formatError(url: String?, ex: ActivityNotFoundException): String {
            val patch = PatchProxy.proxy(arrayOf(url, ex), null, changeQuickRedirect, true, 9737, arrayOf(String::class.java, ActivityNotFoundException::class.java), String::class.java)
            return if (patch.isSupported) {
                patch.result as String
            } else {
                "process url :$url error:$ex"
            }
        }
    }

    override fun shouldIntercept(context: Context, url: String?): Boolean {
        val patch = PatchProxy.proxy(arrayOf(context, url), this, changeQuickRedirect, false, 9735, arrayOf(Context::class.java, String::class.java), Boolean::class.javaPrimitiveType)
        return if (patch.isSupported) {
            patch.result as Boolean
        } else {
            // The check guarantees the url has the four-character "sms:" prefix that sendSms
            // strips.
            if (url != null && url.startsWith("sms:")) {
                sendSms(context, url)
            } else false
        }
    }

    fun sendSms(context: Context, url: String?): Boolean {
        val patch = PatchProxy.proxy(arrayOf(context, url), this, changeQuickRedirect, false, 9736, arrayOf(Context::class.java, String::class.java), Boolean::class.javaPrimitiveType)
        if (patch.isSupported) return patch.result as Boolean

        var hasHandled = false
        try {
            // For "sms:12345?body=hi", substring(4) drops exactly "sms:", so the data becomes
            // "smsto:12345?body=hi" and any query is kept.
            val intent = Intent(Intent.ACTION_SENDTO)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Replace the "sms:" prefix with "smsto:"
            intent.data = Uri.parse("smsto:" + url?.substring(4))
            context.startActivity(intent)
            hasHandled = true
        } catch (e: ActivityNotFoundException) {
            // Only a missing handler is caught and logged; the method then returns false.
            Logger2.errorLazy("SmsUrlHandler") { formatError(url, e) }
        }

        return hasHandled
    }
}
