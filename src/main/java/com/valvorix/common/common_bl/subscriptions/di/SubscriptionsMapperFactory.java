/*
 * Exposes the module's view-configuration provider as a static call for ComponentImpl, rejecting a
 * null interactor from the module.
 */
package com.valvorix.common.common_bl.subscriptions.di;

import com.valvorix.common.common_bl.subscriptions.domain.GetSubscriptionViewConfigurationInteractor;
import com.valvorix.core.core_subscriptions.domain.SubscriptionsManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SubscriptionsMapperFactory implements Factory {

    public SubscriptionsMapperFactory() {
    }

    /**
     * Forwards only the manager; checkNotNullFromProvides throws if the module returns null.
     */
    public static GetSubscriptionViewConfigurationInteractor provideSubscriptionsMapper(SubscriptionsInteractorModule module, SubscriptionsManager repository) {
        return (GetSubscriptionViewConfigurationInteractor) Preconditions.checkNotNullFromProvides(module.provideGetSubscriptionViewConfigurationInteractor(repository));
    }
}
