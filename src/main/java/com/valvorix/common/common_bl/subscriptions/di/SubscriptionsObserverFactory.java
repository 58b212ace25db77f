/*
 * Wraps the module's profile-id provider in a static method used by ComponentImpl, guarding
 * against a null interactor from the module.
 */
package com.valvorix.common.common_bl.subscriptions.di;

import com.valvorix.common.common_bl.subscriptions.domain.GetSubscriptionProfileIdInteractor;
import com.valvorix.core.core_subscriptions.domain.SubscriptionsManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SubscriptionsObserverFactory implements Factory {

    public SubscriptionsObserverFactory() {
    }

    /**
     * The manager is forwarded as-is; a null result from the module raises an exception here.
     */
    public static GetSubscriptionProfileIdInteractor provideSubscriptionsObserver(SubscriptionsInteractorModule module, SubscriptionsManager provider) {
        return (GetSubscriptionProfileIdInteractor) Preconditions.checkNotNullFromProvides(module.provideGetSubscriptionProfileIdInteractor(provider));
    }
}
