package com.dalveren.sc.common.util

import android.app.Activity
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.Settings
import android.text.TextUtils
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.dalveren.sc.common.base.utils.ProcessUtils

/**
 * Holds the application given at start (init, from the Application; setContext, from the chat's init)
 * and offers the small app-wide helpers built on it.
 */
class AppContextHolder {
    
    companion object {
        private lateinit var mContext: Context
        
        private var initialized = false
        
        @JvmStatic
        fun setContext(context: Context) {
            mContext = context
        }
        
        @JvmStatic
        fun isInitialized() = initialized
        
        /** True in a debuggable build; false before setContext. */
        @JvmStatic
        fun isLoggable(): Boolean {
            return ::mContext.isInitialized &&
                (mContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        }

        @JvmStatic
        fun getContext(): Context {
            // This throws UninitializedPropertyAccessException if setContext was never called.
            return mContext
        }

        private var debug = false

        @JvmStatic
        fun init(application: Application, debug: Boolean) {
            mContext = application
            this.debug = debug
            initialized = true
        }

        @JvmStatic
        fun getApplication(): Application = mContext.applicationContext as Application

        @JvmStatic
        fun getAppContext(): Context = mContext.applicationContext

        @JvmStatic
        fun isDebug() = debug

        /** Opens the system share sheet with the text. */
        @JvmStatic
        fun share(activity: Activity, text: String?) {
            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
            activity.startActivity(Intent.createChooser(send, null))
        }

        @JvmStatic
        fun getString(@StringRes resId: Int): String = mContext.getString(resId)

        @JvmStatic
        fun getColor(@ColorRes resId: Int): Int = ContextCompat.getColor(mContext, resId)

        @JvmStatic
        fun getAppString(@StringRes resId: Int): String = mContext.getString(resId)

        @JvmStatic
        fun formatString(@StringRes resId: Int, vararg args: Any?): String = mContext.getString(resId, *args)

        @JvmStatic
        fun isMainProcess(context: Context) = ProcessUtils.isMainProcess(context)

        @JvmStatic
        fun getVersionName(context: Context): String = getPackageInfo(context)?.versionName ?: ""

        @JvmStatic
        fun getVersionCode(context: Context): Long {
            val info = getPackageInfo(context) ?: return 0
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode else info.versionCode.toLong()
        }

        private fun getPackageInfo(context: Context): PackageInfo? = try {
            context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }

        /** android.resource://package/resId, e.g. for a notification sound in res/raw. */
        @JvmStatic
        fun getRawResourceUri(context: Context, resId: Int): Uri =
            Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.packageName + "/" + resId)

        /** Creates the channel on Android O and later; a non-null sound is played by the channel. */
        @JvmStatic
        fun createNotificationChannel(context: Context, channelId: String, channelName: String,
                                      importance: Int, sound: Uri?) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                return
            }
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager? ?: return
            val channel = NotificationChannel(channelId, channelName, importance)
            if (sound != null) {
                channel.setSound(sound, AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build())
            }
            manager.createNotificationChannel(channel)
        }

        @JvmStatic
        fun createChannel(context: Context, channelId: String, channelName: String, importance: Int, sound: Uri?) =
            createNotificationChannel(context, channelId, channelName, importance, sound)

        /** A short vibration telling the user that the input was rejected. */
        @JvmStatic
        fun notifyError() = vibrate(longArrayOf(0, 200))

        /** A double buzz for a wrong code. */
        @JvmStatic
        fun signalInputError() = vibrate(longArrayOf(0, 100, 100, 100))

        /** A scanned code reached a scan screen: a short buzz tells the driver it was read. */
        @JvmStatic
        fun onScanReceived() = vibrate(longArrayOf(0, 50))

        /** A scanned code is sent on (not a repeat): the same short buzz. */
        @JvmStatic
        fun onScanCommit() = vibrate(longArrayOf(0, 50))

        private fun vibrate(pattern: LongArray) {
            if (!::mContext.isInitialized) {
                return
            }
            val vibrator = mContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
            if (vibrator == null || !vibrator.hasVibrator()) {
                return
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createWaveform(pattern, -1))
            } else {
                @Suppress("DEPRECATION")
                vibrator.vibrate(pattern, -1)
            }
        }

        @JvmStatic
        fun setScreenFlags(activity: Activity, flags: Int) = activity.window.addFlags(flags)

        /**
         * Asks for the permission when it is not granted yet. With showRationale, the request is only
         * made when the system does not want a rationale shown first.
         */
        @JvmStatic
        @JvmOverloads
        fun requestPermission(activity: Activity, permission: String, requestCode: Int,
                              showRationale: Boolean = false): Boolean {
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                return true
            }
            if (showRationale && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return false
            }
            ActivityCompat.requestPermissions(activity, arrayOf(permission), requestCode)
            return false
        }

        /** Opens the dialer with the number filled in. */
        @JvmStatic
        fun callPhone(context: Context, phone: String?) {
            if (!TextUtils.isEmpty(phone)) {
                startSafely(context, Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
            }
        }

        /** Opens the support contact link (a web or app link). */
        @JvmStatic
        fun openContact(context: Context, url: String?) {
            if (!TextUtils.isEmpty(url)) {
                startSafely(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        }

        @JvmStatic
        fun openAppSettings(context: Context) = startSafely(context,
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null)))

        private fun startSafely(context: Context, intent: Intent) {
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            try {
                context.startActivity(intent)
            } catch (e: Exception) {
                // no app handles it
            }
        }
    }
}
