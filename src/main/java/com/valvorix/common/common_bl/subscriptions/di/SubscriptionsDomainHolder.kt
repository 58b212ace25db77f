/*
 * Keeps one process-wide subscriptions component, built lazily from the first dependencies passed
 * to get. Later calls return that same instance and ignore their argument.
 */
package com.valvorix.common.common_bl.subscriptions.di

abstract class SubscriptionsDomainHolder : SubscriptionsApi {
    companion object {
        /**
         * Volatile, so a thread that reads a non-null value outside the lock also sees the fully
         * built component.
         */
        @Volatile
        private var INSTANCE: SubscriptionsDomainHolder? = null

        fun get(dependencies: SubscriptionsBlComponent): SubscriptionsDomainHolder {
            // Double-checked lazy creation of the single component instance
            if (INSTANCE == null) {
                synchronized(SubscriptionsDomainHolder::class.java) {
                    if (INSTANCE == null) {
                        INSTANCE = SubscriptionsComponents.builder()
                            .setDependencies(dependencies)
                            .build()
                    }
                }
            }
            return requireNotNull(INSTANCE)
        }
    }
}
