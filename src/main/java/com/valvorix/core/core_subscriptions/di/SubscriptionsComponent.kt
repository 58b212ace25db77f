/*
 * Keeps one subscriptions component per process: the first getOrCreate builds it under a class
 * lock, and later calls return it regardless of the dependencies they pass.
 */
package com.valvorix.core.core_subscriptions.di

abstract class SubscriptionsComponent : SubscriptionsApi {

	companion object {
		@Volatile
		private var INSTANCE: SubscriptionsComponent? = null

		fun getOrCreate(dependencies: SubscriptionsDependencies): SubscriptionsApi {
			// Double-checked locking so the component is built only once
			if (INSTANCE == null) {
				synchronized(SubscriptionsComponent::class.java) {
					if (INSTANCE == null) {
						INSTANCE = SubscriptionsComponentFactory.builder().dependencies(
							dependencies
						).build()
					}
				}
			}
			return INSTANCE!!
		}
	}
}
