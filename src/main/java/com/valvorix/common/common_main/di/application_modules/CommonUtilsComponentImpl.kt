package com.valvorix.common.common_main.di.application_modules

import android.content.Context
import android.content.res.Resources
import com.valvorix.common.common_utils.di.AppDependencies

/**
 * The root of the app's graph: what the common utils component takes from the app (its context,
 * resources, application id, display name and app code).
 */
class CommonUtilsComponentImpl internal constructor(
    private val context: Context,
    private val appId: String,
    private val appName: String,
    private val appVersion: Int,
) : AppDependencies {
    override fun getResources(): Resources = context.resources

    // common_utils' component reads these by position, not by name: the application id from
    // getAppName (AppIdResolver's APP_ID), the app's display name from getAppVersion (APP_NAME) and
    // the app code from getSdkVersion (APP_CODE).
    override fun getAppVersion(): String = appName

    override fun getContext(): Context = context

    override fun getAppName(): String = appId

    override fun getSdkVersion(): Int = appVersion
}
