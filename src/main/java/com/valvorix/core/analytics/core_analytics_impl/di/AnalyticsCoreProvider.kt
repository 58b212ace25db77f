/*
 * Holds one process-wide AnalyticsApi, built on the first request using double-checked locking.
 * The volatile field makes the published instance visible across threads. Once it exists,
 * dependencies passed on later calls are ignored.
 */
package com.valvorix.core.analytics.core_analytics_impl.di

abstract class AnalyticsCoreProvider : AnalyticsApi {

    companion object {

        @Volatile
        private var instance: AnalyticsCoreProvider? = null

        fun getOrCreateComponent(analyticsCoreDependencies: AnalyticsComponent): AnalyticsApi {
            if (instance == null) {
                synchronized(AnalyticsCoreProvider::class.java) {
                    if (instance == null) {
                        instance =
                            AnalyticsCoreComponentFactory.builder().setComponent(analyticsCoreDependencies).build()
                    }
                }
            }
            // Non-null here because the block above assigns it whenever it was absent.
            return instance!!
        }
    }
}
