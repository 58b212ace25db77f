/*
 * Opens this app's notification settings, picking the intent form by platform level.
 */
package com.valvorix.common.common_utils.intent

import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings

object IntentHelper {
    /** Opens the system's notification settings of this app. */
    fun openNotificationSettings(context: Context) {
        // From API 26 (O) the public settings action and package extra are used; older releases
        // get the action and extras as literal strings, plus the app's uid.
        val intent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            } else {
                Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                    .putExtra("app_package", context.packageName)
                    .putExtra("app_uid", context.applicationInfo.uid)
            }
        // NEW_TASK lets a non-activity context start the screen.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
