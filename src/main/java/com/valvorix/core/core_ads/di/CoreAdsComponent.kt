/*
 * Keeps a single lazily built ads component, created from the first dependencies passed in.
 */
package com.valvorix.core.core_ads.di

/** The core ads component, built once from the app's AdsDependencies. */
abstract class CoreAdsComponent : AdsComponent {

    companion object {
        @Volatile
        private var INSTANCE: CoreAdsComponent? = null

        fun getOrCreate(dependencies: AdsDependencies): AdsComponent {
            if (INSTANCE == null) {
                synchronized(CoreAdsComponent::class.java) {
                    // The check is repeated under the lock so two racing first callers build only
                    // one component; dependencies passed on later calls are ignored.
                    if (INSTANCE == null) {
                        INSTANCE = DaggerAdsComponent.builder().setDependencies(dependencies).build()
                    }
                }
            }
            return INSTANCE!!
        }
    }
}
