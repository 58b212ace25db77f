/*
 * Builds the Dagger AppComponent over the Robolectric application, supplying fixed dependency
 * values so tests get the real component graph without starting the app.
 */
package com.valvorix.common.common_utils

import android.content.Context
import android.content.res.Resources
import com.valvorix.common.common_utils.di.AppComponent
import com.valvorix.common.common_utils.di.AppDependencies
import com.valvorix.common.common_utils.di.DaggerAppComponent
import org.robolectric.RuntimeEnvironment

/** The utilities component as the app builds it, over the test application. */
fun buildAppComponent(): AppComponent {
    // Callers must run under Robolectric, because the application comes from its
    // RuntimeEnvironment.
    val app = RuntimeEnvironment.getApplication()
    return DaggerAppComponent.builder()
        .setDependencies(
            object : AppDependencies {
                override fun getResources(): Resources = app.resources
                override fun getAppVersion(): String = "Dynamo Kyiv"
                override fun getContext(): Context = app
                override fun getAppName(): String = "ru.pelrorex.dinamokiev"
                // The SDK version is fixed at 1 for every test.
                override fun getSdkVersion(): Int = 1
            },
        )
        .build()
}
