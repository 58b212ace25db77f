/*
 * Wraps the module's subscription-purchased provider in a static method for ComponentImpl,
 * rejecting a null interactor.
 */
package com.valvorix.common.common_bl.subscriptions.di;

import com.valvorix.common.common_bl.subscriptions.domain.SubscriptionPurchasedInteractor;
import com.valvorix.core.core_subscriptions.domain.SubscriptionsManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SubscriptionsUpdaterFactory implements Factory {

    public SubscriptionsUpdaterFactory() {
    }

    /**
     * The manager passes straight through; checkNotNullFromProvides throws when the module returns
     * null.
     */
    public static SubscriptionPurchasedInteractor provideSubscriptionsUpdater(SubscriptionsInteractorModule module, SubscriptionsManager repository) {
        return (SubscriptionPurchasedInteractor) Preconditions.checkNotNullFromProvides(module.provideSubscriptionPurchasedInteractor(repository));
    }
}
