/*
 * Wraps the module's active-subscription-periods provider in a static method for ComponentImpl,
 * guarding against a null interactor.
 */
package com.valvorix.common.common_bl.subscriptions.di;

import com.valvorix.common.common_bl.subscriptions.domain.GetUserActiveSubscriptionPeriodsInteractor;
import com.valvorix.core.core_subscriptions.domain.SubscriptionsManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SubscriptionsCacheFactory implements Factory {

    public SubscriptionsCacheFactory() {
    }

    /**
     * The manager goes straight to the module; checkNotNullFromProvides throws if the module
     * returns null.
     */
    public static GetUserActiveSubscriptionPeriodsInteractor provideSubscriptionsCache(SubscriptionsInteractorModule module, SubscriptionsManager repository) {
        return (GetUserActiveSubscriptionPeriodsInteractor) Preconditions.checkNotNullFromProvides(module.provideGetUserActiveSubscriptionPeriodsInteractor(repository));
    }
}
