/*
 * Exposes the module's dispose-manager provider as a static call used by ComponentImpl, with a
 * null check on the module's result.
 */
package com.valvorix.common.common_bl.subscriptions.di;

import com.valvorix.common.common_bl.subscriptions.domain.DisposeSubscriptionManagerInteractor;
import com.valvorix.core.core_subscriptions.domain.SubscriptionsManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SubscriptionStoreFactory implements Factory {

    public SubscriptionStoreFactory() {
    }

    /**
     * Passes the manager straight through and throws rather than return a null interactor.
     */
    public static DisposeSubscriptionManagerInteractor provideSubscriptionStore(SubscriptionsInteractorModule module, SubscriptionsManager repository) {
        return (DisposeSubscriptionManagerInteractor) Preconditions.checkNotNullFromProvides(module.provideDisposeSubscriptionManagerInteractor(repository));
    }
}
