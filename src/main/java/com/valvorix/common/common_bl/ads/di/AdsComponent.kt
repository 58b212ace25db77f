/*
 * Holds one process-wide AdsComponent, built on the first create call through
 * AdsComponentBuilderFactory with the given AdsBlComponent; later calls return that same instance
 * and ignore their dependencies argument.
 */
package com.valvorix.common.common_bl.ads.di

abstract class AdsComponent: AdsBlApi {

    companion object {
        @Volatile
        private var instance: AdsComponent? = null

        // Double-checked lazy creation of the single component instance.
        fun create(dependencies: AdsBlComponent): AdsComponent {
            if (instance == null) {
                synchronized(AdsComponent::class.java) {
                    if (instance == null) {
                        instance = AdsComponentBuilderFactory.builder().dependencies(dependencies).build()
                    }
                }
            }
            return requireNotNull(instance)
        }
    }
}
