/*
 * Wraps the module's top-bar subscription button provider in a static method that ComponentImpl
 * calls. It adds a null check on what the module returns.
 */
package com.valvorix.common.common_bl.subscriptions.di;

import com.valvorix.common.common_bl.subscriptions.domain.CheckShouldShowTopBarSubscriptionButtonInteractor;
import com.valvorix.core.core_subscriptions.domain.SubscriptionsManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SubscriptionRepositoryFactory implements Factory {

    public SubscriptionRepositoryFactory() {
    }

    /**
     * Forwards the manager unchanged to the module. checkNotNullFromProvides throws if the module
     * returns null, so callers get a non-null interactor or an exception.
     */
    public static CheckShouldShowTopBarSubscriptionButtonInteractor provideSubscriptionRepository(SubscriptionsInteractorModule module, SubscriptionsManager repository) {
        return (CheckShouldShowTopBarSubscriptionButtonInteractor) Preconditions.checkNotNullFromProvides(module.provideCheckShouldShowTopBarSubscriptionButtonInteractor(repository));
    }
}
