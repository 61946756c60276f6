/*
 * Turns tel: links caught from the hybrid web view into a dialer launch. shouldIntercept checks
 * the scheme and calls dialPhone, which starts an ACTION_DIAL activity with the link as its data.
 * The method returns true only when the activity starts. If no dialer exists, the error is logged
 * and false is returned. Both methods can be replaced by a patch through PatchProxy before their
 * own body runs.
 */
package com.dalveren.spx.web.hybrid.interceptor

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dalveren.sc.logger.api.Logger2

class PhoneDialUrlHandler : UrlInterceptor {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        private fun formatError(url: String?, ex: ActivityNotFoundException): String {
            val patch = PatchProxy.proxy(arrayOf(url, ex), null, changeQuickRedirect, true, 9734, arrayOf(String::class.java, ActivityNotFoundException::class.java), String::class.java)
            return if (patch.isSupported) {
                patch.result as String
            } else {
                "process url :$url error:$ex"
            }
        }
    }

    override fun shouldIntercept(context: Context, url: String?): Boolean {
        val patch = PatchProxy.proxy(arrayOf(context, url), this, changeQuickRedirect, false, 9732, arrayOf(Context::class.java, String::class.java), Boolean::class.javaPrimitiveType)
        return if (patch.isSupported) {
            patch.result as Boolean
        } else {
            // Case-sensitive prefix check; a null url or any other scheme is left to other
            // interceptors by returning false.
            if (url != null && url.startsWith("tel:")) {
                dialPhone(context, url)
            } else false
        }
    }

    fun dialPhone(context: Context, url: String?): Boolean {
        val patch = PatchProxy.proxy(arrayOf(context, url), this, changeQuickRedirect, false, 9733, arrayOf(Context::class.java, String::class.java), Boolean::class.javaPrimitiveType)
        if (patch.isSupported) return patch.result as Boolean

        var hasHandled = false
        try {
            val intent = Intent(Intent.ACTION_DIAL)
            // NEW_TASK lets a non-Activity Context start the dialer.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The tel: url is passed unchanged. ACTION_DIAL only opens the dialer with the number
            // filled in and places no call itself.
            intent.data = Uri.parse(url)
            context.startActivity(intent)
            hasHandled = true
        } catch (e: ActivityNotFoundException) {
            // Lazy logging: formatError runs only when the logger evaluates the lambda.
            Logger2.errorLazy("PhoneDialUrlHandler") { formatError(url, e) }
        }
        return hasHandled
    }
}
