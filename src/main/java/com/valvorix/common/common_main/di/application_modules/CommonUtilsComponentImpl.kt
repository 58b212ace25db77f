package com.valvorix.common.common_main.di.application_modules

import android.content.Context
import android.content.res.Resources
import android.os.Build
import com.valvorix.common.common_utils.di.AppDependencies

/**
 * The root of the app's graph: what the common utils component takes from the app (its context,
 * resources, name and version, and the SDK it runs on).
 */
class CommonUtilsComponentImpl internal constructor(
    private val context: Context,
    private val appId: String,
    private val appName: String,
    private val appVersion: Int,
) : AppDependencies {
    override fun getResources(): Resources = context.resources

    // The installed package's version name; the bound number when the package manager has none.
    override fun getAppVersion(): String =
        runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }
            .getOrNull() ?: appVersion.toString()

    override fun getContext(): Context = context

    override fun getAppName(): String = appName

    override fun getSdkVersion(): Int = Build.VERSION.SDK_INT
}
