package com.valvorix.common.common_main.di.application_modules

import android.content.Context
import com.valvorix.common.common_utils.di.AppComponent
import com.valvorix.common_tool.di.CommonToolDependencies

/** What the share tools take from the app: the context, the dispatchers and the image saver. */
class CommonToolComponentImpl internal constructor(
    private val commonUtilsApi: AppComponent,
    private val context: Context,
) : CommonToolDependencies {
    override fun getAppContext() = context
    override fun getAppDispatchers() = commonUtilsApi.dispatchers
    override fun getImageLoader() = commonUtilsApi.imageLoader
}
