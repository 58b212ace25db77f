/*
 * Lazily builds one shared subscriptions component and hands it out as its API. The first call's
 * dependencies build it, and every later call returns that same instance and ignores its argument.
 */
package com.valvorix.core.core_content_subscriptions.di

abstract class ContentSubscriptionsComponentHolder : ContentSubscriptionsApi {
    companion object {

        /**
         * Volatile, so a thread that skips the lock still sees a fully published instance.
         */
        @Volatile
        private var instance: ContentSubscriptionsComponentHolder? = null

        fun get(subscriptionsCoreDependencies: ContentSubscriptionsDependencies): ContentSubscriptionsApi {
            if (instance == null) {
                synchronized(ContentSubscriptionsComponentHolder::class.java) {
                    // Checked again under the lock, so two threads that both saw null build only
                    // one component.
                    if (instance == null) {
                        instance = ContentSubscriptionsComponent
                            .builder()
                            .dependencies(subscriptionsCoreDependencies)
                            .build()
                    }
                }
            }
            return instance!!
        }
    }
}
