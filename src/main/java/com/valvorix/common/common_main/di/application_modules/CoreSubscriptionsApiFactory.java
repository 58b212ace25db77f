/*
 * Supplies the core_subscriptions SubscriptionsApi to the dependency graph. get() takes
 * SubscriptionsDependencies from its one provider and passes it through the static
 * provideSubscriptions to AppComponentsModule.provideSubscriptionsCore. That call throws
 * NullPointerException if the module returns null. Nothing is cached, so each get() asks the
 * provider and the module again.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.core.core_subscriptions.di.SubscriptionsApi;
import com.valvorix.core.core_subscriptions.di.SubscriptionsDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CoreSubscriptionsApiFactory implements Factory {
    private final AppComponentsModule module;
    /**
     * This provider is asked only inside get() and never in the constructor, so the dependencies
     * are not built until the API is first requested.
     */
    private final Provider subscriptionsDepsProvider;

    public CoreSubscriptionsApiFactory(AppComponentsModule appComponentsModule, Provider subscriptionsDepsProvider) {
        this.module = appComponentsModule;
        this.subscriptionsDepsProvider = subscriptionsDepsProvider;
    }

    public static CoreSubscriptionsApiFactory create(AppComponentsModule appComponentsModule, Provider subscriptionsDepsProvider) {
        return new CoreSubscriptionsApiFactory(appComponentsModule, subscriptionsDepsProvider);
    }

    public static SubscriptionsApi provideSubscriptions(AppComponentsModule appComponentsModule, SubscriptionsDependencies subscriptionsDependencies) {
        return (SubscriptionsApi) Preconditions.checkNotNullFromProvides(appComponentsModule.provideSubscriptionsCore(subscriptionsDependencies));
    }

    @Override
    public SubscriptionsApi get() {
        return provideSubscriptions(this.module, (SubscriptionsDependencies) this.subscriptionsDepsProvider.get());
    }
}
