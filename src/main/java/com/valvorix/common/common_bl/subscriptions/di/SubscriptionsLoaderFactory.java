/*
 * Exposes the module's settings-variant provider as a static call used by ComponentImpl, with a
 * null check on the interactor returned.
 */
package com.valvorix.common.common_bl.subscriptions.di;

import com.valvorix.common.common_bl.subscriptions.domain.GetSubscriptionSettingsVariantInteractor;
import com.valvorix.core.core_subscriptions.domain.SubscriptionsManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SubscriptionsLoaderFactory implements Factory {

    public SubscriptionsLoaderFactory() {
    }

    /**
     * Forwards the manager unchanged; a null interactor from the module is turned into an
     * exception.
     */
    public static GetSubscriptionSettingsVariantInteractor provideSubscriptionsLoader(SubscriptionsInteractorModule module, SubscriptionsManager repository) {
        return (GetSubscriptionSettingsVariantInteractor) Preconditions.checkNotNullFromProvides(module.provideGetSubscriptionSettingsVariantInteractor(repository));
    }
}
