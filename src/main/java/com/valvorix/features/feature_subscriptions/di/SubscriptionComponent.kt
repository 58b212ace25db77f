/*
 * Builds the Dagger graph that injects SubscriptionFragment, taking outside objects from a
 * SubscriptionDependencies instance and providers from two modules under SubscriptionScope. The
 * companion create() hands the dependencies to the generated builder and returns the built
 * component.
 */
package com.valvorix.features.feature_subscriptions.di

import com.valvorix.features.feature_subscriptions.presentation.screen.SubscriptionFragment
import dagger.Component

@Component(
    dependencies = [SubscriptionDependencies::class],
    modules = [
        SubscriptionModule::class,
        SubscriptionModule2::class
    ]
)
@SubscriptionScope
abstract class SubscriptionComponent {

    abstract fun inject(fragment: SubscriptionFragment)

    @Component.Builder
    interface Builder {
        fun dependencies(subscriptionDependencies: SubscriptionDependencies): Builder

        fun build(): SubscriptionComponent
    }

    companion object {

        fun create(
            subscriptionDependencies: SubscriptionDependencies
        ): SubscriptionComponent = DaggerSubscriptionComponent.builder()
            .subscriptionDependencies(subscriptionDependencies)
            .build()
    }
}
