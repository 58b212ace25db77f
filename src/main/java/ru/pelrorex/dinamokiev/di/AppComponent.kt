/*
 * Declares the app-level component, with a builder that binds the application Context and a static
 * slot holding the one registered instance.
 */
package ru.pelrorex.dinamokiev.di

import android.content.Context
import dagger.BindsInstance
import dagger.Component
import ru.pelrorex.dinamokiev.App

abstract class AppComponent {
    companion object {
        @Volatile
        private var instance: AppComponent? = null

        fun register(component: AppComponent) {
            if (instance != null) {
                throw IllegalArgumentException("AppComponent is already initialized.")
            }
            instance = component
        }
    }

    abstract fun inject(app: App)

    @Component.Builder
    interface AppComponentBuilder {
        @BindsInstance
        fun setContext(context: Context): AppComponentBuilder
        fun build(): AppComponent
    }
}
