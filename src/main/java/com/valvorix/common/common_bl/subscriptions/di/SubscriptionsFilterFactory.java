/*
 * Exposes the module's active-premium provider as a static call for ComponentImpl, with a null
 * check on the module's result.
 */
package com.valvorix.common.common_bl.subscriptions.di;

import com.valvorix.common.common_bl.subscriptions.domain.HasUserActivePremiumInteractor;
import com.valvorix.core.core_subscriptions.domain.SubscriptionsManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SubscriptionsFilterFactory implements Factory {

    public SubscriptionsFilterFactory() {
    }

    /**
     * Forwards the manager as-is and throws instead of returning a null interactor.
     */
    public static HasUserActivePremiumInteractor provideSubscriptionsFilter(SubscriptionsInteractorModule module, SubscriptionsManager repository) {
        return (HasUserActivePremiumInteractor) Preconditions.checkNotNullFromProvides(module.provideHasUserActivePremiumInteractor(repository));
    }
}
