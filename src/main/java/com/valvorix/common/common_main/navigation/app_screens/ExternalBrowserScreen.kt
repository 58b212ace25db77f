/*
 * Opens a URL straight in another app, with no chooser. It asks the package manager which
 * activities handle the link and pins the intent to the first package that is not this app. When
 * no such package is found, it falls back to Chrome's package name.
 */
package com.valvorix.common.common_main.navigation.app_screens

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.github.terrakok.cicerone.androidx.ActivityScreen

class ExternalBrowserScreen(val url: String) : ActivityScreen {
    override fun createIntent(context: Context): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            `package` = findBrowserPackage(context, url) ?: CHROME_PACKAGE
        }

    // First app able to open the link that is not this app itself.
    private fun findBrowserPackage(context: Context, url: String): String? {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // MATCH_ALL also returns activities that are not default handlers, so the list is not
        // limited to the user's preferred app.
        val packages = context.packageManager
            .queryIntentActivities(intent, PackageManager.MATCH_ALL)
            .map { it.activityInfo.packageName }
        return packages.firstOrNull { it != context.packageName }
    }

    private companion object {
        private const val CHROME_PACKAGE = "com.android.chrome"
    }
}
