/*
 * Builds and globally registers the Dagger app component, then injects the dependency map and a
 * lazily created initializer. onCreate uses the initializer to apply the locale and run setup with
 * the package id.
 */
package ru.pelrorex.dinamokiev

import android.app.Application
import com.valvorix.common.common_main.presentation.app.AppInitializer
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import javax.inject.Inject
import ru.pelrorex.dinamokiev.di.AppComponent
import ru.pelrorex.dinamokiev.di.DaggerAppComponent

class App : Application(), DaggerComponentProvider {

    @Inject
    override lateinit var dependencies: Map<*, *>

    @Inject
    lateinit var appInitializer: dagger.Lazy<AppInitializer>

    private fun initDagger() {
        val appComponent = DaggerAppComponent.builder()
            .setContext(applicationContext)
            .build()
        AppComponent.register(appComponent)
        appComponent.inject(this)
    }

    override fun onCreate() {
        // Must come first, because both injected fields are lateinit and throw if read before
        // inject.
        initDagger()
        // The locale is applied before super.onCreate, and full initialization runs after it; the
        // Lazy returns the same initializer both times.
        appInitializer.get().applyLocale(this)
        super.onCreate()
        appInitializer.get().initialize(this, "ru.pelrorex.dinamokiev")
    }
}
